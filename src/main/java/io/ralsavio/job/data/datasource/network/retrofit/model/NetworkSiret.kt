/*
 * Wraps one required siret string under the JSON key "siret".
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSiret(
    @Json(name = "siret")
    val siret: String
)
