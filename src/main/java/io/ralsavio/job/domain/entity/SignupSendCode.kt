package io.ralsavio.job.domain.entity

/**
 * A data class representing the information needed to send a signup code.
 *
 * @property email The email to send the signup code to.
 * @property phone The phone number to send the signup code to.
 * @property token The token to be used for signup. Default is null.
 */
data class SignupSendCode(
    val email: String,
    val phone: String,
    val token: String? = null
)
