/*
 * Holds an information block parsed by Moshi. Every field is nullable except descriptionBanners,
 * which defaults to an empty list when its key is absent.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkInformation(
    @Json(name = "label") val label: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "read_more") val readMore: Boolean?,
    @Json(name = "tags") val tags: List<NetworkTag>?,
    @Json(name = "description_banners") val descriptionBanners: List<String> = emptyList()
)
