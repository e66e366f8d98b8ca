/*
 * Lists the declined sub-statuses, each paired with the snake-case string held in subStatus. To
 * look up a value from a string, compare it with subStatus, not with the uppercase name.
 */
package io.ralsavio.job.domain.entity

/**
 * Fields (*) declined_pending_interview, declined_present_interview, declined_interview, declined_young,
 * declined_outside_ue
 */
enum class UserDeclinedSubStatus(val subStatus: String) {
    DECLINED_PENDING_INTERVIEW("declined_pending_interview"),
    DECLINED_PRESENT_INTERVIEW("declined_present_interview"),
    DECLINED_INTERVIEW("declined_interview"),
    DECLINED_YOUNG("declined_young"),
    DECLINED_OUTSIDE_UE("declined_outside_ue")
}
