/*
 * Holds one skill question parsed from JSON, each property bound to its wire key by @Json; only
 * property_iri and validation_type may come back null when missing.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSkillQuestion(
    @Json(name = "@type")
    val addressType: String,

    @Json(name = "@id")
    val addressId: String,

    @Json(name = "id")
    val id: Int,

    @Json(name = "label")
    val label: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "mandatory")
    val mandatory: Boolean,

    @Json(name = "property_iri")
    val propertyIri: String?,

    @Json(name = "validation_type")
    val validationType: String?,
)
