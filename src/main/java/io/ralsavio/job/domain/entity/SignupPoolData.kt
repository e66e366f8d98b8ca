package io.ralsavio.job.domain.entity

/**
 * A data class representing a signup pool data.
 *
 * @property interviewLink The link to the signup interview.
 * @property statusPool The current status of the signup pool.
 * @property questions The list of questions for the signup pool.
 */
data class SignupPoolData (
    val interviewLink: String,
    val statusPool: String,
    val questions: SignupQuestions
)
