/*
 * Wraps a Hydra-style collection response: hydra:member becomes the non-null list of scheduled
 * interviews, while @context, @id, @type and the item count stay nullable.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSignupInterviewSchedules(
    @Json(name = "@context")
    val addressContext: String?,

    @Json(name = "hydra:member")
    val networkSignupInterviewScheduled: List<NetworkSignupInterviewScheduled>,

    @Json(name = "hydra:totalItems")
    val hydraTotalItems: Int?,

    @Json(name = "@id")
    val addressId: String?,

    @Json(name = "@type")
    val type: String?
)
