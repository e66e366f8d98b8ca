/*
 * Carries one quit-reason entry; all three JSON fields are nullable, so absent or null keys are
 * accepted.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkQuitReasonItem(
    @Json(name = "reason") val reason: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "icon") val icon: String?,
)
