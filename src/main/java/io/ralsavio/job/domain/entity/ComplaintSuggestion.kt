/*
 * Carries four strings that are read from and written to JSON under the keys in the private
 * constants below.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each constant is the JSON key of the like-named property, and all four properties are non-null.
 */
private const val EMAIL = "email"
private const val LABEL = "label"
private const val MIXPANEL = "mixpanel"
private const val SUBJECT = "subject"

@JsonClass(generateAdapter = true)
data class ComplaintSuggestion(
        @Json(name = EMAIL)
        val email: String,

        @Json(name = LABEL)
        val label: String,

        @Json(name = MIXPANEL)
        val mixpanel: String,

        @Json(name = SUBJECT)
        val subject: String
)
