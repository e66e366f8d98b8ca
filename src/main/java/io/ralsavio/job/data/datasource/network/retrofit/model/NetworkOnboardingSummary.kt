/*
 * Holds one onboarding summary whose type, status and enabled flag are all required and
 * non-nullable.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkOnboardingSummary (
    @Json(name="type") val type: String,
    @Json(name="status") val status: String,
    @Json(name="enabled") val enabled: Boolean
)
