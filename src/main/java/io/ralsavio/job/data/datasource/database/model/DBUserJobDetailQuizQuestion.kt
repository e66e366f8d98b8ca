/*
 * Holds one quiz question's text together with its list of answer choices.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DBUserJobDetailQuizQuestion(
    val question: String,
    val quizResponses: List<DBUserJobDetailQuizResponse>,
)
