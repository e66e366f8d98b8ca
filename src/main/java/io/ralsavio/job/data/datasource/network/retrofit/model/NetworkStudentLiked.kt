package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

/**
 * Whether the student liked the customer of an offer: an id and a status.
 */
data class NetworkStudentLiked(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: String,
)
