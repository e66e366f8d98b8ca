/*
 * Holds one page of job offers read from JSON: the offer list under hydra:member, a total item
 * count, @-prefixed strings and a filter flag. All of these are nullable.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJobOffers(
    @Json(name = "@context") val addressContext: String?,
    @Json(name = "hydra:member") val networkJobOffers: List<NetworkJobOffer>?,
    @Json(name = "hydra:totalItems") val hydraTotalItems: Int?,
    @Json(name = "@id") val addressId: String?,
    @Json(name = "@type") val addressType: String?,
    @Json(name = "display_student_like_filter") val displayStudentLikeFilter: Boolean?
)
