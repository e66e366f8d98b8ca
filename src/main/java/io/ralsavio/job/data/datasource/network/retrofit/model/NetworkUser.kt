/*
 * Moshi model for a user payload from the network. Each property is bound to its snake_case JSON
 * key through @Json, so Kotlin names can be renamed without changing what is read from the wire.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time. Nullable properties decode to null when their key
 * is missing or null. settings is non-null, so if it is missing or null the whole user fails to
 * parse. status falls back to "" only when its key is absent, and an explicit null still fails.
 * tracking values decode to Moshi's generic types, such as Double for numbers.
 */
@JsonClass(generateAdapter = true)
data class NetworkUser(
    @Json(name = "email")
    val email: String?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "picture")
    val picture: String?,
    @Json(name = "pending_picture")
    val pendingPicture: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "job_count")
    val jobCount: Int?,
    @Json(name = "turnover")
    val turnover: Float?,
    @Json(name = "seniority")
    val seniority: Int?,
    @Json(name = "evaluation_count")
    val evaluationCount: Int?,
    @Json(name = "evaluation_average")
    val evaluationAverage: Float?,
    @Json(name = "available")
    val available: Boolean?,
    @Json(name = "addresses")
    val addresses: List<NetworkAddress>?,
    @Json(name = "privacy")
    val privacy: NetworkPrivacy?,
    @Json(name = "settings")
    val settings: NetworkSettings,
    @Json(name = "administrative")
    val administrative: NetworkAdministrative?,
    @Json(name = "flow_steps")
    val flowSteps: List<NetworkFlowStep>?,
    @Json(name = "stream_chat_token")
    val streamChatToken: String?,
    @Json(name = "intercom_hmac")
    val intercomHmac: String?,
    @Json(name = "tracking")
    val tracking: Map<String, Any?>?,
    @Json(name = "job_preferences")
    val jobPreferences: NetworkJobPreferences?,
    @Json(name = "motivation_score")
    val motivationScore: Int?,
    @Json(name = "country_code")
    val countryCode: String?,
    @Json(name = "balance")
    val balance: Float?,
    @Json(name = "status")
    val status: String = "",
    @Json(name = "sub_status")
    val subStatus: String?
)
