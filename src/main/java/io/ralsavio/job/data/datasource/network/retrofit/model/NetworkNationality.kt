/*
 * One nationality: its code, its label and whether it belongs to the EU zone.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkNationality(
    @Json(name = "code")
    val code: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "zone_eu")
    val zoneEu: Boolean
)
