/*
 * Wraps one page of onboarding summaries as a Hydra-style collection: the member list plus the
 * total item count, both required.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkOnboardingSummaries(
    @Json(name="hydra:member") val networkOnboardingSummary : List<NetworkOnboardingSummary>,
    @Json(name="hydra:totalItems") val hydraTotalItems : Int
)
