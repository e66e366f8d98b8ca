/*
 * Shows the last onboarding screen: a personalised header, a completion text and a call-to-action
 * button, and it logs an analytics event when the fragment initialises. The header step counter
 * appears only when summaries were passed in the arguments. Tapping the button blocks clicks,
 * animates the button and asks the presenter to validate. The presenter then calls
 * navigateToNavigationScreen, which opens the navigation activity and finishes this one, or
 * showErrorMessage, which unblocks clicks, stops the animation and shows the error.
 */
package io.ralsavio.job.ui.onboarding.ending.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentOnboardingEndingBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.R
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.ending.presenter.OnboardingEndingPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.startActivityWithFade
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class OnboardingEndingFragment: BaseFragment<OnboardingEndingView, OnboardingEndingPresenter<OnboardingEndingView>>("OnboardingEndingFragment"), OnboardingEndingView {

    /**
     * Read lazily under the same key that OnboardingEndingFragmentArgs writes; null when the
     * fragment has no arguments or the key is absent.
     */
    private val mArgOnboardingSummaries: OnboardingSummaries? by lazy { arguments?.getParcelable("arg_onboarding_summaries") }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // The mixpanel manager is nullable, so the completion event is skipped when it is absent.
        StudentApplication.instance.mixpanelManager?.eventOnboardingCompleted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // The binding must be stored here, before onViewCreated, because the init helpers cast
        // mBinding back to FragmentOnboardingEndingBinding.
        setBinding(FragmentOnboardingEndingBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initView()
    }

    // ********************
    // *       INIT       *
    // ********************

    // ******* Header *******

    private fun initHeader() {
        Timber.d("initHeader")
        with(mBinding as FragmentOnboardingEndingBinding) {
            onboardingEndingHeader.signupHeaderTitle.text = R.string.onboarding_complete_uptitle.getResourceWithGender(mParentActivity, StudentSession.currentUser?.firstName)
            when (val onboardingSummaries = mArgOnboardingSummaries?.onboardingSummaries) {
                // With no summaries passed, the progress label keeps the visibility the layout
                // gives it.
                null -> {
                }
                else -> {
                    onboardingEndingHeader.signupHeaderProgress.visibility = View.VISIBLE
                    // Both placeholders get the same count, so the header shows the last of all
                    // steps: for example, 4 summaries pass "4" and "4".
                    onboardingEndingHeader.signupHeaderProgress.text = R.string.onboarding_header_steps.getResourceWithGender(mParentActivity, onboardingSummaries.size.toString(), onboardingSummaries.size.toString())
                }
            }
        }
    }

    // ******* View ********

    private fun initView() {
        Timber.d("initView")
        with(mBinding as FragmentOnboardingEndingBinding) {
            // texts
            onboardingEndingText.text = R.string.onboarding_complete_title.getResourceWithGender(mParentActivity)
            // btn
            onboardingEndingCta.initProgressButtonView(text = R.string.onboarding_complete_next.getResourceWithGender(mParentActivity), icon = ProgressButtonView.ICON_ARROW)
            // Clicks are blocked before the request starts and are unblocked in
            // navigateToNavigationScreen on success or in endCall on error.
            onboardingEndingCta.setSafeOnClickListener {
                blockClickOnView(false)
                onboardingEndingCta.animateProgress()
                (mPresenter as OnboardingEndingPresenter<*>).getOnboardingSummaryValidations()
            }
        }
    }

    // *********************
    // *    NAVIGATION     *
    // *********************

    private fun navigateToNavigationActivity() {
        Timber.d("navigateToNavigationActivity")
        mParentActivity.startActivityWithFade(NavigationActivity.newIntent(mParentActivity))
        // Finishing the parent activity removes the onboarding screens from the back stack once
        // the navigation activity starts.
        mParentActivity.finish()
    }

    /**
     * Used on the error path only: it restores clicks and stops the button's progress animation so
     * the user can tap again.
     */
    private fun endCall() {
        Timber.d("endCall")
        unblockClickOnView()
        (mBinding as FragmentOnboardingEndingBinding).onboardingEndingCta.clearAnimation()
    }

    // *******************
    // *     PRESENTER   *
    // *******************

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Unchecked cast to the base type BaseFragment expects; the presenter's generic view type
        // is erased at runtime.
        return OnboardingEndingPresenter<OnboardingEndingView>() as BasePresenter<BaseView>
    }

    // ********************
    // *       METHODS    *
    // ********************

    // ******** View *********

    override fun navigateToNavigationScreen() {
        Timber.d("navigateToNavigationScreen")
        unblockClickOnView()
        navigateToNavigationActivity()
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.d("showErrorMessage")
        endCall()
        showError(error)
    }

}
