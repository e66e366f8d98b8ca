/*
 * Holds one link entry read from JSON, made of a title, type, target link, background and text
 * colours, and icon, each of which may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLink(
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "text_color") val textColor: String?,
    @Json(name = "icon") val icon: String?,
)
