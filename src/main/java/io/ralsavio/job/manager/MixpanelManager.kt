/*
 * Wraps one Mixpanel client and exposes one method per tracked screen or action, so callers never
 * build event payloads themselves. Identity and consent are handled by identifyUserProfile,
 * initOrUpdateSuperProperties, enableUserTrackingPreferences and resetProperties, which also keep
 * the cached current user that later gates every event. The update methods store job-offer,
 * job-detail and confirmation context strings in fields, and later events merge those strings into
 * their properties, so a screen must store its context before it fires its events. Every event
 * goes through trackEvent, which drops it unless signup consent or the current user's consent is
 * true.
 */
package io.ralsavio.job.manager

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.utils.SingletonHolder
import io.ralsavio.job.utils.extension.getTimeDelayInMin
import io.ralsavio.job.utils.extension.toJson
import io.ralsavio.job.utils.extension.toJsonString
import io.ralsavio.job.utils.extension.toMap
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import java.util.Calendar
import java.util.Date
import org.json.JSONObject
import timber.log.Timber

/**
 * The constructor is private, so instances are built only from code inside this class, here by the
 * constructor reference handed to the SingletonHolder in the companion. The context fields below
 * are plain per-instance state: a context string stored by one screen is read by events fired
 * later from any other screen that uses the same instance.
 */
