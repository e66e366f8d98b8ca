/*
 * Holds one wallet operation parsed from JSON, mapping keys such as amount_color and user_job onto
 * properties; id, title, description, date, amount and colour are required, while logo and user
 * job may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NetworkWalletOperation(
    @Json(name = "id") val operationId: Long,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "date") val date: Date,
    @Json(name = "amount") val amount: Float,
    @Json(name = "amount_color") val amountColor: String,
    @Json(name = "logo") val logo: String?,
    @Json(name = "user_job") val networkUserJob: NetworkUserJob?
)
