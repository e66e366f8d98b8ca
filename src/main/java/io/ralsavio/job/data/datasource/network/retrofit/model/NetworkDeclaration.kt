/*
 * Holds one declaration parsed from JSON: a required date, plus an optional duration, break
 * minutes, and start and end hours.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import org.joda.time.DateTime

data class NetworkDeclaration(
    @Json(name = "date")
    val date: DateTime,

    @Json(name = "duration")
    val duration: Float?,

    @Json(name = "break_time")
    val breakTimeMinutes: Int?,

    @Json(name = "hour_begin")
    val hourBegin: DateTime?,

     @Json(name = "hour_end")
    val hourEnd: DateTime?,
)
