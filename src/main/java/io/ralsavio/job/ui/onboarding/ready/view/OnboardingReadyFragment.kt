/*
 * Shows the screen that leads into the onboarding steps. When it is created, it logs a mixpanel
 * transition event, inflates its binding, fills the header with gendered text and the user's first
 * name, and sets up the call-to-action button. Tapping the button starts the button's progress
 * animation and asks the presenter for the summaries. The presenter then calls back
 * showSummaryScreen, which navigates to the steps summary and carries the summaries, or
 * showErrorMessage, which stops the animation and reports the error.
 */
package io.ralsavio.job.ui.onboarding.ready.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentOnboardingReadyBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.ready.presenter.OnboardingReadyPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class OnboardingReadyFragment :
    BaseFragment<OnboardingReadyView, OnboardingReadyPresenter<OnboardingReadyView>>("OnboardingReadyFragment"),
    OnboardingReadyView {

    /* Override functions */
    override fun init(state: Bundle?) {
        Timber.d("init")
        StudentApplication.instance.mixpanelManager?.eventOnboardingTransitionDisplayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // This binding has to be set before onViewCreated runs, because initHeader, initView and
        // showErrorMessage all cast mBinding to FragmentOnboardingReadyBinding.
        setBinding(FragmentOnboardingReadyBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        // The base setup runs before the header and view helpers read mBinding and
        // mParentActivity.
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initView()
    }

    /* Private functions */
    private fun initHeader() {
        Timber.d("initHeader")
        val binding = mBinding as FragmentOnboardingReadyBinding
        // The title uses the user's first name in a gendered string; with no session user, null is
        // passed as the name.
        binding.onboardingReadyHeader.signupHeaderTitle.text = R.string.onboarding_uptitle.getResourceWithGender(
            mParentActivity,
            StudentSession.currentUser?.firstName
        )
        binding.onboardingReadyHeader.signupHeaderTitle.setTextColor(
            ContextCompat.getColor(
                mParentActivity,
                R.color.silver
            )
        )
    }

    private fun initView() {
        Timber.d("initView")
        val binding = mBinding as FragmentOnboardingReadyBinding

        // The title and the button label both come from gendered string resources resolved against
        // the parent activity.
        binding.onboardingReadyTitle.text =
            R.string.onboarding_ready_text.getResourceWithGender(mParentActivity)
        // The button starts in STATE_ENABLED with the gendered label.
        binding.onboardingReadyCta.initProgressButtonView(
            ProgressButtonView.STATE_ENABLED,
            false,
            R.string.cta_letsgo.getResourceWithGender(mParentActivity),
            0,
            null,
            true
        )

        // The progress animation starts before the request, so the button shows work in progress
        // until the presenter answers with success or error.
        binding.onboardingReadyCta.setSafeOnClickListener {
            binding.onboardingReadyCta.animateProgress()
            getOnboardingSummary()
        }
    }

    /* Internal functions */
    internal fun getOnboardingSummary() {
        // mPresenter is typed through the base class, so it is cast to the star-projected
        // presenter to reach getOnboardingSummary.
        Timber.d("getOnboardingSummary")
        (mPresenter as OnboardingReadyPresenter<*>).getOnboardingSummary()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The concrete presenter is cast to BasePresenter<BaseView> to fit the base signature, and
        // the unchecked cast warning is suppressed above.
        return OnboardingReadyPresenter<OnboardingReadyView>() as BasePresenter<BaseView>
    }

    override fun showSummaryScreen(onboardingSummaries: OnboardingSummaries) {
        Timber.d("showSummaryScreen")
        // The summaries travel as the action's argument, so the next screen receives them without
        // fetching again.
        findNavController().navigateSafely(
            OnboardingReadyFragmentDirections.actionOnboardingReadyFragmentToOnboardingStepsSummaryFragment(
                onboardingSummaries
            )
        )
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.d("showErrorMessage")
        val binding = mBinding as FragmentOnboardingReadyBinding
        // This stops the button's animation, which was started on tap, before the base showError
        // reports the failure.
        binding.onboardingReadyCta.clearAnimation()
        showError(error)
    }
}
