/*
 * Carries a motivation level with its min and max bounds; any of the three may be absent.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMotivationLevel(
    @Json(name = "min")
    val min: Int?,
    @Json(name = "max")
    val max: Int?,
    @Json(name = "level")
    val level: Int?
)
