/*
 * Search description read through Moshi's generated adapter: the "hydra:" keys fill the mapping
 * list, template and variable representation, and every field may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HydraSearch(
    @Json(name = "hydra:mapping")
    val hydraMapping: List<HydraMapping>?,
    @Json(name = "hydra:template")
    val hydraTemplate: String?,
    @Json(name = "hydra:variableRepresentation")
    val hydraVariableRepresentation: String?,
    @Json(name = "@type")
    val addressType: String?
)
