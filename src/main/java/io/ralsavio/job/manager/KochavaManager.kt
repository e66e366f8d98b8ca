/*
 * Reports signup and onboarding milestones to the Kochava tracker as named events. init must run
 * first to set the log level and start the tracker. Every event goes through addDefaultProperty,
 * which attaches the user id and the user's tracking data as payload. Only onboardingFinish is
 * gated: it also checks the session user from StudentSession.
 */
package io.ralsavio.job.manager

import android.content.Context

import com.kochava.tracker.Tracker
import com.kochava.tracker.events.Event
import com.kochava.tracker.events.EventApi
import com.kochava.tracker.log.LogLevel

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.isAlive
import io.ralsavio.job.domain.entity.isOnboardingStatus

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object KochavaManager {

    private const val APP_GUID_DEV: String = "YOUR_KOCHAVA_APP_GUID_DEV"
    private const val APP_GUID_PROD: String = "YOUR_KOCHAVA_APP_GUID_PROD"
    private const val EVENT_ACCOUNT_CREATION = "Création de compte"
    private const val EVENT_SIGNUP_HALF_COMPLETE = "Inscription 1/2 Finalisée"
    private const val EVENT_SIGNUP_COMPLETE = "Inscription 2/2 Finalisée"
    private const val EVENT_START_ONBOARDING = "Retenu en entretien"
    private const val EVENT_ONBOARDING_FINISH = "Onboarding terminé"
    private const val EVENT_END_MISSION = "Réalisation d’une missions"
    /**
     * Key under which addDefaultProperty stores the user id on every event.
     */
    private const val PROPERTY_ID_STUDENT = "User ID"
    private const val PROPERTY_STATUT_ENTREPRENEUR = "Statut Entrepreneur "

    /**
     * Call before any event method; the tracker is started with APP_GUID_PROD after its log level
     * is set.
     */
    fun init(context: Context) {
        Timber.d("init")
        Tracker.getInstance().logLevel = LogLevel.INFO
        Tracker.getInstance().startWithAppGuid(context, APP_GUID_PROD)
    }

    fun accountCreation(user: User) {
        Timber.d("accountCreation")
        Event.buildWithEventName(EVENT_ACCOUNT_CREATION)
            .addDefaultProperty(user)
            .send()
    }

    /**
     * Adds the flag under PROPERTY_STATUT_ENTREPRENEUR on top of the default properties.
     */
    fun signupHalfComplete(user: User, isIndenpendant: Boolean) {
        Timber.d("signupHalfComplete")
        Event.buildWithEventName(EVENT_SIGNUP_HALF_COMPLETE)
            .addDefaultProperty(user)
            .setCustomBoolValue(PROPERTY_STATUT_ENTREPRENEUR, isIndenpendant)
            .send()

    }

    fun signupComplete(user: User) {
        Timber.d("signupComplete")
        Event.buildWithEventName(EVENT_SIGNUP_COMPLETE)
            .addDefaultProperty(user)
            .send()
    }

    fun startOnboarding(user: User) {
        Timber.d("startOnboarding")
        Event.buildWithEventName(EVENT_START_ONBOARDING)
            .addDefaultProperty(user)
            .send()
    }

    /**
     * Sends nothing unless the session's current user is in onboarding status and the given user
     * isAlive; a null session user also blocks the event.
     */
    fun onboardingFinish(user: User) {
        val currentUser = StudentSession.getCurrentUser()
        if (currentUser?.isOnboardingStatus == true && user.isAlive) {
            Timber.d("onboardingFinish")
            Event.buildWithEventName(EVENT_ONBOARDING_FINISH)
                .addDefaultProperty(user)
                .send()
        }
    }

    fun endMission(user: User) {
        Timber.d("endMission")
        Event.buildWithEventName(EVENT_END_MISSION)
            .addDefaultProperty(user)
            .send()

    }

    /**
     * Sets the user id as a string property, then sets the payload to the user's tracking data
     * converted with toMap.
     */
    private fun EventApi.addDefaultProperty(user: User): EventApi {
        return setCustomStringValue(PROPERTY_ID_STUDENT, user.id.toString())
            .setPayload(user.tracking.toMap())
    }

    /**
     * Keeps each value as JSONObject.get returns it, so nested objects stay JSONObject:
     * {"a":1,"b":"x"} becomes a map of a to 1 and b to "x". The keys come from the object itself,
     * so get never looks up a missing key.
     */
    @Throws(JSONException::class)
    fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith { get(it) }

}
