/*
 * Holds a user profile that Android can pass between components as a Parcelable, plus string type
 * constants and status checks built on it. The private parcel constructor must read values in
 * exactly the order writeToParcel writes them. Nullable values are preceded by an int presence
 * flag, and lists by their size. The nested Creator, exposed as CREATOR, is how a parcel becomes a
 * User again. Extension checks compare status and subStatus against UserStatus and the substatus
 * enums to choose a flow or screen, and one of them also reads onboarding validations from
 * SPSharedPrefManager, so its result depends on stored preferences.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import io.ralsavio.job.domain.parceler.JSONObjectClassParceler
import org.json.JSONObject
import android.view.View
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.utils.extension.capitalizeFirstLetterOfEachWord

data class User(
    var id: Int = 0,
    var firstName: String,
    var lastName: String,
    var gender: String,
    var email: String,
    var phone: String,
    var pictureUrl: String,
    val pendingPictureUrl: String,
    var streamChatToken: String,
    var intercomHmac: String,
    var jobCount: Int,
    var turnover: Float,
    var seniority: Int,
    var evaluationCount: Int,
    var evaluationAverage: Float,
    var available: Boolean,
    var newsletterSubscribed: Boolean,
    var trackingEnabled: Boolean,
    var addresses: List<AddressItem>,
    var subscribeInsuranceUrl: String,
    var helpSiretUrl: String,
    var helpMicroUrl: String,
    var contactEmail: String,
    var contactPhoneNumber: String,
    var administrativeId: String,
    var siret: String,
    var isSiretDefinitive: Boolean?,
    var iban: String,
    var automaticBankTransfer: Boolean = false,
    var minimumAmount: Int,
    var canSwitchPause: Boolean,
    var quitReasonItems: List<QuitReasonItem>?,
    var settingsLinkItems: List<SettingsLinkItem>?,
    var editionLinkItems: List<EditionLinksItem>?,
    var flowSteps: List<FlowStep>?,
    var tracking: JSONObject,
    var motivationScore: Int,
    val countryCode: String?,
    val balance: Float? = null,
    val status: String,
    var subStatus: String?
) : Parcelable {
    /**
     * Rebuilds a User by reading in the same order writeToParcel writes, so a change on one side
     * must be mirrored on the other. Non-null strings are unwrapped with !!, so a null string in
     * the parcel throws a NullPointerException. Booleans arrive as ints, and any nonzero value
     * means true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<AddressItem>().apply {
            // The address list is never null, so no presence flag comes before it: the size is
            // read first, then that many AddressItem entries.
            val count = parcel.readInt()
            repeat(count) { add(AddressItem.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<QuitReasonItem>().apply {
            // The condition above has already read the presence flag. A 0 yields null without
            // reading a count. An empty list is written as 1 then 0, so it reads back as an empty
            // list, not null.
            val count = parcel.readInt()
            repeat(count) { add(QuitReasonItem.CREATOR.createFromParcel(parcel)) }
        },

        if (parcel.readInt() == 0) null else mutableListOf<SettingsLinkItem>().apply {
            val count = parcel.readInt()
            repeat(count) { add(SettingsLinkItem.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<EditionLinksItem>().apply {
            val count = parcel.readInt()
            repeat(count) { add(EditionLinksItem.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<FlowStep>().apply {
            val count = parcel.readInt()
            repeat(count) { add(FlowStep.CREATOR.createFromParcel(parcel)) }
        },
        JSONObjectClassParceler.create(parcel),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * Each nullable scalar or list is written as a flag first and its payload only when non-null.
     * For example, isSiretDefinitive null writes just 0, false writes 1 then 0, and true writes 1
     * then 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(pictureUrl)
        parcel.writeString(pendingPictureUrl)
        parcel.writeString(streamChatToken)
        parcel.writeString(intercomHmac)
        parcel.writeInt(jobCount)
        parcel.writeFloat(turnover)
        parcel.writeInt(seniority)
        parcel.writeInt(evaluationCount)
        parcel.writeFloat(evaluationAverage)
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeInt(if (newsletterSubscribed) 1 else 0)
        parcel.writeInt(if (trackingEnabled) 1 else 0)
        // The size goes ahead of the elements so the constructor knows how many AddressItem
        // entries to read.
        parcel.writeInt(addresses.size)
        addresses.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(subscribeInsuranceUrl)
        parcel.writeString(helpSiretUrl)
        parcel.writeString(helpMicroUrl)
        parcel.writeString(contactEmail)
        parcel.writeString(contactPhoneNumber)
        parcel.writeString(administrativeId)
        parcel.writeString(siret)
        parcel.writeInt(isSiretDefinitive.let { if (it == null) 0 else 1 })
        if (isSiretDefinitive != null) {
            parcel.writeInt(if (isSiretDefinitive!!) 1 else 0)
        }
        parcel.writeString(iban)
        parcel.writeInt(if (automaticBankTransfer) 1 else 0)
        parcel.writeInt(minimumAmount)
        parcel.writeInt(if (canSwitchPause) 1 else 0)
        // The four optional lists share one layout: a presence flag, then the size and elements
        // only when present.
        parcel.writeInt(if (quitReasonItems == null) 0 else 1)
        if (quitReasonItems != null) {
            parcel.writeInt(quitReasonItems!!.size)
            quitReasonItems!!.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (settingsLinkItems == null) 0 else 1)
        if (settingsLinkItems != null) {
            parcel.writeInt(settingsLinkItems!!.size)
            settingsLinkItems!!.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (editionLinkItems == null) 0 else 1)
        if (editionLinkItems != null) {
            parcel.writeInt(editionLinkItems!!.size)
            editionLinkItems!!.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (flowSteps == null) 0 else 1)
        if (flowSteps != null) {
            parcel.writeInt(flowSteps!!.size)
            flowSteps!!.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // The tracking JSONObject is written by JSONObjectClassParceler, matching the
        // JSONObjectClassParceler.create call at the same position in the constructor.
        with(JSONObjectClassParceler) { tracking.write(parcel, flags) }
        parcel.writeInt(motivationScore)
        // countryCode needs no flag: writeString accepts null and the constructor reads it with a
        // plain readString, so null comes back as null. subStatus is handled the same way.
        parcel.writeString(countryCode)
        // balance is written like isSiretDefinitive: 0 when null, otherwise 1 followed by the
        // float.
        parcel.writeInt(balance.let { if (it == null) 0 else 1 })
        if (balance != null) {
            parcel.writeFloat(balance!!)
        }
        parcel.writeString(status)
        parcel.writeString(subStatus)
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator arrays
         * are.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field of User, which is where Android looks for a
         * Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}

/**
 * These values are compared against type, gender and level strings. Below, FLOW_TYPE_CONTRACT
 * drives shouldLaunchStartupFlow and FLOW_TYPE_SUSPENDED_TEMPORARY_MOTIVATION drives
 * isSuspendedTemporaryMotivation.
 */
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
 * True only when status is approved and subStatus is the approved-alive value. Any other approved
 * subStatus gives false.
 */
