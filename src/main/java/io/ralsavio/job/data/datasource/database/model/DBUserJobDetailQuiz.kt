/*
 * Data holder for a quiz, converted to and from JSON by DBUserJobDetailQuizJsonAdapter.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DBUserJobDetailQuiz(
    val addressId: String,
    val id: String,
    val mandatory: Boolean,
    val name: String,
    val quizQuestions: List<DBUserJobDetailQuizQuestion>
)
