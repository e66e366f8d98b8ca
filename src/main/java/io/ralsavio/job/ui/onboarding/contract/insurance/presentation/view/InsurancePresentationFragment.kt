/*
 * Screen that presents the insurance offer in one of two modes, chosen by whether onboarding
 * summaries were passed in the arguments. In onboarding mode it shows a step header and two
 * buttons: one goes on to the insurance contract and the other lets the user skip. In profile mode
 * it shows a modal header with a back button, a help link and a button to the contract. Skipping
 * blocks clicks and asks the presenter to record the answer. The presenter then calls back
 * showEndScreen or showErrorMessage, and each of these unblocks clicks.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentInsurancePresentationBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.getIndexOfType
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.onboarding.contract.insurance.presentation.presenter.InsurancePresentationPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import timber.log.Timber

class InsurancePresentationFragment :
    BaseFragment<InsurancePresentationView, InsurancePresentationPresenter<InsurancePresentationView>>(
        "InsurancePresentationFragment"
    ),
    InsurancePresentationView {

    /**
     * Null when the fragment is opened from the profile, and that null is what selects profile
     * mode.
     */
    private val mArgOnboardingSummaries by lazy { arguments?.getParcelable<OnboardingSummaries>("arg_onboarding_summaries") }
    /**
     * Falls back to CONTRACT_INSURANCE when no type argument was given. The header uses this type
     * to find the current step among the summaries.
     */
    private val mArgOnboardingSummary by lazy { (arguments?.getSerializable("arg_onboarding_summary_type") ?: OnboardingSummaryType.CONTRACT_INSURANCE) as OnboardingSummaryType }
    private val mFromOnboarding by lazy { mArgOnboardingSummaries != null }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentInsurancePresentationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Each mode sends its own analytics source label and sets up its own header and buttons.
        if (mFromOnboarding) {
            StudentApplication.getInstance().mixpanelManager?.eventInsuranceDisplayed("onboarding")
            initOnboardingHeader()
            initOnboardingView()
        } else {
            StudentApplication.getInstance().mixpanelManager?.eventInsuranceDisplayed("profile")
            initHeader()
            initView()
        }
    }

    private fun initOnboardingHeader() {
        Timber.d("initOnboardingHeader")
        // The step header is an included layout inside the fragment binding, so its views are
        // reached through that child binding.
        val binding = (mBinding as FragmentInsurancePresentationBinding).insurancePresentationOnboardingHeader
        binding.signupHeader.visibility = View.VISIBLE
        binding.signupHeaderTitle.text = R.string.onboarding_header_title.getResourceWithGender(mParentActivity)
        binding.signupHeaderProgress.visibility = View.VISIBLE
        // The step text is filled with the index of this screen's type and the total count as a
        // string. For example, with five summaries the second argument is "5". If the summaries
        // are absent, both arguments are null.
        binding.signupHeaderProgress.text = R.string.onboarding_header_steps.getResourceWithGender(
            mParentActivity,
            mArgOnboardingSummaries?.getIndexOfType(mArgOnboardingSummary),
            mArgOnboardingSummaries?.onboardingSummaries?.size?.toString()
        )
    }

    private fun initOnboardingView() {
        Timber.d("initOnboardingView")
        val binding = (mBinding as FragmentInsurancePresentationBinding)
        // The help link is hidden during onboarding and is shown only in profile mode.
        binding.insurancePresentationLink.visibility = View.GONE
        binding.insurancePresentationCta.setSafeOnClickListener {
            StudentApplication.getInstance().mixpanelManager?.eventInsuranceInterested()

            // Forwarding the summaries lets the contract screen carry on in onboarding mode.
            findNavController().navigateSafely(
                R.id.action_onboardingInsurancePresentationFragment_to_insuranceContractFragment,
                bundleOf("arg_onboarding_summaries" to mArgOnboardingSummaries)
            )
        }

        // The skip button is made visible only here, so refuseInsurance and the end-of-onboarding
        // navigation are reachable only from onboarding mode.
        binding.insurancePresentationLater.visibility = View.VISIBLE
        binding.insurancePresentationLater.setSafeOnClickListener {
            StudentApplication.getInstance().mixpanelManager?.eventInsuranceSkipped()
            refuseInsurance()
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")
        val binding = (mBinding as FragmentInsurancePresentationBinding)
        binding.insurancePresentationHeader.headerModalTealish.visibility = View.VISIBLE
        binding.insurancePresentationHeader.headerBack.visibility = View.VISIBLE
        binding.insurancePresentationHeader.headerBack.setSafeOnClickListener {
            mParentActivity.leaveFragmentModal()
        }
        binding.insurancePresentationHeader.headerTitle.text =
            R.string.profile_settings_insurance.getResourceWithGender(mParentActivity)
    }

    private fun initView() {
        Timber.d("initView")
        val binding = (mBinding as FragmentInsurancePresentationBinding)
        // Opens the insurance help page from the current user's remote config in a web view shown
        // as a modal.
        binding.insurancePresentationLink.visibility = View.VISIBLE
        binding.insurancePresentationLink.setSafeOnClickListener {
            mParentActivity.startActivityAsModal(
                LinkWebviewActivity.newIntent(
                    mParentActivity,
                    shouldCloseAsModal = true,
                    link = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomInsurance.toString()
                )
            )
        }
        // This uses a different navigation action and passes no summaries, so the contract screen
        // opens outside the onboarding flow.
        binding.insurancePresentationCta.setOnClickListener {
            StudentApplication.getInstance().mixpanelManager?.eventInsuranceInterested()
            findNavController().navigateSafely(
                R.id.action_insurancePresentationFragment_to_insuranceContractFragment
            )
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast lets the typed presenter fit the BasePresenter<BaseView> type that the base
        // fragment expects.
        return InsurancePresentationPresenter<InsurancePresentationView>() as BasePresenter<BaseView>
    }

    private fun refuseInsurance() {
        Timber.d("refuseInsurance")
        // Clicks stay blocked while the request is pending, which stops a second tap from sending
        // it again. endCall unblocks them on both the success path and the error path.
        blockClickOnView(true)
        (mPresenter as InsurancePresentationPresenter<*>).refuseInsurance()
    }

    override fun showEndScreen() {
        Timber.d("showEndScreen")

        // The fragment navigates to the onboarding ending screen first and then unblocks clicks.
        navigateToEndOnboardingScreen()
        endCall()
    }

    private fun navigateToEndOnboardingScreen() {
        Timber.d("navigateToEndOnboardingScreen")
        findNavController().navigateSafely(
            resId = R.id.action_onboardingInsurancePresentationFragment_to_onboardingEndingFragment,
            bundleOf("arg_onboarding_summaries" to mArgOnboardingSummaries)
        )
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("onRequestFailure")
        // Clicks are unblocked before the error is shown, so the user can try skipping again.
        endCall()
        showError(error)
    }


    private fun endCall() {
        Timber.d("endCall")
        unblockClickOnView()
    }
}
