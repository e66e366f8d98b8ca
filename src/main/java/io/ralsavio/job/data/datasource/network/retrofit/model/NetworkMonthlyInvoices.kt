/*
 * Holds one Hydra collection response of monthly invoices: the member list plus its total item
 * count.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkMonthlyInvoices(
    @Json(name = "@context")
    val addressContext: String?,
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "@type")
    val addressType: String?,
    @Json(name = "hydra:member")
    val networkMonthlyInvoices: List<NetworkMonthlyInvoice>?,
    @Json(name = "hydra:totalItems")
    val hydraTotalItems: Int? //Count of list
)
