package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [NetworkLikeCustomer] network model.
 */
@JsonClass(generateAdapter = true)
data class NetworkLikeCustomer(
        @Json(name = "customer")
        val customer: String
)
