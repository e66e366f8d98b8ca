/*
 * Holds a caption's title and content from JSON; both are optional and default to null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCaption(
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null
)
