/*
 * Describes one user job entry as read from JSON, with each property bound to its JSON key by
 * @Json. Every property is nullable and has no default, so a key that is missing or null leaves
 * that property null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * With generateAdapter = true, Moshi uses NetworkUserJobJsonAdapter, which it finds by name. That
 * adapter's key list and its read and write order must change together with the properties below.
 */
@JsonClass(generateAdapter = true)
data class NetworkUserJob(
        @Json(name = "action")
        val networkAction: NetworkAction?,

        @Json(name = "place")
        val place: String?,

        @Json(name = "customer_name")
        val customer: String?,

        @Json(name = "job_date")
        val jobDate: DateTime?,

        @Json(name = "date_begin")
        val dateBegin: DateTime?,

        @Json(name = "date_end")
        val dateEnd: DateTime?,

        @Json(name = "@id")
        val addressId: String?,

        @Json(name = "id")
        val id: Int?,

        @Json(name = "job")
        val apiJob: String?,

        @Json(name = "logo")
        val logo: String?,

        @Json(name = "disabled")
        val disabled: Boolean?,

        @Json(name = "status")
        val status: String?,

        @Json(name = "status_label")
        val statusLabel: String?,

        @Json(name = "status_color")
        val statusColor: String?,

        @Json(name = "total_amount")
        val totalAmount: Float?,

        @Json(name = "@type")
        val addressType: String?,

        @Json(name = "display_hours")
        val displayHours: Boolean?,

        @Json(name = "total_hours")
        val totalHours: Float?,

        @Json(name = "job_types")
        val jobTypes: List<String>?
)
