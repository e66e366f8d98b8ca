package io.ralsavio.job.manager

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.helper.SharedPrefHelper
import io.ralsavio.job.domain.entity.CredentialConfig
import io.ralsavio.job.domain.entity.OnboardingData
import io.ralsavio.job.domain.entity.OnboardingSummaryValidations
import io.ralsavio.job.domain.entity.SignupData
import timber.log.Timber

/**
 * Manage all the prefs of RalsaVio Session.
 */
object SPSharedPrefManager {

    // RalsaVio Shared Pref Key
    private const val SHARED_PREF_NAME = "io.ralsavio.common.api.session.Session"

    private const val DEFAULT_STRING_VALUE = ""
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USER_TOKEN = "token"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_NOTIFICATION_PREFERENCES = "notification_preferences"
    private const val KEY_DEFAULT_PROFILE_PLACEHOLDER = "default_name_profile_placeholder"
    private const val KEY_JOB_LIST_IN_PROGRESS_REFRESH_TIME = "job_list_in_progress_refresh_time"
    private const val KEY_JOB_LIST_FINALIZED_REFRESH_TIME = "job_list_finalized_refresh_time"
    private const val KEY_JOB_OFFER_REFRESH_TIME = "job_offer_refresh_time"
    private const val KEY_FIREBASE_TOKEN = "firebase_token"
    private const val KEY_MOTIVATION_SCORE_SEEN = "motivation_score_seen"
    private const val KEY_BALANCE_SEEN = "balance_seen"
    private const val KEY_BALANCE_TOOLTIP_SEEN = "balance_tooltip_seen"
    /**
     * The stored key string does not match the constant name. Changing the string would orphan
     * flags already saved on devices.
     */
    private const val KEY_BALANCE_TOOLTIP_DEACTIVATED = "balance_seen_deactivated"
    private const val KEY_SIGNUP_STEP_DATA = "signup_step_data"
    private const val KEY_SIGNUP_TOKEN = "signup_token"
    /**
     * This key holds the whole serialized OnboardingData, not just a started flag. Renaming it
     * would drop saved onboarding progress.
     */
    private const val KEY_ONBOARDING_STARTED = "onboarding_started"
    private const val KEY_ONBOARDING_VALIDATION = "onboarding_validation"
    /**
     * -1 marks a refresh time that was never saved.
     */
    private const val DEFAULT_LONG_VALUE: Long = -1

    /**
     * Built on first access to this object. StudentApplication.instance must be set before any
     * method here is called.
     */
    private val prefs: SharedPreferences =
        SharedPrefHelper.customPrefs(StudentApplication.instance.applicationContext,
            SHARED_PREF_NAME)

    fun removeSharedPref() {
        // Wipes every key in this file at once, including credentials, signup state and onboarding
        // state.
        SharedPrefHelper.clear(prefs)
    }

    /**
     * Save session credential config for RalsaVio api.
     */
    fun saveSessionCredentialConfig(credentialConfig: CredentialConfig) {
        prefs.edit()?.apply {
            // All three fields go through one editor, so they are committed together. A reader
            // never sees a new id with an old token.
            putLong(KEY_USER_ID, credentialConfig.userId)
            putString(KEY_USER_TOKEN, credentialConfig.userToken)
            putString(KEY_USER_NAME, credentialConfig.userName)
            // apply() writes to disk asynchronously. A read right after this already sees the new
            // values in memory.
            apply()
        }
    }

    /**
     * Get the Credential config saved for RalsaVio api.
     */
    val sessionCredentialConfig: CredentialConfig? get() {
        // Missing keys read back as 0 and the string default. isValid decides whether such a
        // config counts.
        val credentialConfig = CredentialConfig(prefs.getLong(KEY_USER_ID, 0),
            prefs.getString(KEY_USER_TOKEN, DEFAULT_STRING_VALUE) ?: DEFAULT_STRING_VALUE,
            prefs.getString(KEY_USER_NAME, DEFAULT_STRING_VALUE) ?: DEFAULT_STRING_VALUE)
        // Returns null instead of a partially filled config, so callers need only one check for
        // "no session".
        return if (credentialConfig.isValid()) credentialConfig else null
    }

    /**
     * Save firebase token in shared pref
     */
    fun saveFirebaseRegistered(token: String) {
        Timber.d("firebaseRegistered")
        SharedPrefHelper[prefs, KEY_FIREBASE_TOKEN] = token
    }

    /**
     * Get firebase token from shared pref
     */
    fun getFirebaseRegistered(): String {
        Timber.d("getFirebaseRegistered")
        // getString returns the non-null default when the key is absent, so !! is only reached
        // with a value.
        return prefs.getString(KEY_FIREBASE_TOKEN, DEFAULT_STRING_VALUE)!!
    }

