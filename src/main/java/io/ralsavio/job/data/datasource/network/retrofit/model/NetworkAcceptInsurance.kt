/*
 * Holds the single boolean that the JSON object carries in its skip field.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAcceptInsurance(@Json(name = "skip") val skip: Boolean)
