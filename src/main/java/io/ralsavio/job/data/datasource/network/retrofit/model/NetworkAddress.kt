/*
 * Describes one address object from the network JSON; every property is nullable, so an absent or
 * null key gives null rather than a decoding error.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * NetworkAddressJsonAdapter reads and writes exactly these ten keys, in this order.
 */
@JsonClass(generateAdapter = true)
data class NetworkAddress(
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "@type")
    val addressType: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "zip_code")
    val zipCode: String?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "country_code")
    val countryCode: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "active")
    val active: Boolean?,
)
