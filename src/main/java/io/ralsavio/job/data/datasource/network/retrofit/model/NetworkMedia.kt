/*
 * Holds a media reference from JSON, where addressId and id are required and context and type are
 * optional.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkMedia(
    @Json(name = "@context") val addressContext: String?,
    @Json(name = "@id") val addressId: String,
    @Json(name = "id") val id: Int,
    @Json(name = "@type") val addressType: String?,
)
