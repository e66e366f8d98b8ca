/*
 * Wraps a Hydra collection response: the list of validation members plus the total item count the
 * server reports.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkOnboardingSummaryValidations(
    @Json(name = "hydra:member")
    val networkOnboardingSummaryValidations: List<NetworkOnboardingSummaryValidation>,
    @Json(name = "hydra:totalItems")
    val hydraTotalItems: Int
)
