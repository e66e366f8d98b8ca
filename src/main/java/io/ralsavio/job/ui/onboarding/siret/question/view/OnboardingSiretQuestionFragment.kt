/*
 * Shows an onboarding question screen with a yes/no toggle about SIRET, with no presenter behind
 * it. The binding is created in onCreateView, and onViewCreated then fills the header and wires
 * the view, both of which cast that binding. The header and step counter come from the optional
 * summaries argument. The toggle swaps label colours and decides which call-to-action is visible.
 * Each call-to-action logs an analytics event and then moves to either the fill screen or the
 * infos screen, passing both incoming arguments on unchanged.
 */
package io.ralsavio.job.ui.onboarding.siret.question.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingSiretQuestionBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.getIndexOfType
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class OnboardingSiretQuestionFragment : BaseFragment<BasePresenter<BaseView>, BaseView>(OnboardingSiretQuestionFragment::class.java.simpleName) {

    // ----------------------------------
    // INTENT - ARGUMENTS
    // ----------------------------------

    private val mArgOnboardingSummaries: OnboardingSummaries? by lazy { arguments?.getParcelable<OnboardingSummaries>("arg_onboarding_summaries") }
    /**
     * Comparing with true turns a missing arguments bundle (null) into false.
     */
    private val mArgFromOnboardingValidation: Boolean by lazy { arguments?.getBoolean("arg_from_onboarding_validation", false) == true }

    // ----------------------------------
    // BASE METHODS
    // ----------------------------------

    override fun init(state: Bundle?) {
        Timber.d("init")
        // The safe call skips the analytics event when no mixpanel manager is set.
        StudentApplication.instance.mixpanelManager?.eventOnboardingSiretDisplayed()
    }

    /**
     * No presenter is used, so the base fragment receives null here.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // The binding must be stored here, because initHeader, initView and manageButtons all cast
        // mBinding later.
        setBinding(FragmentOnboardingSiretQuestionBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, state)

        // Runs after super.onViewCreated, once the binding from onCreateView exists.
        initHeader()
        initView()
    }

    // ----------------------------------
    // INIT METHODS
    // ----------------------------------

    @SuppressLint("SetTextI18n")
    private fun initHeader() {
        Timber.d("initHeader")
        // mBinding is typed generically in the base class, so it is cast to this screen's binding.
        val header = (mBinding as FragmentOnboardingSiretQuestionBinding).onboardingSiretQuestionHeader

        // Header view.
        header.signupHeader.visibility = if (mArgOnboardingSummaries != null) View.VISIBLE else View.GONE
        // Title.
        header.signupHeaderTitle.text = R.string.onboarding_header_title.getResourceWithGender(mParentActivity)
        // Progress.
        header.signupHeaderProgress.visibility = View.VISIBLE
        // The step text receives the SIRET step index and the total number of summaries; for
        // example, four summaries give "4" as the second argument. Both values are null without
        // summaries, but in that case the whole header is already GONE.
        header.signupHeaderProgress.text = R.string.onboarding_header_steps.getResourceWithGender(mParentActivity,
            *arrayOf(
                mArgOnboardingSummaries?.getIndexOfType(OnboardingSummaryType.SIRET),
                mArgOnboardingSummaries?.onboardingSummaries?.size?.toString()
            )
        )
    }

    private fun initView() {
        Timber.d("initView")
        val binding = mBinding as FragmentOnboardingSiretQuestionBinding

        // LINK
        binding.onboardingSiretQuestionLink.setSafeOnClickListener {
            // The help URL comes from the remote config for the current user, read at click time
            // rather than at setup.
            val remoteUrl = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomMicroLegalStatus.toString()
            mParentActivity.startActivity(LinkWebviewActivity.newIntent(mParentActivity, false, true, remoteUrl))
        }

        // MANAGE BUTTONS
        manageButtons(binding.onboardingSiretQuestionToggleButton.isChecked)

        // TOGGLE BUTTON
        binding.onboardingSiretQuestionToggleButton.setOnCheckedChangeListener { _, isChecked ->
            // Manage colors.
            if (isChecked) {
                // Checked means "yes": the Yes label gets the highlight colour and No is greyed,
                // and the unchecked branch mirrors this.
                binding.onboardingSiretQuestionTextNo.setTextColor(ContextCompat.getColor(mParentActivity, R.color.silver))
                binding.onboardingSiretQuestionTextYes.setTextColor(ContextCompat.getColor(mParentActivity, R.color.armyGreen))
            } else {
                binding.onboardingSiretQuestionTextNo.setTextColor(ContextCompat.getColor(mParentActivity, R.color.armyGreen))
                binding.onboardingSiretQuestionTextYes.setTextColor(ContextCompat.getColor(mParentActivity, R.color.silver))
            }
            // Change buttons.
            manageButtons(isChecked)
        }
        // Set after the listener is registered, so a toggle restored as checked fires the listener
        // and resets both colours and buttons. If it is already unchecked, CompoundButton does not
        // notify, and the layout's own colours stay.
        binding.onboardingSiretQuestionToggleButton.isChecked = false

        // CTA
        binding.onboardingSiretQuestionCtaDef.setSafeOnClickListener {
            // The string passed is the event label that identifies this onboarding entry point.
            StudentApplication.instance.mixpanelManager?.eventSiretDefClicked("Onboarding Free")
            navigateToSiretFill()
        }
        // Only visible when the toggle is unchecked; the "no" answer leads on to the infos screen.
        binding.onboardingSiretQuestionCtaNext.setSafeOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventNotFreelanceClicked()
            navigateToSiretInfos()
        }
    }

    // ----------------------------------
    // PRIVATE METHODS
    // ----------------------------------

    private fun manageButtons(isChecked: Boolean) {
        Timber.d("manageButtons - isChecked: $isChecked")
        val binding = mBinding as FragmentOnboardingSiretQuestionBinding
        // Checked hides Next with GONE. Unchecked uses INVISIBLE for Def, so Def keeps its space
        // in the layout and the screen does not shift.
        if (isChecked) {
            binding.onboardingSiretQuestionCtaDef.visibility = View.VISIBLE
            binding.onboardingSiretQuestionCtaNext.visibility = View.GONE
        } else {
            binding.onboardingSiretQuestionCtaDef.visibility = View.INVISIBLE
            binding.onboardingSiretQuestionCtaNext.visibility = View.VISIBLE
        }
    }

    // ----------------------------------
    // NAVIGATION METHODS
    // ----------------------------------

    private fun navigateToSiretFill() {
        Timber.d("navigateToSiretFill")
        // Both arguments are forwarded as received, so the fill screen can show the same step
        // header and knows whether the flow started from validation.
        findNavController().navigateSafely(OnboardingSiretQuestionFragmentDirections.actionOnboardingSiretQuestionFragmentToOnboardingSiretFillFragment(argOnboardingSummaries = mArgOnboardingSummaries, argFromOnboardingValidation = mArgFromOnboardingValidation))
    }

    private fun navigateToSiretInfos() {
        Timber.d("navigateToSiretInfos")
        // Same forwarding as above, towards the infos screen reached by the "no" answer.
        findNavController().navigateSafely(OnboardingSiretQuestionFragmentDirections.actionOnboardingSiretQuestionFragmentToOnboardingSiretInfosFragment(argOnboardingSummaries = mArgOnboardingSummaries, argFromOnboardingValidation = mArgFromOnboardingValidation))
    }
}
