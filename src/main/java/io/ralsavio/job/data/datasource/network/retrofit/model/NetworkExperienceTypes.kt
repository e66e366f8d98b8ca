/*
 * Reads the non-null experience list from the JSON key "job_type".
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkExperienceTypes(

    @Json(name = "job_type")
    val experienceTypes: List<NetworkExperienceType>
)
