/*
 * Drives the login bottom sheet as a small state machine, switching which views of the bound
 * layout are shown and which text and styles they carry. mCurrentState holds one of the
 * companion's codes; the display methods set it, and the back button and the error handlers read
 * it to choose what to do next. The flow is email entry (unfocused, then focused), a
 * reset-password request, code entry by SMS or email, then login, with two error screens that
 * share one layout. The owning LoginActivity runs the network calls and reports results back
 * through the public display and failure methods.
 */
package io.ralsavio.job.ui.login.view

import android.text.SpannableStringBuilder
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityLoginBinding
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.utils.isEmailValid
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.getSubtitleSpannable
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.launchMailAction
import io.ralsavio.job.utils.extension.openLinkActionInExternalBrowser
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.vibrate
import timber.log.Timber

/**
 * Every method works on the same activityLoginBottomSheetContainer binding, so whichever display
 * method ran last decides what is on screen. Each display method sets every view it cares about,
 * because the previous state may have left any view shown or hidden.
 */
class LoginBottomSheetView(val mLoginActivity: LoginActivity, private val activityLoginBinding: ActivityLoginBinding) {

    /**
     * Starts at 0, which is STATE_FORM_UNFOCUSED, and is public so the owning activity can read or
     * set it.
     */
    var mCurrentState: Int = 0
    /**
     * Trimmed email that was last submitted. It stays null until the Next button, login() or
     * displayWrongApplication fills it, and code that needs it skips its work while it is null.
     */
    private var mCurrentEmail: String? = null
    /**
     * Only assigned in displayPassword when a non-empty phone number arrives, which is the only
     * path that sets STATE_PASSWORD_SMS; the SMS branches read it only in that state, so it is
     * initialized whenever they run.
     */
    private lateinit var mCurrentTel: String

    /**
     * Sets the unfocused layout and wires the email field and the back and next buttons once; the
     * display methods later reuse these listeners without rebinding them.
     */
    fun initForm() {
        Timber.d("initForm")

        with(activityLoginBinding.activityLoginBottomSheetContainer) {

            displayFormUnfocused()

            // Focus only switches the layout while the form is unfocused. displayFormFocused sets
            // the state before it calls requestFocus, so the focus it requests does not run this
            // branch again.
            loginFormEmail.setOnFocusChangeListener { _, hasFocus ->
                if (mCurrentState == STATE_FORM_UNFOCUSED && hasFocus) {
                    displayFormFocused()
                }
            }

            // Keeps the Next button enabled only while the field holds a valid email. It bounces
            // once on the change from disabled to enabled, and not on every keystroke that leaves
            // the email valid.
            loginFormEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    Timber.d("afterTextChanged")
                    val currentEmail = s.toString()

                    // Read before it is overwritten so a disabled-to-valid change can be detected;
                    // typing further characters into an already valid address leaves
                    // previousEnabled true and gives no bounce.
                    val previousEnabled = loginFormNavigationNext.isEnabled
                    loginFormNavigationNext.isEnabled = currentEmail.isEmailValid()

                    if (previousEnabled == false && currentEmail.isEmailValid()) {
                        loginFormNavigationNext.animateBounce(mLoginActivity)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    Timber.d("beforeTextChanged")
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    Timber.d("onTextChanged")
                }
            })

            // Back is handled by state: from the unfocused form it leaves the screen, from the
            // focused form it returns to unfocused, and from any code or error state it returns to
            // the focused email form, keeping the typed email.
            loginFormNavigationBack.setSafeOnClickListener {
                // Hidden first so that a request still in progress does not leave the loader on
                // the screen that back leads to.
                loginFormNavigationLoader.visibility = View.GONE

                when (mCurrentState) {
                    STATE_FORM_UNFOCUSED -> {
                        mLoginActivity.onBackPressedDispatcher.onBackPressed()
                    }

                    STATE_FORM_FOCUSED -> {
                        // Clearing the text fires afterTextChanged, which disables Next again
                        // before the unfocused layout is shown.
                        mLoginActivity.hideSoftKeyboard(loginFormEmail)
                        loginFormEmail.text?.clear()
                        loginFormEmail.clearFocus()
                        displayFormUnfocused()
                    }

                    STATE_PASSWORD_SMS,
                    STATE_PASSWORD_EMAIL,
                    STATE_ERROR_WRONG_PASSWORD,
                    STATE_ERROR_BAD_EMAIL,
                    STATE_ERROR_WRONG_APPLICATION, -> {
                        // The code is wiped so that going forward again does not reuse a code that
                        // was already entered.
                        loginFormCode.clearCode()
                        displayFormFocused()
                    }
                }
            }

