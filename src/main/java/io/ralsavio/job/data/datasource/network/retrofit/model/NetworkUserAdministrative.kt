/*
 * Moshi model wrapping one required "administrative" object as a NetworkAutomaticTransfer;
 * decoding fails if it is missing or null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserAdministrative(
    @Json(name = "administrative")
    val administrative: NetworkAutomaticTransfer,
)