class MixpanelManager private constructor(
    private val mContext: Context
) {

    /**
     * The Mixpanel client is created once, when the manager is built, from the context passed in.
     * Every identity, consent, super-property, flush and track call in this class goes through
     * this one client.
     */
    private var mMixpanel: MixpanelAPI =
        MixpanelAPI.getInstance(mContext, "YOUR_MIXPANEL_TOKEN", true, false)
    /**
     * This is seeded from the session when the manager is built and is replaced only by
     * identifyUserProfile and initOrUpdateSuperProperties. resetProperties leaves it unchanged.
     * trackEvent reads its trackingEnabled flag, enableUserTrackingPreferences reads its id and
     * tracking, and getDataEventBalance reads its balance and transfer flag.
     */
    private var mCurrentUser: User? = StudentSession.getCurrentUser()
    /**
     * This holds the context of the job the user is viewing. Most job-detail events send it as
     * their whole payload or use it as the base map. updateConfirmationTracking copies it when the
     * confirmation payload is built, so it must be set before that call. It starts empty, and
     * updateUserJobDetailTracking never stores an empty value.
     */
    private var mUserJobDetailTracking: String = ""
    /**
     * This holds a ready-made JSON string rather than a live map. It is written by
     * updateConfirmationTracking, then rewritten by addLocationIssueToConfirmationTracking, and it
     * is sent unchanged by eventConfirmationChecked.
     */
    private var mConfirmationTracking: String = ""
    /**
     * This holds the context of the job offer on screen. The offer-list, offer-detail, acceptance
     * and question events send it or extend it, and eventBackupDeclined and eventBackupAccepted
     * choose it when fromOffer is true. Empty updates are ignored, the same way as for the
     * job-detail context.
     */
    private var mJobOfferDetailTracking: String = ""

    /**
     * mCurrentUser is replaced before any Mixpanel call so that, if the client is opted out,
     * enableUserTrackingPreferences(true) reads this user's id and tracking and not those of the
     * previous user. The user id is always turned into its string form, so the alias, identify and
     * opt-in calls all use the same distinct id text.
     */
    fun identifyUserProfile(user: User) {
        Timber.d("identifyUserProfile")
        mCurrentUser = user
        Timber.d("identifyUserProfile - ${user.id}")
        // alias links the user id to the distinct id the client holds before login. Events that
        // were recorded under the anonymous id are then joined to the same person once the user is
        // identified.
        mMixpanel.alias(user.id.toString(), mMixpanel.distinctId)
        // The two branches reach the same identity in different ways. If the client is opted out,
        // identify is skipped and the id is passed as the distinct id of optInTracking, together
        // with the user's tracking properties. If the client is not opted out, identify sets the
        // id directly and consent is left as it is.
        if (mMixpanel.hasOptedOutTracking()) {
            enableUserTrackingPreferences(true)
        } else {
            mMixpanel.identify(user.id.toString())
        }
    }

    /**
     * The super properties are replaced only when the user has consented. With trackingEnabled
     * false, the super properties already registered stay as they were and only mCurrentUser
     * changes. From then on, trackEvent's user check fails for this user, so events pass only
     * through signup consent.
     */
    fun initOrUpdateSuperProperties(user: User) {
        Timber.d("initOrUpdateSuperProperties")
        mCurrentUser = user
        if (user.trackingEnabled) {
            // registerSuperProperties adds or overwrites keys but never removes any. Clearing
            // first means a key present in an earlier user's tracking but missing from this one is
            // not attached to later events. Example: the old tracking has keys a and b and the new
            // one has only a, so without the clear, b would still be sent.
            mMixpanel.clearSuperProperties()
            mMixpanel.registerSuperProperties(user.tracking)
        }
    }

    /**
     * The order matters: the flush comes first, while the current identity and consent are still
     * in place, then the opt-out, then the cleared super properties, and the client reset comes
     * last. mCurrentUser is not cleared here, so trackEvent still reads its consent flag
     * afterwards.
     */
    fun resetProperties() {
        Timber.d("resetProperties")
        flushingEvents()
        // Going through enableUserTrackingPreferences rather than calling optOutTracking directly
        // keeps the consent log line. With false it only opts out; it sends no properties.
        enableUserTrackingPreferences(false)
        mMixpanel.clearSuperProperties()
        // reset is the last step. Mixpanel's reset drops the stored distinct id and the registered
        // super properties on the client, so the next user starts from a new anonymous identity.
        mMixpanel.reset()
    }

    /**
     * With true, the client opts in using the cached user's string id as distinct id and the
     * user's tracking as properties. If mCurrentUser is null, both arguments are null. With false,
     * the client opts out. Example: identifyUserProfile sets user 42 first, so opting in here
     * passes "42".
     */
    fun enableUserTrackingPreferences(trackingEnabled: Boolean) {
        Timber.d("enableUserTrackingPreferences - trackingEnabled: $trackingEnabled")
        if (trackingEnabled) {
            mMixpanel.optInTracking(mCurrentUser?.id?.toString(), mCurrentUser?.tracking)
        } else {
            mMixpanel.optOutTracking()
        }
    }

    /**
     * This asks the client to send its queued events now rather than wait. resetProperties calls
     * it first, and callers may also call it on their own.
     */
    fun flushingEvents() {
        Timber.d("flushingEvents")
        mMixpanel.flush()
    }

    /**
     * Every public event method funnels through here, so this is the one place where consent is
     * enforced. properties defaults to null for events that send no payload. When consent is
     * missing, the event is logged with NOK and dropped; it is not kept to be sent later.
     */
    private fun trackEvent(eventName: String, properties: JSONObject? = null) {
        // Tracking is allowed by the signup consent or by the current user's consent
        if (!((StudentSession.getSignupData().trackingEnabled == true) || (mCurrentUser?.trackingEnabled == true))) {
            Timber.d("trackEvent : $eventName NOK")
            return
        }

        // Both ids are logged, so a maintainer can check whether the event went out under the
        // identified user or still under the anonymous one.
        Timber.d("trackEvent : $eventName OK - distinctId: ${mMixpanel.getDistinctId()} - anonymousId: ${mMixpanel.getAnonymousId()}")
        mMixpanel.track(eventName, properties)
    }

    /**
     * An empty string is ignored, so the previous job context stays in place. Example: update("x")
     * then update("") leaves "x". This method cannot clear the field back to empty.
     */
    fun updateUserJobDetailTracking(tracking: String) {
        if (tracking.isNotEmpty()) {
            mUserJobDetailTracking = tracking
        }
    }

    /**
     * An empty string is ignored, the same way as in updateUserJobDetailTracking, so offer events
     * keep the last non-empty offer context.
     */
    fun updateJobOfferDetailTracking(tracking: String) {
        if (tracking.isNotEmpty()) {
            mJobOfferDetailTracking = tracking
        }
    }

    /**
     * The payload is built from mUserJobDetailTracking as it stands right now, plus the type and
     * an optional delay, and is stored here. Nothing is sent until eventConfirmationChecked runs,
     * so updateUserJobDetailTracking must come before this call and eventConfirmationChecked after
     * it.
     */
    fun updateConfirmationTracking(type: String, dateRequired: Date?) {
        Timber.d("updateConfirmationTracking")
        // The map is serialised straight away, so a later change to mUserJobDetailTracking does
        // not alter the stored confirmation payload.
        getDataEventConfirmationChecked(type, dateRequired).toJsonString().let {
            // An empty result leaves the previous confirmation payload untouched, including any
            // location flag added to it earlier.
            if (it.isNotEmpty()) {
                mConfirmationTracking = it
            }
        }
    }

    /**
     * This reads, changes and writes back the stored confirmation payload, so it must follow
     * updateConfirmationTracking. A later non-empty updateConfirmationTracking replaces the whole
     * string and drops this flag.
     */
    fun addLocationIssueToConfirmationTracking(hadIssue: Boolean) {
        Timber.d("addLocationIssueToConfirmationTracking")

        // The stored JSON string is parsed back into a map and copied into a mutable HashMap, so
        // the key can be added.
        val convertedObject = HashMap<String, Any>(mConfirmationTracking.toMap())
        // Setting the key again overwrites it, so the last call wins. Example: true and then false
        // leaves false in the payload.
        convertedObject[MixpanelManager.PROPERTY_JOB_CONFIRMATION_LOCALIZATION] = hadIssue
        // The amended map is written back as a string, so eventConfirmationChecked sends the flag
        // together with the earlier type and delay.
        mConfirmationTracking = convertedObject.toJsonString()
    }

    // #################################################################################################################
    // # Data
    // #################################################################################################################

    private fun getDataEventReferralMarketingReasonSubmitted(origin: String): HashMap<String, Any> {
        // Each data helper builds a new HashMap on every call and returns it to one event method,
        // which converts it with toJson. Helpers like this one, with no context field, send only
        // the keys they set themselves.
        Timber.d("getDataEventReferralMarketingReasonSubmitted")

        // A fresh map on each call means no property from an earlier event can carry over into
        // this one.
        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_MARKETING_ORIGIN] = origin

        return convertedObject
    }

    /**
     * The boolean is stored as a Boolean value, not as text, under the independent-status key.
     */
    private fun getDataEventSignupIndependantStatusSubmitted(isIndependant: Boolean): HashMap<String, Any> {
        Timber.d("getDataEventSignupIndependantStatusSubmitted")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_IS_INDEPENDANT] = isIndependant

        return convertedObject
    }

    /**
     * The count is stored as an Int without any range check, so zero or a negative value is sent
     * exactly as given.
     */
    private fun getDataEventSignupBonusChoiceSubmitted(countSelected: Int): HashMap<String, Any> {
        Timber.d("getDataEventSignupBonusChoiceSubmitted")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_OPTION_SELECTED] = countSelected

        return convertedObject
    }

    /**
     * Six ID events share this helper, so they all send their paper type under the same Id Type
     * key.
     */
    private fun getDataEventIdPaperType(paperType: String): HashMap<String, Any> {
        Timber.d("getDataEventIdPaperType")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_ID_TYPE] = paperType

        return convertedObject
    }

    /**
     * eventNewDocumentSubscribed is the only caller; it sends the document type under the Document
     * Type key.
     */
    private fun getDataEventIdDocumentType(documentType: String): HashMap<String, Any> {
        Timber.d("getDataEventIdDocumentType")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_DOCUMENT_TYPE] = documentType

        return convertedObject
    }

    /**
     * The caller's context text is stored under the Contract Context key; eventContractDisplayed
     * is the only caller.
     */
    private fun getDataEventContractDisplayed(context: String): HashMap<String, Any> {
        Timber.d("getDataEventCookiesChoiceDisplayed")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_CONTRACT_CONTEXT] = context

        return convertedObject
    }

    /**
     * The context text goes under the Cookies Context key, for eventCookiesChoiceDisplayed.
     */
    private fun getDataEventCookiesChoiceDisplayed(context: String): HashMap<String, Any> {
        Timber.d("getDataEventCookiesChoiceDisplayed")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_COOKIES_CONTEXT] = context

        return convertedObject
    }

    /**
     * This uses the same Siret Context key as getDataEventSiretSubmitted, so the displayed and
     * submitted SIRET events can be compared on one property.
     */
    private fun getDataEventSiretDefDisplayed(context: String): HashMap<String, Any> {
        Timber.d("getDataEventSiretDefDisplayed")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_SIRET_CONTEXT] = context

        return convertedObject
    }

    /**
     * The source is stored under the key From, a short key used only by this SIRET click event.
     */
    private fun getDataEventSiretDefClicked(from: String): HashMap<String, Any> {
        Timber.d("getDataEventSiretDefClicked")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_SIRET_FROM] = from

        return convertedObject
    }

    /**
     * Two keys are set: Siret Type is always the private definitive value, and Siret Context is
     * the caller's text.
     */
    private fun getDataEventSiretSubmitted(context: String): HashMap<String, Any> {
        Timber.d("getDataEventSiretSubmitted")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_SIRET_TYPE] = VALUE_SIRET_DEFINITIVE
        convertedObject[PROPERTY_SIRET_CONTEXT] = context

        return convertedObject
    }

    private fun getDataEventInsuranceDisplayed(context: String): HashMap<String, Any> {
        Timber.d("getDataEventInsuranceDisplayed")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_INSURANCE_CONTEXT] = context

        return convertedObject
    }

    /**
     * The interstitial payload starts from the tracking string the caller supplies, not from a
     * stored field. The clicked action is then added on top of it. Example: if the tracking string
     * already holds an Action Clicked key, actionClicked replaces its value.
     */
    private fun getDataEventInterstitialButtonClicked(
        tracking: String,
        actionClicked: String
    ): HashMap<String, Any> {
        Timber.d("getDataEventInterstitialButtonClicked")

        val convertedObject = HashMap<String, Any>(tracking.toMap())
        convertedObject[PROPERTY_INTERSTITIAL_ACTION_CLICKED] = actionClicked

        return convertedObject
    }

    /**
     * The flag is stored as a Boolean under Is Renewed, for eventNotificationsDisplayed.
     */
    private fun getDataEventNotificationsDisplayed(isRenewed: Boolean): HashMap<String, Any> {
        Timber.d("getDataEventNotificationsDisplayed")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_NOTIFICATIONS_IS_RENEWED] = isRenewed

        return convertedObject
    }

    /**
     * Each of the two flags picks one of two private labels. Example: isPauseChoice true with
     * isPauseScreen false gives Pause Choice pause and Pause Context profile; both false give
     * available and profile.
     */
    private fun getDataEventPauseSwitched(
        isPauseChoice: Boolean,
        isPauseScreen: Boolean
    ): HashMap<String, Any> {
        Timber.d("getDataEventPauseSwitched")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_PAUSE_CHOICE] = if (isPauseChoice) {
            VALUE_PAUSE_PAUSE
        } else {
            VALUE_PAUSE_AVAILABLE
        }
        convertedObject[PROPERTY_PAUSE_CONTEXT] = if (isPauseScreen) {
            VALUE_PAUSE_SCREEN_OFFER
        } else {
            VALUE_PAUSE_SCREEN_PROFILE
        }

        return convertedObject
    }

    /**
     * The reason text is passed through unchanged under Unsubscribe Reason.
     */
    private fun getDataEventUnsubscribeSubmitted(reason: String): HashMap<String, Any> {
        Timber.d("getDataEventUnsubscribeSubmitted")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_UNSUBSCRIBE_REASON] = reason

        return convertedObject
    }

    /**
     * The caller's duration key is mapped to a readable label. Only the three listed keys are
     * matched exactly. Any other string, including an empty or misspelled one, falls to the else
     * branch and is sent as 2 months. Example: pause_one_week gives 1 week, and pause_three_days
     * gives 2 months.
     */
    private fun getDataEventPauseSubmitted(duration: String): HashMap<String, Any> {
        Timber.d("getDataEventPauseSubmitted")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_PAUSE_DURATION] = when (duration) {
            "pause_two_weeks" -> VALUE_PAUSE_DURATION_TWO_WEEKS
            "pause_one_month" -> VALUE_PAUSE_DURATION_ONE_MONTH
            "pause_one_week" -> VALUE_PAUSE_DURATION_ONE_WEEK
            else -> VALUE_PAUSE_DURATION_TWO_MONTHS
        }

        return convertedObject
    }

    /**
     * The count is sent as an Int under Active Locations, with no range check.
     */
    private fun getDataEventChangeLocationDisplayed(activeLocations: Int): HashMap<String, Any> {
        Timber.d("getDataEventChangeLocationDisplayed")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_ACTIVE_LOCATIONS] = activeLocations

        return convertedObject
    }

    /**
     * The reason goes under the generic Reason key, for eventHelpEmailClicked.
     */
    private fun getDataEventHelpEmailClicked(reason: String): HashMap<String, Any> {
        Timber.d("getDataEventHelpEmailClicked")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_MAIL_REASON] = reason

        return convertedObject
    }

    /**
     * The card state sits on top of a copy of the job-offer context, so the liked event carries
     * the offer's properties as well as its size.
     */
    private fun getDataEventJobOfferLiked(state: Int): HashMap<String, Any> {
        Timber.d("getDataEventJobQuestionAnswered")

        val convertedObject = HashMap<String, Any>(mJobOfferDetailTracking.toMap())
        // The Int from the caller is compared with the state values of the RxEvent card-state
        // enum. Half expanded maps to medium and expanded maps to large. Every other value,
        // including any number that matches no enum entry, is sent as small.
        convertedObject[PROPERTY_JOB_OFFER_CARD_STATE] = when {
            state == RxEvent.EventCardState.CardState.CARD_STATE_HALF_EXPANDED.state -> VALUE_JOB_OFFER_CARD_STATE_MEDIUM
            state == RxEvent.EventCardState.CardState.CARD_STATE_EXPANDED.state -> VALUE_JOB_OFFER_CARD_STATE_LARGE
            else -> VALUE_JOB_OFFER_CARD_STATE_SMALL
        }

        return convertedObject
    }

    /**
     * The three counts are added on top of a copy of the job-offer context. If the context already
     * holds a key with the same name, the count overwrites it.
     */
    private fun getDataEventJobOfferAccepted(
        countJobsAccepted: Int,
        countBackupAccepted: Int,
        countLeaderAccepted: Int
    ): HashMap<String, Any> {
        Timber.d("getDataEventJobOfferAccepted")

        val convertedObject = HashMap<String, Any>(mJobOfferDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_OFFER_COUNT_JOBS_ACCEPTED] = countJobsAccepted
        convertedObject[PROPERTY_JOB_OFFER_COUNT_BACKUP_ACCEPTED] = countBackupAccepted
        convertedObject[PROPERTY_JOB_OFFER_COUNT_LEADER_ACCEPTED] = countLeaderAccepted

        return convertedObject
    }

    /**
     * The answer is added as a Boolean on top of the job-offer context.
     */
    private fun getDataEventJobQuestionAnswered(answer: Boolean): HashMap<String, Any> {
        Timber.d("getDataEventJobQuestionAnswered")

        val convertedObject = HashMap<String, Any>(mJobOfferDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_OFFER_QUESTION_ANSWER] = answer

        return convertedObject
    }

    /**
     * The quantity is added on top of the job-offer context under the key Quantity.
     */
    private fun getDataEventJobOfferReloadOffersClicked(quantity: Int): HashMap<String, Any> {
        Timber.d("getDataEventJobOfferReloadOffersClicked")

        val convertedObject = HashMap<String, Any>(mJobOfferDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_OFFER_RELOAD_JOB_OFFER_QUANTITY] = quantity

        return convertedObject
    }

    /**
     * fromProposal decides which context forms the base. With true, the job-offer context is used,
     * for a proposal screen. With false, the user's job-detail context is used. Example: (item,
     * true) sends the offer context plus Description Item.
     */
    private fun getDataEventJobDescriptionClicked(
        descriptionItem: String,
        fromProposal: Boolean
    ): HashMap<String, Any> {
        Timber.d("getDataEventJobDescriptionClicked")

        val convertedObject = if (fromProposal) {
            HashMap<String, Any>(mJobOfferDetailTracking.toMap())
        } else {
            HashMap<String, Any>(mUserJobDetailTracking.toMap())
        }
        convertedObject[PROPERTY_JOB_DESCRIPTION_ITEM] = descriptionItem

        return convertedObject
    }

    /**
     * The chat source is added on top of the job-detail context.
     */
    private fun getDataEventJobChatClicked(sourceChat: String): HashMap<String, Any> {
        Timber.d("getDataEventJobChatClicked")

        val convertedObject = HashMap<String, Any>(mUserJobDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_CHAT_SOURCE] = sourceChat

        return convertedObject
    }

    /**
     * The briefing item is added on top of the job-detail context.
     */
    private fun getDataEventJobBriefingClicked(briefingItem: String): HashMap<String, Any> {
        Timber.d("getDataEventJobBriefingClicked")

        val convertedObject = HashMap<String, Any>(mUserJobDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_BRIEFING_ITEM] = briefingItem

        return convertedObject
    }

    /**
     * The mode code is matched exactly and is case-sensitive. d gives Car and b gives Bike.
     * Anything else, including an uppercase D or an empty string, is sent as Public Transport.
     */
    private fun getDataEventJobItineraryClicked(mode: String): HashMap<String, Any> {
        Timber.d("getDataEventJobItineraryClicked")

        val convertedObject = HashMap<String, Any>(mUserJobDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_ITINERARY_MODE] = when (mode) {
            "d" -> VALUE_JOB_ITINERARY_MODE_CAR
            "b" -> VALUE_JOB_ITINERARY_MODE_BIKE
            else -> VALUE_JOB_ITINERARY_MODE_PUBLIC_TRANSPORT
        }

        return convertedObject
    }

    /**
     * The alarm hour text is sent as given, and the index becomes a label. 0 is Earliest, 1 is
     * Early and 2 is Late. Every other Int, including a negative one or 3 and above, is Latest.
     * Example: ("07:30", 1) gives Alarm Hour 07:30 and Alarm Choice Early.
     */
    private fun getDataEventJobAlarmSet(alarmHour: String, hourSelected: Int): HashMap<String, Any> {
        Timber.d("getDataEventJobAlarmSet")

        val convertedObject = HashMap<String, Any>(mUserJobDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_ALARM_HOUR] = alarmHour
        convertedObject[PROPERTY_JOB_ALARM_CHOICE] = when (hourSelected) {
            0 -> VALUE_JOB_ALARM_CHOICE_EARLIEST
            1 -> VALUE_JOB_ALARM_CHOICE_EARLY
            2 -> VALUE_JOB_ALARM_CHOICE_LATE
            else -> VALUE_JOB_ALARM_CHOICE_LATEST
        }

        return convertedObject
    }

    /**
     * The job-detail context is copied first, then the confirmation type and, when a date is
     * known, the delay are added. updateConfirmationTracking stores the result as a string.
     */
    private fun getDataEventConfirmationChecked(
        type: String,
        dateRequired: Date?
    ): HashMap<String, Any> {
        Timber.d("getDataEventConfirmationChecked")

        val convertedObject = HashMap<String, Any>(mUserJobDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_CONFIRMATION_TYPE] = type
        // With a null date the delay key is left out entirely, rather than sent as zero.
        dateRequired?.let {
            // A Calendar is created and then set to the date's epoch milliseconds, so
            // getTimeDelayInMin works on that moment. The delay is whatever that extension returns
            // for the calendar.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it.time
            convertedObject[PROPERTY_JOB_CONFIRMATION_DELAY] = calendar.getTimeDelayInMin()
        }

        return convertedObject
    }

    /**
     * Each argument that is null is left out of the payload, so only what the user actually gave
     * is sent. Example: rating 4, feeling null and comment true give Rating 4 and Comment true on
     * top of the job-detail context, with no Feeling key.
     */
    private fun getDataEventJobFeedBackGiven(
        rating: Int?,
        feeling: String?,
        comment: Boolean?
    ): HashMap<String, Any> {
        Timber.d("getDataEventJobFeedBackGiven")

        val convertedObject = HashMap<String, Any>(mUserJobDetailTracking.toMap())
        rating?.let {
            convertedObject[PROPERTY_JOB_RATING] = it
        }
        feeling?.let {
            convertedObject[PROPERTY_JOB_RATING_FEELING] = it
        }
        comment?.let {
            convertedObject[PROPERTY_JOB_RATING_COMMENT] = it
        }

        return convertedObject
    }

    /**
     * The overtime amount is added as an Int on top of the job-detail context.
     */
    private fun getDataEventJobOvertimeAdded(overtime: Int): HashMap<String, Any> {
        Timber.d("getDataEventJobOvertimeAdded")

        val convertedObject = HashMap<String, Any>(mUserJobDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_OVERTIME_AMOUNT] = overtime

        return convertedObject
    }

    /**
     * The refund amount is kept as a Float, not rounded, and is sent together with its type on top
     * of the job-detail context.
     */
    private fun getDataEventJobRefundAdded(refund: Float, type: String): HashMap<String, Any> {
        Timber.d("getDataEventJobOvertimeAdded")

        val convertedObject = HashMap<String, Any>(mUserJobDetailTracking.toMap())
        convertedObject[PROPERTY_JOB_REFUND_AMOUNT] = refund
        convertedObject[PROPERTY_JOB_REFUND_TYPE] = type

        return convertedObject
    }

    /**
     * The choice text goes under the key Choice, for eventStoreRatingClicked.
     */
    private fun getDataEventStoreRatingClicked(choice: String): HashMap<String, Any> {
        Timber.d("getDataEventStoreRatingClicked")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_APP_RATING_CHOICE] = choice

        return convertedObject
    }


    /**
     * The context text goes under the key Context, for eventStoreRatingDeclined.
     */
    private fun getDataEventStoreRatingDeclined(context: String): HashMap<String, Any> {
        Timber.d("getDataEventStoreRatingDeclined")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_APP_RATING_CONTEXT] = context

        return convertedObject
    }

    /**
     * The cached user is read again on each call, so the balance events reflect the last user
     * passed to identifyUserProfile or initOrUpdateSuperProperties.
     */
    private fun getDataEventBalance(): HashMap<String, Any> {
        Timber.d("getDataEventBalance")

        val convertedObject = HashMap<String, Any>()
        // The balance is sent as text. When mCurrentUser is null, Kotlin's toString on the null
        // result gives the text "null" rather than leaving the key out.
        convertedObject[PROPERTY_BALANCE_AMOUNT] = mCurrentUser?.balance.toString()
        // The elvis operator applies to the whole chain, so a missing user, or a null flag, is
        // sent as false.
        convertedObject[PROPERTY_MONTHLY_TRANSFERS_ACTIVATED] =
            mCurrentUser?.automaticBankTransfer ?: false

        return convertedObject
    }

    /**
     * The tab index maps to a label. 0, 1 and 2 get their own labels. Every other index, including
     * a negative one, is sent as the profile label.
     */
    private fun getDataEventTabBarClicked(position: Int): HashMap<String, Any> {
        Timber.d("getDataEventTabBarClicked")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_COMMON_TAB_BAR_CLICKED] = when (position) {
            0 -> VALUE_TAB_PROPOSITION
            1 -> VALUE_TAB_MY_MISSIONS
            2 -> VALUE_TAB_CHAT
            else -> VALUE_TAB_PROFILE
        }

        return convertedObject
    }

    /**
     * The context goes under Call Context, for eventCallClicked.
     */
    private fun getDataEventCallClicked(context: String): HashMap<String, Any> {
        Timber.d("getDataEventCallClicked")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_COMMON_CALL_CLICKED] = context

        return convertedObject
    }

    /**
     * The help link text is sent under Link.
     */
    private fun getDataEventHelpClicked(link: String): HashMap<String, Any> {
        Timber.d("getDataEventHelpClicked")

        val convertedObject = HashMap<String, Any>()
        convertedObject[PROPERTY_COMMON_HELP_CLICKED] = link

        return convertedObject
    }

    // #################################################################################################################
    // # Event
    // #################################################################################################################

    // region 02 - Cookies
    fun eventCookiesDisplayed() {
        // Every event method below follows the same pattern: it logs its name and then hands an
        // event-name constant, and sometimes a payload, to trackEvent. The consent check in
        // trackEvent therefore applies to all of them. Methods without a payload send only the
        // event name plus whatever super properties are registered.
        Timber.d("eventCookiesDisplayed")
        trackEvent(EVENT_COOKIES_DISPLAYED)
    }

    fun eventCookiesClicked() {
        Timber.d("eventCookiesClicked")
        trackEvent(EVENT_COOKIES_CLICKED)
    }

    fun eventCookiesChoiceDisplayed(
        context: String
    ) {
        Timber.d("eventCookiesChoiceDisplayed")
        // The helper's map is converted to JSON here, at the call site, so trackEvent only ever
        // receives a JSONObject or null.
        trackEvent(
            EVENT_COOKIES_CHOICE_DISPLAYED,
            getDataEventCookiesChoiceDisplayed(context).toJson()
        )
    }
    // endregion

    // region 03 - Registration - Welcome
    fun eventSignupConditionsDisplayed() {
        Timber.d("eventSignupConditionsDisplayed")
        // The signup events here and below send no payload. Before login, they pass the consent
        // check only through the signup session's trackingEnabled flag.
        trackEvent(EVENT_SIGNUP_CONDITIONS_DISPLAYED)
    }

    fun eventSignupConditionsSubmitted() {
        Timber.d("eventSignupConditionsSubmitted")
        trackEvent(EVENT_SIGNUP_CONDITIONS_SUBMITTED)
    }

    fun eventSignupStepsDisplayed() {
        Timber.d("eventSignupStepsDisplayed")
        trackEvent(EVENT_SIGNUP_STEPS_DISPLAYED)
    }

    fun eventSignupStepsButtonClicked() {
        Timber.d("eventSignupStepsButtonClicked")
        trackEvent(EVENT_SIGNUP_STEPS_BUTTON_CLICKED)
    }
    // endregion

    // region 04 - Registration - Informations
    fun eventSignupEmailDisplayed() {
        Timber.d("eventSignupEmailDisplayed")
        trackEvent(EVENT_SIGNUP_EMAIL_DISPLAYED)
    }

    fun eventSignupEmailButtonSubmitted() {
        Timber.d("eventSignupEmailButtonSubmitted")
        trackEvent(EVENT_SIGNUP_EMAIL_BUTTON_SUBMITTED)
    }

    fun eventSignupPhoneDisplayed() {
        Timber.d("eventSignupPhoneDisplayed")
        trackEvent(EVENT_SIGNUP_PHONE_DISPLAYED)
    }

    fun eventSignupPhoneSubmitted() {
        Timber.d("eventSignupPhoneSubmitted")
        trackEvent(EVENT_SIGNUP_PHONE_SUBMITTED)
    }

    fun eventCheckVerificationCodeFailed() {
        Timber.d("eventCheckVerificationCodeFailed")
        trackEvent(EVENT_CHECK_VERIFICATION_CODE_FAILED)
    }

    fun eventSignupPhoneVerificationDisplayed() {
        Timber.d("eventSignupPhoneVerificationDisplayed")
        trackEvent(EVENT_SIGNUP_PHONE_VERIFICATION_DISPLAYED)
    }

    fun eventSignupExistingPhoneDisplayed() {
        Timber.d("eventSignupExistingPhoneDisplayed")
        trackEvent(EVENT_SIGNUP_EXISTING_PHONE_DISPLAYED)
    }

    fun eventCheckVerificationCodeSucceeded() {
        Timber.d("eventCheckVerificationCodeSucceeded")
        trackEvent(EVENT_CHECK_VERIFICATION_CODE_SUCCEEDED)
    }

    fun eventSignupNameDisplayed() {
        Timber.d("eventSignupNameDisplayed")
        trackEvent(EVENT_SIGNUP_NAME_DISPLAYED)
    }

    fun eventSignupNameButtonSubmitted() {
        Timber.d("eventSignupNameButtonSubmitted")
        trackEvent(EVENT_SIGNUP_NAME_BUTTON_SUBMITTED)
    }

    fun eventSignupSexDisplayed() {
        Timber.d("eventSignupSexDisplayed")
        trackEvent(EVENT_SIGNUP_SEX_DISPLAYED)
    }

    fun eventSignupAgeDisplayed() {
        Timber.d("eventSignupAgeDisplayed")
        trackEvent(EVENT_SIGNUP_AGE_DISPLAYED)
    }

    fun eventSignupAgeSubmitted() {
        Timber.d("eventSignupAgeSubmitted")
        trackEvent(EVENT_SIGNUP_AGE_SUBMITTED)
    }

    fun eventSignupWrongAgeBannerDisplayed() {
        Timber.d("eventSignupWrongAgeBannerDisplayed")
        trackEvent(EVENT_SIGNUP_WRONG_AGE_BANNER_DISPLAYED)
    }

    fun eventSignupAgeBlockingDisplayed() {
        Timber.d("eventSignupAgeBlockingDisplayed")
        trackEvent(EVENT_SIGNUP_AGE_BLOCKING_DISPLAYED)
    }

    fun eventSignupAgeEraseAccountClicked() {
        Timber.d("eventSignupAgeEraseAccountClicked")
        trackEvent(EVENT_SIGNUP_AGE_ERASE_ACCOUNT_CLICKED)
    }

    fun eventSignupIdCheckNationalityDisplayed() {
        Timber.d("eventSignupIdCheckNationalityDisplayed")
        trackEvent(EVENT_SIGNUP_ID_CHECK_NATIONALITY_DISPLAYED)
    }

    fun eventSignupNationalityOutEuropeClicked() {
        Timber.d("eventSignupNationalityOutEuropeClicked")
        trackEvent(EVENT_SIGNUP_NATIONALITY_OUT_EUROPE_CLICKED)
    }

    fun eventSignupNationalityBlockingDisplayed() {
        Timber.d("eventSignupNationalityBlockingDisplayed")
        trackEvent(EVENT_SIGNUP_NATIONALITY_BLOCKING_DISPLAYED)
    }

    fun eventSignupNationalityEraseAccountClicked() {
        Timber.d("eventSignupNationalityEraseAccountClicked")
        trackEvent(EVENT_SIGNUP_NATIONALITY_ERASE_ACCOUNT_CLICKED)
    }

    fun eventSignupIndependantDisplayed() {
        Timber.d("eventSignupIndependantDisplayed")
        trackEvent(EVENT_SIGNUP_INDEPENDANT_DISPLAYED)
    }

    fun eventSignupIndependantSubmitted(isIndependant: Boolean) {
        Timber.d("eventSignupIndependantSubmitted")
        // The payload is a single Boolean key, built by
        // getDataEventSignupIndependantStatusSubmitted.
        trackEvent(
            EVENT_SIGNUP_INDEPENDANT_SUBMITTED,
            getDataEventSignupIndependantStatusSubmitted(isIndependant).toJson()
        )
    }

    fun eventMarketingOriginDisplayed() {
        Timber.d("eventMarketingOriginDisplayed")
        trackEvent(EVENT_MARKETING_ORIGIN_DISPLAYED)
    }

    fun eventMarketingReasonSubmitted(origin: String) {
        Timber.d("eventMarketingReasonSubmitted")
        // The caller's origin text is sent under Marketing Origin.
        trackEvent(
            EVENT_MARKETING_REASON_SUBMITTED,
            getDataEventReferralMarketingReasonSubmitted(origin).toJson()
        )
    }

    fun eventReferralCodeClicked() {
        Timber.d("eventReferralCodeClicked")
        trackEvent(EVENT_REFERRAL_CODE_CLICKED)
    }

    fun eventReferralCodeSubmitted() {
        Timber.d("eventReferralCodeSubmitted")
        trackEvent(EVENT_REFERRAL_CODE_SUBMITTED)
    }

    fun eventSignupAddressFieldDisplayed() {
        Timber.d("eventSignupAddressFieldDisplayed")
        trackEvent(EVENT_SIGNUP_ADDRESS_FIELD_DISPLAYED)
    }

    fun eventSignupAddressSubmitted() {
        Timber.d("eventSignupAddressSubmitted")
        trackEvent(EVENT_SIGNUP_ADDRESS_SUBMITTED)
    }
    // endregion

    // region 05 - Registration - Pool
    fun eventPoolAlgorithmDisplayed() {
        Timber.d("eventPoolAlgorithmDisplayed")
        trackEvent(EVENT_POOL_ALGORITHM_DISPLAYED)
    }

    fun eventClosedPoolTransitionDisplayed() {
        Timber.d("eventClosedPoolTransitionDisplayed")
        trackEvent(EVENT_CLOSED_POOL_TRANSITION_DISPLAYED)
    }

    fun eventLimitedPoolTransitionDisplayed() {
        Timber.d("eventLimitedPoolTransitionDisplayed")
        trackEvent(EVENT_LIMITED_POOL_TRANSITION_DISPLAYED)
    }

    fun eventOpenedPoolTransitionDisplayed() {
        Timber.d("eventOpenedPoolTransitionDisplayed")
        trackEvent(EVENT_OPENED_POOL_TRANSITION_DISPLAYED)
    }

    fun eventOpenedPoolButtonClicked() {
        Timber.d("eventOpenedPoolButtonClicked")
        trackEvent(EVENT_OPENED_POOL_BUTTON_CLICKED)
    }
    // endregion

    // region 06 - Registration - XP
    fun eventSignupHardskillsDisplayed() {
        Timber.d("eventSignupHardskillsDisplayed")
        trackEvent(EVENT_SIGNUP_HARD_SKILLS_DISPLAYED)
    }

    fun eventSignupStudiesAdded() {
        Timber.d("eventSignupStudiesAdded")
        trackEvent(EVENT_SIGNUP_STUDIES_ADDED)
    }

    fun eventProfessionalXPTransitionDisplayed() {
        Timber.d("eventProfessionalXPTransitionDisplayed")
        trackEvent(EVENT_PROFESSIONAL_XP_TRANSITION_DISPLAYED)
    }

    fun eventProfessionalXPTypeDisplayed() {
        Timber.d("eventProfessionalXPTypeDisplayed")
        trackEvent(EVENT_PROFESSIONAL_XP_TYPE_DISPLAYED)
    }

    fun eventProfessionalXPJobCompanyNameDisplayed() {
        Timber.d("eventProfessionalXPJobCompanyNameDisplayed")
        trackEvent(EVENT_PROFESSIONAL_XP_COMPANY_NAME_DISPLAYED)
    }

    fun eventAssociationXPNameDisplayed() {
        Timber.d("eventAssociationXPNameDisplayed")
        trackEvent(EVENT_ASSOCIATION_XP_NAME_DISPLAYED)
    }

    fun eventInternshipXPNameDisplayed() {
        Timber.d("eventInternshipXPNameDisplayed")
        trackEvent(EVENT_INTERNSHIP_XP_NAME_DISPLAYED)
    }

    fun eventProfessionalXPJobTypeDisplayed() {
        Timber.d("eventProfessionalXPJobTypeDisplayed")
        trackEvent(EVENT_PROFESSIONAL_XP_JOB_TYPE_DISPLAYED)
    }

    fun eventProfessionalXPDurationDisplayed() {
        Timber.d("eventProfessionalXPDurationDisplayed")
        trackEvent(EVENT_XP_DURATION_DISPLAYED)
    }

    fun eventSignupBonusQuestionDisplayed() {
        Timber.d("eventSignupBonusQuestionDisplayed")
        trackEvent(EVENT_SIGNUP_BONUS_QUESTION_DISPLAYED)
    }

    fun eventSignupBonusChoiceSubmitted(countSelected: Int) {
        // The count is logged before the consent check, so it shows in the log even when the event
        // is dropped.
        Timber.d("eventSignupBonusChoiceSubmitted - countSelected: $countSelected")
        // The count goes through the helper unchanged, so zero or a negative value is sent as
        // given.
        trackEvent(
            EVENT_SIGNUP_BONUS_CHOICE_SUBMITTED,
            getDataEventSignupBonusChoiceSubmitted(countSelected).toJson()
        )
    }
    // endregion

    // region 07 - Registration - Interviews
    fun eventNoRemainingSlotsScreenDisplayed() {
        Timber.d("eventNoRemainingSlotsScreenDisplayed")
        trackEvent(EVENT_NO_REMAINING_SLOTS_SCREEN_DISPLAYED)
    }

    fun eventCalendlyWebviewDisplayed() {
        Timber.d("eventCalendlyWebviewDisplayed")
        trackEvent(EVENT_CALENDLY_WEBVIEW_DISPLAYED)
    }

    fun eventNoSlotForMeClicked() {
        Timber.d("eventNoSlotForMeClicked")
        trackEvent(EVENT_NO_SLOT_FOR_ME_CLICKED)
    }

    fun eventInterviewConfirmationDisplayed() {
        Timber.d("eventInterviewConfirmationDisplayed")
        trackEvent(EVENT_INTERVIEW_CONFIRMATION_DISPLAYED)
    }

    fun eventInterviewVideosDisplayed() {
        Timber.d("eventInterviewVideosDisplayed")
        trackEvent(EVENT_INTERVIEW_VIDEOS_DISPLAYED)
    }

    fun eventVideoSeenClicked() {
        Timber.d("eventVideoSeenClicked")
        trackEvent(EVENT_VIDEO_SEEN_CLICKED)
    }

    fun eventInterviewInformationDisplayed() {
        Timber.d("eventInterviewInformationDisplayed")
        trackEvent(EVENT_INTERVIEW_INFORMATION_DISPLAYED)
    }

    fun eventChangeInterviewButtonClicked() {
        Timber.d("eventChangeInterviewButtonClicked")
        trackEvent(EVENT_CHANGE_INTERVIEW_BUTTON_CLICKED)
    }

    fun eventInterviewReadyDisplayed() {
        Timber.d("eventInterviewReadyDisplayed")
        trackEvent(EVENT_INTERVIEW_READY_DISPLAYED)
    }

    fun eventJoinInterviewButtonClicked() {
        Timber.d("eventJoinInterviewButtonClicked")
        trackEvent(EVENT_JOIN_INTERVIEW_BUTTON_CLICKED)
    }

    fun eventModifyInterviewModalDisplayed() {
        Timber.d("eventModifyInterviewModalDisplayed")
        trackEvent(EVENT_MODIFY_INTERVIEW_MODAL_DISPLAYED)
    }

    fun eventModifyInterviewButtonClicked() {
        Timber.d("eventModifyInterviewButtonClicked")
        trackEvent(EVENT_MODIFY_INTERVIEW_BUTTON_CLICKED)
    }

    fun eventDeleteInterviewButtonClicked() {
        Timber.d("eventDeleteInterviewButtonClicked")
        trackEvent(EVENT_DELETE_INTERVIEW_BUTTON_CLICKED)
    }

    fun eventNoShowStudentDisplayed() {
        Timber.d("eventNoShowStudentDisplayed")
        trackEvent(EVENT_NO_SHOW_STUDENT_DISPLAYED)
    }

    fun eventNoShowEraseAccountClicked() {
        Timber.d("eventNoShowEraseAccountClicked")
        trackEvent(EVENT_NO_SHOW_ERASE_ACCOUNT_CLICKED)
    }

    fun eventNoShowLogOutClicked() {
        Timber.d("eventNoShowLogOutClicked")
        trackEvent(EVENT_NO_SHOW_LOG_OUT_CLICKED)
    }

    fun eventNoShowOpsDisplayed() {
        Timber.d("eventNoShowOpsDisplayed")
        trackEvent(EVENT_NO_SHOW_OPS_DISPLAYED)
    }

    fun eventLimitedPoolDisplayed() {
        Timber.d("eventLimitedPoolDisplayed")
        trackEvent(EVENT_LIMITED_POOL_DISPLAYED)
    }

    fun eventClosedPoolDisplayed() {
        Timber.d("eventClosedPoolDisplayed")
        trackEvent(EVENT_CLOSED_POOL_DISPLAYED)
    }

    fun eventDeclinedStudentPendingDisplayed() {
        Timber.d("eventDeclinedStudentPendingDisplayed")
        trackEvent(EVENT_DECLINED_STUDENT_PENDING_DISPLAYED)
    }

    fun eventDeclinedStudentDisplayed() {
        Timber.d("eventDeclinedStudentPendingDisplayed")
        trackEvent(EVENT_DECLINED_STUDENT_DISPLAYED)
    }

    fun eventDeclinedEraseAccountClicked() {
        Timber.d("eventDeclinedEraseAccountClicked")
        trackEvent(EVENT_DECLINED_ERASE_ACCOUNT_CLICKED)
    }

    fun eventDeclinedLogOutAccountClicked() {
        Timber.d("eventDeclinedLogOutAccountClicked")
        trackEvent(EVENT_DECLINED_LOG_OUT_ACCOUNT_CLICKED)
    }
    // endregion

    // region 08 - ID check step
    fun eventIdCheckNonEuropeTypeDisplayed() {
        Timber.d("eventIdCheckNonEuropeTypeDisplayed")
        trackEvent(EVENT_ID_CHECK_NON_EUROPE_TYPE_DISPLAYED)
    }

    fun eventIdValidityDateDisplayed() {
        Timber.d("eventIdValidityDateDisplayed")
        trackEvent(EVENT_ID_VALIDITY_DATE_DISPLAYED)
    }

    fun eventIdCheckNationalityDisplayed() {
        Timber.d("eventIdCheckNationalityDisplayed")
        trackEvent(EVENT_ID_CHECK_NATIONALITY_DISPLAYED)
    }
    // endregion

    // region 09 - Student proof step
    fun eventOnboardingStepsIdCheckClicked() {
        Timber.d("eventOnboardingStepsIdCheckClicked")
        trackEvent(EVENT_ONBOARDING_STEPS_ID_CHECK_CLICKED)
    }

    fun eventStudentProofUploadClicked() {
        Timber.d("eventStudentProofUploadClicked")
        trackEvent(EVENT_STUDENT_PROOF_UPLOAD_CLICKED)
    }
    // endregion

    // region 10 - Siret step
    fun eventOnboardingStepsSiretClicked() {
        Timber.d("eventOnboardingStepsSiretClicked")
        trackEvent(EVENT_ONBOARDING_STEPS_SIRET_CLICKED)
    }

    fun eventHiddenSiretDisplayed() {
        Timber.d("eventHiddenSiretDisplayed")
        trackEvent(EVENT_HIDDEN_SIRET_DISPLAYED)
    }

    fun eventShowMySiretClicked() {
        Timber.d("eventShowMySiretClicked")
        trackEvent(EVENT_SHOW_MY_SIRET_CLICKED)
    }
    // endregion

    // region 11 - KBIS step
    fun eventImportKbisClicked() {
        Timber.d("eventImportKbisClicked")
        trackEvent(EVENT_IMPORT_KBIS_CLICKED)
    }

    fun eventKbisTransitionDisplayed() {
        Timber.d("eventKbisTransitionDisplayed")
        trackEvent(EVENT_KBIS_TRANSITION_DISPLAYED)
    }
    // endregion

    // region 12 - Onboarding steps
    fun eventOnboardingStepsIdCheckDisplayed() {
        Timber.d("eventOnboardingStepsIdCheckDisplayed")
        trackEvent(EVENT_ONBOARDING_STEPS_ID_CHECK_DISPLAYED)
    }

    fun eventOnboardingStepsStudentProofDisplayed() {
        Timber.d("eventOnboardingStepsStudentProofDisplayed")
        trackEvent(EVENT_ONBOARDING_STEPS_STUDENT_PROOF_DISPLAYED)
    }

    fun eventOnboardingStepsSiretDisplayed() {
        Timber.d("eventOnboardingStepsSiretDisplayed")
        trackEvent(EVENT_ONBOARDING_STEPS_SIRET_DISPLAYED)
    }

    fun eventOnboardingStepsContractDisplayed() {
        Timber.d("eventOnboardingStepsContractDisplayed")
        trackEvent(EVENT_ONBOARDING_STEPS_CONTRACT_DISPLAYED)
    }
    // endregion

    // region 14 - Student proof step bis

    fun eventStudentProofUploadDisplayed() {
        Timber.d("eventStudentProofUploadDisplayed")
        trackEvent(EVENT_STUDENT_PROOF_UPLOAD_DISPLAYED)
    }

    fun eventOnboardingStepsStudentProofClicked() {
        Timber.d("eventOnboardingStepsStudentProofClicked")
        trackEvent(EVENT_ONBOARDING_STEPS_STUDENT_PROOF_CLICKED)
    }

    fun eventIdCheckEuropeTypeDisplayed() {
        Timber.d("eventIdCheckEuropeTypeDisplayed")
        trackEvent(EVENT_ID_CHECK_EUROPE_TYPE_DISPLAYED)
    }
    // endregion

    // region 15 - School certificate step
    fun eventOnboardingStepsPictureDisplayed() {
        Timber.d("eventOnboardingStepsPictureDisplayed")
        trackEvent(EVENT_ONBOARDING_STEPS_PICTURE_DISPLAYED)
    }

    fun eventOnboardingStepsPictureClicked() {
        Timber.d("eventOnboardingStepsPictureClicked")
        trackEvent(EVENT_ONBOARDING_STEPS_PICTURE_CLICKED)
    }
    // endregion

    // region 17 - Onboarding end screen
    fun eventOnboardingTransitionDisplayed() {
        Timber.d("eventOnboardingTransitionDisplayed")
        trackEvent(EVENT_ONBOARDING_TRANSITION_DISPLAYED)
    }
    // endregion

    // region 19 - Student proof upload new screen
    fun eventStudentProofUploadScreenDisplayed() {
        Timber.d("eventStudentProofUploadScreenDisplayed")
        trackEvent(EVENT_STUDENT_PROOF_UPLOAD_SCREEN_DISPLAYED)
    }

    fun eventStudentProofVersoSkipped() {
        Timber.d("eventStudentProofVersoSkipped")
        trackEvent(EVENT_STUDENT_PROOF_VERSO_SKIPPED)
    }
    // endregion

    // region 20 - Document verification banner
    fun eventDocumentVerificationDisplayed() {
        Timber.d("eventDocumentVerificationDisplayed")
        trackEvent(EVENT_DOCUMENT_VERIFICATION_DISPLAYED)
    }
    // endregion

    // region 21
    fun eventNewDocumentSubscribed(documentType: String) {
        Timber.d("eventNewDocumentSubscribed")
        // The document type key, Document Type, is separate from the Id Type key used by the ID
        // events below.
        trackEvent(EVENT_NEW_DOCUMENT_SUBSCRIBED, getDataEventIdDocumentType(documentType).toJson())
    }
    // endregion

    // region 22
    fun eventContractDetailsDisplayed() {
        Timber.d("eventContractDetailsDisplayed")
        trackEvent(EVENT_CONTRACT_DETAILS_DISPLAYED)
    }
    // endregion

    // region 23 - Id
    fun eventIdCheckEuropeSubmitted(paperType: String) {
        Timber.d("eventIdCheckEuropeSubmitted")
        // The six ID events in this region send the same Id Type key from one helper; only the
        // event name differs.
        trackEvent(EVENT_ID_CHECK_EUROPE_SUBMITTED, getDataEventIdPaperType(paperType).toJson())
    }

    fun eventIdCheckNonEuropeSubmitted(paperType: String) {
        Timber.d("eventIdCheckNonEuropeSubmitted")
        trackEvent(EVENT_ID_CHECK_NON_EUROPE_SUBMITTED, getDataEventIdPaperType(paperType).toJson())
    }

    fun eventIdUploadDisplayed(paperType: String) {
        Timber.d("eventIdUploadDisplayed")
        trackEvent(EVENT_ID_UPLOAD_DISPLAYED, getDataEventIdPaperType(paperType).toJson())
    }

    fun eventIdVersoUploadDisplayed(paperType: String) {
        Timber.d("eventIdVersoUploadDisplayed")
        trackEvent(EVENT_ID_VERSO_UPLOAD_DISPLAYED, getDataEventIdPaperType(paperType).toJson())
    }

    fun eventIdTransitionDisplayed(paperType: String) {
        Timber.d("eventIdTransitionDisplayed")
        trackEvent(EVENT_ID_TRANSITION_DISPLAYED, getDataEventIdPaperType(paperType).toJson())
    }

    fun eventIdVersoTransitionDisplayed(paperType: String) {
        Timber.d("eventIdVersoTransitionDisplayed")
        trackEvent(
            EVENT_ID_VERSO_TRANSITION_DISPLAYED,
            getDataEventIdPaperType(paperType).toJson()
        )
    }
    // endregion

    // region 24 - Onboarding Siret
    fun eventOnboardingSiretDisplayed() {
        Timber.d("eventOnboardingSiretDisplayed")
        trackEvent(EVENT_ONBOARDING_SIRET_DISPLAYED)
    }

    fun eventNotFreelanceClicked() {
        Timber.d("eventNotFreelanceClicked")
        trackEvent(EVENT_NOT_FREELANCE_CLICKED)
    }

    fun eventSiretHowToDisplayed() {
        Timber.d("eventSiretHowToDisplayed")
        trackEvent(EVENT_SIRET_HOW_TO_DISPLAYED)
    }
    // endregion

    // region 25
    fun eventSiretDefClicked(from: String) {
        Timber.d("eventSiretDefClicked")
        trackEvent(EVENT_SIRET_DEFINITIVE_CLICKED, getDataEventSiretDefClicked(from).toJson())
    }

    fun eventSiretDefDisplayed(context: String) {
        Timber.d("eventSiretDefDisplayed")
        trackEvent(EVENT_SIRET_DEFINITIVE_DISPLAYED, getDataEventSiretDefDisplayed(context).toJson())
    }
    // endregion

    // region 26
    fun eventSiretSubmitted(context: String) {
        Timber.d("eventSiretSubmitted")
        trackEvent(EVENT_SIRET_SUBMITTED, getDataEventSiretSubmitted(context).toJson())
    }

    fun eventSiretSubmitFailed() {
        Timber.d("eventSiretSubmitFailed")
        trackEvent(EVENT_SIRET_SUBMIT_FAILED)
    }
    // endregion

    // region 27
    fun eventOnboardingCompleted() {
        Timber.d("eventOnboardingCompleted")
        trackEvent(EVENT_ONBOARDING_COMPLETED)
    }
    // endregion

    // region 28
    fun eventInsuranceDisplayed(context: String) {
        Timber.d("eventInsuranceDisplayed")
        trackEvent(EVENT_INSURANCE_DISPLAYED, getDataEventInsuranceDisplayed(context).toJson())
    }

    fun eventInsuranceInterested() {
        Timber.d("eventInsuranceInterested")
        trackEvent(EVENT_INSURANCE_INTERESTED)
    }

    fun eventInsuranceDetailsDisplayed() {
        Timber.d("eventInsuranceDetailsDisplayed")
        trackEvent(EVENT_INSURANCE_DETAILS_DISPLAYED)
    }

    fun eventInsuranceSkipped() {
        Timber.d("eventInsuranceSkipped")
        trackEvent(EVENT_INSURANCE_SKIPPED)
    }

    fun eventInsuranceSubscribed() {
        Timber.d("eventInsuranceSubscribed")
        trackEvent(EVENT_INSURANCE_SUBSCRIBED)
    }

    fun eventInsuranceSubscriptionFailed() {
        Timber.d("eventInsuranceSubscriptionFailed")
        trackEvent(EVENT_INSURANCE_SUBSCRIPTION_FAILED)
    }
    // endregion

    // region 29
    fun eventContractDisplayed(context: String) {
        Timber.d("eventContractDisplayed")
        trackEvent(EVENT_CONTRACT_DISPLAYED, getDataEventContractDisplayed(context).toJson())
    }

    fun eventContractAccepted() {
        Timber.d("eventContractAccepted")
        trackEvent(EVENT_CONTRACT_ACCEPTED)
    }
    // endregion

    // region 30
    fun eventInsuranceCongratsDisplayed() {
        Timber.d("eventInsuranceCongratsDisplayed")
        trackEvent(EVENT_INSURANCE_CONGRATS_DISPLAYED)
    }
    // endregion

    // region 31 Update Contract
    fun eventUpdateContractDisplayed() {
        Timber.d("eventUpdateContractDisplayed")
        trackEvent(EVENT_UPDATE_CONTRACT_DISPLAYED)
    }
    // endregion

    // region 32 Interstitial
    fun eventInterstitialDisplayed(tracking: String) {
        Timber.d("eventInterstitialDisplayed")
        // The caller's tracking string is converted and sent as the whole payload, with nothing
        // added or merged. The click event below starts from this same string and adds the clicked
        // action.
        trackEvent(EVENT_INTERSTITIAL_DISPLAYED, tracking.toJson())
    }

    fun eventInterstitialButtonClicked(tracking: String, actionClicked: String) {
        Timber.d("eventInterstitialButtonClicked")
        // The payload starts from the tracking string passed in by the caller, not from any stored
        // field, so each interstitial must supply its own tracking string.
        trackEvent(
            EVENT_INTERSTITIAL_BUTTON_CLICKED,
            getDataEventInterstitialButtonClicked(tracking, actionClicked).toJson()
        )
    }
    // endregion

    // region 33
    fun eventNotificationsDisplayed(isRenewed: Boolean) {
        Timber.d("eventNotificationsDisplayed")
        // The Boolean is sent under Is Renewed.
        trackEvent(EVENT_NOTIFICATIONS_DISPLAYED, getDataEventNotificationsDisplayed(isRenewed).toJson())
    }

    fun eventNotificationsAccepted() {
        Timber.d("eventNotificationsAccepted")
        trackEvent(EVENT_NOTIFICATIONS_ACCEPTED)
    }

    fun eventNotificationsDeclined() {
        Timber.d("eventNotificationsDeclined")
        trackEvent(EVENT_NOTIFICATIONS_DECLINED)
    }
    // endregion

    // region 34 Pause

    fun eventPauseSwitched(isPauseChoice: Boolean, isPauseScreen: Boolean) {
        Timber.d("eventPauseSwitched")
        // Both labels are derived inside getDataEventPauseSwitched, so the caller passes only the
        // two flags.
        trackEvent(
            EVENT_PAUSE_SWITCHED,
            getDataEventPauseSwitched(isPauseChoice, isPauseScreen).toJson()
        )
    }

    fun eventPauseFormDisplayed() {
        Timber.d("eventPauseFormDisplayed")
        trackEvent(EVENT_PAUSE_FORM_DISPLAYED)
    }

    fun eventUnsubscribeClicked() {
        Timber.d("eventUnsubscribeClicked")
        trackEvent(EVENT_UNSUBSCRIBE_CLICKED)
    }

    fun eventUnsubscribeFormDisplayed() {
        Timber.d("eventUnsubscribeFormDisplayed")
        trackEvent(EVENT_UNSUBSCRIBE_FORM_DISPLAYED)
    }

    fun eventUnsubscribeSubmitted(reason: String) {
        Timber.d("eventUnsubscribeSubmitted")
        // The reason text is sent as given.
        trackEvent(EVENT_UNSUBSCRIBE_SUBMITTED, getDataEventUnsubscribeSubmitted(reason).toJson())
    }

    fun eventUnsubscribeFailed() {
        Timber.d("eventUnsubscribeFailed")
        trackEvent(EVENT_UNSUBSCRIBE_FAILED)
    }
    // endregion

    // region 35 Goodbye
    fun eventGoodbyeDisplayed() {
        Timber.d("eventGoodbyeDisplayed")
        trackEvent(EVENT_GOODBYE_DISPLAYED)
    }

    fun eventPauseDisplayed() {
        Timber.d("eventPauseDisplayed")
        trackEvent(EVENT_PAUSE_DISPLAYED)
    }

    fun eventPauseSubmitted(duration: String) {
        Timber.d("eventPauseSubmitted")
        // Durations that match none of the known keys are reported as 2 months by the helper.
        trackEvent(EVENT_PAUSE_SUBMITTED, getDataEventPauseSubmitted(duration).toJson())
    }

    fun eventPauseSubmitFailed() {
        Timber.d("eventPauseSubmitFailed")
        trackEvent(EVENT_PAUSE_SUBMIT_FAILED)
    }

    fun eventBackFromPauseDisplayed() {
        Timber.d("eventBackFromPauseDisplayed")
        trackEvent(EVENT_BACK_FROM_PAUSE_DISPLAYED)
    }
    // endregion

    // region 36 Profile

    fun eventProfileClicked() {
        Timber.d("eventProfileClicked")
        trackEvent(EVENT_PROFILE_CLICKED)
    }

    fun eventProfileDisplayed() {
        Timber.d("eventProfileDisplayed")
        trackEvent(EVENT_PROFILE_DISPLAYED)
    }

    fun eventMotivationDetailsDisplayed() {
        Timber.d("eventMotivationDetailsDisplayed")
        trackEvent(EVENT_MOTIVATION_DETAILS_DISPLAYED)
    }

    fun eventGiveSiretClicked() {
        Timber.d("eventGiveSiretClicked")
        trackEvent(EVENT_GIVE_SIRET_CLICKED)
    }

    fun eventInvoiceListDisplayed() {
        Timber.d("eventInvoiceListDisplayed")
        trackEvent(EVENT_INVOICE_LIST_DISPLAYED)
    }

    fun eventInvoiceDownloadClicked() {
        Timber.d("eventInvoiceDownloadClicked")
        trackEvent(EVENT_INVOICE_DOWNLOAD_CLICKED)
    }

    // endregion

    // region 37 Logout
    fun eventLogoutClicked() {
        Timber.d("eventLogoutClicked")
        trackEvent(EVENT_LOGOUT_CLICKED)
    }

    // endregion

    // region 38 Settings
    fun eventSettingsDisplayed() {
        Timber.d("eventSettingsDisplayed")
        trackEvent(EVENT_SETTINGS_DISPLAYED)
    }

    // endregion

    // region 39 Profile
    fun eventEditDisplayed() {
        Timber.d("eventEditDisplayed")
        trackEvent(EVENT_EDIT_DISPLAYED)
    }

    fun eventChangeProfilePicDisplayed() {
        Timber.d("eventChangeProfilePicDisplayed")
        trackEvent(EVENT_CHANGE_PROFILE_PIC_DISPLAYED)
    }

    fun eventChangeProfilePicSubmitted() {
        Timber.d("eventChangeProfilePicSubmitted")
        trackEvent(EVENT_CHANGE_PROFILE_PIC_SUBMITTED)
    }

    fun eventHelpEmailClicked(reason: String) {
        Timber.d("eventHelpEmailClicked")
        trackEvent(EVENT_EMAIL_CLICKED, getDataEventHelpEmailClicked(reason).toJson())
    }

    fun eventHelpCenterClicked() {
        Timber.d("eventHelpCenterClicked")
        trackEvent(EVENT_HELP_CENTER_CLICKED)
    }

    fun eventCallConfirmationDisplayed() {
        Timber.d("eventCallConfirmationDisplayed")
        trackEvent(EVENT_CALL_CONFIRMATION_DISPLAYED)
    }

    // endregion

    // region 40 Change Location

    fun eventChangeLocationDisplayed(activeLocations: Int) {
        Timber.d("eventChangeLocationDisplayed")
        // The active location count is sent as an Int.
        trackEvent(
            EVENT_CHANGE_LOCATION_DISPLAYED,
            getDataEventChangeLocationDisplayed(activeLocations).toJson()
        )
    }

    fun eventAddLocationDisplayed() {
        Timber.d("eventAddLocationDisplayed")
        trackEvent(EVENT_ADD_LOCATION_DISPLAYED)
    }

    fun eventAddLocationSucceeded() {
        Timber.d("eventAddLocationSucceeded")
        trackEvent(EVENT_ADD_LOCATION_SUCCEEDED)
    }

    // endregion

    // region 41 Job Offer list
    fun eventJobOfferSearchDisplayed() {
        Timber.d("eventJobOfferSearchDisplayed")
        // The search and empty events send no offer context; only the displayed event below sends
        // the stored offer context.
        trackEvent(EVENT_JOB_OFFER_SEARCH_DISPLAYED)
    }

    fun eventJobOfferEmptyDisplayed() {
        Timber.d("eventJobOfferEmptyDisplayed")
        trackEvent(EVENT_JOB_OFFER_EMPTY_DISPLAYED)
    }

    fun eventJobOfferDisplayed() {
        Timber.d("eventJobOfferDisplayed")
        // The stored offer context is sent exactly as held, so updateJobOfferDetailTracking must
        // run first if this event is to describe the offer shown.
        trackEvent(EVENT_JOB_OFFER_DISPLAYED, mJobOfferDetailTracking.toJson())
    }
    // endregion

    // region 42 Job Offer detail

    fun eventJobOfferLiked(state: Int) {
        Timber.d("eventJobOfferLiked")
        // The card state is added to a copy of the offer context, so the stored context itself is
        // not changed by this event.
        trackEvent(EVENT_JOB_OFFER_LIKED, getDataEventJobOfferLiked(state).toJson())
    }

    fun eventJobOfferDeclined() {
        Timber.d("eventJobOfferDeclined")
        // The decline sends the stored offer context with no extra keys.
        trackEvent(EVENT_JOB_OFFER_DECLINED, mJobOfferDetailTracking.toJson())
    }

    fun eventJobOfferDetailDisplayed() {
        Timber.d("eventJobOfferDetailDisplayed")
        trackEvent(EVENT_JOB_OFFER_DETAIL_DISPLAYED, mJobOfferDetailTracking.toJson())
    }
    // endregion

    // region 43 Job Offer accepted

    fun eventJobOfferConfirmationDisplayed() {
        Timber.d("eventJobOfferConfirmationDisplayed")
        // The confirmation, congrats, waiting and cancel events in this region all send the offer
        // context as stored.
        trackEvent(EVENT_JOB_OFFER_CONFIRMATION_DISPLAYED, mJobOfferDetailTracking.toJson())
    }

    fun eventJobOfferAccepted(
        countJobsAccepted: Int,
        countBackupAccepted: Int,
        countLeaderAccepted: Int
    ) {
        Timber.d("eventJobOfferAccepted")
        // The three counts are added on top of the offer context through
        // getDataEventJobOfferAccepted.
        trackEvent(
            EVENT_JOB_OFFER_ACCEPTED,
            getDataEventJobOfferAccepted(
                countJobsAccepted,
                countBackupAccepted,
                countLeaderAccepted
            ).toJson()
        )
    }

    fun eventJobOfferCongratsDisplayed() {
        Timber.d("eventJobOfferCongratsDisplayed")
        trackEvent(EVENT_JOB_OFFER_CONGRATS_DISPLAYED, mJobOfferDetailTracking.toJson())
    }

    fun eventJobOfferWaitingDisplayed() {
        Timber.d("eventJobOfferWaitingDisplayed")
        trackEvent(EVENT_JOB_OFFER_WAITING_DISPLAYED, mJobOfferDetailTracking.toJson())
    }

    fun eventJobOfferConfirmationCanceled() {
        Timber.d("eventJobOfferConfirmationCanceled")
        trackEvent(EVENT_JOB_OFFER_CONFIRMATION_CANCELED, mJobOfferDetailTracking.toJson())
    }
    // endregion

    // region 44 Job Offer question

    fun eventJobOfferQuestionDisplayed() {
        Timber.d("eventJobOfferQuestionDisplayed")
        trackEvent(EVENT_JOB_OFFER_QUESTION_DISPLAYED, mJobOfferDetailTracking.toJson())
    }

    fun eventJobOfferQuestionAnswered(answer: Boolean) {
        Timber.d("eventJobOfferQuestionAnswered")
        // The answer is added on top of the offer context.
        trackEvent(EVENT_JOB_OFFER_QUESTION_ANSWERED, getDataEventJobQuestionAnswered(answer).toJson())
    }

    fun eventBackupDeclined(fromOffer: Boolean) {
        Timber.d("eventBackupDeclined")
        // fromOffer chooses the context. With true, the job-offer context is sent; with false, the
        // user's job-detail context is sent. Both are sent as stored, with no added keys.
        trackEvent(EVENT_BACKUP_DECLINED, if (fromOffer) {
            mJobOfferDetailTracking.toJson()
        } else {
            mUserJobDetailTracking.toJson()
        })
    }

    fun eventBackupAccepted(fromOffer: Boolean) {
        Timber.d("eventBackupAccepted")
        // The same choice as for the backup-declined event: true sends the offer context and false
        // sends the job-detail context.
        trackEvent(EVENT_BACKUP_ACCEPTED, if (fromOffer) {
            mJobOfferDetailTracking.toJson()
        } else {
            mUserJobDetailTracking.toJson()
        })
    }

    // endregion

    // region 45 Job Offer end

    fun eventJobOfferReloadJobOfferClicked(quantity: Int) {
        Timber.d("eventJobOfferReloadJobOfferClicked")
        // The quantity is added on top of the offer context.
        trackEvent(
            EVENT_JOB_OFFER_RELOAD_OFFERS_CLICKED,
            getDataEventJobOfferReloadOffersClicked(quantity).toJson()
        )
    }

    fun eventJobOfferLowMotivationDisplayed() {
        Timber.d("eventJobOfferLowMotivationDisplayed")
        // The low-motivation and job-list events send no context.
        trackEvent(EVENT_JOB_OFFER_LOW_MOTIVATION_DISPLAYED)
    }

    fun eventJobListDisplayed() {
        Timber.d("eventJobListDisplayed")
        trackEvent(EVENT_JOB_LIST_DISPLAYED)
    }

    // endregion

    // region 46 Job start

    fun eventJobStartDisplayed() {
        Timber.d("eventJobStartDisplayed")
        // The job-start, calendar and job-details events send the job-detail context as stored, so
        // updateUserJobDetailTracking must run when the job is opened.
        trackEvent(EVENT_JOB_START_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventAddCalendarAccepted() {
        Timber.d("eventAddCalendarAccepted")
        trackEvent(EVENT_ADD_CALENDAR_ACCEPTED, mUserJobDetailTracking.toJson())
    }

    fun eventCalendarSkipped() {
        Timber.d("eventCalendarSkipped")
        trackEvent(EVENT_CALENDAR_SKIPPED, mUserJobDetailTracking.toJson())
    }

    fun eventJobDetailsDisplayed() {
        Timber.d("eventJobDetailsDisplayed")
        trackEvent(EVENT_JOB_DETAILS_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventJobDescriptionClicked(
        descriptionItem: String,
        fromProposal: Boolean
    ) {
        Timber.d("eventJobDescriptionClicked")
        // fromProposal is passed through to the helper, which uses it to pick the offer context or
        // the job-detail context as the base.
        trackEvent(
            EVENT_JOB_DESCRIPTION_CLICKED,
            getDataEventJobDescriptionClicked(descriptionItem, fromProposal).toJson()
        )
    }

    fun eventJobChatClicked(sourceChat: String) {
        Timber.d("eventJobChatClicked")
        // The chat source is added on top of the job-detail context.
        trackEvent(EVENT_JOB_CHAT_CLICKED, getDataEventJobChatClicked(sourceChat).toJson())
    }

    fun eventWithdrawClicked() {
        Timber.d("eventWithdrawClicked")
        // All five withdraw events send the job-detail context unchanged; only the event name
        // differs between them.
        trackEvent(EVENT_WITHDRAW_CLICKED, mUserJobDetailTracking.toJson())
    }

    fun eventWithdrawDisplayed() {
        Timber.d("eventWithdrawDisplayed")
        trackEvent(EVENT_WITHDRAW_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventWithdrawCanceled() {
        Timber.d("eventWithdrawCanceled")
        trackEvent(EVENT_WITHDRAW_CANCELED, mUserJobDetailTracking.toJson())
    }

    fun eventWithdrawConfirmed() {
        Timber.d("eventWithdrawConfirmed")
        trackEvent(EVENT_WITHDRAW_CONFIRMED, mUserJobDetailTracking.toJson())
    }

    fun eventWithdrawFailed() {
        Timber.d("eventWithdrawFailed")
        trackEvent(EVENT_WITHDRAW_FAILED, mUserJobDetailTracking.toJson())
    }

    fun eventJobBriefingClicked(
        briefingItem: String
    ) {
        Timber.d("eventJobBriefingClicked")
        // The briefing item is added on top of the job-detail context.
        trackEvent(EVENT_JOB_BRIEFING_CLICKED, getDataEventJobBriefingClicked(briefingItem).toJson())
    }

    // endregion

    // region 48

    fun eventGeolocationFarAwayReasonSubmitted() {
        Timber.d("eventGeolocationFarAwayReasonSubmitted")
        // The geolocation, early-end and alarm-displayed events send the job-detail context
        // unchanged.
        trackEvent(EVENT_GEOLOCATION_FAR_AWAY_REASON_SUBMITTED, mUserJobDetailTracking.toJson())
    }

    fun eventGeolocationFailedDisplayed() {
        Timber.d("eventGeolocationFailedDisplayed")
        trackEvent(EVENT_GEOLOCATION_FAILED_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventGeolocationAwayDisplayed() {
        Timber.d("eventGeolocationAwayDisplayed")
        trackEvent(EVENT_GEOLOCATION_AWAY_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventGeolocationCameraDisplayed() {
        Timber.d("eventGeolocationCameraDisplayed")
        trackEvent(EVENT_GEOLOCATION_CAMERA_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventJobEarlyEndClicked() {
        Timber.d("eventJobEarlyEndClicked")
        trackEvent(EVENT_JOB_EARLY_END_CLICKED, mUserJobDetailTracking.toJson())
    }

    fun eventJobItineraryClicked(
        mode: String
    ) {
        Timber.d("eventJobItineraryClicked")
        // The raw mode code is passed on, and the helper maps it to a readable mode label.
        trackEvent(EVENT_JOB_ITINERARY_CLICKED, getDataEventJobItineraryClicked(mode).toJson())
    }

    fun eventJobAlarmDisplayed() {
        Timber.d("eventJobAlarmDisplayed")
        trackEvent(EVENT_JOB_ALARM_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventJobAlarmSet(
        alarmHour: String,
        hourSelected: Int
    ) {
        Timber.d("eventJobAlarmSet")
        // The helper sends the hour text as given and turns the index into an alarm choice label.
        trackEvent(EVENT_JOB_ALARM_SET, getDataEventJobAlarmSet(alarmHour, hourSelected).toJson())
    }

    // endregion

    // region 49

    fun eventConfirmationChecked() {
        Timber.d("eventConfirmationChecked")
        // This sends the stored confirmation string as the whole payload. It therefore holds
        // whatever the last updateConfirmationTracking call built, plus the location flag if
        // addLocationIssueToConfirmationTracking ran after it.
        trackEvent(EVENT_CONFIRMATION_CHECKED, mConfirmationTracking.toJson())
    }

    // endregion

    // region 50

    fun eventJobEndCongratsDisplayed() {
        Timber.d("eventJobEndCongratsDisplayed")
        // The congrats, reporting and feedback-clicked events send the job-detail context
        // unchanged.
        trackEvent(EVENT_JOB_END_CONGRATS_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventJobEndCongratsLeft() {
        Timber.d("eventJobEndCongratsLeft")
        trackEvent(EVENT_JOB_END_CONGRATS_LEFT, mUserJobDetailTracking.toJson())
    }

    // endregion

    // region 51

    fun eventJobReportingClicked() {
        Timber.d("eventJobReportingClicked")
        trackEvent(EVENT_JOB_REPORTING_CLICKED, mUserJobDetailTracking.toJson())
    }

    // endregion

    // region 52

    fun eventJobFeedbackClicked() {
        Timber.d("eventJobFeedbackClicked")
        trackEvent(EVENT_JOB_FEEDBACK_CLICKED, mUserJobDetailTracking.toJson())
    }

    fun eventJobFeedbackUpdateClicked(
        rating: Int?,
        feeling: String?,
        comment: Boolean?
    ) {
        Timber.d("eventJobFeedbackUpdateClicked")
        // The update and first-feedback events share one builder, so both leave out null arguments
        // in the same way.
        trackEvent(
            EVENT_JOB_FEEDBACK_UPDATE_CLICKED,
            getDataEventJobFeedBackGiven(
                rating,
                feeling,
                comment
            ).toJson()
        )
    }

    fun eventJobFeedbackGiven(
        rating: Int?,
        feeling: String?,
        comment: Boolean?
    ) {
        Timber.d("eventJobFeedbackGiven")
        // The arguments are the same as for the update-clicked event; only the event name differs.
        trackEvent(
            EVENT_JOB_FEEDBACK_GIVEN,
            getDataEventJobFeedBackGiven(
                rating,
                feeling,
                comment
            ).toJson()
        )
    }

    // endregion

    // region 53

    fun eventJobOvertimeDisplayed() {
        Timber.d("eventJobOvertimeDisplayed")
        trackEvent(EVENT_JOB_OVERTIME_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventJobOvertimeAdded(overtime: Int) {
        Timber.d("eventJobOvertimeAdded")
        // The overtime amount is added on top of the job-detail context.
        trackEvent(EVENT_JOB_OVERTIME_ADDED, getDataEventJobOvertimeAdded(overtime).toJson())
    }

    // endregion

    // region 54

    fun eventJobRefundDisplayed() {
        Timber.d("eventJobRefundDisplayed")
        trackEvent(EVENT_JOB_REFUND_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    fun eventJobRefundAdded(
        refund: Float,
        type: String
    ) {
        Timber.d("eventJobRefundAdded")
        // The Float refund and its type are added on top of the job-detail context.
        trackEvent(EVENT_JOB_REFUND_ADDED,
            getDataEventJobRefundAdded(
                refund,
                type
            ).toJson()
        )
    }

    // endregion

    // region 55

    fun eventJobReportingDisplayed() {
        Timber.d("eventJobReportingDisplayed")
        trackEvent(EVENT_JOB_REPORTING_DISPLAYED, mUserJobDetailTracking.toJson())
    }

    // endregion

    // region 56

    fun eventJobInvoiceFinalized() {
        Timber.d("eventJobInvoiceFinalized")
        // The invoice event carries the job-detail context, like the other job events that need no
        // extra data.
        trackEvent(EVENT_JOB_INVOICE_FINALIZED, mUserJobDetailTracking.toJson())
    }

    // endregion

    // region 57

    fun eventJobDetailCaptionDisplayed() {
        Timber.d("eventJobDetailCaptionDisplayed")
        // The caption, onsite-contact and quiz events from here on send no context, only their
        // event name.
        trackEvent(EVENT_JOB_DETAIL_CAPTION_DISPLAYED)
    }

    // endregion

    // region 58

    fun eventJobOnsiteContactBannerClicked() {
        Timber.d("eventJobOnsiteContactBannerClicked")
        trackEvent(EVENT_ON_SITE_CONTACT_BANNER_CLICKED)
    }

    fun eventJobOnsiteContactDisplayed() {
        Timber.d("eventJobOnsiteContactDisplayed")
        trackEvent(EVENT_ON_SITE_CONTACT_DISPLAYED)
    }

    fun eventJobOnsiteContactSpDisplayed() {
        Timber.d("eventJobOnsiteContactSpDisplayed")
        trackEvent(EVENT_ON_SITE_CONTACT_SP_DISPLAYED)
    }

    fun eventJobOnsiteContactButtonClicked() {
        Timber.d("eventJobOnsiteContactButtonClicked")
        trackEvent(EVENT_ON_SITE_CONTACT_BUTTON_CLICKED)
    }

    fun eventJobEmergencyCallSpClicked() {
        Timber.d("eventJobEmergencyCallSpClicked")
        trackEvent(EVENT_EMERGENCY_CALL_SP_CLICKED)
    }

    // endregion

    // region 59

    fun eventJobQuizBannerClicked() {
        Timber.d("eventJobQuizBannerClicked")
        trackEvent(EVENT_JOB_QUIZ_BANNER_CLICKED)
    }

    fun eventJobQuizQuestionDisplayed() {
        Timber.d("eventJobQuizQuestionDisplayed")
        trackEvent(EVENT_JOB_QUIZ_QUESTION_DISPLAYED)
    }

    fun eventJobQuizBlockValidateQuizClicked() {
        Timber.d("eventJobQuizBlockValidateQuizClicked")
        trackEvent(EVENT_JOB_QUIZ_BLOCK_VALIDATE_QUIZ_CLICKED)
    }

    fun eventJobQuizBlockModalDisplayed() {
        Timber.d("eventJobQuizBlockModalDisplayed")
        trackEvent(EVENT_JOB_QUIZ_BLOCK_MODAL_DISPLAYED)
    }

    fun eventJobQuizBlockGoBriefingClicked() {
        Timber.d("eventJobQuizBlockGoBriefingClicked")
        trackEvent(EVENT_JOB_QUIZ_BLOCK_GO_BRIEFING_CLICKED)
    }

    fun eventJobQuizClosed() {
        Timber.d("eventJobQuizClosed")
        trackEvent(EVENT_JOB_QUIZ_CLOSED)
    }

    fun eventJobQuizAnswerClicked() {
        Timber.d("eventJobQuizAnswerClicked")
        trackEvent(EVENT_JOB_QUIZ_ANSWER_CLICKED)
    }

    fun eventJobQuizRightAnswerDisplayed() {
        Timber.d("eventJobQuizRightAnswerDisplayed")
        trackEvent(EVENT_JOB_QUIZ_RIGHT_ANSWER_DISPLAYED)
    }

    fun eventJobQuizWrongAnswerDisplayed() {
        Timber.d("eventJobQuizWrongAnswerDisplayed")
        trackEvent(EVENT_JOB_QUIZ_WRONG_ANSWER_DISPLAYED)
    }

    fun eventJobQuizValidatedDisplayed() {
        Timber.d("eventJobQuizValidatedDisplayed")
        trackEvent(EVENT_JOB_QUIZ_VALIDATED_DISPLAYED)
    }

    // endregion

    // region 60

    fun eventBankInformationDisplayed() {
        Timber.d("eventBankInformationDisplayed")
        trackEvent(EVENT_BANK_INFORMATION_DISPLAYED)
    }

    fun eventBankInformationSubmitted() {
        Timber.d("eventBankInformationSubmitted")
        trackEvent(EVENT_BANK_INFORMATION_SUBMITTED)
    }

    // endregion

    // region 61

    fun eventPreferencesDisplayed() {
        Timber.d("eventPreferencesDisplayed")
        trackEvent(EVENT_PREFERENCES_DISPLAYED)
    }

    fun eventPreferencesSubmitted() {
        Timber.d("eventPreferencesSubmitted")
        trackEvent(EVENT_PREFERENCES_SUBMITTED)
    }

    // endregion

    // region 62

    fun eventEditInfoDisplayed() {
        Timber.d("eventEditInfoDisplayed")
        trackEvent(EVENT_EDIT_INFO_DISPLAYED)
    }

    fun eventEditInfoEmailSubmitted() {
        Timber.d("eventEditInfoEmailSubmitted")
        trackEvent(EVENT_EDIT_INFO_EMAIL_SUBMITTED)
    }

    fun eventEditInfoPhoneSubmitted() {
        Timber.d("eventEditInfoPhoneSubmitted")
        trackEvent(EVENT_EDIT_INFO_PHONE_SUBMITTED)
    }

    // endregion

    // region 63

    fun eventStoreRatingDisplayed() {
        Timber.d("eventStoreRatingDisplayed")
        trackEvent(EVENT_STORE_RATING_DISPLAYED)
    }

    fun eventStoreRatingDeclined(context: String) {
        Timber.d("eventStoreRatingDeclined")
        trackEvent(EVENT_STORE_RATING_DECLINED, getDataEventStoreRatingDeclined(context).toJson())
    }

    fun eventStoreRatingClicked(choice: String) {
        Timber.d("eventStoreRatingClicked")
        trackEvent(EVENT_STORE_RATING_CLICK, getDataEventStoreRatingClicked(choice).toJson())
    }

    // endregion

    // region 64

    fun eventCustomersFeedbackDisplayed() {
        Timber.d("eventCustomersFeedbackDisplayed")
        trackEvent(EVENT_CUSTOMERS_FEEDBACK_DISPLAYED)
    }

    // endregion

    // region 65

    fun eventBalanceHistoryDisplayed() {
        Timber.d("eventBalanceHistoryDisplayed")
        // The three balance events read the cached user's balance again each time; the two
        // monthly-transfer switch events send no payload.
        trackEvent(EVENT_BALANCE_HISTORY_DISPLAYED, getDataEventBalance().toJson())
    }

    fun eventBalanceBankTransferCheckDisplayed() {
        Timber.d("eventBalanceBankTransferCheckDisplayed")
        trackEvent(EVENT_BALANCE_BANK_TRANSFER_CHECK_DISPLAYED, getDataEventBalance().toJson())
    }

    fun eventBalanceBankTransferConfirmationDisplayed() {
        Timber.d("eventBalanceBankTransferConfirmationDisplayed")
        trackEvent(
            EVENT_BALANCE_BANK_TRANSFER_CONFIRMATION_DISPLAYED,
            getDataEventBalance().toJson()
        )
    }

    fun eventBalanceBankTransferMonthlyTransferPreferenceSwitchedOn() {
        Timber.d("eventBalanceBankTransferMonthlyTransferPreferenceSwitchedOn")
        // The switched-on and switched-off states are two separate event names rather than one
        // event with a flag.
        trackEvent(EVENT_BALANCE_BANK_TRANSFER_MONTHLY_TRANSFER_PREFERENCE_SWITCHED_ON)
    }

    fun eventBalanceBankTransferMonthlyTransferPreferenceSwitchedOff() {
        Timber.d("eventBalanceBankTransferMonthlyTransferPreferenceSwitchedOff")
        trackEvent(EVENT_BALANCE_BANK_TRANSFER_MONTHLY_TRANSFER_PREFERENCE_SWITCHED_OFF)
    }

    // endregion

    // region 66

    fun eventHardskillsHardSkillsDisplayed() {
        Timber.d("eventHardskillsHardSkillsDisplayed")
        trackEvent(EVENT_HARDSKILLS_HARD_SKILLS_DISPLAYED)
    }

    fun eventHardskillsAddStudiesClicked() {
        Timber.d("eventHardskillsAddStudiesClicked")
        trackEvent(EVENT_HARDSKILLS_ADD_STUDIES_CLICKED)
    }

    fun eventHardskillsAddCertificatesClicked() {
        Timber.d("eventHardskillsAddCertificatesClicked")
        trackEvent(EVENT_HARDSKILLS_ADD_CERTIFICATES_CLICKED)
    }

    fun eventHardskillsAddLanguageClicked() {
        Timber.d("eventHardskillsAddLanguageClicked")
        trackEvent(EVENT_HARDSKILLS_ADD_LANGUAGE_CLICKED)
    }

    fun eventHardskillsAddComputingClicked() {
        Timber.d("eventHardskillsAddComputingClicked")
        trackEvent(EVENT_HARDSKILLS_ADD_COMPUTING_CLICKED)
    }

    fun eventHardskillsAddMobilityClicked() {
        Timber.d("eventHardskillsAddMobilityClicked")
        trackEvent(EVENT_HARDSKILLS_ADD_MOBILITY_CLICKED)
    }

    fun eventHardskillsAddMaterialClicked() {
        Timber.d("eventHardskillsAddMaterialClicked")
        trackEvent(EVENT_HARDSKILLS_ADD_MATERIAL_CLICKED)
    }

    // endregion

    // region 67

    fun eventDeclarationEditMyWeeklyBillButtonClicked() {
        Timber.d("eventHardskillsEditMyWeeklyBillButtonClicked")
        // The declaration, contestation and hour-adjustment events from here on send no payload.
        trackEvent(EVENT_DECLARATION_EDIT_MY_WEEKLY_BILL_BUTTON_CLICKED)
    }

    fun eventDeclarationSendMyWeeklyBillButtonClicked() {
        Timber.d("eventDeclarationSendMyWeeklyBillButtonClicked")
        trackEvent(EVENT_DECLARATION_SEND_MY_WEEKLY_BILL_BUTTON_CLICKED)
    }

    fun eventDeclarationJobHoursWeekBillingSumUpDisplayed() {
        Timber.d("eventDeclarationJobHoursWeekBillingSumUpDisplayed")
        trackEvent(EVENT_DECLARATION_JOB_HOURS_WEEK_BILLING_SUM_UP_DISPLAYED)
    }

    fun eventDeclarationIDidNotWorkTodayButtonClicked() {
        Timber.d("eventDeclarationIDidNotWorkTodayButtonClicked")
        trackEvent(EVENT_DECLARATION_I_DID_NOT_WORK_TODAY_BUTTON_CLICKED)
    }

    fun eventDeclarationBillMyWeekButtonClicked() {
        Timber.d("eventDeclarationBillMyWeekButtonClicked")
        trackEvent(EVENT_DECLARATION_BILL_MY_WEEK_BUTTON_CLICKED)
    }

    fun eventDeclarationJobHoursDayEditDeclarationClicked() {
        Timber.d("eventDeclarationJobHoursDayEditDeclarationClicked")
        trackEvent(EVENT_DECLARATION_JOB_HOURS_DAY_EDIT_DECLARATION_CLICKED)
    }

    fun eventDeclarationJobDetailsHoursBeforeBannerClicked() {
        Timber.d("eventDeclarationJobDetailsHoursBeforeBannerClicked")
        trackEvent(EVENT_DECLARATION_JOB_DETAILS_HOURS_BEFORE_BANNER_CLICKED)
    }

    fun eventDeclarationJobHoursDayConfirmationClicked() {
        Timber.d("eventDeclarationJobHoursDayConfirmationClicked")
        trackEvent(EVENT_DECLARATION_JOB_HOURS_DAY_CONFIRMATION_CLICKED)
    }

    fun eventDeclarationHoursDayConfirmationDisplayed() {
        Timber.d("eventDeclarationHoursDayConfirmationDisplayed")
        trackEvent(EVENT_DECLARATION_HOURS_DAY_CONFIRMATION_DISPLAYED)
    }

    // endregion

    // region 68

    fun eventContestationExplanationDisplayed() {
        Timber.d("eventContestationExplanationDisplayed")
        trackEvent(EVENT_CONTESTATION_EXPLANATION_DISPLAYED)
    }

    fun eventContestationExplanationSubmitted() {
        Timber.d("eventContestationExplanationSubmitted")
        trackEvent(EVENT_CONTESTATION_EXPLANATION_SUBMITTED)
    }

    fun eventStudentAgreeWithClientClicked() {
        Timber.d("eventStudentAgreeWithClientClicked")
        trackEvent(EVENT_STUDENT_AGREE_WITH_CLIENT_CLICKED)
    }

    // endregion

    // region 69

    fun eventHourAdjustmentBottomDisplayed() {
        Timber.d("eventHourAdjustmentBottomDisplayed")
        trackEvent(EVENT_HOUR_ADJUSTMENT_BOTTOM_DISPLAYED)
    }

    fun eventSaveHourBeginClicked() {
        Timber.d("eventSaveHourBeginClicked")
        trackEvent(EVENT_SAVE_HOUR_BEGIN_CLICKED)
    }

    fun eventSaveHourEndingClicked() {
        Timber.d("eventSaveHourEndingClicked")
        trackEvent(EVENT_SAVE_HOUR_ENDING_CLICKED)
    }

    fun eventAdjustmentExplanationDisplayed() {
        Timber.d("eventAdjustmentExplanationDisplayed")
        trackEvent(EVENT_ADJUSTMENT_EXPLANATION_DISPLAYED)
    }

    fun eventAdjustmentExplanationSubmitted() {
        Timber.d("eventAdjustmentExplanationSubmitted")
        trackEvent(EVENT_ADJUSTMENT_EXPLANATION_SUBMITTED)
    }

    fun eventAdjustmentExplanationContactSubmitted() {
        Timber.d("eventAdjustmentExplanationContactSubmitted")
        trackEvent(EVENT_ADJUSTMENT_EXPLANATION_CONTACT_SUBMITTED)
    }

    fun eventHourAdjustmentSubmittedToClient() {
        Timber.d("eventHourAdjustmentSubmittedToClient")
        trackEvent(EVENT_HOUR_ADJUSTMENT_SUBMITTED_TO_CLIENT)
    }

    // endregion

    // region 70

    fun eventClientModificationWarningDisplayed() {
        Timber.d("eventClientModificationWarningDisplayed")
        trackEvent(EVENT_CLIENT_MODIFICATION_WARNING_DISPLAYED)
    }

    // endregion

    // region 71

    fun eventHourAdjustmentDetailsDisplayed() {
        Timber.d("eventHourAdjustmentDetailsDisplayed")
        trackEvent(EVENT_HOUR_ADJUSTMENT_DETAILS_DISPLAYED)
    }

    fun eventBreakTimeAdjustmentClicked() {
        Timber.d("eventBreakTimeAdjustmentClicked")
        trackEvent(EVENT_BREAK_TIME_ADJUSTMENT_CLICKED)
    }

    // endregion

    // region 72

    fun eventTabBarClicked(position: Int) {
        Timber.d("eventTabBarClicked")
        // The position is mapped to one of four tab labels, and any index beyond 2 is reported as
        // the profile tab.
        trackEvent(EVENT_TAB_BAR_CLICKED, getDataEventTabBarClicked(position).toJson())
    }

    // endregion

    // region 73

    fun eventCallClicked(context: String) {
        Timber.d("eventCallClicked")
        // The call context is sent as the caller's text under Call Context.
        trackEvent(EVENT_CALL_CLICKED, getDataEventCallClicked(context).toJson())
    }

    // endregion

    // region 74

    fun eventHelpClicked(link: String) {
        Timber.d("eventHelpClicked")
        // The link text is sent as given under Link.
        trackEvent(EVENT_HELP_CLICKED, getDataEventHelpClicked(link).toJson())
    }

    // endregion

    companion object : SingletonHolder<MixpanelManager, Context>(::MixpanelManager) {

        // CONSTANTS
        const val VALUE_ICON = "Icon"
        /**
         * The public VALUE constants are available outside the class, so callers can pass fixed
         * strings as the context, choice or from arguments. The private VALUE constants are used
         * only by the data helpers in this class.
         */
        const val VALUE_DETAIL_BUTTON = "Detail Button"

        /**
         * These context values are plain text, so a caller that passes its own string produces a
         * separate value in the data.
         */
        const val VALUE_CONTEXT_SIGNUP = "signup"
        const val VALUE_CONTEXT_PROFILE = "profile"
        const val VALUE_CONTEXT_INTERSTITIAL = "interstitial"
        const val VALUE_CONTEXT_ONBOARDING = "onboarding"

        const val VALUE_SIRET_DEFINITIVE_FROM_ONBOARDING_FREE = "Onboarding Free"
        const val VALUE_SIRET_DEFINITIVE_FROM_HOW_TO = "How To"
        /**
         * These button and screen values are public texts that callers can pass as the context
         * argument of eventStoreRatingDeclined.
         */
        const val VALUE_RATE_APP_DECLINED_MAIN_BUTTON = "Main button"
        const val VALUE_RATE_APP_DECLINED_SECONDARY_BUTTON = "Secondary button"
        const val VALUE_RATE_APP_DECLINED_CROSS_BUTTON = "Cross button"
        const val VALUE_RATE_APP_DECLINED_SECOND_SCREEN = "Second screen"

        const val VALUE_RATE_APP_STORE = "Store"
        const val VALUE_RATE_APP_GOOGLE_BUSINESS = "Google business"

        const val VALUE_CALL_SETTINGS = "settings"
        const val VALUE_CALL_TEAM = "team"

        const val VALUE_TEAM_BUTTON = "Team Button"

        /**
         * This value is always sent as the Siret Type by getDataEventSiretSubmitted.
         */
        private const val VALUE_SIRET_DEFINITIVE = "definitive"

        /**
         * getDataEventPauseSwitched chooses between these two values from its isPauseChoice flag.
         */
        private const val VALUE_PAUSE_PAUSE = "pause"
        private const val VALUE_PAUSE_AVAILABLE = "available"

        /**
         * These are the two Pause Context values, chosen from the isPauseScreen flag.
         */
        private const val VALUE_PAUSE_SCREEN_OFFER = "offer"
        private const val VALUE_PAUSE_SCREEN_PROFILE = "profile"

        /**
         * These are the four duration labels; the two-month label is also the fallback for any
         * duration key that is not recognised.
         */
        private const val VALUE_PAUSE_DURATION_TWO_WEEKS = "2 weeks"
        private const val VALUE_PAUSE_DURATION_ONE_MONTH = "1 month"
        private const val VALUE_PAUSE_DURATION_ONE_WEEK = "1 week"
        private const val VALUE_PAUSE_DURATION_TWO_MONTHS = "2 months"

        /**
         * These are the itinerary labels for the codes d, b and everything else, in that order.
         */
        private const val VALUE_JOB_ITINERARY_MODE_CAR = "Car"
        private const val VALUE_JOB_ITINERARY_MODE_BIKE = "Bike"
        private const val VALUE_JOB_ITINERARY_MODE_PUBLIC_TRANSPORT = "Public Transport"

        /**
         * These are the alarm labels for the indices 3 and above, 2, 1 and 0, in that order.
         */
        private const val VALUE_JOB_ALARM_CHOICE_LATEST = "Latest"
        private const val VALUE_JOB_ALARM_CHOICE_LATE = "Late"
        private const val VALUE_JOB_ALARM_CHOICE_EARLY = "Early"
        private const val VALUE_JOB_ALARM_CHOICE_EARLIEST = "Earliest"

        /**
         * These are the card-state labels for expanded, half expanded and every other state.
         */
        private const val VALUE_JOB_OFFER_CARD_STATE_LARGE = "large"
        private const val VALUE_JOB_OFFER_CARD_STATE_MEDIUM = "medium"
        private const val VALUE_JOB_OFFER_CARD_STATE_SMALL = "small"

        /**
         * These tab values are the texts sent for positions 0 to 3, and also for any other index,
         * which gets the profile text.
         */
        private const val VALUE_TAB_PROPOSITION = "navigation_proposal_title"
        private const val VALUE_TAB_MY_MISSIONS = "navigation_mission_title"
        private const val VALUE_TAB_CHAT = "navigation_chat_title"
        private const val VALUE_TAB_PROFILE = "navigation_profile_title"

        // PROPERTIES
        private const val PROPERTY_IS_INDEPENDANT = "Is independant"
        /**
         * The PROPERTY constants are the key names that appear in event payloads. Keys a helper
         * adds on top of a context string overwrite any key of the same name already in that
         * context.
         */
        private const val PROPERTY_OPTION_SELECTED = "Option selected"

        private const val PROPERTY_SIRET_TYPE = "Siret Type"
        /**
         * This one key is shared by the SIRET displayed and SIRET submitted helpers.
         */
        private const val PROPERTY_SIRET_CONTEXT = "Siret Context"
        private const val PROPERTY_SIRET_FROM = "From"
        private const val PROPERTY_PAUSE_CHOICE = "Pause Choice"
        private const val PROPERTY_PAUSE_CONTEXT = "Pause Context"
        private const val PROPERTY_PAUSE_DURATION = "Pause Duration"
        private const val PROPERTY_UNSUBSCRIBE_REASON = "Unsubscribe Reason"
        private const val PROPERTY_INSURANCE_CONTEXT = "Insurance Context"
        /**
         * The email-reason key is the short text Reason, used only by
         * getDataEventHelpEmailClicked.
         */
        private const val PROPERTY_MAIL_REASON = "Reason"
        private const val PROPERTY_ID_TYPE = "Id Type"
        private const val PROPERTY_DOCUMENT_TYPE = "Document Type"
        private const val PROPERTY_CONTRACT_CONTEXT = "Contract Context"
        private const val PROPERTY_COOKIES_CONTEXT = "Cookies Context"
        private const val PROPERTY_INTERSTITIAL_ACTION_CLICKED = "Action Clicked"
        private const val PROPERTY_MARKETING_ORIGIN = "Marketing Origin"
        private const val PROPERTY_MONTHLY_TRANSFERS_ACTIVATED = "Monthly Transfers Activated"

        private const val PROPERTY_NOTIFICATIONS_IS_RENEWED = "Is Renewed"

        private const val PROPERTY_ACTIVE_LOCATIONS = "Active Locations"

        /**
         * These keys are added on top of the job-offer context by the offer helpers.
         */
        private const val PROPERTY_JOB_OFFER_CARD_STATE = "Card State"
        private const val PROPERTY_JOB_OFFER_COUNT_JOBS_ACCEPTED = "Count Jobs Accepted"
        private const val PROPERTY_JOB_OFFER_COUNT_BACKUP_ACCEPTED = "Count Backup Accepted"
        private const val PROPERTY_JOB_OFFER_COUNT_LEADER_ACCEPTED = "Count Leader Accepted"
        private const val PROPERTY_JOB_OFFER_QUESTION_ANSWER = "Question Answer"
        private const val PROPERTY_JOB_OFFER_RELOAD_JOB_OFFER_QUANTITY = "Quantity"

        /**
         * The type and delay keys are set when the confirmation payload is built; the localization
         * key is added later by addLocationIssueToConfirmationTracking.
         */
        private const val PROPERTY_JOB_CONFIRMATION_TYPE = "Confirmation Type"
        private const val PROPERTY_JOB_CONFIRMATION_DELAY = "Confirmation Delay Time"
        private const val PROPERTY_JOB_CONFIRMATION_LOCALIZATION = "Confirmation Had Localization Issue"

        private const val PROPERTY_JOB_DESCRIPTION_ITEM = "Description Item"
        private const val PROPERTY_JOB_CHAT_SOURCE = "Chat Source"
        private const val PROPERTY_JOB_BRIEFING_ITEM = "Briefing Item"
        private const val PROPERTY_JOB_ITINERARY_MODE = "Mode"
        private const val PROPERTY_JOB_ALARM_HOUR = "Alarm Hour"
        private const val PROPERTY_JOB_ALARM_CHOICE = "Alarm Choice"

        /**
         * These three keys are sent only when the matching feedback argument is not null.
         */
        private const val PROPERTY_JOB_RATING = "Rating"
        private const val PROPERTY_JOB_RATING_FEELING = "Feeling"
        private const val PROPERTY_JOB_RATING_COMMENT = "Comment"

        private const val PROPERTY_JOB_OVERTIME_AMOUNT = "Overtime Amount"

        private const val PROPERTY_JOB_REFUND_AMOUNT = "Refund Amount"
        private const val PROPERTY_JOB_REFUND_TYPE = "Refund Type"

        private const val PROPERTY_APP_RATING_CHOICE = "Choice"
        private const val PROPERTY_APP_RATING_CONTEXT = "Context"

        /**
         * The balance value under this key is text, produced by toString, not a number.
         */
        private const val PROPERTY_BALANCE_AMOUNT = "Balance Amount"

        /**
         * The tab label goes under the key Tab.
         */
        private const val PROPERTY_COMMON_TAB_BAR_CLICKED = "Tab"

        private const val PROPERTY_COMMON_CALL_CLICKED = "Call Context"
        private const val PROPERTY_COMMON_HELP_CLICKED = "Link"

        // EVENTS
        private const val EVENT_COOKIES_DISPLAYED = "Cookies Displayed"
        /**
         * The EVENT constants are the literal names passed to track, so changing one means later
         * events are recorded under the new name.
         */
        private const val EVENT_COOKIES_CLICKED = "Cookies Clicked"
        private const val EVENT_COOKIES_CHOICE_DISPLAYED = "Cookies Choice Displayed"

        private const val EVENT_SIGNUP_CONDITIONS_DISPLAYED = "Signup Conditions Displayed"
        private const val EVENT_SIGNUP_CONDITIONS_SUBMITTED = "Signup Conditions Submitted"
        private const val EVENT_SIGNUP_STEPS_DISPLAYED = "Signup Steps Displayed"
        private const val EVENT_SIGNUP_STEPS_BUTTON_CLICKED = "Signup Steps Button Clicked"

        private const val EVENT_SIGNUP_EMAIL_DISPLAYED = "Signup Email Displayed"
        private const val EVENT_SIGNUP_EMAIL_BUTTON_SUBMITTED = "Signup Email Button Submitted"
        private const val EVENT_SIGNUP_PHONE_DISPLAYED = "Signup Phone Displayed"
        private const val EVENT_SIGNUP_PHONE_SUBMITTED = "Signup Phone Submitted"
        private const val EVENT_CHECK_VERIFICATION_CODE_FAILED = "Check Verification Code Failed"
        private const val EVENT_SIGNUP_PHONE_VERIFICATION_DISPLAYED =
            "Signup Phone Verification Displayed"
        private const val EVENT_SIGNUP_EXISTING_PHONE_DISPLAYED = "Signup Existing Phone Displayed"


        private const val EVENT_CHECK_VERIFICATION_CODE_SUCCEEDED =
            "Check Verification Code Succeeded"
        private const val EVENT_SIGNUP_NAME_DISPLAYED = "Signup Name Displayed"
        private const val EVENT_SIGNUP_NAME_BUTTON_SUBMITTED = "Signup Name Button Submitted"
        private const val EVENT_SIGNUP_SEX_DISPLAYED = "Signup Sex Displayed"
        private const val EVENT_SIGNUP_AGE_DISPLAYED = "Signup Age Displayed"
        private const val EVENT_SIGNUP_AGE_SUBMITTED = "Signup Age Submitted"
        private const val EVENT_SIGNUP_WRONG_AGE_BANNER_DISPLAYED =
            "Signup Wrong Age Banner Displayed"
        private const val EVENT_SIGNUP_AGE_BLOCKING_DISPLAYED = "Signup Age Blocking Displayed"
        private const val EVENT_SIGNUP_AGE_ERASE_ACCOUNT_CLICKED = "Signup Age Erase Account Clicked"
        private const val EVENT_SIGNUP_ID_CHECK_NATIONALITY_DISPLAYED =
            "Signup Id Check Nationality Displayed"
        private const val EVENT_SIGNUP_NATIONALITY_OUT_EUROPE_CLICKED =
            "Signup Nationality Out Europe Clicked"
        private const val EVENT_SIGNUP_NATIONALITY_BLOCKING_DISPLAYED =
            "Signup Nationality Blocking Displayed"
        private const val EVENT_SIGNUP_NATIONALITY_ERASE_ACCOUNT_CLICKED =
            "Signup Nationality Erase Account Clicked"
        private const val EVENT_SIGNUP_INDEPENDANT_DISPLAYED = "Signup Independant Displayed"
        private const val EVENT_SIGNUP_INDEPENDANT_SUBMITTED = "Signup Independant Submitted"
        private const val EVENT_MARKETING_ORIGIN_DISPLAYED = "Marketing Origin Displayed"
        private const val EVENT_MARKETING_REASON_SUBMITTED = "Marketing Reason Submitted"
        private const val EVENT_REFERRAL_CODE_CLICKED = "Referral Code Clicked"
        private const val EVENT_REFERRAL_CODE_SUBMITTED = "Referral Code Submitted"
        private const val EVENT_SIGNUP_ADDRESS_FIELD_DISPLAYED = "Signup Address Field Displayed"
        private const val EVENT_SIGNUP_ADDRESS_SUBMITTED = "Signup Address Submitted"

        private const val EVENT_POOL_ALGORITHM_DISPLAYED = "Pool Algorithm Displayed"
        private const val EVENT_CLOSED_POOL_TRANSITION_DISPLAYED = "Closed Pool Transition Displayed"
        private const val EVENT_LIMITED_POOL_TRANSITION_DISPLAYED =
            "Limited Pool Transition Displayed"
        private const val EVENT_OPENED_POOL_TRANSITION_DISPLAYED =
            "Opened Pool Transition Displayed"

        private const val EVENT_OPENED_POOL_BUTTON_CLICKED = "Opened Pool Button Clicked"
        private const val EVENT_SIGNUP_HARD_SKILLS_DISPLAYED = "Signup Hard Skills Displayed"
        /**
         * The text sent for this event is Studies Added, without the signup prefix that the
         * constant's name carries.
         */
        private const val EVENT_SIGNUP_STUDIES_ADDED = "Studies Added"
        private const val EVENT_PROFESSIONAL_XP_TRANSITION_DISPLAYED =
            "Professional XP Transition Displayed"
        private const val EVENT_PROFESSIONAL_XP_TYPE_DISPLAYED = "Professional XP Type Displayed"
        private const val EVENT_PROFESSIONAL_XP_JOB_TYPE_DISPLAYED =
            "Professional XP Job Type Displayed"
        private const val EVENT_PROFESSIONAL_XP_COMPANY_NAME_DISPLAYED =
            "Professional XP Company Name Displayed"
        private const val EVENT_ASSOCIATION_XP_NAME_DISPLAYED = "Association XP Name Displayed"
        private const val EVENT_INTERNSHIP_XP_NAME_DISPLAYED = "Internship XP Name Displayed"
        private const val EVENT_XP_DURATION_DISPLAYED = "XP Duration Displayed"
        private const val EVENT_SIGNUP_BONUS_QUESTION_DISPLAYED = "Signup Bonus Question Displayed"
        private const val EVENT_SIGNUP_BONUS_CHOICE_SUBMITTED = "Signup Bonus Choice Submitted"

        private const val EVENT_NO_REMAINING_SLOTS_SCREEN_DISPLAYED =
            "No Remaining Slots Screen Displayed"
        private const val EVENT_CALENDLY_WEBVIEW_DISPLAYED = "Calendly Webview Displayed"
        private const val EVENT_NO_SLOT_FOR_ME_CLICKED = "No Slot For Me Clicked"
        private const val EVENT_INTERVIEW_CONFIRMATION_DISPLAYED =
            "Interview Confirmation Displayed"
        private const val EVENT_INTERVIEW_VIDEOS_DISPLAYED = "Interview Videos Displayed"
        private const val EVENT_VIDEO_SEEN_CLICKED = "Video Seen Clicked"
        private const val EVENT_INTERVIEW_INFORMATION_DISPLAYED = "Interview Information Displayed"
        private const val EVENT_CHANGE_INTERVIEW_BUTTON_CLICKED = "Change Interview Button Clicked"
        private const val EVENT_INTERVIEW_READY_DISPLAYED = "Interview Ready Displayed"
        private const val EVENT_JOIN_INTERVIEW_BUTTON_CLICKED = "Join Interview Button Clicked"
        private const val EVENT_MODIFY_INTERVIEW_MODAL_DISPLAYED =
            "Modify Interview Modal Displayed"
        private const val EVENT_MODIFY_INTERVIEW_BUTTON_CLICKED = "Modify Interview Button Clicked"
        private const val EVENT_DELETE_INTERVIEW_BUTTON_CLICKED = "Delete Interview Button Clicked"
        private const val EVENT_NO_SHOW_STUDENT_DISPLAYED = "No Show Student Displayed"
        private const val EVENT_NO_SHOW_ERASE_ACCOUNT_CLICKED = "No Show Erase Account Clicked"
        private const val EVENT_NO_SHOW_LOG_OUT_CLICKED = "No Show Log Out Clicked"
        private const val EVENT_NO_SHOW_OPS_DISPLAYED = "No Show Ops Displayed"
        private const val EVENT_LIMITED_POOL_DISPLAYED = "Limited Pool Displayed"
        private const val EVENT_CLOSED_POOL_DISPLAYED = "Closed Pool Displayed"
        private const val EVENT_DECLINED_STUDENT_PENDING_DISPLAYED = "Declined Student Pending Displayed"
        private const val EVENT_DECLINED_STUDENT_DISPLAYED = "Declined Student Displayed"
        private const val EVENT_DECLINED_ERASE_ACCOUNT_CLICKED = "Declined Erase Account Clicked"
        private const val EVENT_DECLINED_LOG_OUT_ACCOUNT_CLICKED = "Declined Log Out Account Clicked"
        private const val EVENT_ID_CHECK_NON_EUROPE_TYPE_DISPLAYED =
            "Id Check Non Europe Type Displayed"
        private const val EVENT_ID_VALIDITY_DATE_DISPLAYED = "Id Validity Date Displayed"
        private const val EVENT_ID_CHECK_NATIONALITY_DISPLAYED = "Id Check Nationality Displayed"
        private const val EVENT_ONBOARDING_STEPS_ID_CHECK_CLICKED =
            "Onboarding Steps Id Check Clicked"
        private const val EVENT_STUDENT_PROOF_UPLOAD_CLICKED = "Student Proof Upload Clicked"
        private const val EVENT_ONBOARDING_STEPS_SIRET_CLICKED = "Onboarding Steps Siret Clicked"
        /**
         * The text sent for this event is Non Diffusible SIRET Displayed, which is not derived
         * from the constant's name.
         */
        private const val EVENT_HIDDEN_SIRET_DISPLAYED = "Non Diffusible SIRET Displayed"
        private const val EVENT_SHOW_MY_SIRET_CLICKED = "Show My SIRET Clicked"
        private const val EVENT_IMPORT_KBIS_CLICKED = "Import Kbis Clicked"
        private const val EVENT_KBIS_TRANSITION_DISPLAYED = "Kbis Transition Displayed"
        private const val EVENT_ONBOARDING_STEPS_ID_CHECK_DISPLAYED =
            "Onboarding Steps Id Check Displayed"
        private const val EVENT_ONBOARDING_STEPS_STUDENT_PROOF_DISPLAYED =
            "Onboarding Steps Student Proof Displayed"
        private const val EVENT_ONBOARDING_STEPS_SIRET_DISPLAYED =
            "Onboarding Steps Siret Displayed"
        private const val EVENT_ONBOARDING_STEPS_CONTRACT_DISPLAYED =
            "Onboarding Steps Contract Displayed"
        private const val EVENT_STUDENT_PROOF_UPLOAD_DISPLAYED = "Student Proof Upload Displayed"
        private const val EVENT_ONBOARDING_STEPS_STUDENT_PROOF_CLICKED =
            "Onboarding Steps Student Proof Clicked"
        private const val EVENT_ID_CHECK_EUROPE_TYPE_DISPLAYED = "Id Check Europe Type Displayed"
        private const val EVENT_ONBOARDING_STEPS_PICTURE_DISPLAYED =
            "Onboarding Steps Picture Displayed"
        private const val EVENT_ONBOARDING_STEPS_PICTURE_CLICKED =
            "Onboarding Steps Picture Clicked"
        private const val EVENT_ONBOARDING_TRANSITION_DISPLAYED =
            "Onboarding Transition Displayed"
        private const val EVENT_STUDENT_PROOF_UPLOAD_SCREEN_DISPLAYED =
            "Student Proof Upload Screen Displayed"
        private const val EVENT_STUDENT_PROOF_VERSO_SKIPPED =
            "Student Proof Verso Skipped"
        private const val EVENT_DOCUMENT_VERIFICATION_DISPLAYED =
            "Document Verification Displayed"
        private const val EVENT_NEW_DOCUMENT_SUBSCRIBED = "New Document Subscribed"
        private const val EVENT_CONTRACT_DETAILS_DISPLAYED = "Contract Details Displayed"
        private const val EVENT_ID_CHECK_EUROPE_SUBMITTED = "Id Check Europe Submitted"
        private const val EVENT_ID_CHECK_NON_EUROPE_SUBMITTED = "Id Check Non Europe Submitted"
        private const val EVENT_ID_UPLOAD_DISPLAYED = "Id Upload Displayed"
        private const val EVENT_ID_VERSO_UPLOAD_DISPLAYED = "Id Verso Upload Displayed"
        private const val EVENT_ID_TRANSITION_DISPLAYED = "Id Transition Displayed"
        private const val EVENT_ID_VERSO_TRANSITION_DISPLAYED = "Id Verso Transition Displayed"
        private const val EVENT_ONBOARDING_SIRET_DISPLAYED = "Onboarding Siret Displayed"
        private const val EVENT_NOT_FREELANCE_CLICKED = "Not Freelance Clicked"
        private const val EVENT_SIRET_HOW_TO_DISPLAYED = "Siret How-To Displayed"
        private const val EVENT_SIRET_DEFINITIVE_CLICKED = "Siret Definitive Clicked"
        private const val EVENT_SIRET_DEFINITIVE_DISPLAYED = "Siret Definitive Displayed"
        private const val EVENT_SIRET_SUBMITTED = "Siret Submitted"
        private const val EVENT_SIRET_SUBMIT_FAILED = "Siret Submit Failed"
        private const val EVENT_ONBOARDING_COMPLETED = "Onboarding Completed"
        private const val EVENT_INSURANCE_DISPLAYED = "Insurance Displayed"
        private const val EVENT_INSURANCE_INTERESTED = "Insurance Interested"
        private const val EVENT_INSURANCE_DETAILS_DISPLAYED = "Insurance Details Displayed"
        private const val EVENT_INSURANCE_SKIPPED = "Insurance Skipped"
        private const val EVENT_INSURANCE_SUBSCRIBED = "Insurance Subscribed"
        private const val EVENT_INSURANCE_SUBSCRIPTION_FAILED = "Insurance Subscription Failed"
        private const val EVENT_CONTRACT_DISPLAYED = "Contract Displayed"
        private const val EVENT_CONTRACT_ACCEPTED = "Contract Accepted"
        private const val EVENT_INSURANCE_CONGRATS_DISPLAYED = "Insurance Congrats Displayed"
        private const val EVENT_UPDATE_CONTRACT_DISPLAYED = "Update Contract Displayed"
        private const val EVENT_INTERSTITIAL_DISPLAYED = "Interstitial Displayed"
        private const val EVENT_INTERSTITIAL_BUTTON_CLICKED = "Interstitial Button Clicked"
        private const val EVENT_NOTIFICATIONS_DISPLAYED = "Notifications Displayed"
        private const val EVENT_NOTIFICATIONS_ACCEPTED = "Notifications Accepted"
        private const val EVENT_NOTIFICATIONS_DECLINED = "Notifications Declined"
        private const val EVENT_PAUSE_SWITCHED = "Pause Switched"
        private const val EVENT_PAUSE_FORM_DISPLAYED = "Pause Form Displayed"
        private const val EVENT_UNSUBSCRIBE_CLICKED = "Unsubscribe Clicked"
        private const val EVENT_UNSUBSCRIBE_FORM_DISPLAYED = "Unsubscribe Form Displayed"
        private const val EVENT_UNSUBSCRIBE_SUBMITTED = "Unsubscribe Submitted"
        private const val EVENT_UNSUBSCRIBE_FAILED = "Unsubscribe Failed"
        private const val EVENT_GOODBYE_DISPLAYED = "Goodbye Displayed"
        private const val EVENT_PAUSE_DISPLAYED = "Pause Displayed"
        private const val EVENT_PAUSE_SUBMITTED = "Pause Submitted"
        private const val EVENT_PAUSE_SUBMIT_FAILED = "Pause Submit Failed"
        private const val EVENT_BACK_FROM_PAUSE_DISPLAYED = "Back From Pause Displayed"
        private const val EVENT_PROFILE_CLICKED = "Profile Clicked"
        private const val EVENT_PROFILE_DISPLAYED = "Profile Displayed"
        private const val EVENT_MOTIVATION_DETAILS_DISPLAYED = "Motivation Details Displayed"
        private const val EVENT_GIVE_SIRET_CLICKED = "Give Siret Clicked"
        private const val EVENT_INVOICE_LIST_DISPLAYED = "Invoice List Displayed"
        private const val EVENT_INVOICE_DOWNLOAD_CLICKED = "Invoice Download Clicked"
        private const val EVENT_LOGOUT_CLICKED = "Logout Clicked"
        private const val EVENT_SETTINGS_DISPLAYED = "Settings Displayed"
        private const val EVENT_EDIT_DISPLAYED = "Edit Displayed"
        private const val EVENT_CHANGE_PROFILE_PIC_DISPLAYED = "Change Profile Pic Displayed"
        private const val EVENT_CHANGE_PROFILE_PIC_SUBMITTED = "Change Profile Pic Submitted"
        private const val EVENT_EMAIL_CLICKED = "Email Clicked"
        private const val EVENT_HELP_CENTER_CLICKED = "Help Center Clicked"
        private const val EVENT_CALL_CONFIRMATION_DISPLAYED = "Call Confirmation Displayed"
        private const val EVENT_CHANGE_LOCATION_DISPLAYED = "Change Location Displayed"
        private const val EVENT_ADD_LOCATION_DISPLAYED = "Add Location Displayed"
        private const val EVENT_ADD_LOCATION_SUCCEEDED = "Add Location Succeeded"
        private const val EVENT_JOB_OFFER_SEARCH_DISPLAYED = "Job Offer Search Displayed"
        private const val EVENT_JOB_OFFER_EMPTY_DISPLAYED = "Job Offer Empty Displayed"
        private const val EVENT_JOB_OFFER_DISPLAYED = "Job Offer Displayed"
        private const val EVENT_JOB_OFFER_LIKED = "Job Offer Liked"
        private const val EVENT_JOB_OFFER_DECLINED = "Job Offer Declined"
        private const val EVENT_JOB_OFFER_DETAIL_DISPLAYED = "Job Offer Detail Displayed"
        private const val EVENT_JOB_OFFER_CONFIRMATION_DISPLAYED =
            "Job Offer Confirmation Displayed"
        private const val EVENT_JOB_OFFER_ACCEPTED = "Job Offer Accepted"
        private const val EVENT_JOB_OFFER_CONGRATS_DISPLAYED =
            "Job Offer Congrats Displayed"
        private const val EVENT_JOB_OFFER_WAITING_DISPLAYED = "Job Offer Waiting Displayed"
        private const val EVENT_JOB_OFFER_CONFIRMATION_CANCELED =
            "Job Offer Confirmation Canceled"
        private const val EVENT_JOB_OFFER_QUESTION_DISPLAYED = "Job Offer Question Displayed"
        private const val EVENT_JOB_OFFER_QUESTION_ANSWERED =
            "Job Offer Question Answered"
        private const val EVENT_BACKUP_DECLINED = "Backup Declined"
        private const val EVENT_BACKUP_ACCEPTED = "Backup Accepted"
        /**
         * The text sent is Reload Offers Clicked, without the job offer prefix.
         */
        private const val EVENT_JOB_OFFER_RELOAD_OFFERS_CLICKED = "Reload Offers Clicked"
        private const val EVENT_JOB_OFFER_LOW_MOTIVATION_DISPLAYED =
            "Job Offer Low Motivation Displayed"
        private const val EVENT_JOB_LIST_DISPLAYED = "Job List Displayed"
        private const val EVENT_JOB_START_DISPLAYED = "Job Start Displayed"
        private const val EVENT_ADD_CALENDAR_ACCEPTED = "Add Calendar Accepted"
        private const val EVENT_CALENDAR_SKIPPED = "Calendar Skipped"
        private const val EVENT_JOB_DETAILS_DISPLAYED = "Job Details Displayed"
        private const val EVENT_JOB_DESCRIPTION_CLICKED = "Job Description Clicked"
        private const val EVENT_JOB_CHAT_CLICKED = "Job Chat Clicked"
        private const val EVENT_JOB_BRIEFING_CLICKED = "Job Briefing Clicked"
        private const val EVENT_ON_SITE_CONTACT_BANNER_CLICKED = "Onsite Contact Banner Clicked"
        private const val EVENT_ON_SITE_CONTACT_DISPLAYED = "Onsite Contact Displayed"
        private const val EVENT_ON_SITE_CONTACT_SP_DISPLAYED = "Onsite Contact SP Displayed"
        private const val EVENT_ON_SITE_CONTACT_BUTTON_CLICKED = "Onsite Contact Button Clicked"
        private const val EVENT_EMERGENCY_CALL_SP_CLICKED = "Emergency Call SP Clicked"
        /**
         * The text sent uses the short form Geoloc, unlike the other geolocation event names.
         */
        private const val EVENT_GEOLOCATION_FAR_AWAY_REASON_SUBMITTED =
            "Geoloc Far Away Reason Submitted"
        private const val EVENT_GEOLOCATION_FAILED_DISPLAYED = "Geolocation Failed Displayed"
        private const val EVENT_GEOLOCATION_AWAY_DISPLAYED = "Geolocation Away Displayed"
        private const val EVENT_GEOLOCATION_CAMERA_DISPLAYED = "Geolocation Camera Displayed"
        private const val EVENT_JOB_EARLY_END_CLICKED = "Job Early End Clicked"
        private const val EVENT_WITHDRAW_CLICKED = "Withdraw Clicked"
        private const val EVENT_WITHDRAW_DISPLAYED = "Withdraw Displayed"
        private const val EVENT_WITHDRAW_CANCELED = "Withdraw Canceled"
        private const val EVENT_WITHDRAW_CONFIRMED = "Withdraw Confirmed"
        private const val EVENT_WITHDRAW_FAILED = "Withdraw Failed"
        private const val EVENT_JOB_ITINERARY_CLICKED = "Job Itinerary Clicked"
        private const val EVENT_JOB_ALARM_DISPLAYED = "Job Alarm Displayed"
        private const val EVENT_JOB_ALARM_SET = "Job Alarm Set"
        private const val EVENT_CONFIRMATION_CHECKED = "Confirmation Checked"
        private const val EVENT_JOB_END_CONGRATS_DISPLAYED = "Job End Congrats Displayed"
        private const val EVENT_JOB_END_CONGRATS_LEFT = "Job End Congrats Left"
        private const val EVENT_JOB_REPORTING_CLICKED = "Job Reporting Clicked"
        private const val EVENT_JOB_FEEDBACK_CLICKED = "Job Feedback Clicked"
        private const val EVENT_JOB_FEEDBACK_UPDATE_CLICKED = "Job Feedback Update Clicked"
        private const val EVENT_JOB_FEEDBACK_GIVEN = "Job Feedback Given"
        private const val EVENT_JOB_OVERTIME_DISPLAYED = "Job Overtime Displayed"
        private const val EVENT_JOB_OVERTIME_ADDED = "Job Overtime Added"
        private const val EVENT_JOB_REFUND_DISPLAYED = "Job Refund Displayed"
        private const val EVENT_JOB_REFUND_ADDED = "Job Refund Added"
        private const val EVENT_JOB_REPORTING_DISPLAYED = "Job Reporting Displayed"
        private const val EVENT_JOB_INVOICE_FINALIZED = "Job Invoice Finalized"
        private const val EVENT_JOB_DETAIL_CAPTION_DISPLAYED = "Job Detail Caption Displayed"
        private const val EVENT_JOB_QUIZ_BANNER_CLICKED = "Job Quiz Banner Clicked"
        private const val EVENT_JOB_QUIZ_QUESTION_DISPLAYED = "Job Quiz Question Displayed"
        private const val EVENT_JOB_QUIZ_BLOCK_VALIDATE_QUIZ_CLICKED =
            "Job Quiz Block Validate Quiz Clicked"
        private const val EVENT_JOB_QUIZ_BLOCK_MODAL_DISPLAYED = "Job Quiz Block Modal Displayed"
        private const val EVENT_JOB_QUIZ_BLOCK_GO_BRIEFING_CLICKED =
            "Job Quiz Block Go Briefing Clicked"
        private const val EVENT_JOB_QUIZ_CLOSED = "Job Quiz Closed"
        private const val EVENT_JOB_QUIZ_ANSWER_CLICKED = "Job Quiz Answer Clicked"
        private const val EVENT_JOB_QUIZ_RIGHT_ANSWER_DISPLAYED = "Job Quiz Right Answer Displayed"
        private const val EVENT_JOB_QUIZ_WRONG_ANSWER_DISPLAYED =
            "Job Quiz Wrong Answer Displayed"
        private const val EVENT_JOB_QUIZ_VALIDATED_DISPLAYED = "Job Quiz Validated Displayed"
        private const val EVENT_BANK_INFORMATION_DISPLAYED = "Bank Information Displayed"
        private const val EVENT_BANK_INFORMATION_SUBMITTED = "Bank Information Submitted"
        /**
         * The preference events are sent under Job Preferences names.
         */
        private const val EVENT_PREFERENCES_DISPLAYED = "Job Preferences Displayed"
        private const val EVENT_PREFERENCES_SUBMITTED = "Job Preferences Submitted"
        /**
         * The edit-info events are sent as Contact Information, New Email and New Phone Number
         * names.
         */
        private const val EVENT_EDIT_INFO_DISPLAYED = "Contact Information Displayed"
        private const val EVENT_EDIT_INFO_EMAIL_SUBMITTED = "New Email Submitted"
        private const val EVENT_EDIT_INFO_PHONE_SUBMITTED = "New Phone Number Submitted"
        /**
         * The three store rating events are sent with the plural Stores in their names.
         */
        private const val EVENT_STORE_RATING_DISPLAYED = "Stores Rating Displayed"
        private const val EVENT_STORE_RATING_DECLINED = "Stores Rating Declined"
        private const val EVENT_STORE_RATING_CLICK = "Stores Rating Clicked"
        private const val EVENT_CUSTOMERS_FEEDBACK_DISPLAYED = "Customers Feedback Displayed"
        private const val EVENT_BALANCE_HISTORY_DISPLAYED = "Balance History Displayed"
        /**
         * The balance transfer events are sent without the balance prefix that their constant
         * names carry.
         */
        private const val EVENT_BALANCE_BANK_TRANSFER_CHECK_DISPLAYED =
            "Bank Transfer Check Displayed"
        private const val EVENT_BALANCE_BANK_TRANSFER_CONFIRMATION_DISPLAYED =
            "Bank Transfer Confirmation Displayed"
        private const val EVENT_BALANCE_BANK_TRANSFER_MONTHLY_TRANSFER_PREFERENCE_SWITCHED_ON =
            "Monthly Transfer Preference Switched On"
        private const val EVENT_BALANCE_BANK_TRANSFER_MONTHLY_TRANSFER_PREFERENCE_SWITCHED_OFF =
            "Monthly Transfer Preference Switched Off"
        /**
         * The hard skill events are sent as Hard Skills Displayed and Add ... Clicked names,
         * without the hardskills prefix.
         */
        private const val EVENT_HARDSKILLS_HARD_SKILLS_DISPLAYED = "Hard Skills Displayed"
        private const val EVENT_HARDSKILLS_ADD_STUDIES_CLICKED = "Add Studies Clicked"
        private const val EVENT_HARDSKILLS_ADD_CERTIFICATES_CLICKED = "Add Certificates Clicked"
        private const val EVENT_HARDSKILLS_ADD_LANGUAGE_CLICKED = "Add Language Clicked"
        private const val EVENT_HARDSKILLS_ADD_COMPUTING_CLICKED = "Add Computing Clicked"
        private const val EVENT_HARDSKILLS_ADD_MOBILITY_CLICKED = "Add Mobility Clicked"
        private const val EVENT_HARDSKILLS_ADD_MATERIAL_CLICKED = "Add Material Clicked"
        /**
         * The declaration event names drop the declaration prefix that their constants carry.
         */
        private const val EVENT_DECLARATION_EDIT_MY_WEEKLY_BILL_BUTTON_CLICKED =
            "Edit My Weekly Bill Button Clicked"
        private const val EVENT_DECLARATION_SEND_MY_WEEKLY_BILL_BUTTON_CLICKED =
            "Send My Weekly Bill Button Clicked"
        private const val EVENT_DECLARATION_JOB_HOURS_WEEK_BILLING_SUM_UP_DISPLAYED =
            "Job Hours Week Billing Sum Up Displayed"
        private const val EVENT_DECLARATION_I_DID_NOT_WORK_TODAY_BUTTON_CLICKED =
            "I Did Not Work Today Button Clicked"
        private const val EVENT_DECLARATION_BILL_MY_WEEK_BUTTON_CLICKED =
            "Bill My Week Button Clicked"
        private const val EVENT_DECLARATION_JOB_HOURS_DAY_EDIT_DECLARATION_CLICKED =
            "Job Hours Day Edit Declaration Clicked"
        private const val EVENT_DECLARATION_JOB_DETAILS_HOURS_BEFORE_BANNER_CLICKED =
            "Job Details Hours Before Banner Clicked"
        /**
         * The text sent is Hours Day Confirmation Clicked, without the job prefix.
         */
        private const val EVENT_DECLARATION_JOB_HOURS_DAY_CONFIRMATION_CLICKED =
            "Hours Day Confirmation Clicked"
        private const val EVENT_DECLARATION_HOURS_DAY_CONFIRMATION_DISPLAYED =
            "Hours Day Confirmation Displayed"
        private const val EVENT_CONTESTATION_EXPLANATION_DISPLAYED =
            "Contestation Explanation Displayed"
        private const val EVENT_CONTESTATION_EXPLANATION_SUBMITTED =
            "Contestation Explanation Submitted"
        private const val EVENT_STUDENT_AGREE_WITH_CLIENT_CLICKED =
            "Student Agree With Client Clicked"
        private const val EVENT_HOUR_ADJUSTMENT_BOTTOM_DISPLAYED = "Hour Adjustment Bottom Displayed"
        private const val EVENT_SAVE_HOUR_BEGIN_CLICKED = "Save Hour Begin Clicked"
        private const val EVENT_SAVE_HOUR_ENDING_CLICKED = "Save Hour Ending Clicked"
        private const val EVENT_ADJUSTMENT_EXPLANATION_DISPLAYED =
            "Adjustment Explanation Displayed"
        private const val EVENT_ADJUSTMENT_EXPLANATION_SUBMITTED =
            "Adjustment Explanation Submitted"
        private const val EVENT_ADJUSTMENT_EXPLANATION_CONTACT_SUBMITTED =
            "Adjustment Explanation Contact Submitted"
        private const val EVENT_HOUR_ADJUSTMENT_SUBMITTED_TO_CLIENT =
            "Hour Adjustment Submitted To Client"
        private const val EVENT_CLIENT_MODIFICATION_WARNING_DISPLAYED =
            "Client Modification Warning Displayed"
        private const val EVENT_HOUR_ADJUSTMENT_DETAILS_DISPLAYED =
            "Hour Adjustment Details Displayed"
        private const val EVENT_BREAK_TIME_ADJUSTMENT_CLICKED = "Break Time Adjustment Clicked"
        /**
         * The tab, call and help events are sent with the payload keys Tab, Call Context and Link
         * defined above.
         */
        private const val EVENT_TAB_BAR_CLICKED = "Tab Bar Clicked"
        private const val EVENT_CALL_CLICKED = "Call Clicked"
        private const val EVENT_HELP_CLICKED = "Help Clicked"
    }
}
