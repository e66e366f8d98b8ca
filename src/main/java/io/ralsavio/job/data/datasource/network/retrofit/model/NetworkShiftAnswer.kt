/*
 * Describes one shift answer, a job id with begin and end times, all non-null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class NetworkShiftAnswer(
    @Json(name = "job") val jobId: Int,
    @Json(name = "begin") val begin: DateTime,
    @Json(name = "end") val end: DateTime
)
