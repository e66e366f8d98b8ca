/*
 * String codes for possible decline reasons, each held in the constant's reason property.
 */
package io.ralsavio.job.domain.entity

enum class OnboardingSummaryValidationDeclinedReason(val reason: String) {
    STATUS_SIRET_EMPTY("status_siret_empty"),
    STATUS_SIRET_NOT_OWNER("status_siret_not_owner"),
    STATUS_SIRET_ERROR("status_siret_error"),
    UNREADABLE("unreadable"),
    WRONG_OWNER("wrong_owner"),
    EXPIRED("expired"),
    INVALID("invalid"),
    OTHER("other"),
}
