/*
 * Holds an action's optional required flag and label, each null when its key is absent or null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAction(
    @Json(name = "required")
    val required: Boolean?,
    @Json(name = "label")
    val label: String?
)
