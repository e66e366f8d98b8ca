package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

/**
 * A member of the team of a mission.
 */
data class NetworkTeam(
    @Json(name = "name") val name: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "picture") val picture: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "status_label") val statusLabel: String?,
    @Json(name = "status_color") val statusColor: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "gender") val gender: String?,
)
