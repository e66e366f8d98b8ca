/*
 * Reads app settings from Firebase Remote Config: numeric limits, a script string, and JSON
 * payloads parsed with Moshi into entity lists or objects. `init` binds the Firebase instance and
 * registers in-app defaults from an XML resource, and `getRemoteConfig` calls `init` lazily, so
 * any getter works even if `init` was never called. `fetch` downloads and activates remote values
 * in the background, so getters keep returning defaults or the last activated values until it
 * completes. Every key name is a string resource resolved through the stored `Context`. The
 * companion picks a help article for the current user through the application's own instance of
 * this class.
 */
package io.ralsavio.job.manager

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.CalendlyParameter
import io.ralsavio.job.domain.entity.ComplaintSuggestion
import io.ralsavio.job.domain.entity.HelpIntercomArticle
import io.ralsavio.job.domain.entity.SignupInterviewVideo
import timber.log.Timber

class RemoteConfigManager(private val mContext: Context) {

    /**
     * Stays null until `init` runs; `getRemoteConfig` fills it on first use.
     */
    private var mRemoteConfig: FirebaseRemoteConfig? = null
    private var mConfigSettings: FirebaseRemoteConfigSettings? = null

    fun init() {
        Timber.d("init")
        mRemoteConfig = Firebase.remoteConfig
        // The returned task is not awaited, so a getter called right away may still see Firebase's
        // static defaults (0 for numbers) instead of the XML values.
        mRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun getRemoteConfig(): FirebaseRemoteConfig {
        Timber.d("getRemoteConfig")
        // Lazy initialisation lets callers skip `init`; because `init` always assigns
        // `Firebase.remoteConfig`, the `!!` below cannot meet null.
        if (mRemoteConfig == null) init()
        return mRemoteConfig!!
    }

    fun fetch() {
        Timber.d("fetch")
        // The task result is true when newly fetched values were activated; a failure is only
        // logged, and the previously active values stay in use.
        getRemoteConfig().fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Timber.d("RemoteConfig params fetchAndActivate success $updated")
                } else {
                    Timber.e("RemoteConfig params fetchAndActivate failed ${task.exception}")
                }
            }
    }

    private fun showValue() {
        Timber.d("showValue Job Refresh Interval Hours: ${getJobRefreshIntervalHours()}")
        Timber.d("showValue Job Offer Refresh Interval Min: ${getJobOfferRefreshIntervalMin()}")
        Timber.d("showValue getGeolocationDistanceMax: ${getGeolocationDistanceMax()}")
        Timber.d("showValue m: ${getGoogleFomAnswerValidation()}")
    }

    /**
     * `toInt` keeps the low 32 bits of the Long, so a remote value of 4294967297 is read as 1.
     */
    fun getJobRefreshIntervalHours() = getRemoteConfig()
        .getLong(mContext.getString(R.string.remote_config_job_refresh_interval_hours))
        .toInt()

    fun getJobOfferRefreshIntervalMin() = getRemoteConfig()
        .getLong(mContext.getString(R.string.remote_config_job_offer_refresh_interval_min))
        .toInt()

    /**
     * Unlike its siblings, this value is returned as a Long without narrowing.
     */
    fun getGeolocationDistanceMax() = getRemoteConfig()
        .getLong(mContext.getString(R.string.remote_config_location_distance_check)
    )

    fun getGoogleFomAnswerValidation() = getRemoteConfig()
        .getString(mContext.getString(R.string.remote_config_webview_google_reporting_submission_script))

    /**
     * Builds a new `Moshi` and adapter on each call; JSON `null` gives an empty list, while
     * malformed text makes `fromJson` throw instead of falling back.
     */
    fun getComplaintSuggestion(): List<ComplaintSuggestion?> {
        val type = Types.newParameterizedType(List::class.java, ComplaintSuggestion::class.java)
        val adapter = Moshi.Builder().build().adapter<List<ComplaintSuggestion?>>(type)
        return adapter.fromJson(
            getRemoteConfig().getString(mContext.getString(R.string.remote_config_complaint_suggestion))
        ) ?: mutableListOf()
    }

    /**
     * The element type allows JSON nulls, so an entry like `["a", null]` yields a list holding
     * null.
     */
    fun getSignupMarketProvenance(): List<String?> {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = Moshi.Builder().build().adapter<List<String?>>(type)
        return adapter.fromJson(
            getRemoteConfig().getString(mContext.getString(R.string.remote_config_signup_marketing_provenance))
        ) ?: mutableListOf()
    }

    /**
     * Returns null when the stored JSON is the literal `null`; malformed text throws from
     * `fromJson`.
     */
    fun getCalendlyParameter(): CalendlyParameter? {
        val adapter = Moshi.Builder().build().adapter(CalendlyParameter::class.java)
        return adapter.fromJson(
            getRemoteConfig().getString(mContext.getString(R.string.remote_config_calendly_parameter))
        )
    }

    /**
     * The fallback to a new empty list applies only when the JSON is `null`; Moshi does not reject
     * null elements for this list type.
     */
    fun getSignupInterviewVideo(): List<SignupInterviewVideo> {
        val type = Types.newParameterizedType(List::class.java, SignupInterviewVideo::class.java)
        val adapter = Moshi.Builder().build().adapter<List<SignupInterviewVideo>>(type)
        return adapter.fromJson(
            getRemoteConfig().getString(mContext.getString(R.string.remote_config_signup_interview_video))
        ) ?: mutableListOf()
    }

    /**
     * The lookup goes through the application's manager and falls back to the first article when
     * none matches; it throws NoSuchElementException on an empty list. Without a login,
     * the article's country code such as "FR" is compared with the country of the device's
     * first locale.
     */
    companion object {
        private const val DEBUG_FETCH_INTERVAL_S = 0L

        // Logged in: match the user's country code; otherwise match the device's country.
        fun getHelpIntercomForCurrentUser(): HelpIntercomArticle = StudentApplication.instance.remoteConfigManager
            .getHelpIntercomLink()
            .let { articles -> articles.firstOrNull{
                (if (StudentSession.isLogged()) it.countryCode == StudentSession.currentUser?.countryCode
                else ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)?.country ==
                        it.countryCode
                )
            } ?: articles.first() }

        @get:JvmName("helpIntercomForCurrentUser")
        val helpIntercomForCurrentUser get() = getHelpIntercomForCurrentUser()
    }

    /**
     * The companion lookup calls `first()` on this result, so an empty or `null` payload makes
     * that lookup throw.
     */
    fun getHelpIntercomLink(): List<HelpIntercomArticle> {
        val type = Types.newParameterizedType(List::class.java, HelpIntercomArticle::class.java)
        val adapter = Moshi.Builder().build().adapter<List<HelpIntercomArticle>>(type)
        return adapter.fromJson(
            getRemoteConfig().getString(mContext.getString(R.string.remote_config_help_intercom_link))
        ) ?: mutableListOf()
    }

    /**
     * Uses the same Long-to-Int narrowing as the refresh intervals, and so does the justification
     * minimum below.
     */
    fun getBillingContestMinCharacters(): Int = getRemoteConfig()
        .getLong(mContext.getString(R.string.remote_config_billing_contest_min_characters))
        .toInt()

    fun getBillingJustificationContactMinCharacters(): Int = getRemoteConfig()
        .getLong(mContext.getString(R.string.remote_config_billing_justification_contact_min_characters))
        .toInt()

    /**
     * These properties only rename the getters for Java; each read queries Remote Config again,
     * with nothing cached.
     */
    @get:JvmName("jobRefreshIntervalHours")
    val jobRefreshIntervalHours get() = getJobRefreshIntervalHours()

    @get:JvmName("jobOfferRefreshIntervalMin")
    val jobOfferRefreshIntervalMin get() = getJobOfferRefreshIntervalMin()

    @get:JvmName("geolocationDistanceMax")
    val geolocationDistanceMax get() = getGeolocationDistanceMax()

    @get:JvmName("googleFomAnswerValidation")
    val googleFomAnswerValidation get() = getGoogleFomAnswerValidation()

    @get:JvmName("calendlyParameter")
    val calendlyParameter get() = getCalendlyParameter()

    @get:JvmName("signupInterviewVideo")
    val signupInterviewVideo get() = getSignupInterviewVideo()

    @get:JvmName("billingContestMinCharacters")
    val billingContestMinCharacters get() = getBillingContestMinCharacters()

    @get:JvmName("billingJustificationContactMinCharacters")
    val billingJustificationContactMinCharacters get() = getBillingJustificationContactMinCharacters()
}
