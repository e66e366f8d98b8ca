/*
 * Moshi model of the newsletter and tracking choices; each Boolean is null when the JSON gives
 * null or leaves the key out.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPrivacy(
  @Json(name = "newsletter_subscribed") val newsletterSubscribed: Boolean?,
  @Json(name = "tracking_enabled") val trackingEnabled: Boolean?
)
