/*
 * Holds one field name paired with a code string, as read from or written to JSON.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUpdateFieldCode(
    @Json(name = "field") val field: String,
    @Json(name = "code") val code: String,
)
