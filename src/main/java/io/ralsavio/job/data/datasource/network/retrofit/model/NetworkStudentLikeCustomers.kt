/*
 * Wraps a page of liked-customer entries with JSON-LD metadata, the entries under "hydra:member"
 * and a nullable "hydra:totalItems" count.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkStudentLikeCustomers(
    @Json(name = "@context") val addressContext: String?,
    @Json(name = "@id") val addressId: String?,
    @Json(name = "@type") val addressType: String?,
    @Json(name = "hydra:member") val networkStudentLikeCustomer: List<NetworkStudentLikeCustomer>,
    @Json(name = "hydra:totalItems") val hydraTotalItems: Int?
)
