/*
 * Wraps the single auto_validated boolean read from JSON through Moshi.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkJobOfferAcceptAnswer(
    @Json(name = "auto_validated") val autoValidated: Boolean
)
