/*
 * Wraps a single non-null interstitial id, serialized under the JSON key interstitial_id.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkInterstitialSeen(
        @Json(name = "interstitial_id") val id: Int
)
