/*
 * Mutable holder for access-token fields; every property has an empty or zero default.
 */
package io.ralsavio.job.domain.entity

data class AccessToken(
        var accessToken: String = "",
        var expiresIn: Int = 0,
        var refreshToken: String = "",
        var scope: String? = "",
        var tokenType: String = ""
)
