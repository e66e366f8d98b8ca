/*
 * Address JSON node with no @JsonClass, so Moshi needs a reflective factory for it; "@id" and
 * "@type" fill addressId and addressType.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class Address(
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "@type")
    val addressType: String?,
    @Json(name = "city")
    val city: String?
)
