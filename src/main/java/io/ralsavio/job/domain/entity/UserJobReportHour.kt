/*
 * Immutable value with a date, start and end hours as text, and break minutes; compared by value.
 */
package io.ralsavio.job.domain.entity

data class UserJobReportHour(
    val date: String,
    val startHour: String,
    val endHour: String,
    val breakTimeMinute: Int,
)
