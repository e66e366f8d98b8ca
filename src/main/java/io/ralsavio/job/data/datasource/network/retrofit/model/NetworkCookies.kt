/*
 * Holds two required Boolean cookie settings read from the tracking_enabled and newsletter JSON
 * keys.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCookies(
    @Json(name = "tracking_enabled") val trackingEnabled: Boolean,
    @Json(name = "newsletter") val newsletter: Boolean,
)