    /**
     * Whether the notification preferences response is already saved
     */
    fun isAlreadyAnsweredToNotificationPreferences(): Boolean {
        Timber.d("isAlreadyAnsweredToNotificationPreferences")
        // contains() is used instead of getBoolean() so that a saved false still counts as
        // answered. Only a missing key means the question was never answered.
        return prefs.contains(KEY_NOTIFICATION_PREFERENCES)
    }

    /**
     * Save notification preferences response
     */
    fun saveNotificationPreferences(pref: Boolean) {
        Timber.d("saveNotificationPreferences")
        SharedPrefHelper[prefs, KEY_NOTIFICATION_PREFERENCES] = pref
    }

    /**
     * Gets notification preferences response
     */
    fun getNotificationPreferences(): Boolean {
        Timber.d("getNotificationPreferences")
        return prefs.getBoolean(KEY_NOTIFICATION_PREFERENCES, false)
    }

    /**
     * Save default name profile placeholder
     */
    fun saveDefaultProfilePlaceholder(pref: String) {
        Timber.d("saveDefaultProfilePlaceholder")
        SharedPrefHelper[prefs, KEY_DEFAULT_PROFILE_PLACEHOLDER] = pref
    }

    /**
     * Gets default name profile placeholder
     */
    fun getDefaultProfilePlaceholder(): String {
        Timber.d("getDefaultProfilePlaceholder")
        return prefs.getString(KEY_DEFAULT_PROFILE_PLACEHOLDER, DEFAULT_STRING_VALUE)!!
    }

    @get:JvmName("defaultProfilePlaceholder")
    val defaultProfilePlaceholder: String
        get() = getDefaultProfilePlaceholder()

    /**
     * Save last refresh datetime of the in progress job list.
     */
    fun saveJobListInProgressRefreshTime(lastRefreshAt: Long) {
        Timber.d("saveJobListInProgressRefreshTime")
        SharedPrefHelper[prefs, KEY_JOB_LIST_IN_PROGRESS_REFRESH_TIME] = lastRefreshAt
    }

    /**
     * Gets last refresh datetime of the in progress job list.
     */
    val jobListInProgressRefreshTime: Long get() {
        Timber.d("getJobListInProgressRefreshTime")
        // Returns -1 until a refresh time is first saved.
        return prefs.getLong(KEY_JOB_LIST_IN_PROGRESS_REFRESH_TIME, DEFAULT_LONG_VALUE)
    }

    /**
     * Save last refresh datetime of the finalized job list.
     */
    fun saveJobListFinalizedRefreshTime(lastRefreshAt: Long) {
        Timber.d("saveJobListFinalizedRefreshTime")
        SharedPrefHelper[prefs, KEY_JOB_LIST_FINALIZED_REFRESH_TIME] = lastRefreshAt
    }

    /**
     * Gets last refresh datetime of the finalized job list.
     */
    val jobListFinalizedRefreshTime: Long get() {
        Timber.d("getJobListFinalizedRefreshTime")
        return prefs.getLong(KEY_JOB_LIST_FINALIZED_REFRESH_TIME, DEFAULT_LONG_VALUE)
    }

    /**
     * Save last on refresh datetime in list offer.
     */
    fun saveJobOfferRefreshTime(lastRefreshAt: Long) {
        Timber.d("saveJobOfferRefreshTime")
        SharedPrefHelper[prefs, KEY_JOB_OFFER_REFRESH_TIME] = lastRefreshAt
    }

    /**
     * Gets last on refresh datetime in list offer.
     */
    val jobOfferRefreshTime: Long get() {
        Timber.d("getJobOfferRefreshTime")
        return prefs.getLong(KEY_JOB_OFFER_REFRESH_TIME, DEFAULT_LONG_VALUE)
    }

    /**
     * Save the motivation score seen.
     */
    fun saveMotivationScoreSeen(scoreSeen: Int) {
        Timber.d("saveMotivationScoreSeen")
        SharedPrefHelper[prefs, KEY_MOTIVATION_SCORE_SEEN] = scoreSeen
    }

    /**
     * Get the motivation score seen.
     */
    fun getMotivationScoreSeen(): Int {
        Timber.d("getMotivationScoreSeen")
        // 500 is returned until a score is first saved.
        return prefs.getInt(KEY_MOTIVATION_SCORE_SEEN, 500)
    }

    /**
     * Save the balance seen.
     */
    fun saveBalanceSeen(scoreSeen: Float) {
        Timber.d("saveBalanceSeen")
        SharedPrefHelper[prefs, KEY_BALANCE_SEEN] = scoreSeen
    }

    /**
     * Get the balance seen.
     */
    fun getBalanceSeen(): Float {
        Timber.d("getBalanceSeen")
        return prefs.getFloat(KEY_BALANCE_SEEN, 0f)
    }

