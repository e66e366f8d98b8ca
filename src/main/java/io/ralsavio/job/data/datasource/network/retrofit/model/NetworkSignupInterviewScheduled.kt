/*
 * Holds one scheduled interview read from JSON, mapping snake_case keys such as date_interview to
 * properties; every field may be null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSignupInterviewScheduled(
    @Json(name = "id")
    val id: String?,

    @Json(name = "date_interview")
    val dateInterview: String?,

    @Json(name = "room_url")
    val roomUrl: String?,

    @Json(name = "cancel_url")
    val cancelUrl: String?,

    @Json(name = "reschedule_url")
    val rescheduleUrl: String?
)