            // Stores the trimmed email and asks the activity to send the code by phone. The
            // activity then reports the result through displayPassword or resetPasswordFailed.
            loginFormNavigationNext.setSafeOnClickListener {
                mLoginActivity.hideSnackMessage(true)
                mCurrentEmail = loginFormEmail.text?.trim()?.toString()
                resetPassword(true)
            }
        }
    }

    /**
     * Filling the field runs the TextWatcher, so a valid prefilled email enables Next right away.
     */
    fun initEmail(email: String) {
        Timber.d("initEmail")
        activityLoginBinding.activityLoginBottomSheetContainer.loginFormEmail.setText(email)
    }

    /**
     * Called by the code view's callback with the entered code. The email field is hidden but
     * keeps its text, so the email is read from it again here.
     */
    private fun login(password: String) {
        Timber.d("login")

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            mCurrentEmail = loginFormEmail.text?.trim()?.toString()
            mCurrentEmail?.let {
                mLoginActivity.login(email = it, password = password)
            }
            // The loader is shown even when no email was available and no login call was made.
            loginFormNavigationHelp.visibility = View.GONE
            loginFormNavigationLoader.visibility = View.VISIBLE
        }
    }

    /**
     * Repeats the last login with the cached email and whatever code is now in the code view,
     * without reading the email field.
     */
    fun retryLogin() {
        Timber.d("retryLogin")
        activityLoginBinding.activityLoginBottomSheetContainer.loginFormNavigationLoader.visibility = View.VISIBLE
        mCurrentEmail?.let {
            mLoginActivity.login(
                email = it,
                password = activityLoginBinding.activityLoginBottomSheetContainer.loginFormCode.getCode()
            )
        }
    }

    fun hideLoader() {
        Timber.d("hideLoader")
        activityLoginBinding.activityLoginBottomSheetContainer.loginFormNavigationLoader.visibility = View.GONE
    }

    // ####################################################
    // DISPLAY STATES
    // ####################################################

    internal fun displayFormUnfocused() {
        Timber.d("displayFormUnfocused")

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            mCurrentState = STATE_FORM_UNFOCUSED

            loginFormInformation.visibility = View.GONE
            loginFormCode.visibility = View.GONE
            loginFormNavigationContainer.visibility = View.GONE

            loginFormEmail.visibility = View.VISIBLE
            loginFormSignUpGroup.visibility = View.VISIBLE
            loginFormButtonContainer.visibility = View.VISIBLE

            loginFormTitle.style(R.style.LoginTitleCenter)
            loginFormSubtitle.style(R.style.LoginSubtitleCenter)
            loginFormSignupButton.style(R.style.LoginCta)

            loginFormTitle.text = R.string.login_iamstudent.getResourceWithGender(mLoginActivity)
            loginFormSubtitle.text = R.string.login_mail_input_subtitle.getResourceWithGender(mLoginActivity)
            loginFormSignupButton.text = R.string.login_unknown_signup.getResourceWithGender(mLoginActivity)

            // Rebound on every call because displayWrongApplication puts a different action on
            // this same button; the mail passed to signup is read when the button is clicked, not
            // when this listener is set.
            loginFormSignupButton.setOnClickListener { view ->
                mLoginActivity.startForResult.launch(
                    SignupActivity.newIntent(
                        mLoginActivity,
                        mail = loginFormEmail.text.toString()
                    )
                )
            }
        }
    }

    /**
     * Email-entry layout with Next visible. The back button also returns here from the code and
     * error states, so it hides the code and error views those states show.
     */
    internal fun displayFormFocused() {
        Timber.d("displayFormFocused")
        mCurrentState = STATE_FORM_FOCUSED

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            loginFormInformation.visibility = View.GONE
            loginFormCode.visibility = View.GONE
            loginFormButtonContainer.visibility = View.GONE
            loginFormNavigationHelp.visibility = View.GONE

            loginFormEmail.visibility = View.VISIBLE
            loginFormNavigationNext.visibility = View.VISIBLE
            loginFormNavigationContainer.visibility = View.VISIBLE

            loginFormTitle.style(R.style.LoginTitleLeft)
            loginFormSubtitle.style(R.style.LoginSubtitleLeft)
            loginFormSignupButton.style(R.style.LoginCta)

            loginFormTitle.text = R.string.login_input_code_title.getResourceWithGender(mLoginActivity)
            loginFormSubtitle.text = R.string.login_mail_input_subtitle.getResourceWithGender(mLoginActivity)
            loginFormSignupButton.text = R.string.login_unknown_signup.getResourceWithGender(mLoginActivity)

            // Runs after the state is set to FOCUSED, so the focus listener in initForm ignores
            // this focus change.
            loginFormEmail.requestFocus()
        }
    }

    /**
     * sendToPhone true asks for the code by SMS and false by email. The request only goes out when
     * an email is cached, but Next and help are hidden and the loader is shown in either case, so
     * the user cannot send a second request while one is running.
     */
    private fun resetPassword(sendToPhone: Boolean) {
        Timber.d("resetPassword")

        mCurrentEmail?.let {
            mLoginActivity.resetPassword(mail = it, sendToPhone = sendToPhone)
        }

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            loginFormNavigationNext.visibility = View.GONE
            loginFormNavigationHelp.visibility = View.GONE
            loginFormNavigationLoader.visibility = View.VISIBLE
        }
    }

    /**
     * Undoes resetPassword's hiding of the buttons. In the email form states Next is shown so the
     * user can submit again; in any other state the help link is shown instead.
     */
    fun resetPasswordFailed() {
        Timber.d("resetPasswordFailed")

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            if (mCurrentState == STATE_FORM_FOCUSED || mCurrentState == STATE_FORM_UNFOCUSED) {
                loginFormNavigationHelp.visibility = View.GONE
                loginFormNavigationNext.visibility = View.VISIBLE
            } else {
                loginFormNavigationNext.visibility = View.GONE
                loginFormNavigationHelp.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null or empty tel means the code was sent by email. For example, tel "0612345678" gives
     * STATE_PASSWORD_SMS and a subtitle built with lengthValue 10, while tel "" gives
     * STATE_PASSWORD_EMAIL.
     */
    fun displayPassword(tel: String? = null) {
        Timber.d("displayPassword")
        val sendCodeBySMS = tel.isNullOrEmpty().not()

        if (sendCodeBySMS) {
            // Safe to force-unwrap because sendCodeBySMS is true only when tel is neither null nor
            // empty.
            mCurrentTel = tel!!
            mCurrentState = STATE_PASSWORD_SMS
        } else {
            mCurrentState = STATE_PASSWORD_EMAIL
        }

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            loginFormNavigationLoader.visibility = View.GONE
            loginFormInformation.visibility = View.GONE
            loginFormButtonContainer.visibility = View.GONE
            loginFormNavigationNext.visibility = View.GONE

            loginFormEmail.visibility = View.GONE
            loginFormCode.visibility = View.VISIBLE
            loginFormNavigationContainer.visibility = View.VISIBLE

            // The help link offering to send the code by email only appears on the SMS path; the
            // email path has no fallback link.
            if (sendCodeBySMS) {
                loginFormNavigationHelp.visibility = View.VISIBLE
                loginFormNavigationHelp.text = R.string.login_send_code_by_mail_title.getResourceWithGender(mLoginActivity)
                loginFormNavigationHelp.setOnClickListener {
                    resetPassword(false)
                }
            } else {
                loginFormNavigationHelp.visibility = View.GONE
            }

            loginFormTitle.style(R.style.LoginTitleLeft)
            loginFormSubtitle.style(R.style.LoginSubtitleLeft)
            loginFormTitle.text = R.string.login_input_code_title.getResourceWithGender(mLoginActivity)

            if (sendCodeBySMS) {
                loginFormSubtitle.text =
                    SpannableStringBuilder(R.string.login_text_input_verify_code_subtitle.getResourceWithGender(mLoginActivity, mCurrentTel))
                        .getSubtitleSpannable(
                            context = mLoginActivity,
                            lengthValue = mCurrentTel.length
                        )
            } else {
                // With no cached email the subtitle is set to null, which leaves it empty.
                loginFormSubtitle.text = mCurrentEmail?.let {
                    SpannableStringBuilder(R.string.login_mail_input_verify_code_subtitle.getResourceWithGender(mLoginActivity, it))
                        .getSubtitleSpannable(
                            context = mLoginActivity,
                            lengthValue = it.length
                        )
                }
            }

            // The code view calls login with the full code; manageFocus then moves focus into it.
            loginFormCode.initView { password ->
                login(password)
            }
            loginFormCode.manageFocus()
        }
    }

    /**
     * Ignored unless a code screen is showing, so a late wrong-password result after back was
     * pressed does not change the email form. The state is not changed, so the SMS or email path
     * stays as it was.
     */
    fun displayErrorWrongPassword() {
        Timber.d("displayErrorWrongPassword")

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            if (mCurrentState == STATE_PASSWORD_SMS || mCurrentState == STATE_PASSWORD_EMAIL) {

                // Shakes the device to signal the wrong code, then clears the code view for a new
                // try.
                mLoginActivity.vibrate(Vibration.VIBRATION_AMPLITUDE_255_DURATION_100)

                loginFormCode.clearCode()
                loginFormNavigationLoader.visibility = View.GONE
                loginFormNavigationHelp.visibility = View.VISIBLE

                loginFormNavigationHelp.text = R.string.login_wrong_code_send_again.getResourceWithGender(mLoginActivity)

                if (mCurrentState == STATE_PASSWORD_SMS) {
                    loginFormSubtitle.text = SpannableStringBuilder(R.string.login_text_wrong_code_subtitle.getResourceWithGender(mLoginActivity, mCurrentTel))
                        .getSubtitleSpannable(
                            context = mLoginActivity,
                            lengthValue = mCurrentTel.length
                        )
                } else {
                    loginFormSubtitle.text = mCurrentEmail?.let {
                        SpannableStringBuilder(R.string.login_mail_wrong_code_subtitle.getResourceWithGender(mLoginActivity, it))
                            .getSubtitleSpannable(
                                context = mLoginActivity,
                                lengthValue = it.length
                            )
                    }
                }

                // The state is checked at click time, so the new code goes out through the same
                // channel (SMS or email) as the one that failed.
                loginFormNavigationHelp.setOnClickListener {
                    resetPassword(mCurrentState == STATE_PASSWORD_SMS)
                }

                loginFormCode.manageFocus()
            }
        }
    }

    /**
     * initErrorWrong must run first because it sets up the shared error layout that the texts and
     * listeners below fill in.
     */
    fun displayErrorEmail() {
        Timber.d("displayErrorEmail")

        initErrorWrong()
        mCurrentState = STATE_ERROR_BAD_EMAIL

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            loginFormInformation.style(R.style.LoginInformationBadEmail)
            loginFormTitle.text = R.string.login_unknown_title.getResourceWithGender(mLoginActivity)
            // orEmpty keeps the format call from getting null when no email was captured.
            loginFormInformation.text = R.string.login_unknown_email.getResourceWithGender(mLoginActivity, mCurrentEmail.orEmpty())
            loginFormSubtitle.text = R.string.login_unknown_description.getResourceWithGender(mLoginActivity)
            loginFormSignupButton.text = R.string.login_unknown_signup.getResourceWithGender(mLoginActivity)
            loginFormNavigationHelp.text = R.string.login_unknown_report.getResourceWithGender(mLoginActivity)

            // Rebound here because displayWrongApplication may have left the external-store action
            // on this button.
            loginFormSignupButton.setOnClickListener { view ->
                mLoginActivity.startForResult.launch(
                    SignupActivity.newIntent(
                        mLoginActivity,
                        mail = loginFormEmail.text.toString()
                    )
                )
            }

            loginFormNavigationHelp.setOnClickListener {
                mLoginActivity.launchMailAction(
                    "support@mail.example",
                    R.string.login_send_mail.getResourceWithGender(mLoginActivity)
                )
            }
        }
    }

    /**
     * A non-null email replaces the cached one, trimmed in the cache but set untrimmed in the
     * field; that field text is what signup and login read later. Without an email the cached
     * value, or an empty string, is shown.
     */
    fun displayWrongApplication(email: String? = null) {
        Timber.d("displayWrongApplication email: $email")
        initErrorWrong()
        mCurrentState = STATE_ERROR_WRONG_APPLICATION

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            if (email != null) {
                mCurrentEmail = email.trim()
                loginFormEmail.setText(email)
            }

            loginFormInformation.style(R.style.LoginInformationWrongApplication)
            loginFormInformation.text = R.string.login_client_email.getResourceWithGender(mLoginActivity, mCurrentEmail.orEmpty())
            loginFormTitle.text = R.string.login_client_title.getResourceWithGender(mLoginActivity)
            loginFormSubtitle.text = R.string.login_client_subtitle.getResourceWithGender(mLoginActivity)
            loginFormSignupButton.text = R.string.login_client_signup.getResourceWithGender(mLoginActivity)
            // In this state the signup button opens an external store page instead of the signup
            // flow; displayFormUnfocused and displayErrorEmail rebind it to signup.
            loginFormSignupButton.setOnClickListener {
                mLoginActivity.openLinkActionInExternalBrowser("https://play.google.com/store/apps/details?id=io.ralsavio.customer&amp;hl=fr")
            }

            loginFormNavigationHelp.text = R.string.login_client_help.getResourceWithGender(mLoginActivity)
            // The help link target is read from remote config when it is clicked, not when the
            // screen is built.
            loginFormNavigationHelp.setSafeOnClickListener {
                mLoginActivity.startActivityAsModal(
                    LinkWebviewActivity.newIntent(
                        mLoginActivity,
                        shouldCloseAsModal = true,
                        link = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomEnterprise.toString()
                    )
                )
            }
        }
    }

    /**
     * Shared layout for both error screens: it hides the entry views and the loader, shows the
     * information text, the button and the help link, and applies the error button style. Callers
     * set mCurrentState and the texts afterwards.
     */
    private fun initErrorWrong() {
        Timber.d("initErrorWrong")

        with(activityLoginBinding.activityLoginBottomSheetContainer) {
            mLoginActivity.hideSoftKeyboard(loginFormEmail)

            loginFormNavigationLoader.visibility = View.GONE

            loginFormEmail.visibility = View.GONE
            loginFormCode.visibility = View.GONE
            loginFormSignUpGroup.visibility = View.GONE
            loginFormNavigationNext.visibility = View.GONE

            loginFormInformation.visibility = View.VISIBLE
            loginFormSignupButton.visibility = View.VISIBLE
            loginFormButtonContainer.visibility = View.VISIBLE
            loginFormNavigationHelp.visibility = View.VISIBLE
            loginFormNavigationContainer.visibility = View.VISIBLE

            loginFormTitle.style(R.style.LoginTitleLeft)
            loginFormSubtitle.style(R.style.LoginSubtitleLeft)
            loginFormSignupButton.style(R.style.LoginCtaError)
        }
    }

    /**
     * State codes kept in mCurrentState. In initForm's back handler every code from 2 to 6 leads
     * back to the focused email form.
     */
    companion object {
        private const val STATE_FORM_UNFOCUSED = 0
        private const val STATE_FORM_FOCUSED = 1
        private const val STATE_PASSWORD_SMS = 2
        private const val STATE_PASSWORD_EMAIL = 3
        private const val STATE_ERROR_WRONG_PASSWORD = 4
        private const val STATE_ERROR_BAD_EMAIL = 5
        private const val STATE_ERROR_WRONG_APPLICATION = 6
    }
}
