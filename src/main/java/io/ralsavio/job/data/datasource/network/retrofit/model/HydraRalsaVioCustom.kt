/*
 * Moshi response model that holds one optional count, read from the JSON field
 * count_action_required.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HydraRalsaVioCustom(
    @Json(name = "count_action_required") val countActionRequired: Int?,
)
