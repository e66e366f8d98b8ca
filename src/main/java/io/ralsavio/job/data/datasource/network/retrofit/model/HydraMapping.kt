/*
 * Holds one entry of a search mapping list; every field is nullable, so a missing key reads as
 * null, and "@type" fills addressType.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HydraMapping(
    @Json(name = "property")
    val property: String?,
    @Json(name = "required")
    val required: Boolean?,
    @Json(name = "@type")
    val addressType: String?,
    @Json(name = "variable")
    val variable: String?
)
