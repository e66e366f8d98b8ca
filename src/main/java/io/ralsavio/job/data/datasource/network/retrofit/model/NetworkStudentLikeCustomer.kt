/*
 * Models one liked-customer entry: its id, its type, the nested customer and a count of jobs done.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkStudentLikeCustomer(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "customer") val customer: Customer,
    @Json(name = "count_job_done") val countJobDone: Int
) {
    /**
     * The customer's logo is its only nullable field.
     */
    data class Customer(
        @Json(name = "@id") val addressId: String,
        @Json(name = "id") val id: Int,
        @Json(name = "external_name") val externalName: String,
        @Json(name = "logo") val logo: String?
    )
}
