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
