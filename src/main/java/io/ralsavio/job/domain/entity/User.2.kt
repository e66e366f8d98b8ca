package io.ralsavio.job.domain.entity

import android.view.View
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.utils.extension.capitalizeFirstLetterOfEachWord

const val ADDRESS_TYPE_FAMILY = "family"
const val ADDRESS_TYPE_HOLIDAY = "holiday"
const val ADDRESS_TYPE_HOME = "home"
const val ADDRESS_TYPE_SECRET = "secret"
const val FLOW_TYPE_BACK_FROM_PAUSE = "back_from_pause"
const val FLOW_TYPE_CONTRACT = "contract"
const val FLOW_TYPE_INTERSTITIAL = "interstitial"
const val FLOW_TYPE_PAUSE = "pause"
const val FLOW_TYPE_RATE_APP = "rate_app"
const val FLOW_TYPE_SUSPENDED_TEMPORARY_MOTIVATION = "suspended_temporary_motivation"
const val GENDER_FEMALE = "f"
const val GENDER_MALE = "m"
const val GENDER_OTHER = "u"
const val LEVEL_IMPORTANT = "important"
const val LEVEL_INFO = "info"
const val LEVEL_MANDATORY = "mandatory"
const val LINK_TYPE_EMAIL_TEL = "email_tel"
const val LINK_TYPE_EMERGENCY_CALL = "emergency_call"
const val LINK_TYPE_HARD_SKILL = "hard_skill"
const val LINK_TYPE_INTERCOM = "intercom"
const val LINK_TYPE_INVOICES = "invoices"
const val LINK_TYPE_LIFE_INSURANCE = "life_insurance"
const val LINK_TYPE_PAYMENT_INFO = "payment_info"
const val LINK_TYPE_PICTURE = "picture"
const val LINK_TYPE_PREFERENCES = "preferences"
const val LINK_TYPE_PRIVACY = "privacy"
const val LINK_TYPE_SIRET = "siret"
const val LINK_TYPE_SUGGESTION = "suggestion"
const val LINK_TYPE_WEBVIEW = "webview"
const val TYPE_CLOSE = "ok"
const val TYPE_URL = "url"

/**
 * True only when both status and sub-status match; any other approved sub-status gives false.
 */
val User.isAlive get() = run { this.status == UserStatus.APPROVED.value && this.subStatus == UserApprovedSubStatus.APPROVED_ALIVE.subStatus }

val User.isNotPending get() = status != UserStatus.PENDING.value

/**
 * PENDING_INTERVIEW_PAST is left out, so interview information is requested only before or at the
 * interview.
 */
fun User.shouldGetInterviewInformation() = run {
    this.status == UserStatus.PENDING.value
            && (this.subStatus == UserPendingSubStatus.PENDING_INTERVIEW_READY.subStatus
            || this.subStatus == UserPendingSubStatus.PENDING_INTERVIEW.subStatus)
}

fun User.shouldLaunchSignupFlow() = run { this.isSignupFlow || this.isSignupDeclined }

/**
 * PENDING_INTERVIEW and SIGNUP_PENDING_POOL_OPEN also count here, so this can be true together
 * with shouldGetInterviewInformation or isSubStatusIsPool.
 */
val User.isSignupFlow
    get() = run {
        this.status == UserStatus.PENDING.value
                && (this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_INFO.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_INFO_NATIONALITY.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_INFO_FREELANCE.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_INFO_HARD_SKILLS.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_AVAILABILITIES.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_OPEN.subStatus
                || this.subStatus == UserPendingSubStatus.PENDING_INTERVIEW.subStatus)
    }

val User.isSignupDeclined
    get() = run {
        this.status == UserStatus.DECLINED.value
                && (this.subStatus == UserDeclinedSubStatus.DECLINED_YOUNG.subStatus
                || this.subStatus == UserDeclinedSubStatus.DECLINED_OUTSIDE_UE.subStatus)
    }

val User.isSubStatusIsPool
    get() = run {
        this.status == UserStatus.PENDING.value
                && (this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_CLOSE.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_LIMITED.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_OPEN.subStatus)
    }

/**
 * Only the new user's sub-status must be a pool one; the receiver's own sub-status may be anything
 * different, and a null newUser gives false.
 */
fun User.isSignupPoolSubStatusChange(newUser: User?) = run {
    newUser != null
            && this.subStatus != newUser.subStatus
            && newUser.isSubStatusIsPool
}

val User.isOnboardingStatus
    get() = run {
        this.status == UserStatus.APPROVED.value
                && (this.subStatus == UserApprovedSubStatus.APPROVED_PROOF_VALIDATION.subStatus
                || this.subStatus == UserApprovedSubStatus.APPROVED_PROOF_NEEDED.subStatus)
    }

val User.isStatusOnboardingValidation
    get() = run {
        this.status == UserStatus.APPROVED.value
                && this.subStatus == UserApprovedSubStatus.APPROVED_PROOF_VALIDATION.subStatus
    }

/**
 * APPROVED_PROOF_NEEDED always launches the flow; APPROVED_PROOF_VALIDATION launches it only while
 * no onboarding validations are stored.
 */
fun User.shouldLaunchOnboardingFlow() = run {
    isOnboardingStatus && (
            subStatus == UserApprovedSubStatus.APPROVED_PROOF_NEEDED.subStatus
                    || !isOnboardingFlowEnded
            )
}

/**
 * Reads shared preferences, so the result can change without the user changing. Any sub-status
 * other than APPROVED_PROOF_VALIDATION gives false.
 */
val User.isOnboardingFlowEnded
    get() = run {
        if (subStatus == UserApprovedSubStatus.APPROVED_PROOF_VALIDATION.subStatus) {
            //Get onboardingValidations in shared pref
            val onboardingValidations =
                SPSharedPrefManager.onboardingValidationData.onboardingValidations
            onboardingValidations.isNotEmpty()
        } else false
    }

/**
 * Only the first step is checked; null or empty flowSteps gives false.
 */
fun User.shouldLaunchStartupFlow() = run {
    val firstFlowStep = this.flowSteps?.firstOrNull()
    firstFlowStep?.type == FLOW_TYPE_CONTRACT
}

/**
 * Matches the type at any position in the list; null flowSteps gives false.
 */
fun User.isSuspendedTemporaryMotivation() =
    this.flowSteps?.find { it.type == FLOW_TYPE_SUSPENDED_TEMPORARY_MOTIVATION } != null

/**
 * Only an exact "FR" shows the view; a null or lower-case code falls to the else branch.
 */
fun User.shouldDisplayView(shouldGone: Boolean = false) =
    when (countryCode) {
        "FR" -> View.VISIBLE
        else -> {
            // GONE also frees the layout space, while INVISIBLE keeps it.
            if (shouldGone) {
                View.GONE
            } else {
                View.INVISIBLE
            }
        }
    }

fun User.hasBalance() = this.balance != null

val User.completeName
    get() = "$firstName $lastName".capitalizeFirstLetterOfEachWord()
