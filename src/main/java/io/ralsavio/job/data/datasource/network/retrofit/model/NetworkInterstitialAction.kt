/*
 * Holds an interstitial action parsed by Moshi, with four nullable fields read from snake_case
 * JSON keys such as external_target.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkInterstitialAction(
    @Json(name = "action") val action: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "external_target") val externalTarget: Boolean?
)
