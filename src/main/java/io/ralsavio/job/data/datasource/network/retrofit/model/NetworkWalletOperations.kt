/*
 * Holds a page of wallet operations inside a Hydra collection envelope, mapping keys such as @id
 * and hydra:member; every field is nullable, so an absent key just yields null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWalletOperations(
    @Json(name = "@context") val addressContext: String?,
    @Json(name = "@id") val addressId: String?,
    @Json(name = "@type") val addressType: String?,
    @Json(name = "hydra:member") val networkWalletOperations: List<NetworkWalletOperation>?,
    @Json(name = "hydra:totalItems") val hydraTotalItems: Int?,
    @Json(name = "hydra:view") val hydraView: HydraView?
)
