/*
 * Models the top-level JSON response listing a user's jobs, keyed by "@" and prefixed names; every
 * field is nullable, so an absent key leaves null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Makes Moshi use the dedicated NetworkUserJobsJsonAdapter class for this type.
 */
@JsonClass(generateAdapter = true)
data class NetworkUserJobs(
    @Json(name = "@context")
    val addressContext: String?,
    @Json(name = "hydra:member")
    val networkUserJobs: List<NetworkUserJob>?,
    @Json(name = "ralsavio:custom")
    val hydraRalsaVioCustom: HydraRalsaVioCustom?,
    @Json(name = "hydra:search")
    val hydraSearch: HydraSearch?,
    @Json(name = "hydra:totalItems")
    val hydraTotalItems: Int?,
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "@type")
    val addressType: String?
)
