/*
 * Shows a contract presentation screen in one of two modes, chosen by whether an onboarding
 * summaries argument was passed. With summaries, it shows the onboarding header with a step
 * counter, and its button opens the contract screen with the same two arguments. Without them, it
 * shows renew titles, and the button goes to the contract webview. There is no presenter.
 * onCreateView must set the binding before onViewCreated runs the init helpers, because each
 * helper casts mBinding to this screen's binding type.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.infos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingSpContractPresentationBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.getIndexOfType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class OnboardingSpContractPresentationFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("OnboardingSpContractPresentationFragment") {
    private val mArgOnboardingSummaries: OnboardingSummaries? by lazy { arguments?.getParcelable("arg_onboarding_summaries") }
    /**
     * Falls back to CONTRACT_INSURANCE when the argument is missing or null, so this value is
     * never null, unlike the summaries above.
     */
    private val mArgOnboardingSummary: OnboardingSummaryType by lazy { arguments?.getSerializable("arg_onboarding_summary_type") as OnboardingSummaryType? ?: OnboardingSummaryType.CONTRACT_INSURANCE }
    /**
     * This is the mode switch. It is true only when summaries were passed. init reads it for the
     * analytics tag, and onViewCreated reads it to pick the onboarding or renew branch.
     */
    private val mFromOnboarding: Boolean by lazy { mArgOnboardingSummaries != null }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // If mixpanelManager is null, the safe call skips the event. Otherwise the event is tagged
        // "onboarding" or "interstitial" by mode.
        StudentApplication.instance.mixpanelManager?.eventContractDisplayed(if (mFromOnboarding) "onboarding" else "interstitial")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding is stored here because every later helper casts mBinding back to this
        // binding class.
        setBinding(FragmentOnboardingSpContractPresentationBinding.inflate(inflater, container, false))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        if (mFromOnboarding) {
            // Init header
            initOnboardingHeader()
            // Init view
            initOnboardingView()
        } else {
            // Init header
            initHeader()
            // Init view
            initView()
        }
    }

    /**
     * This screen has no presenter, so BaseFragment receives null.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /** Onboarding
     */

    private fun initOnboardingHeader() {
        Timber.d("initOnboardingHeader")
        (mBinding as FragmentOnboardingSpContractPresentationBinding).onboardingSpContractPresentationHeader.apply {
            // Main layout
            signupHeader.visibility = View.VISIBLE
            // Title
            signupHeaderTitle.text = R.string.onboarding_header_title.getResourceWithGender(mParentActivity)
            // Step text
            signupHeaderProgress.visibility = View.VISIBLE
            // The format gets two arguments: the value getIndexOfType returns for the current
            // type, and the summaries count as a string. For example, with 5 summaries, the second
            // argument is "5". Both would be null only without summaries, which this onboarding
            // path does not reach.
            signupHeaderProgress.text = R.string.onboarding_header_steps.getResourceWithGender(mParentActivity, *arrayOf(mArgOnboardingSummaries?.let { it.getIndexOfType(mArgOnboardingSummary) }, mArgOnboardingSummaries?.onboardingSummaries?.size?.toString()))
        }
    }

    private fun initOnboardingView() {
        Timber.d("initOnboardingView")
        (mBinding as FragmentOnboardingSpContractPresentationBinding).onboardingSpContractPresentationCta.apply {
            // Build click listener
            setSafeOnClickListener {
                // Passes the summaries and type on under the same keys this screen reads, so the
                // next screen stays in onboarding mode with the same step data.
                findNavController().navigateSafely(R.id.action_onboardingSpContractPresentationFragment_to_onboardingSpContractFragment,
                        bundleOf(
                                "arg_onboarding_summaries" to mArgOnboardingSummaries,
                                "arg_onboarding_summary_type" to mArgOnboardingSummary
                        ))
            }
        }
    }

    /** Renew
     */

    private fun initHeader() {
        // Only the title is set on this path. The header's visibility and the progress text keep
        // whatever the layout defines.
        Timber.d("initHeader")
        (mBinding as FragmentOnboardingSpContractPresentationBinding).onboardingSpContractPresentationHeader.apply {
            // Title
            signupHeaderTitle.text = R.string.renew_step_contract_title.getResourceWithGender(mParentActivity)
        }
    }


    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentOnboardingSpContractPresentationBinding).apply {
            // Title
            onboardingSpContractPresentationTitle.text = R.string.renew_contract_title.getResourceWithGender(mParentActivity)
            // Build button listener
            onboardingSpContractPresentationCta.setSafeOnClickListener {
                // This navigation sends no arguments.
                findNavController().navigateSafely(R.id.action_startupContractInfosFragment_to_startupContractWebviewFragment)
            }
        }
    }
}
