/*
 * Carries an optional IBAN and an automatic-transfer flag. Both are nullable, so either key may be
 * missing or null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAutomaticTransfer(
    @Json(name = "iban") val iban: String?,
    @Json(name = "automatic_bank_transfer") val automaticBankTransfer: Boolean?,
)
