package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An IBAN.
 */
@JsonClass(generateAdapter = true)
data class NetworkIban(
    @Json(name = "iban") val iban: String
)
