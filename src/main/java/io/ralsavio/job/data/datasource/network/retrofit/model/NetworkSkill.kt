/*
 * Moshi model of a skill group whose "type" names the kind of entries in "items" and which carries
 * a minimum selection count; "@type" and "@id" may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSkill(

    @Json(name = "@type")
    val addressType: String?,

    @Json(name = "@id")
    val addressId: String?,

    @Json(name = "type")
    val type: String,

    @Json(name = "minimum_selected")
    val minimumSelected: Int,

    @Json(name = "items")
    val items: List<NetworkSkillItem>,

)

/**
 * String values the "type" field can be compared against; parsing does not restrict the field to
 * them.
 */
const val TYPE_SOFTWARE = "software"

const val TYPE_LANGUAGE = "language"

const val TYPE_DEGREE = "degree"

const val TYPE_MATERIAL = "material"

const val TYPE_SCHOOL = "school"

const val TYPE_TRANSPORT = "transport"

const val TYPE_EXPERIENCE = "experience"
