/*
 * Carries a customer's external name and logo, plus an id read from "@id" and a type from "@type",
 * all nullable.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkFromCustomer(
    @Json(name = "external_name")
    val externalName: String?,
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "logo")
    val logo: String?,
    @Json(name = "@type")
    val type: String?,
)
