package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A message sent with a mission withdrawal.
 */
@JsonClass(generateAdapter = true)
data class NetworkMessage(
    @Json(name = "message") val message: String
)
