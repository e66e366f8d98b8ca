/*
 * One pickable day: required date, enabled flag and status, plus optional duration, begin and end
 * hours and break time; the JSON keys hour_begin, hour_end and break_time map to hourBegin,
 * hourEnd and breaktime.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class DBUserJobDetailHourPicking(
        @Json(name = "date") val date: DateTime,
        @Json(name = "duration") val duration: Float?,
        @Json(name = "enabled") val enabled: Boolean,
        @Json(name = "status") val status: String,
        @Json(name = "hour_begin") val hourBegin: DateTime?,
        @Json(name = "hour_end") val hourEnd: DateTime?,
        @Json(name = "break_time") val breaktime: Int?
)
