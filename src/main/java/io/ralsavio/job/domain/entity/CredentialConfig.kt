package io.ralsavio.job.domain.entity

/**
 * Credential Model
 */
data class CredentialConfig(
    var userId: Long = 0,
    var userToken: String,
    var userName: String = ""
) {
    /**
     * Checks if the CredentialConfig is valid.
     *
     * @return `true` if userId is not 0 and userToken is not empty, `false` otherwise.
     */
    fun isValid(): Boolean = userId != 0L && userToken.isNotEmpty()
}
