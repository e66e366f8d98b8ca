/*
 * Pairs a quiz string with an integer loop count, with no Parcel logic.
 */
package io.ralsavio.job.domain.entity

data class QuizTurnCount(
    val quiz: String,
    val countLoop: Int
)
