/*
 * Mutable holder with a nullable phone, a success flag defaulting to false, and error details.
 */
package io.ralsavio.job.domain.entity

data class ResetPassword(
    var phone: String? = null,
    var success: Boolean = false,
    var error: String? = null,
    var errorDescription: String? = null
)
