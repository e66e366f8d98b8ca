/*
 * Holds one required string, read from and written to the JSON key "property".
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkHardSkillDelete(
    @Json(name = "property")
    val propertyIri: String
)
