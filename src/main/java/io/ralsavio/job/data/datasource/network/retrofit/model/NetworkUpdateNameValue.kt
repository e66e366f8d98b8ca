/*
 * Holds one name paired with a string value, as read from or written to JSON.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUpdateNameValue(
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String,
)
