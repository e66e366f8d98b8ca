/*
 * Wraps the non-null nationality list read from the hydra:member key.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkNationalities(
    @Json(name = "hydra:member")
    var networkNationalities: List<NetworkNationality>
)
