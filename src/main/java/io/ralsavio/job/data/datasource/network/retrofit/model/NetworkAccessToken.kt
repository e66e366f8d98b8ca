/*
 * Holds a token response read from JSON; the Json names map snake_case keys to properties, and its
 * adapter requires every field except scope.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAccessToken(
    @Json(name = "access_token")
    var accessToken: String,
    @Json(name = "expires_in")
    var expiresIn: Int,
    @Json(name = "refresh_token")
    var refreshToken: String,
    @Json(name = "scope")
    var scope: String?,
    @Json(name = "token_type")
    var tokenType: String
)
