/*
 * Carries the single on_my_way_expected string, which may be absent or null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkOnMyWayExpected(
    @Json(name = "on_my_way_expected")
    val onMyWayExpected: String?
)
