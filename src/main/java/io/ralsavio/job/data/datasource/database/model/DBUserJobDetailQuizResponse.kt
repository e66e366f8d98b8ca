/*
 * One answer choice: its text and whether it is the correct one.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DBUserJobDetailQuizResponse(
    val correct: Boolean,
    val response: String
)
