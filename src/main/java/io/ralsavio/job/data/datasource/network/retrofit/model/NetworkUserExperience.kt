/*
 * Moshi generates this model's adapter. jobType and duration are required, while categoryJob and
 * customerName may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserExperience(
    @Json(name = "category_job") val categoryJob: String?,
    @Json(name = "job_type") val jobType: String,
    @Json(name = "duration") val duration: String,
    @Json(name = "customer_name") val customerName: String?,
)
