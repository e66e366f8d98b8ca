package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reason a sign-up is excluded.
 */
@JsonClass(generateAdapter = true)
data class NetworkSignupExcludedReason(
    @Json(name = "reason") val reason: String
)
