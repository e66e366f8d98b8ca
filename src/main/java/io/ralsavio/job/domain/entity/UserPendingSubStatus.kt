/*
 * Lists the sub-states a user can be in while their main status is pending, each paired with its
 * lowercase string in subStatus.
 */
package io.ralsavio.job.domain.entity

/**
 * User's sub-statuses when main status is PENDING
 */
enum class UserPendingSubStatus(val subStatus: String) {
    /**
     * Each subStatus string is the constant's name in lowercase, so keep that pattern when adding
     * entries.
     */
    SIGNUP_PENDING_INFO("signup_pending_info"),
    SIGNUP_PENDING_INFO_NATIONALITY("signup_pending_info_nationality"),
    SIGNUP_PENDING_INFO_FREELANCE("signup_pending_info_freelance"),
    SIGNUP_PENDING_INFO_HARD_SKILLS("signup_pending_info_hard_skills"),
    SIGNUP_PENDING_AVAILABILITIES("signup_pending_availabilities"),
    SIGNUP_PENDING_POOL_CLOSE("signup_pending_pool_close"),
    SIGNUP_PENDING_POOL_LIMITED("signup_pending_pool_limited"),
    SIGNUP_PENDING_POOL_OPEN("signup_pending_pool_open"),
    PENDING_INTERVIEW("pending_interview"),
    PENDING_INTERVIEW_READY("pending_interview_ready"),
    PENDING_INTERVIEW_PAST("pending_interview_past"),
}
