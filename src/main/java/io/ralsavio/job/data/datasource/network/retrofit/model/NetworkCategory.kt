/*
 * Holds one category as it arrives in JSON, with every property nullable; @Json maps each property
 * to its key, including @id and @type.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCategory(
    @Json(name = "color") val color: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "help_url") val helpUrl: String?,
    @Json(name = "@id") val addressId: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "media") val media: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "@type") val addressType: String?
)
