/*
 * Wraps one JSON-LD Hydra collection response: hydra:member holds the addresses and
 * hydra:totalItems the item count the server reports.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkAddresses(
    @Json(name = "@context")
    val addressContext: String?,
    @Json(name = "hydra:member")
    val networkAddress: List<NetworkAddress>?,
    @Json(name = "hydra:totalItems")
    val hydraTotalItems: Int?,
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "@type")
    val type: String?
)
