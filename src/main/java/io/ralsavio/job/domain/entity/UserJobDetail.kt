/*
 * UserJobDetail holds one job assignment's details and writes itself to an Android Parcel by hand,
 * so the private Parcel constructor and writeToParcel must agree field by field and in the same
 * order. A nullable scalar or object is written as an int flag (0 for null, 1 for present)
 * followed by its value. A nullable list is written as the flag, then its size, then each element.
 * The string constants below name the values that the status field and type fields take. The
 * extension properties and function at the end sort a detail by status, job types, team type,
 * coordinate and pin.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Most fields are nullable and are written to the parcel with a presence flag. actionRequired
 * defaults to false. studentFeedback and billingInfos are var, so they can be replaced after
 * construction, and writeToParcel writes whatever they hold at that moment.
 */
data class UserJobDetail(
    val isInProgress: Boolean?,
    val userJobId: Int?,
    val actionRequired: Boolean = false,
    val actionLabel: String?,
    val operations: List<Operation>?,

    val bannerBackgroundColor: String?,
    val bannerDescription: String?,
    val bannerHelpUrl: String?,
    val bannerText: String?,
    val bannerTextColor: String?,

    val categoryColor: String?,
    val categoryDescription: String?,
    val categoryHelpUrl: String?,
    val categoryMedia: String?,
    val categoryName: String?,

    val customerName: String?,
    val jobDate: Date?,
    val dateBegin: Date?,
    val dateEnd: Date?,
    val jobId: Int,
    val additionalDescriptions: List<AdditionalDescription>,
    val additionalJobInfo: AdditionalJobInfo?,
    val logo: String?,
    val coordinate: Coordinate?,
    val place: String?,
    val streamChatChannelId: Long?,
    val disabled: Boolean?,
    val status: String?,
    val statusLabel: String?,
    val statusColor: String?,
    val team: List<Team>?,
    val totalAmount: Double?,
    val addressType: String?,
    val placeDetail: String?,
    val tracking: String,
    val countTotalStudentsStaffed: Int,
    val countTotalStudentsAsked: Int,
    val displayHours: Boolean,
    val displayPin: Boolean,
    val updatedAt: Date?,
    var studentFeedback: StudentFeedback,
    val reminderBanner: ReminderBanner?,
    val tags: List<Tag>?,
    val quiz: Quiz?,
    val hourPicking: List<HourPicking>?,
    val totalHours: Int,
    val duration: Float,
    val jobTypes: List<String>?,

    var billingInfos: BillingInfos?
): Parcelable {
    // Reads from the parcel's current position in exactly the order writeToParcel writes. Adding,
    // removing or moving a field in only one of the two shifts every later read and corrupts the
    // rest of the object.
    private constructor(parcel: Parcel) : this(
        when (parcel.readInt()) {
            // A flag of 0 means the value was null. Any other flag means a second int follows,
            // holding the boolean as 1 or 0. For example, true arrives as 1 then 1, false as 1
            // then 0, and null as a single 0.
            0 -> null
            else -> parcel.readInt() != 0
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        parcel.readInt() != 0,
        parcel.readString(),
        when (parcel.readInt()) {
            // The list form is a flag, then a size, then that many elements. For example, two
            // operations arrive as 1, 2, op, op. An empty list arrives as 1, 0 and reads back as
            // an empty list, not as null.
            0 -> null
            else -> {
                val size = parcel.readInt()
                val list = mutableListOf<Operation>()
                // Each element is read by the element type's own CREATOR, which must consume
                // exactly the bytes that element's writeToParcel wrote.
                repeat(size){ list.add(Operation.CREATOR.createFromParcel(parcel)) }
                list
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt(),
        mutableListOf<AdditionalDescription>().apply {
            // additionalDescriptions is not nullable, so there is no presence flag. The size is
            // read directly, matching the writer, and a size of 0 gives an empty list.
            repeat(parcel.readInt()){ add(AdditionalDescription.CREATOR.createFromParcel(parcel)) }
        },
        when (parcel.readInt()) {
            // The same flag-then-object form is used for each nullable Parcelable field.
            0 -> null
            else -> AdditionalJobInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> Coordinate.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readLong()
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                val list = mutableListOf<Team>()
                // Team and Tag elements are read through kotlinx.parcelize's parcelableCreator
                // instead of a CREATOR reference. The bytes consumed are still whatever each
                // element's writeToParcel wrote.
                repeat(size){ list.add(parcelableCreator<Team>().createFromParcel(parcel)) }
                list
            }
        },
        when (parcel.readInt()) {
            // totalAmount is the flag followed by a double. The double is read only when the flag
            // is non-zero.
            0 -> null
            else -> parcel.readDouble()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        StudentFeedback.CREATOR.createFromParcel(parcel),
        when (parcel.readInt()) {
            // The StudentFeedback read just before this has no flag because that field is never
            // null. The reminderBanner that follows is flagged again.
            0 -> null
            else -> ReminderBanner.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                val list = mutableListOf<Tag>()
                repeat(size){ list.add(parcelableCreator<Tag>().createFromParcel(parcel)) }
                list
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> Quiz.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                // hourPicking uses the same flag, size and elements form as operations, team and
                // tags.
                val size = parcel.readInt()
                val list = mutableListOf<HourPicking>()
                repeat(size){ list.add(HourPicking.CREATOR.createFromParcel(parcel)) }
                list
            }
        },
        parcel.readInt(),
        parcel.readFloat(),
        parcel.createStringArrayList(),
        when (parcel.readInt()) {
            // billingInfos is the last value in the parcel, so anything added to this class must
            // be read after it here and written after it in writeToParcel.
            0 -> null
            else -> BillingInfos.CREATOR.createFromParcel(parcel)
        }
    )

    // Mirrors the constructor step by step. flags is passed unchanged to every nested
    // writeToParcel call.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (isInProgress) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // Inside this branch, isInProgress is smart-cast to Boolean because it is a val.
                // The boolean is then stored as 1 or 0 after the presence flag.
                parcel.writeInt(if (isInProgress) 1 else 0)
            }
        }
        when (userJobId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(userJobId)
            }
        }
        parcel.writeInt(if (actionRequired) 1 else 0)
        parcel.writeString(actionLabel)
        when (operations) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The size must be written before the elements, because the reader uses it as the
                // repeat count.
                parcel.writeInt(operations.size)
                operations.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(bannerBackgroundColor)
        parcel.writeString(bannerDescription)
        parcel.writeString(bannerHelpUrl)
        parcel.writeString(bannerText)
        parcel.writeString(bannerTextColor)
        parcel.writeString(categoryColor)
        parcel.writeString(categoryDescription)
        parcel.writeString(categoryHelpUrl)
        parcel.writeString(categoryMedia)
        parcel.writeString(categoryName)
        parcel.writeString(customerName)
        parcel.writeSerializable(jobDate)
        parcel.writeSerializable(dateBegin)
        parcel.writeSerializable(dateEnd)
        parcel.writeInt(jobId)
        // No presence flag here, because additionalDescriptions cannot be null. This must stay
        // aligned with the constructor's direct size read.
        parcel.writeInt(additionalDescriptions.size)
        additionalDescriptions.forEach { it.writeToParcel(parcel, flags) }
        when (additionalJobInfo) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                additionalJobInfo.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(logo)
        when (coordinate) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                coordinate.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(place)
        when (streamChatChannelId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(streamChatChannelId)
            }
        }
        when (disabled) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (disabled) 1 else 0)
            }
        }
        parcel.writeString(status)
        parcel.writeString(statusLabel)
        parcel.writeString(statusColor)
        when (team) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(team.size)
                team.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (totalAmount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(totalAmount)
            }
        }
        parcel.writeString(addressType)
        parcel.writeString(placeDetail)
        // tracking is a non-null String. The constructor reads it back with !!, so it must never
        // be written as null.
        parcel.writeString(tracking)
        parcel.writeInt(countTotalStudentsStaffed)
        parcel.writeInt(countTotalStudentsAsked)
        parcel.writeInt(if (displayHours) 1 else 0)
        parcel.writeInt(if (displayPin) 1 else 0)
        parcel.writeSerializable(updatedAt)
        // studentFeedback is written without a flag, because the constructor always builds one
        // from the parcel.
        studentFeedback.writeToParcel(parcel, flags)
        when (reminderBanner) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                reminderBanner.writeToParcel(parcel, flags)
            }
        }
        when (tags) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(tags.size)
                tags.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (quiz) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                quiz.writeToParcel(parcel, flags)
            }
        }
        when (hourPicking) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(hourPicking.size)
                hourPicking.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeInt(totalHours)
        parcel.writeFloat(duration)
        // writeStringList records a null list itself, and createStringArrayList in the constructor
        // reads that back. That is why no separate flag int is written for jobTypes.
        parcel.writeStringList(jobTypes)
        when (billingInfos) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // billingInfos is a var property, so Kotlin cannot smart-cast it after the null
                // check. The !! relies on nothing changing it between the check and this call.
                billingInfos!!.writeToParcel(parcel, flags)
            }
        }
    }

    // Returning 0 reports no special contents, such as file descriptors, in the written data.
    override fun describeContents(): Int {
        return 0
    }

    // Because the companion object is named CREATOR, Kotlin emits a static CREATOR field on
    // UserJobDetail. The Parcelable machinery and the nested createFromParcel calls look for that
    // field.
    companion object CREATOR : Parcelable.Creator<UserJobDetail> {
        override fun createFromParcel(parcel: Parcel): UserJobDetail {
            return UserJobDetail(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserJobDetail?> {
            return arrayOfNulls(size)
        }
    }
}

// User Job Status
const val STATUS_USERJOB_ON_MY_WAY_CONFIRMED = "user_job_on_my_way_confirmed"
/**
 * These are compared with UserJobDetail.status, as in isWaitingReportingFilledOrFilled below. The
 * match is on the string value, not on the constant's name.
 */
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
/**
 * These string types are compared with type fields of related objects; for example, getContactTeam
 * below matches Team.type against TYPE_CONTACT.
 */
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
/**
 * These are Int codes kept apart from the string types above, with distinct values from 1 to 6.
 */
const val TYPE_CANCELED = 2
const val TYPE_DISCLAIMED = 3
const val TYPE_ALREADY_GONE = 4
const val TYPE_FAILED = 5
const val TYPE_TOO_FAR = 6

/**
 * Works on a nullable receiver. A null detail or a null jobTypes list yields false instead of
 * throwing.
 */
val UserJobDetail?.isStudentHoursDeclarationType: Boolean
    get() = this?.jobTypes?.contains(JobOfferType.TYPE_STUDENT_HOURS_DECLARATION.type) ?: false

/**
 * Returns false for the twelve listed statuses and true for everything else. These include a null
 * detail or null status, which reach the else branch.
 */
val UserJobDetail?.shouldDisplayBecauseStaffed: Boolean
    get() {
        // The branches match raw literals, which equal the values of constants such as
        // STATUS_USERJOB_BACKUP and STATUS_USERJOB_PENDING. For example, "user_job_staffed" gives
        // true, "user_job_pending" gives false, and an unknown string gives true.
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
 * Returns null when team is null. Otherwise it returns the members whose type equals TYPE_CONTACT,
 * which may be an empty list.
 */
fun UserJobDetail.getContactTeam(): List<Team>? = team?.filter { it.type == TYPE_CONTACT }

/**
 * This is true only when coordinate is present, isValid() returns true, and the pin is hidden. A
 * null coordinate makes the comparison null == true, which is false.
 */
val UserJobDetail.isFlexibleJob
    get() = coordinate?.isValid() == true && displayPin == false

/**
 * This is true only when coordinate is present but isValid() returns false, with the pin hidden. A
 * null coordinate gives false here as well, so a job with no coordinate is neither flexible nor
 * home office. This property and isFlexibleJob are never true together.
 */
val UserJobDetail.isHomeOfficeJob
    get() = coordinate?.isValid() == false && displayPin == false

/**
 * This is true for six statuses, from pending finalization through disagreement. A null status
 * matches none of them and gives false.
 */
val UserJobDetail.isWaitingReportingFilledOrFilled: Boolean
    get() = status == STATUS_USERJOB_PENDING_FINALIZATION ||
            status == STATUS_USERJOB_PENDING_STUDENT_APPROVAL ||
            status == STATUS_USERJOB_PAID ||
            status == STATUS_USERJOB_FINALIZED ||
            status == STATUS_USERJOB_FINALIZED_BALANCE ||
            status == STATUS_USERJOB_DISAGREEMENT
