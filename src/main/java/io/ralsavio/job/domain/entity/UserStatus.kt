package io.ralsavio.job.domain.entity

/**
 * User's status in backend
 */
enum class UserStatus(val value: String) {
    /**
     * Compared verbatim against User.status, so each value must match the backend string exactly.
     */
    PENDING("pending"),
    APPROVED("approved"),
    DECLINED("declined"),
}
