/*
 * With generateAdapter set, Moshi serializes this type through NetworkQuizResponseJsonAdapter and
 * its Moshi constructor.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkQuizResponse(
    @Json(name = "correct") val correct: Boolean,
    @Json(name = "response") val response: String,
)
