/*
 * Holds one shift time window read from JSON: its begin and end instants and a float amount.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class NetworkShiftChoices(
        @Json(name = "begin") val begin: DateTime,
        @Json(name = "end") val end: DateTime,
        @Json(name = "amount") val amount: Float
)
