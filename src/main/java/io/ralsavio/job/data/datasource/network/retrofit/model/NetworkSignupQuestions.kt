/*
 * Models the signup questions response: one JSON object whose "olympic_game" array is read into a
 * list of question and value string pairs.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignupQuestions(
    @Json(name = "olympic_game")
    val olympicGame: List<NetworkSignupQuestion>,
) {
    @JsonClass(generateAdapter = true)
    data class NetworkSignupQuestion(
        @Json(name = "question")
        val question: String,
        @Json(name = "value")
        val value: String,
    )
}
