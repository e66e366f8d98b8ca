/*
 * Runs the login screen, which is a permanently expanded bottom sheet whose form is driven by
 * LoginBottomSheetView. Form actions call login or resetPassword, which block clicks and hand the
 * work to LoginPresenter. The presenter answers through the LoginView callbacks below, which
 * either unblock clicks and update the sheet or leave for another flow. Activities launched
 * through startForResult report back with the custom result codes in the companion object.
 * mBottomSheetView is cleared in onDestroy, so every callback reaches the sheet through a safe
 * call.
 */
package io.ralsavio.job.ui.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityLoginBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.login.presenter.LoginPresenter
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.startup.main.view.StartupActivity
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.startActivityWithFade
import io.ralsavio.job.utils.keyboard.BaseKeyboardAnimator
import io.ralsavio.job.utils.keyboard.PaddingAnimator
import io.ralsavio.job.utils.keyboard.PaddingKeyboardAnimator
import timber.log.Timber

class LoginActivity : BaseActivity<LoginView, LoginPresenter<LoginView>>("LoginActivity"), LoginView {

    companion object {
        /**
         * These are custom result codes a launched activity sets to make this screen show the
         * reset-code view or the wrong-application message, and the string keys name the extras
         * read from the result intent.
         */
        const val RESULT_SHOW_CODE_VIEW = 1000
        const val RESULT_SHOW_WRONG_APP_VIEW = 1001
        const val RESULT_SHOW_VIEW_EMAIL_DATA = "result_show_view_mail_data"
        const val RESULT_SHOW_VIEW_PHONE_DATA = "result_show_view_phone_data"

        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK replaces the whole existing task, so this
                // screen becomes the task's only activity and back cannot return to earlier
                // screens.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /* Keyboard animation */
    private val mKeyboardAnimator: BaseKeyboardAnimator by lazy(LazyThreadSafetyMode.NONE) {
        // This is created on first access with no synchronization, so it must only be touched from
        // the main thread once the window exists.
        PaddingKeyboardAnimator(window, PaddingAnimator(), R.id.bottom_sheet_login_container)
    }

    /* ------------ Bottom sheet ------------------- */
    private var mBottomSheetView: LoginBottomSheetView? = null
    /**
     * Both lateinit fields are assigned in initBackgroundAndSheet, and onDestroy checks
     * isInitialized so it never throws when they were not set.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback

    /********************* INIT METHODS **********************/
    override fun init(state: Bundle?) {
        Timber.d("init")

        // The binding must be set before initBackgroundAndSheet, which casts mBinding to
        // ActivityLoginBinding.
        setBinding(ActivityLoginBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        initBackgroundAndSheet()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")

        if (::mBottomSheetBehavior.isInitialized) {
            if (::mBottomSheetCallback.isInitialized)
                mBottomSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
        }
        mBottomSheetView = null

        super.onDestroy()
    }

    /***** Init Background And Bottom Sheet *****/
    private fun initBackgroundAndSheet() {
        Timber.d("initBackgroundAndSheet")

        // Init bottom sheet
        with((mBinding as ActivityLoginBinding).activityLoginBottomSheetContainer) {
            // initBottomSheetCallback must run before addBottomSheetCallback because it assigns
            // the lateinit mBottomSheetCallback, and reading it earlier throws
            // UninitializedPropertyAccessException.
            mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLoginContainer).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                initBottomSheetCallback()
                addBottomSheetCallback(mBottomSheetCallback)
            }
        }

        mKeyboardAnimator.stop()

        // Init bottom sheet view
        mBottomSheetView = LoginBottomSheetView(this, mBinding as ActivityLoginBinding).apply {
            initForm()
        }
    }

