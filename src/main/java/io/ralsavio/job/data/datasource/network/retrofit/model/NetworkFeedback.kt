/*
 * Holds one feedback entry read from JSON, mapping each key named in @Json to a property; every
 * field is nullable, so a missing key leaves null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import org.joda.time.DateTime

data class NetworkFeedback (
    @Json(name = "feedback")
    val feedback: String?,
    @Json(name = "from_customer")
    val fromCustomer: NetworkFromCustomer?,
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "score")
    val score: Float?,
    @Json(name = "@type")
    val addressType: String?,
    @Json(name = "created")
    val created: DateTime?
)
