/*
 * Describes one school entry for a user, with school, study field and start and end years.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkUserSchools(
    @Json(name = "school") val school: String?,
    @Json(name = "study_field") val studyField: String?,
    @Json(name = "start_year") val startYear: Int?,
    @Json(name = "end_year") val endYear: Int?
)
