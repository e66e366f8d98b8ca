/*
 * Shows a screen telling the user that no slots remain, with one button that leaves signup for
 * NavigationActivity. It has no presenter and inflates a new binding on every onCreateView, unlike
 * the gender step, which reuses its binding. The only other work is tracking a display event in
 * init.
 */
package io.ralsavio.job.ui.signup.slot.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentSignupPoolOpenNoMoreSlotBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityWithFade
import timber.log.Timber

class SignupPoolOpenNoMoreSlotFragment : BaseFragment<Any, Any>("SignupPoolOpenNoMoreSlotFragment") {

    /* ****************************************************** */
    /* LifeCycle                                              */
    /* ****************************************************** */

    override fun initPresenter(): BasePresenter<BaseView>? {
        // The screen does no data work, so no presenter is created.
        return null
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // With the safe call, the event is skipped when mixpanelManager is null.
        StudentApplication.instance.mixpanelManager?.eventNoRemainingSlotsScreenDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // A new binding replaces any previous one each time the view is created.
        binding = FragmentSignupPoolOpenNoMoreSlotBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initNextButton()
    }

    /* ****************************************************** */
    /* Private methods                                        */
    /* ****************************************************** */

    /**
     * Next button
     */
    private fun initNextButton() {
        Timber.d("initNextButton")
        with((mBinding as FragmentSignupPoolOpenNoMoreSlotBinding).signupPoolOpenNoMoreSlotCta) {
            // The call-to-action gets gender-aware text and a solid army-green background, with
            // the gradient turned off.
            initProgressButtonView(text = R.string.signup_pool_open_no_more_slot_button.getResourceWithGender(mParentActivity), backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen), shouldGradient = false)

            setSafeOnClickListener {
                showNavigationActivity()
            }
        }
    }

    /**
     * Go to the Navigation Activity
     */
    private fun showNavigationActivity() {
        Timber.d("showNavigationActivity")
        mParentActivity.run {
            // The navigation screen is started with a fade, and the host activity is finished
            // right after, so back from NavigationActivity does not return to this signup flow.
            startActivityWithFade(NavigationActivity.newIntent(mParentActivity))
            finish()
        }
    }
}
