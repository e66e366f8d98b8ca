/*
 * Describes one step of a flow read from JSON, with its type, completion flag, url, nested
 * onboarding steps and interstitial content; every field is nullable.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFlowStep(
    @Json(name = "type")
    val type: String?,
    @Json(name = "completed")
    val completed: Boolean?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "onboarding_steps")
    val onboardingSteps: List<NetworkOnboardingStep>?,
    @Json(name = "interstitial_content")
    val interstitialContent: NetworkInterstitialContent?
)
