/*
 * Groups a final amount, the first and last day of a period, and the declarations listed under
 * that period.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import java.util.Date

data class NetworkReportHoursResume(
    @Json(name = "final_amount") val finalAmount: Float,
    @Json(name = "first_day") val firstDay: Date,
    @Json(name = "last_day") val lastDay: Date,
    @Json(name = "declarations") val networkDeclarations: List<NetworkDeclaration>
)
