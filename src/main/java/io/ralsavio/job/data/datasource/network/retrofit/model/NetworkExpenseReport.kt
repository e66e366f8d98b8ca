/*
 * Wraps an optional list of expense items read from the "items" key.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkExpenseReport(
    @Json(name = "items")
    val items: List<NetworkExpenseReportItem>?,
)
