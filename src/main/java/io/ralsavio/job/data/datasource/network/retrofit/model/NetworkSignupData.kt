/*
 * Carries sign-up details in the JSON shape sent over the network, with every field nullable;
 * unlike the shift models it has no JsonClass annotation.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSignupData (
        @Json(name = "gender") val gender: String?,
        @Json(name = "last_name") val lastname: String?,
        @Json(name = "first_name") val firstname: String?,
        @Json(name = "birthday_date") val birthdayDate: String?,
        @Json(name = "origin") val marketingSource: String?,
        @Json(name = "sponsor_code") var sponsorCode: String?,
        @Json(name = "independent") var independent: Boolean?,
        @Json(name = "country_code") val countryCode: String?,
        @Json(name = "addresses") val addresses: List<NetworkAddress>?,
        @Json(name = "newsletter_subscribed") val newsletterSubscribed: Boolean?,
        @Json(name = "tracking_enabled") val trackingEnabled: Boolean?
)
