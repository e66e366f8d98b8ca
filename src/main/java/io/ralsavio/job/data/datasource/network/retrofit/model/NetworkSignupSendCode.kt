/*
 * Request payload with a nullable email and phone, plus a token that is null unless given.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSignupSendCode(
    @Json(name = "email")
    val email: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "token")
    val token: String? = null
)
