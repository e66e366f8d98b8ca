/*
 * Holds a reminder banner read from JSON: bg_color and label are required strings, while icon,
 * description, button and url may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkReminderBanner(
    @Json(name = "bg_color") val bgColor: String,
    @Json(name = "icon") val icon: String?,
    @Json(name = "label") val label: String,
    @Json(name = "description") val description: String?,
    @Json(name = "button") val button: String?,
    @Json(name = "url") val url: String?
)
