/*
 * Wraps feedback entries in a hydra-style JSON envelope with search, paging view and total count;
 * every field is nullable, so absent keys stay null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads it through NetworkFeedbacksJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class NetworkFeedbacks (
    @Json(name = "@context")
    val addressContext: String?,
    @Json(name = "hydra:member")
    val networkFeedbacks: List<NetworkFeedback?>?,
    @Json(name = "hydra:search")
    val hydraSearch: HydraSearch?,
    @Json(name = "hydra:totalItems")
    val hydraTotalItems: Int?,
    @Json(name = "hydra:view")
    val hydraView: HydraView?,
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "@type")
    val addressType: String?
)
