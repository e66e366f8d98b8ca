/*
 * Holds one job's place and its list of shift time windows, as named in the JSON.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShiftDate(
        @Json(name = "job_id") val jobId: Int,
        @Json(name = "place") val place: String,
        @Json(name = "choices") val choices: List<NetworkShiftChoices>
)
