/*
 * Moshi model that unwraps the "hydra:member" JSON array into NetworkPaperType entries.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkPaperTypeList(
  @Json(name = "hydra:member") val networkPaperTypeList: List<NetworkPaperType>
)
