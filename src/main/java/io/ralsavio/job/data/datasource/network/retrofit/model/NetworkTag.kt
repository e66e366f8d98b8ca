package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

/**
 * A tag of a job: an emoji or a picture, a title and its parameters.
 */
data class NetworkTag(
    @Json(name = "emoji") val emoji: String?,
    @Json(name = "picture") val picture: String?,
    @Json(name = "title") val title: String,
    @Json(name = "params") val params: MutableList<String>?,
)
