package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [NetworkJobPreferencesContainer] network model.
 */
@JsonClass(generateAdapter = true)
data class NetworkJobPreferencesContainer(
        @Json(name = "job_preferences")
        val jobPreferences: NetworkJobPreferences
)
