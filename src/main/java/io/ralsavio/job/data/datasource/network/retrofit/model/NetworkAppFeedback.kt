/*
 * Holds three optional integer counters read from JSON. @JsonClass asks Moshi for a generated
 * adapter.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAppFeedback(
    @Json(name = "rated_declined") val ratedDeclined: Int?,
    @Json(name = "rated_google") val ratedGoogle: Int?,
    @Json(name = "rated_playstore") val ratedPlayStore: Int?,
)
