/*
 * Shows the screen for a student whose signup was declined, and lets them erase their account and
 * log out. On init the activity inflates its binding, fills the title and description from the
 * session user's sub-status and first name, then wires the single button. A tap blocks further
 * clicks and hands deletion to SignupDeclinedPresenter, whose failure path calls back into
 * showSnackbarDeleteFailed to unblock the screen and show the error. StudentSession is read both
 * when setting the text and on click, so the copy and the analytics event come from the same
 * sub-status check.
 */
package io.ralsavio.job.ui.signup.declined.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivitySignupDeclinedBinding
import io.ralsavio.job.domain.entity.UserDeclinedSubStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.declined.presenter.SignupDeclinedPresenter
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class SignupDeclinedActivity :
    BaseActivity<SignupDeclinedView, SignupDeclinedPresenter<SignupDeclinedView>>("SignupDeclinedActivity"),
    SignupDeclinedView {

    companion object {
        /**
         * Builds an explicit intent with no extras; the screen takes all its data from
         * StudentSession.
         */
        fun newIntent(context: Context): Intent = Intent(
            context,
            SignupDeclinedActivity::class.java
        )
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        onBackPressed(true) { }
        // Set view binding
        setBinding(ActivitySignupDeclinedBinding.inflate(layoutInflater))
        // Set the content view to that of the activity's root view, by using the binding
        setContentView(mBinding?.root)
        // Both helpers cast mBinding, so they must run after setBinding above.
        initText()
        initDisconnectCta()
    }

    /**
     * Initialize text content.
     */
    private fun initText() {
        // The interview no-show sub-status gets its own title, text and analytics event, and every
        // other sub-status gets the generic declined copy. Both texts are resolved per gender and
        // filled with the user's first name.
        Timber.d("initText")
        // Change copy according to user sub-status
        if (StudentSession.currentUser?.subStatus == UserDeclinedSubStatus.DECLINED_PRESENT_INTERVIEW.subStatus) {
            // Mixpanel
            StudentApplication.instance.mixpanelManager?.eventNoShowStudentDisplayed()
            // Update copy
            (mBinding as ActivitySignupDeclinedBinding).signupDeclinedTitle.setText(R.string.signup_declined_interview_title.getResourceWithGender(this))
            (mBinding as ActivitySignupDeclinedBinding).signupDeclinedDescriptionText.setText(
                (R.string.signup_declined_interview_text).getResourceWithGender(
                    this,
                    StudentSession.currentUser?.firstName
                )
            )
        } else {
            // Mixpanel
            StudentApplication.instance.mixpanelManager?.eventDeclinedStudentDisplayed()
            // Update copy
            (mBinding as ActivitySignupDeclinedBinding).signupDeclinedTitle.setText(R.string.signup_declined_title.getResourceWithGender(this))
            (mBinding as ActivitySignupDeclinedBinding).signupDeclinedDescriptionText.setText(
                (R.string.signup_declined_text).getResourceWithGender(this, StudentSession.currentUser?.firstName)
            )
        }
    }

    /**
     * Initialize the erase and logout CTA.
     */
    private fun initDisconnectCta() {
        Timber.d("initDisconnectCta")
        // Update text of the CTA
        (mBinding as ActivitySignupDeclinedBinding).signupDeclinedCta.initProgressButtonView(
            text = R.string.signup_declined_erase_logout_button.getResourceWithGender(this),
            backgroundColor = ContextCompat.getColor(this, R.color.armyGreen),
            shouldGradient = false
        )
        // Init listener
        (mBinding as ActivitySignupDeclinedBinding).signupDeclinedCta.setSafeOnClickListener {
            // Mixpanel
            if (StudentSession.currentUser?.subStatus == UserDeclinedSubStatus.DECLINED_PRESENT_INTERVIEW.subStatus) {
                StudentApplication.instance.mixpanelManager?.eventNoShowLogOutClicked()
            } else {
                StudentApplication.instance.mixpanelManager?.eventDeclinedLogOutAccountClicked()
            }
            // Clicks stay blocked for the whole request so a second tap cannot start another
            // deletion; only the failure path unblocks them, because success ends the session.
            blockClickOnView(true)
            // The presenter deletes the account, then logs out.
            (mPresenter as SignupDeclinedPresenter<SignupDeclinedView>).deleteUser(this)
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast lets the generic base hold this presenter; the click handler casts
        // mPresenter back to call deleteUser.
        return SignupDeclinedPresenter<SignupDeclinedView>() as BasePresenter<BaseView>
    }

    override fun showSnackbarDeleteFailed(error: Throwable) {
        // Reached from the presenter's error callback when the deletion request fails.
        Timber.d("showSnackbarDeleteFailed")
        // Unblocking user
        unblockClickOnView()
        // Display error
        showError(error)
    }
}