    /**
     * Save the balance tooltip seen.
     */
    fun saveBalanceTooltipSeen(tooltipSeen: Int) {
        Timber.d("saveBalanceTooltipSeen")
        SharedPrefHelper[prefs, KEY_BALANCE_TOOLTIP_SEEN] = tooltipSeen
    }

    /**
     * Get the balance tooltip seen.
     */
    fun getBalanceTooltipSeen(): Int {
        Timber.d("getBalanceTooltipSeen")
        return prefs.getInt(KEY_BALANCE_TOOLTIP_SEEN, 0)
    }

    /**
     * Save the balance tooltip deactivation.
     */
    fun saveBalanceTooltipDeactivated() {
        Timber.d("saveBalanceTooltipDeactivated")
        SharedPrefHelper[prefs, KEY_BALANCE_TOOLTIP_DEACTIVATED] = true
    }

    /**
     * Get the balance tooltip deactivation.
     */
    fun getBalanceTooltipDeactivated(): Boolean {
        Timber.d("getBalanceTooltipDeactivated")
        return prefs.getBoolean(KEY_BALANCE_TOOLTIP_DEACTIVATED, false)
    }

    /**
     * Save signup step data.
     */
    fun saveSignupStepData(data: SignupData?) {
        Timber.d("saveSignupStepData")
        SharedPrefHelper[prefs, KEY_SIGNUP_STEP_DATA] = data
    }


    /**
     * Remove signup step data
     */
    fun removeSignupStepData() {
        Timber.d("removeSignupStepData")
        // Removes only the step data. The signup token under its own key is kept.
        SharedPrefHelper.remove(prefs, KEY_SIGNUP_STEP_DATA)
    }

    /**
     * Get saved signup step data, or empty data when none is saved or it can't be parsed.
     */
    val signupStepData: SignupData get() {
        Timber.d("getSignupStepData")
        // A null default separates "never saved" from a stored string.
        val stepData = prefs.getString(KEY_SIGNUP_STEP_DATA, null)
        return if (stepData != null) {
            try {
                // A new Gson instance is created on each read. Only JsonSyntaxException is caught;
                // any other exception reaches the caller.
                Gson().fromJson(stepData, SignupData::class.java)
            } catch (ex: JsonSyntaxException) {
                // Unparseable data falls back to an empty SignupData instead of failing. The bad
                // stored value stays until it is overwritten or removed.
                SignupData()
            }
        } else SignupData()
    }

    /**
     * Save signup token
     */
    fun saveSignupToken(token: String) {
        Timber.d("saveSignupToken")
        SharedPrefHelper[prefs, KEY_SIGNUP_TOKEN] = token
    }


    /**
     * Get signup token
     */
    fun getSignupToken(): String {
        Timber.d("getSignupToken")
        return prefs.getString(KEY_SIGNUP_TOKEN, DEFAULT_STRING_VALUE)!!
    }

    /**
     * Save onboarding data.
     */
    fun saveOnboardingData(onboardingData: OnboardingData) {
        Timber.d("saveOnboardingData")
        SharedPrefHelper[prefs, KEY_ONBOARDING_STARTED] = onboardingData
    }


    /**
     * Get saved onboarding data, or default data when none is saved or it can't be parsed.
     */
    fun getOnboardingData(): OnboardingData {
        Timber.d("getOnboardingData")
        // Reads the same key that saveOnboardingData writes.
        val onboardingData = prefs.getString(KEY_ONBOARDING_STARTED, null)
        return if (onboardingData != null) {
            try {
                Gson().fromJson(onboardingData, OnboardingData::class.java)
            } catch (ex: JsonSyntaxException) {
                // Unparseable data falls back to a default OnboardingData. The stored string is
                // left in place.
                OnboardingData()
            }
        } else OnboardingData()
    }

    /**
     * Save onboarding validation data.
     */
    fun saveOnboardingValidationData(onboardingSummaryValidations: OnboardingSummaryValidations) {
        Timber.d("saveOnboardingValidationData")
        SharedPrefHelper[prefs, KEY_ONBOARDING_VALIDATION] = onboardingSummaryValidations
    }


    /**
     * Get saved onboarding validation data, or default data when none is saved or it can't be parsed.
     */
    val onboardingValidationData: OnboardingSummaryValidations get() {
        Timber.d("getOnboardingValidationData")
        val onboardingSummaryValidations = prefs.getString(KEY_ONBOARDING_VALIDATION, null)
        return if (onboardingSummaryValidations != null) {
            try {
                Gson().fromJson(onboardingSummaryValidations, OnboardingSummaryValidations::class.java)
            } catch (ex: JsonSyntaxException) {
                // Unparseable data falls back to default validations. The stored string is left in
                // place.
                OnboardingSummaryValidations()
            }
        } else OnboardingSummaryValidations()
    }
}
