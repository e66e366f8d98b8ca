/*
 * Carries one network work-hour report: its date, start and end hours as raw strings, and break
 * minutes.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkUserJobReportHour(
    @Json(name = "date") val date: String,
    @Json(name = "start_hour") val startHour: String,
    @Json(name = "end_hour") val endHour: String,
    @Json(name = "break_time_minute") val breakTimeMinute: Int
)
