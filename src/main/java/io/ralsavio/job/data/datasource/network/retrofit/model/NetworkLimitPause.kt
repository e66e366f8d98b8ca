package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [NetworkLimitPause] network model.
 */
@JsonClass(generateAdapter = true)
data class NetworkLimitPause(
        @Json(name = "until")
        val until: String
)
