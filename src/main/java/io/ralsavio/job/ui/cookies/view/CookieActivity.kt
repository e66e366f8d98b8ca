/*
 * Shows the cookie and consent choices and writes each switch change straight into the session. A
 * boolean intent extra picks where changes go: from the settings, to StudentSession.currentUser;
 * otherwise, to StudentSession.signupData, which is saved after every change. init inflates the
 * binding, logs a display event tagged "settings" or "signup", then fills the header and the four
 * consent rows. Only the newsletter and stats switches are wired; each is first set from the
 * stored value and then given its listener.
 */
package io.ralsavio.job.ui.cookies.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityCookieBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

/**
 * The cookie and consent choices. From the settings the switches read and change the signed-in
 * user's choices; during signup they read and change the signup data, which the signup sends later.
 * Essential cookies and the service SMS/e-mails (login codes, mission messages) cannot be refused.
 */
class CookieActivity : BaseActivity<BaseView, BasePresenter<BaseView>>("CookieActivity") {

    companion object {
        private const val EXTRA_FROM_SETTINGS = "extra_from_settings"

        /**
         * The only shown way to set the extra. Passing fromSettings = false, or omitting the
         * extra, selects the signup flow.
         */
        fun newIntent(context: Context, fromSettings: Boolean): Intent {
            return Intent(context, CookieActivity::class.java).apply {
                putExtra(EXTRA_FROM_SETTINGS, fromSettings)
            }
        }
    }

    /**
     * Lazy, so the intent is read on first use inside init. A null intent or a missing extra both
     * count as signup (false).
     */
    private val mFromSettings: Boolean by lazy { intent?.getBooleanExtra(EXTRA_FROM_SETTINGS, false) ?: false }

    /**
     * No presenter: this screen reads and writes the session directly.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        setBinding(ActivityCookieBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        // Sent through a null-safe call, so no event is logged when the application has no
        // mixpanel manager.
        StudentApplication.instance.mixpanelManager?.eventCookiesChoiceDisplayed(if (mFromSettings) "settings" else "signup")

        initHeader()
        initView()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as ActivityCookieBinding).cookieHeader.apply {
            headerBack.visibility = View.VISIBLE
            headerBack.setOnClickListener { finish() }
            headerTitle.text = R.string.cookie_header_title.getResourceWithGender(this@CookieActivity)
        }
    }

    private fun initView() {
        Timber.d("initView")
        (mBinding as ActivityCookieBinding).apply {
            // The essential and SMS/mail rows are built with isLocked = true and get no listener
            // here. Only the newsletter and stats switches below are read and written.
            cookieEssentials.initView(
                R.string.cookie_essentials_title.getResourceWithGender(this@CookieActivity),
                R.string.cookie_essentials_subtitle.getResourceWithGender(this@CookieActivity),
                isLocked = true
            )
            cookieSmsMail.initView(
                R.string.cookie_sms_mail_title.getResourceWithGender(this@CookieActivity),
                R.string.cookie_sms_mail_subtitle.getResourceWithGender(this@CookieActivity),
                isLocked = true
            )
            cookieNewsletter.initView(
                R.string.cookie_newsletter_title.getResourceWithGender(this@CookieActivity),
                R.string.cookie_newsletter_subtitle.getResourceWithGender(this@CookieActivity)
            )
            cookieStats.initView(
                R.string.cookie_stats_title.getResourceWithGender(this@CookieActivity),
                R.string.cookie_stats_subtitle.getResourceWithGender(this@CookieActivity),
                tools = R.string.cookie_stats_tools.getResourceWithGender(this@CookieActivity),
                displaySeparator = false
            )
            cookieTip.text = R.string.cookie_tip.getResourceWithGender(this@CookieActivity)

            cookieNewsletter.getSwitch().apply {
                // isChecked is set before the listener is attached, so showing the stored value
                // does not trigger saveNewsletter. A null user or a null flag shows the switch
                // off.
                isChecked = if (mFromSettings) StudentSession.currentUser?.newsletterSubscribed == true
                else StudentSession.signupData.newsletterSubscribed == true
                setOnCheckedChangeListener { _, isChecked -> saveNewsletter(isChecked) }
            }
            cookieStats.getSwitch().apply {
                isChecked = if (mFromSettings) StudentSession.currentUser?.trackingEnabled == true
                else StudentSession.signupData.trackingEnabled == true
                setOnCheckedChangeListener { _, isChecked -> saveTracking(isChecked) }
            }
        }
    }

    private fun saveNewsletter(subscribed: Boolean) {
        Timber.d("saveNewsletter - subscribed: $subscribed")
        if (mFromSettings) {
            // Only the current user's field is set here, with no save() call. If there is no
            // current user, the change is dropped.
            StudentSession.currentUser?.newsletterSubscribed = subscribed
        } else {
            // During signup the signup data is changed and then saved at once through the save()
            // extension.
            StudentSession.signupData.apply {
                newsletterSubscribed = subscribed
                save()
            }
        }
    }

    private fun saveTracking(enabled: Boolean) {
        Timber.d("saveTracking - enabled: $enabled")
        if (mFromSettings) {
            StudentSession.currentUser?.trackingEnabled = enabled
        } else {
            StudentSession.signupData.apply {
                trackingEnabled = enabled
                save()
            }
        }
        // Runs in both flows, so the analytics tracking preference follows the switch even before
        // signup ends.
        StudentApplication.instance.mixpanelManager?.enableUserTrackingPreferences(enabled)
    }
}
