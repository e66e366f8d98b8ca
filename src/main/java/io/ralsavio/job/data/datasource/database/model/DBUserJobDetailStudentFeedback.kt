/*
 * The text fields default to empty and the score to zero, while feedbackId has no default.
 */
package io.ralsavio.job.data.datasource.database.model

data class DBUserJobDetailStudentFeedback(
    val feeling: String = "",
    val feedback: String = "",
    val score: Int = 0,
    val feedbackId: Int?,
)
