/*
 * Holds one onboarding step as it arrives from the network; every property is nullable, so absent
 * or null JSON keys are accepted.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkOnboardingStep (
    @Json(name="type") val type: String?,
    @Json(name="completed") val completed: Boolean?,
    @Json(name="label") val label: String?,
    @Json(name="url") val url: String?
)
