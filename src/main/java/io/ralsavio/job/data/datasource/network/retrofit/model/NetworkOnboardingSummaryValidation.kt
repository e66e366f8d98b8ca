/*
 * Holds one onboarding summary validation read from JSON, with a declined reason that may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkOnboardingSummaryValidation(
    @Json(name = "type")
    val type: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "declined_reason")
    val declinedReason: String?
)
