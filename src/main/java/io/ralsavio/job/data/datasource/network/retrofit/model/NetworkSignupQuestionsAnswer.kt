/*
 * Holds an answer to the signup questions: the chosen value strings, plus an origin string saying
 * where they were given.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignupQuestionsAnswer(
    @Json(name = "values")
    val values: List<String>,
    @Json(name = "origin")
    val origin: String,
) {
    /**
     * Gives the wire string for origin, which the data class itself stores as a plain String.
     */
    enum class Origin(val value: String) {
        SIGNUP_OLYMPIC_AVAILABILITY("signup_olympic_availability")
    }
}
