/*
 * Holds the two interview strings, which Moshi maps from snake_case JSON keys to camelCase
 * properties.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendlyParameter(
    @Json(name = "interview_confirmation")
    val interviewConfirmation: String,
    @Json(name = "interview_reschedule")
    val interviewReschedule: String
)
