/*
 * Holds administrative details from the network JSON; every field is nullable except
 * automaticBankTransfer, which is declared as a non-null Boolean.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAdministrative(
    @Json(name = "id")
    val id: String?,
    @Json(name = "siret")
    val siret: String?,
    @Json(name = "is_siret_definitive")
    val isSiretDefinitive: Boolean?,
    @Json(name = "iban")
    val iban: String?,
    @Json(name = "automatic_bank_transfer")
    val automaticBankTransfer: Boolean
)
