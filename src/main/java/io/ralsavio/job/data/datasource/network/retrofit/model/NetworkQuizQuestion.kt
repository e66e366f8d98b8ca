/*
 * Holds one quiz question's text with its list of responses; both are required and non-null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkQuizQuestion(
    @Json(name = "question") val question: String,
    @Json(name = "quiz_responses") val quizResponses: List<NetworkQuizResponse>
)
