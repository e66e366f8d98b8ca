/*
 * Holds one month's invoice summary from JSON: an id, date and availability times as Joda
 * DateTime, an amount, a job count, nested user jobs, an invoice list and an invoice flag.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

/**
 * Every field is nullable, so missing keys become null, and Moshi needs a DateTime adapter
 * registered to parse both timestamps.
 */
@JsonClass(generateAdapter = true)
data class NetworkMonthlyInvoice(
    @Json(name = "id") val id: String?,
    @Json(name = "date") val date: DateTime?,
    @Json(name = "invoice_available_at") val invoiceAvailableAt: DateTime?,
    @Json(name = "amount") val amount: Double?,
    @Json(name = "count_job") val countJob: Int?,
    @Json(name = "user_jobs") val userJobs: List<NetworkUserJob>?,
    @Json(name = "invoice_list") val invoiceList: List<String>?,
    @Json(name = "has_invoice") val hasInvoice: Boolean?
)
