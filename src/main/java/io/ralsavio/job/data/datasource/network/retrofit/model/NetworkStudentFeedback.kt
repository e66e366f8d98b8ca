/*
 * Holds one feedback record from the network: its text, feeling and score, plus the ids linking it
 * to a feedback and a user job. The JSON-LD keys and the id default to null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkStudentFeedback(
    @Json(name = "@context") val context: String? = null,
    @Json(name = "feedback") val feedback: String?,
    @Json(name = "feeling") val feeling: String?,
    @Json(name = "@id") val addressId: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "feedback_id") val feedbackId: Int?,
    @Json(name = "user_job_id") val userJobId: Int?,
    @Json(name = "score") val score: Int?,
    @Json(name = "@type") val addressType: String? = null,
)
