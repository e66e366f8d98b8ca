/*
 * Holds one item read from network JSON; every property is nullable, so a missing or null key
 * gives null instead of failing.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds NetworkItemJsonAdapter for this class by its name.
 */
@JsonClass(generateAdapter = true)
data class NetworkItem(
    @Json(name = "id") val id: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "link_caption") val linkCaption: String?,
    @Json(name = "mandatory") val mandatory: Boolean?,
    @Json(name = "name") val name: String?,
    @Json(name = "completed") val completed: Boolean?,
    @Json(name = "requirements") val requirements: List<String?>?,
    @Json(name = "type") val type: String?,
    @Json(name = "associated_type_value") val extraValueToDisplay: Double?,
    @Json(name = "enabled") val enabled: Boolean?,
)
