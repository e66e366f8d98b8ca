package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [NetworkJobPreferences] network model.
 */
@JsonClass(generateAdapter = true)
data class NetworkJobPreferences(
        @Json(name = "minimum_amount")
        val minimumAmount: Int?
)
