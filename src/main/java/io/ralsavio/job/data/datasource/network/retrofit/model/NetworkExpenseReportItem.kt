/*
 * One expense line: an optional amount, a type string and an attached receipt, all nullable.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkExpenseReportItem(

    @Json(name = "amount")
    val amount: Float?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "receipt")
    val receipt: NetworkReceipt?,
)
