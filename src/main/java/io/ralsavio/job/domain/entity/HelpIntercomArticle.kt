/*
 * Pairs a country code with an optional Link, read from JSON keys "country" and "link".
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpIntercomArticle(
    @Json(name = "country") val countryCode: String,
    @Json(name = "link") val link: Link?
)