    /****** Start initBottomSheetCallback *****/
    private fun initBottomSheetCallback() {
        Timber.d("initBottomSheetCallback")

        mBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Timber.d("onStateChanged")

                // Prevent user from dragging the bottom sheet
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Any drag is answered by forcing the sheet back to expanded, so the user can
                    // never collapse or hide it.
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Timber.d("onSlide")
            }
        }
    }

    /********************* INTERACTION METHODS **********************/
    /***** Login *****/
    fun login(email: String, password: String) {
        Timber.d("login")

        // To prevent user from clicking on screen elements while logging in
        blockClickOnView(false)

        // Start login
        (mPresenter as LoginPresenter<BaseView>).login(email, password)
    }

    /***** Password *****/
    fun resetPassword(mail: String, sendToPhone: Boolean = true) {
        Timber.d("resetPassword")

        // To prevent user from clicking on screen elements
        blockClickOnView(false)

        (mPresenter as LoginPresenter<BaseView>).resetPasswordOnServer(mail, sendToPhone)
    }

    private fun beforeStartNewActivity() {
        Timber.d("beforeStartNewActivity")

        // dismissProgress unblocks clicks and hides the loader, and the keyboard is hidden using
        // the email field, before this screen is finished.
        dismissProgress()
        hideSoftKeyboard((mBinding as ActivityLoginBinding).activityLoginBottomSheetContainer.loginFormEmail)
    }

    /**************** CODE VIEW Results (callbacks) ******************/
    val startForResult = registerForActivityResult(ActivityResultContracts
        .StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {

            RESULT_SHOW_CODE_VIEW -> {
                Timber.d("registerForActivityResult - RESULT_SHOW_CODE_VIEW")
                val mail: String? = result.data?.getStringExtra(RESULT_SHOW_VIEW_EMAIL_DATA)
                // The email is written into the form only when the extra exists, while the phone
                // extra may be null and is passed on as-is.
                if (mail != null) mBottomSheetView?.initEmail(mail)
                showResetSucceed(result.data?.getStringExtra(RESULT_SHOW_VIEW_PHONE_DATA))
            }

            // Any result code not listed here, such as a cancel, is ignored.
            RESULT_SHOW_WRONG_APP_VIEW -> {
                Timber.d("registerForActivityResult - RESULT_SHOW_WRONG_APP_VIEW")
                val mail: String? = result.data?.getStringExtra(RESULT_SHOW_VIEW_EMAIL_DATA)
                showBadApplicationMessage(mail)
            }
        }
    }

    /********************* CREATE PRESENTER **********************/
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast is needed because the base class expects a BasePresenter of BaseView.
        return LoginPresenter<LoginView>() as BasePresenter<BaseView>
    }

    /********************* OVERRIDE METHODS **********************/
    override fun dismissProgress() {
        Timber.d("dismissProgress")

        unblockClickOnView()
        mBottomSheetView?.hideLoader()
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")

        dismissProgress()
        // The retry action given to showError calls back into the sheet's retryLogin.
        showError(error, { mBottomSheetView?.retryLogin() })
    }

    override fun showBadEmail() {
        Timber.d("showBadEmail")

        // This, showBadApplicationMessage, showBadLoginMessage and showResetSucceed call
        // unblockClickOnView directly instead of dismissProgress, so hideLoader is not called on
        // these paths.
        unblockClickOnView()
        mBottomSheetView?.displayErrorEmail()
    }

    override fun showBadApplicationMessage(email: String?) {
        Timber.d("showBadApplicationMessage $email")

        unblockClickOnView()
        mBottomSheetView?.displayWrongApplication(email)
    }

    override fun showBadLoginMessage() {
        Timber.d("showBadLoginMessage")

        unblockClickOnView()
        mBottomSheetView?.displayErrorWrongPassword()
    }

    override fun showResetSucceed(tel: String?) {
        Timber.d("showResetSucceed")

        unblockClickOnView()
        mBottomSheetView?.displayPassword(tel)
    }

    override fun resetPasswordFailed(error: Throwable) {
        Timber.e("resetPasswordFailed")

        // The progress is dismissed first, then the error shown, then the sheet told the reset
        // failed.
        dismissProgress()
        showError(error)
        mBottomSheetView?.resetPasswordFailed()
    }

    override fun startOnboardingFlow() {
        Timber.d("startOnboardingFlow")

        // Every start method follows the same order: cleanup, start the target with a fade, then
        // finish so this screen leaves the back stack.
        beforeStartNewActivity()
        startActivityWithFade(OnboardingActivity.newIntent(this))
        finish()
    }

    override fun startStartupFlow() {
        Timber.d("startStartupFlow")

        beforeStartNewActivity()
        startActivityWithFade(StartupActivity.newIntent(this))
        finish()
    }

    override fun startNavigationActivity() {
        Timber.d("startNavigationActivity")

        beforeStartNewActivity()
        startActivityWithFade(NavigationActivity.newIntent(this))
        finish()
    }

    override fun startSignupFlow() {
        Timber.d("startSignupFlow")

        beforeStartNewActivity()
        startActivityWithFade(SignupActivity.newIntent(this))
        finish()
    }
}
