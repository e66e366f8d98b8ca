/*
 * Holds a slot answer: the "job" key read into jobId, plus an optional leader flag.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSlotAnswer(
  @Json(name = "job") val jobId: Int?,
  @Json(name = "leader") val leader: Boolean?
)
