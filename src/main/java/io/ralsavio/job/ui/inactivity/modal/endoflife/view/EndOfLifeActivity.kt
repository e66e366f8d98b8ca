/*
 * Shows a farewell screen that logs the student out as soon as it opens and records a goodbye
 * analytics event. It then offers two ways out: closing goes to the login screen, and the button
 * opens an administrative help page as a modal web view. All setup happens in init. It inflates
 * the binding before the header and button helpers cast and use it, so those helpers must run
 * after setBinding. No presenter backs this screen.
 */
package io.ralsavio.job.ui.inactivity.modal.endoflife.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityEndOfLifeBinding
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import timber.log.Timber

class EndOfLifeActivity : BaseActivity<Any, Any>("EndOfLifeActivity") {

    override fun init(state: Bundle?) {
        Timber.d("init")
        setBinding(ActivityEndOfLifeBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        StudentApplication.instance.mixpanelManager?.eventGoodbyeDisplayed()
        // Logout runs while the screen is being built, so the user is signed out even if they
        // never tap anything here.
        StudentSession.logout(false, this)

        initHeader()
        initButton()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as ActivityEndOfLifeBinding).endOfLifeHeader.apply {
            modalHeaderTitle.text = R.string.profile_the_end_good_luck.getResourceWithGender(this@EndOfLifeActivity)
            modalHeaderClose.setSafeOnClickListener { startActivity(LoginActivity.newIntent(this@EndOfLifeActivity)) }
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        (mBinding as ActivityEndOfLifeBinding).endOfLifeCta.apply {
            text = R.string.profile_the_end_administrative_help.getResourceWithGender(this@EndOfLifeActivity)
            // Visibility is changed only when a current user exists; otherwise the view keeps the
            // visibility set in its layout.
            StudentSession.currentUser?.let { visibility = it.shouldDisplayView() }
            setSafeOnClickListener { startActivityAsModal(LinkWebviewActivity.newIntent(this@EndOfLifeActivity, false, true, RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomUnsubscribe.toString())) }
        }
    }

    override fun initPresenter(): BasePresenter<BaseView>? = null

    companion object {
        /**
         * The two flags together replace the whole task with this screen, so pressing back cannot
         * return to the screens shown before it.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, EndOfLifeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }
}
