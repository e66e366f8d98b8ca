/*
 * Carries three required signup pool fields, with sub_status mapped to statusPool; @JsonClass
 * makes Moshi look up a generated NetworkSignupPoolDataJsonAdapter.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignupPoolData(
    @Json(name = "interview_link")
    val interviewLink: String,

    @Json(name = "sub_status")
    val statusPool: String,

    @Json(name = "questions")
    val questions: NetworkSignupQuestions,
)
