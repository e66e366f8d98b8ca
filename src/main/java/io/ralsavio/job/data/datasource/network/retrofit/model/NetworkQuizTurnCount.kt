/*
 * Pairs a quiz string with an integer count_loop, which Moshi serializes through
 * NetworkQuizTurnCountJsonAdapter.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkQuizTurnCount(
    @Json(name = "quiz") val quiz: String,
    @Json(name = "count_loop") val countLoop: Int
)
