/*
 * Models one dated JSON record in which date, enabled and status are required, while duration,
 * hour_begin, hour_end and break_time may be null or absent.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class NetworkHourPicking(
    @Json(name = "date")
    val date: DateTime,
    @Json(name = "duration")
    val duration: Float?,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "status")
    val status: String,
    @Json(name = "hour_begin")
    val hourBegin: DateTime?,
    @Json(name = "hour_end")
    val hourEnd: DateTime?,
    @Json(name = "break_time")
    val breaktime: Int?
)
