/*
 * Pairs each approved sub-status with the snake-case string held in subStatus.
 */
package io.ralsavio.job.domain.entity

enum class UserApprovedSubStatus(val subStatus: String) {
    APPROVED_PROOF_NEEDED("approved_proof_needed"),
    APPROVED_PROOF_VALIDATION("approved_proof_validation"),
    APPROVED_ALIVE("approved_alive")
}
