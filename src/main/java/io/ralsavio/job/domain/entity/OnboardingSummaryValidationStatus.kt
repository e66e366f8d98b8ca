/*
 * String codes for a validation's status: validated, declined or pending.
 */
package io.ralsavio.job.domain.entity

enum class OnboardingSummaryValidationStatus(val status: String) {
    VALIDATED("validated"),
    DECLINED("declined"),
    PENDING("pending"),
}
