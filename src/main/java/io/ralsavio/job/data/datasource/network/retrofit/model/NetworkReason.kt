package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reason given when the student unsubscribes.
 */
@JsonClass(generateAdapter = true)
data class NetworkReason(
    @Json(name = "reason") val reason: String
)
