/*
 * Holds a password reset response; every field is a nullable var, so any key may be missing or
 * null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResetPassword(
    @Json(name = "phone") var phone: String?,
    @Json(name = "success") var success: Boolean?,
    @Json(name = "error") var error: String?,
    @Json(name = "error_description") var errorDescription: String?
)
