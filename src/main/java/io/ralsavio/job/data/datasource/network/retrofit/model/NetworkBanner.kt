/*
 * Holds the banner's five optional text fields, each mapped to a snake_case JSON key; any of them
 * can be null when the key is missing or null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBanner(
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "help_url")
    val helpUrl: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "text_color")
    val textColor: String?
)
