package io.ralsavio.job.data.datasource.network.calendly.entity

import com.squareup.moshi.Json

/**
 * Network Object for Cancellation.
 */
data class NetworkCancellation(
    @param:Json(name = "cancel_reason") val cancelReason: String = "",
    @param:Json(name = "canceled_by") val canceledBy: String = ""
)
