package io.ralsavio.job.domain.entity

// User Job Status
const val STATUS_USERJOB_ON_MY_WAY_CONFIRMED = "user_job_on_my_way_confirmed"
const val STATUS_USERJOB_CANCELED = "user_job_job_canceled"
const val STATUS_USERJOB_WITHDRAW = "user_job_withdraw"
const val STATUS_USERJOB_DECLINED = "user_job_declined"
const val STATUS_USERJOB_PENDING_CONFIRMATION_ON_MY_WAY = "user_job_pending_confirmation_on_my_way"
const val STATUS_USERJOB_PENDING_CONFIRMATION_ON_MY_WAY_LATE = "user_job_pending_confirmation_on_my_way_late"
const val STATUS_USERJOB_DISAGREEMENT = "user_job_disagreement"
const val STATUS_USERJOB_FINALIZED = "user_job_finalized"
const val STATUS_USERJOB_FINALIZED_BALANCE = "user_job_finalized_balance"
const val STATUS_USERJOB_BACKUP = "user_job_backup"
const val STATUS_USERJOB_PENDING_BACKUP = "user_job_pending_backup"
/**
 * Matching uses the string value, whose word order differs from the constant name.
 */
const val STATUS_USERJOB_PENDING_BACKUP_AUTOSTAFF = "user_job_backup_pending_autostaff"
const val STATUS_USERJOB_PENDING_BACKUP_ACCEPTATION = "user_job_backup_pending_acceptation"
const val STATUS_USERJOB_CANCEL = "user_job_cancel"
const val STATUS_USERJOB_BACKUP_CONFIRMED = "user_job_backup_confirmed"
const val STATUS_USERJOB_READY_FOR_TOMORROW_CONFIRMED = "user_job_ready_for_tomorrow_confirmed"
const val STATUS_USERJOB_PENDING_PAYMENT = "user_job_pending_payment"
const val STATUS_USERJOB_PAID = "user_job_paid"
const val STATUS_USERJOB_PENDING = "user_job_pending"
const val STATUS_USERJOB_STAFFED = "user_job_staffed"
const val STATUS_USERJOB_PENDING_WITHDRAW = "user_job_pending_withdraw"
const val STATUS_USERJOB_PENDING_STAFFED = "user_job_pending_staffed"
const val STATUS_USERJOB_PENDING_DECLINED = "user_job_pending_declined"
const val STATUS_USERJOB_LEADER = "user_job_leader"
const val STATUS_USERJOB_PENDING_LEADER = "user_job_pending_leader"
const val STATUS_USERJOB_PENDING_CANCEL = "user_job_pending_cancel"
const val STATUS_USERJOB_PENDING_CANCELED = "user_job_pending_job_canceled"
const val STATUS_USERJOB_PENDING_CONFIRMATION_FINISHED = "user_job_pending_confirmation_finished"
const val STATUS_USERJOB_PENDING_CONFIRMATION_READY_FOR_TOMORROW = "user_job_pending_confirmation_ready_for_tomorrow"
const val STATUS_USERJOB_PENDING_CONFIRMATION_READY_FOR_TOMORROW_LATE = "user_job_pending_confirmation_ready_for_tomorrow_late"
const val STATUS_USERJOB_PENDING_CONFIRMATION_READY_FOR_TOMORROW_LATE_EARLY_MORNING = "user_job_pending_confirmation_ready_for_tomorrow_early_morning"
const val STATUS_USERJOB_PENDING_CONFIRMATION_ON_SITE = "user_job_pending_confirmation_on_site"
const val STATUS_USERJOB_PENDING_CONFIRMATION_ON_SITE_LATE = "user_job_pending_confirmation_on_site_late"
const val STATUS_USERJOB_PENDING_CONFIRMATION_BACKUP = "user_job_pending_confirmation_backup"
const val STATUS_USERJOB_PENDING_PAYMENT_FIRST_MISSION = "user_job_pending_payment_first_mission"
const val STATUS_USERJOB_PENDING_PAYMENT_EQUIPMENT = "user_job_pending_payment_equipment"
const val STATUS_USERJOB_PENDING_PAYMENT_OTHER = "user_job_pending_payment_other"
const val STATUS_USERJOB_PENDING_FINALIZATION = "user_job_pending_finalization"
const val STATUS_USERJOB_ON_SITE_CONFIRMED = "user_job_on_site_confirmed"
const val STATUS_USERJOB_PENDING_STUDENT_APPROVAL = "user_job_pending_student_approval"

