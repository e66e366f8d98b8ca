/*
 * Moshi model of a map pin with latitude, longitude and label, all nullable.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class at build time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class NetworkPin(
  @Json(name = "latitude") val latitude: Double?,
  @Json(name = "longitude") val longitude: Double?,
  @Json(name = "label") val label: String?
)
