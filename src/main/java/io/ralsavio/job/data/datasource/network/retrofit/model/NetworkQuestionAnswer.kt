/*
 * Moshi model that pairs a question id, read from the "id" key, with a boolean answer.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer is non-null, so the generated adapter throws when the answer is missing or null.
 */
@JsonClass(generateAdapter = true)
data class NetworkQuestionAnswer(
  @Json(name = "id") val questionId: Int?,
  @Json(name = "answer") val answer: Boolean
)