// Status Types
const val TYPE_BILL = "bill"
const val TYPE_OPS = "ops"
const val TYPE_TEXT = "text"
const val TYPE_REQUIREMENTS = "requirements"
const val TYPE_INVOICES = "invoices"
const val TYPE_REPORTING = "reporting"
const val TYPE_HELP_BILL = "help_bill"
const val TYPE_HELP_INVOICES = "help_invoices"
const val TYPE_REFUND = "refund"
const val TYPE_CUSTOMER = "customer"
const val TYPE_FINISH = "finish"
const val TYPE_CANCEL_APPLICATION = "cancel_application"
const val TYPE_BACKUP_OK_TOMORROW = "backup_ok_tomorrow"
const val TYPE_BACKUP_NOT_AVAILABLE = "backup_not_available"
const val TYPE_VIDEO = "video"
const val TYPE_HOURS_ADJUSTMENT = "hours_adjustment"
const val TYPE_STUDENT = "student"
const val TYPE_FEEDBACK = "feedback"
const val TYPE_EXTRA_HOURS = "extra_hours"
const val TYPE_ON_MY_WAY = "on_my_way"
const val TYPE_ON_MY_WAY_LATE = "on_my_way_late"
const val TYPE_READY_FOR_TOMORROW = "ready_for_tomorrow"
const val TYPE_READY_FOR_TOMORROW_EARLY_MORNING = "ready_for_tomorrow_early_morning"
const val TYPE_ON_SITE = "on_site"
const val TYPE_STUDENT_DECLARATION_BILLING = "student_declaration_billing"
const val TYPE_WITHDRAW = "withdraw"
const val TYPE_WITHDRAW_EARLY = "withdraw_early"
const val TYPE_CONTACT = "contact"
const val TYPE_LEADER = "leader"
const val TYPE_WEBVIEW = "webview"

// Numeric status types
const val TYPE_FINISHED_EARLY = 1
const val TYPE_CANCELED = 2
const val TYPE_DISCLAIMED = 3
const val TYPE_ALREADY_GONE = 4
const val TYPE_FAILED = 5
const val TYPE_TOO_FAR = 6

/**
 * A null receiver or null jobTypes yields false rather than null.
 */
val UserJobDetail?.isStudentHoursDeclarationType: Boolean
    get() = this?.jobTypes?.contains(JobOfferType.TYPE_STUDENT_HOURS_DECLARATION.type) ?: false

val UserJobDetail?.shouldDisplayBecauseStaffed: Boolean
    get() {
        // Null receiver or null status falls to the else branch and counts as displayable. The
        // literals must match the STATUS_USERJOB_ values above exactly: "user_job_job_canceled" is
        // STATUS_USERJOB_CANCELED, and "user_job_cancel" is STATUS_USERJOB_CANCEL.
        return when (this?.status) {
            "user_job_backup", "user_job_cancel", "user_job_job_canceled", "user_job_pending_job_canceled",
            "user_job_declined", "user_job_pending_backup",
            "user_job_pending_cancel", "user_job_backup_confirmed",
            "user_job_pending",
            "user_job_pending_confirmation_backup", "user_job_pending_declined", "user_job_withdraw" -> false
            else -> true
        }
    }

/**
 * Returns null when team is null, and an empty list when no member has TYPE_CONTACT.
 */
fun UserJobDetail.getContactTeam(): List<Team>? = team?.filter { it.type == TYPE_CONTACT }

/**
 * Needs a non-null coordinate and displayPin exactly false. A null coordinate or a null displayPin
 * makes both this and isHomeOfficeJob false.
 */
val UserJobDetail.isFlexibleJob
    get() = coordinate?.isValid == true && displayPin == false

/**
 * Differs from isFlexibleJob only in requiring an invalid coordinate, so the two are never true
 * together.
 */
val UserJobDetail.isHomeOfficeJob
    get() = coordinate?.isValid == false && displayPin == false

/**
 * Matches only these six statuses; a null status gives false.
 */
val UserJobDetail.isWaitingReportingFilledOrFilled: Boolean
    get() = status == STATUS_USERJOB_PENDING_FINALIZATION ||
            status == STATUS_USERJOB_PENDING_STUDENT_APPROVAL ||
            status == STATUS_USERJOB_PAID ||
            status == STATUS_USERJOB_FINALIZED ||
            status == STATUS_USERJOB_FINALIZED_BALANCE ||
            status == STATUS_USERJOB_DISAGREEMENT
