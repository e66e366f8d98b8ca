/*
 * Holds a feedback summary with no nullable fields. @JsonClass(generateAdapter = true) makes Moshi
 * resolve it through NetworkGoodFeedbackResumeJsonAdapter by name.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGoodFeedbackResume(
    @Json(name = "total")
    val total: Int,

    @Json(name = "percent")
    val percent: Int,

    @Json(name = "state")
    val state: Int,

    @Json(name = "feelings")
    val feelings: List<String>,
)
