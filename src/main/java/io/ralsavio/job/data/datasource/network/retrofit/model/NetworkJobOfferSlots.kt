/*
 * Holds one job offer's slot-selection payload as read from JSON. Every field is nullable, so a
 * missing or null key leaves that property null instead of failing decoding.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJobOfferSlots(
    @Json(name = "banner_color") val bannerColor: String?,
    @Json(name = "banner_message") val bannerMessage: String?,
    @Json(name = "ops_picture") val opsPicture: String?,
    @Json(name = "@context") val context: String?,
    @Json(name = "@id") val addressId: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "minimum_select") val minimumSelect: Int?,
    @Json(name = "slots") val networkSlots: List<NetworkSlot?>?,
    @Json(name = "@type") val addressType: String?,
    @Json(name = "multiple_choices_on_same_day_allowed") val allowMultipleChoiceOnSameDay: Boolean?
)
