/*
 * Holds a school entry mapped from JSON by @Json key names; the "@id", "@type" and "address"
 * values may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSkillSchool(
    @Json(name = "@id")
    val addressId: String?,

    @Json(name = "@type")
    val addressType: String?,

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "address")
    val address: Address?,
)
