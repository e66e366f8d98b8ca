package io.ralsavio.job.data.datasource.network.calendly.entity

import com.squareup.moshi.Json

/**
 * Network Object for Calendly Cancellation.
 */
data class NetworkCalendlyCancellation(
    @param:Json(name = "cancellation") val cancellation: NetworkCancellation = NetworkCancellation()
)