val User.isAlive get() = run { this.status == UserStatus.APPROVED.value && this.subStatus == UserApprovedSubStatus.APPROVED_ALIVE.subStatus }

/**
 * Looks at status alone, so a pending user with any subStatus gives false.
 */
val User.isNotPending get() = status != UserStatus.PENDING.value

/**
 * True for a pending user waiting on an interview, in either the interview-ready or the interview
 * substatus.
 */
fun User.shouldGetInterviewInformation() = run {
    this.status == UserStatus.PENDING.value
            && (this.subStatus == UserPendingSubStatus.PENDING_INTERVIEW_READY.subStatus
            || this.subStatus == UserPendingSubStatus.PENDING_INTERVIEW.subStatus)
}

/**
 * True when the user is in a pending signup step or was declined for one of the two reasons
 * checked in isSignupDeclined.
 */
fun User.shouldLaunchSignupFlow() = run { this.isSignupFlow || this.isSignupDeclined }

/**
 * PENDING_INTERVIEW is listed here too, so a user in that substatus also satisfies
 * shouldGetInterviewInformation. SIGNUP_PENDING_POOL_OPEN likewise overlaps with
 * isSubStatusIsPool.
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

/**
 * Only the young and outside-UE declined substatuses count. A declined user with any other
 * subStatus gives false.
 */
val User.isSignupDeclined
    get() = run {
        this.status == UserStatus.DECLINED.value
                && (this.subStatus == UserDeclinedSubStatus.DECLINED_YOUNG.subStatus
                || this.subStatus == UserDeclinedSubStatus.DECLINED_OUTSIDE_UE.subStatus)
    }

/**
 * True for a pending user in any of the three pool substatuses: close, limited or open.
 */
val User.isSubStatusIsPool
    get() = run {
        this.status == UserStatus.PENDING.value
                && (this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_CLOSE.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_LIMITED.subStatus
                || this.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_OPEN.subStatus)
    }

/**
 * Compares this user with a newer one. It is true only when newUser exists, its subStatus differs
 * and it is a pool substatus. For example, pool-close to pool-open gives true, while the same
 * subStatus on both gives false.
 */
fun User.isSignupPoolSubStatusChange(newUser: User?) = run {
    newUser != null
            && this.subStatus != newUser.subStatus
            && newUser.isSubStatusIsPool
}

/**
 * Covers both approved proof states: proof needed and proof under validation.
 */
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
 * With proof needed this is always true. With proof under validation it is true only while
 * isOnboardingFlowEnded is false, that is, while the stored onboarding validations are empty.
 */
fun User.shouldLaunchOnboardingFlow() = run {
    isOnboardingStatus && (
            subStatus == UserApprovedSubStatus.APPROVED_PROOF_NEEDED.subStatus
                    || !isOnboardingFlowEnded
            )
}

/**
 * Reads shared preferences only in the proof-validation substatus. It is true once any validation
 * is stored, and every other subStatus gives false.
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
 * Only the first flow step is checked. A null or empty flowSteps gives a null type, which never
 * equals the contract constant, so the result is false.
 */
fun User.shouldLaunchStartupFlow() = run {
    val firstFlowStep = this.flowSteps?.firstOrNull()
    firstFlowStep?.type == FLOW_TYPE_CONTRACT
}

/**
 * Unlike shouldLaunchStartupFlow, this matches the suspended-motivation type at any position in
 * flowSteps.
 */
fun User.isSuspendedTemporaryMotivation() =
    this.flowSteps?.find { it.type == FLOW_TYPE_SUSPENDED_TEMPORARY_MOTIVATION } != null

/**
 * Only countryCode "FR" gives View.VISIBLE. Any other code, including null, gives GONE when
 * shouldGone is true and INVISIBLE otherwise.
 */
fun User.shouldDisplayView(shouldGone: Boolean = false) =
    when (countryCode) {
        "FR" -> View.VISIBLE
        else -> {
            if (shouldGone) {
                View.GONE
            } else {
                View.INVISIBLE
            }
        }
    }

/**
 * Separates a missing balance from a zero balance, which the parcel round trip also keeps apart
 * through its presence flag.
 */
fun User.hasBalance() = this.balance != null

/**
 * Joins firstName and lastName with one space, then passes the result to
 * capitalizeFirstLetterOfEachWord.
 */
val User.completeName
    get() = "$firstName $lastName".capitalizeFirstLetterOfEachWord()
