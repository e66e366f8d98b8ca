/*
 * Holds a titled list of NetworkItem entries; either may be null, and the list keeps the JSON
 * order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAdditionalJobInfo(
    @Json(name = "title")
    val title: String?,
    @Json(name = "items")
    val items: List<NetworkItem>?
)
