/*
 * Moshi model of one selectable skill entry; "id" and "title" are required, the other strings may
 * be null, and an absent "locked" defaults to false.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSkillItem(

    @Json(name = "id")
    val id: String,

    @Json(name = "locked")
    val isLocked: Boolean = false,

    @Json(name = "title")
    val title: String,

    @Json(name = "sub_title")
    val subTitle: String?,

    @Json(name = "certificate")
    val certificate: String?,

    @Json(name = "property_iri")
    val propertyIri: String?,

)
