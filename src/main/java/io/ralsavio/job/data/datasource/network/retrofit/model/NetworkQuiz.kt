/*
 * Models a quiz object from JSON; every property is non-nullable, so its adapter rejects any
 * missing or null key, including "@id".
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkQuiz(
    @Json(name = "@id") val addressId: String,
    @Json(name = "id") val id: String,
    @Json(name = "mandatory") val mandatory: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "quiz_questions") val quizQuestions: List<NetworkQuizQuestion>
)
