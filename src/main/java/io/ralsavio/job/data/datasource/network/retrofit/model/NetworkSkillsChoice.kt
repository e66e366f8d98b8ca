/*
 * Moshi maps one selectable skill option onto this class, and its children key holds further
 * options of the same type, so one choice can form a whole tree.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSkillsChoice(
    @Json(name = "@id") val addressId: String,
    @Json(name = "@type") val addressType: String,
    @Json(name = "value") val value: String,
    @Json(name = "title") val title: String,
    @Json(name = "sub_title") val subTitle: String?,
    @Json(name = "validation_type") val validationType: String?,
    @Json(name = "children") val children: List<NetworkSkillsChoice>?,
    @Json(name = "possessed") val possessed: Boolean,
    @Json(name = "locked") val locked: Boolean,
    @Json(name = "certificate") val certificate: String?
)
