/*
 * Collects a SIRET number during onboarding, sends it through the presenter, and then navigates or
 * shows errors depending on which callback the presenter invokes. After the view is created, the
 * fragment registers one child-fragment result listener, chosen by the validation flag. It then
 * fills the header and description and wires the edit text and buttons. A confirm click animates
 * the button, blocks clicks and calls sendSiret. The presenter's answer arrives through the
 * view-interface overrides at the end of the class, which either navigate, finish the activity or
 * show an error. The only mutable field is the tooltip reference, and both arguments are read
 * lazily once per instance.
 */
package io.ralsavio.job.ui.onboarding.siret.fill.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.skydoves.balloon.Balloon
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingSiretFillBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.NoNetworkException
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.ServerUnreachableException
import io.ralsavio.job.domain.entity.getIndexOfType
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.onboarding.siret.fill.presenter.OnboardingSiretFillPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.decreaseSmoothProgress
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.tooltip.Tooltip
import io.ralsavio.job.utils.tooltip.initCloseButton
import io.ralsavio.job.utils.tooltip.initMaxProgressBar
import io.ralsavio.job.utils.tooltip.setDescriptionWithMarkDown
import io.ralsavio.job.utils.tooltip.setTitle
import timber.log.Timber

/**
 * Serves both as the screen and as the view interface its own presenter calls back into; the
 * string passed to BaseFragment is its tag.
 */
class OnboardingSiretFillFragment :
    BaseFragment<OnboardingSiretFillView, OnboardingSiretFillPresenter<OnboardingSiretFillView>>(
        "OnboardingSiretFillFragment"
    ), OnboardingSiretFillView {

    companion object {
        /**
         * Result key listened to when the screen is not opened from onboarding validation; its
         * bundle is expected to carry "arg_onboarding_summaries".
         */
        const val ONBOARDING_SUMMARIES_REQUEST_KEY = "onboarding_summaries_request_key"
        /**
         * Result key listened to when opened from onboarding validation; any result on it finishes
         * the host activity.
         */
        const val ONBOARDING_VALIDATION_REQUEST_KEY = "onboarding_summaries_request_key"
    }

    /**
     * Keeps the last error tooltip so a second one is not stacked while it is showing, and so a
     * confirm click or view destruction can dismiss it.
     */
    private var mTooltipAuto: Balloon? = null

    /**
     * Null when the caller passed no summaries; the header is then hidden and the step text
     * receives null index and size.
     */
    private val mArgOnboardingSummaries: OnboardingSummaries? by lazy {
        arguments?.getParcelable("arg_onboarding_summaries")
    }

    /**
     * Defaults to false when arguments or the key are absent; it selects the result listener, the
     * retry request and the flag forwarded to the hidden screen.
     */
    private val mArgFromOnboardingValidation: Boolean by lazy {
        arguments?.getBoolean("arg_from_onboarding_validation") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // The base class stores the binding, which is why later methods cast mBinding back to this
        // binding type.
        setBinding(FragmentOnboardingSiretFillBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // The listener is bound to viewLifecycleOwner, so it is dropped with the view and
        // registered again each time the view is recreated.
        initResultFromUploadBottom()

        initHeader()
        initView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Dismissed before super so the balloon does not outlive the button it is anchored to.
        hideTooltipAuto()
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Listeners on the child fragment manager are cleared when the fragment itself is
        // destroyed, not only when its view is.
        childFragmentManager.clearFragmentResultListener(ONBOARDING_SUMMARIES_REQUEST_KEY)
        childFragmentManager.clearFragmentResultListener(ONBOARDING_SUMMARIES_REQUEST_KEY)
        super.onDestroy()
    }

    private fun initResultFromUploadBottom() {
        Timber.d("initResultFromUploadBottom")
        // Each instance registers exactly one of the two listeners, depending on the validation
        // flag.
        if (mArgFromOnboardingValidation) {
            childFragmentManager.setFragmentResultListener(
                ONBOARDING_VALIDATION_REQUEST_KEY,
                viewLifecycleOwner
            ) { _, _ ->
                Timber.d("initResultFromUploadBottom - ONBOARDING_VALIDATION_REQUEST_KEY")
                mParentActivity.finish()
            }
        } else {
            childFragmentManager.setFragmentResultListener(
                ONBOARDING_SUMMARIES_REQUEST_KEY,
                viewLifecycleOwner
            ) { _, bundle ->
                Timber.d("initResultFromUploadBottom - ONBOARDING_SUMMARIES_REQUEST_KEY")
                // The summaries are forwarded from the result bundle as-is, so a bundle without
                // that key navigates with null.
                findNavController().navigateSafely(
                    OnboardingSiretFillFragmentDirections.actionOnboardingSiretFillFragmentToOnboardingStepsSummaryFragment(
                        bundle.getParcelable("arg_onboarding_summaries")
                    )
                )
            }
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")

        with((mBinding as FragmentOnboardingSiretFillBinding).onboardingSiretFillHeader) {
            // The header is shown only when summaries were passed in.
            signupHeader.visibility = if (mArgOnboardingSummaries != null) View.VISIBLE else View.GONE
            signupHeaderTitle.text =
                R.string.onboarding_header_title.getResourceWithGender(mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
            // The position of the SIRET step returned by getIndexOfType and the total step count
            // as a string fill the steps text; with a five-item list the second argument is "5",
            // and both arguments are null without summaries.
            signupHeaderProgress.text =
                R.string.onboarding_header_steps.getResourceWithGender(
                    mParentActivity,
                    mArgOnboardingSummaries?.getIndexOfType(OnboardingSummaryType.SIRET),
                    mArgOnboardingSummaries?.onboardingSummaries?.size?.toString()
                )
        }
    }

    private fun initView() {
        Timber.d("initView")
        // Sends the "onboarding" display event each time the view is initialised, including after
        // the view is recreated.
        StudentApplication.instance.mixpanelManager?.eventSiretDefDisplayed("onboarding")
        initDescription()
        initEditText()
        initButtons()
    }

    private fun initDescription() {
        Timber.d("initDescription")

        with((mBinding as FragmentOnboardingSiretFillBinding)) {
            onboardingSiretFillTitle.text =
                R.string.onboarding_final_siret_title.getResourceWithGender(mParentActivity)
        }
    }

    private fun initButtons() {
        Timber.d("initButtons")
        // Forces the initial look: confirm button in state 1 (what setButtonState maps false to)
        // and help link visible.
        setButtonState(false)
        updateNavigationButtons(false)
        with((mBinding as FragmentOnboardingSiretFillBinding)) {
            // Closes any error tooltip and the keyboard before the request starts.
            onboardingSiretFillConfirmButton.setSafeOnClickListener {
                mTooltipAuto?.dismiss()

                mParentActivity.hideSoftKeyboard(onboardingSiretFillEdit)
                sendSiretToServer()
            }

            onboardingSiretFillNavigationBack.setSafeOnClickListener {
                mParentActivity.hideSoftKeyboard(onboardingSiretFillEdit)
                (mParentActivity as OnboardingActivity).leaveFragmentModal()
            }

            onboardingSiretFillNavigationHelp.setSafeOnClickListener {
                // Opens the help page whose link comes from the remote configuration for the
                // current user.
                mParentActivity.startActivity(
                    LinkWebviewActivity.newIntent(
                        mParentActivity,
                        shouldCloseAsModal = false,
                        isHelpLink = true,
                        link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomSiretFind.toString()
                    )
                )
            }
        }
    }

    private fun initEditText() {
        Timber.d("initEditText")
        (mBinding as FragmentOnboardingSiretFillBinding).onboardingSiretFillEdit.initView {
            // The edit text reports through this callback whether the confirm button should be
            // enabled.
            setButtonState(it)
        }
    }

    /**
     * Maps the boolean to a progress-button state: true gives 0 and false gives 1. The text and
     * the teal colour are the same in both cases.
     */
    private fun setButtonState(state: Boolean) {
        Timber.d("initHeader")

        val text = R.string.cta_validate_final_siret.getResourceWithGender(mParentActivity)
        val color = ContextCompat.getColor(mParentActivity, R.color.tealish)

        (mBinding as FragmentOnboardingSiretFillBinding).onboardingSiretFillConfirmButton.initProgressButtonView(
            if (!state) 1 else 0,
            false,
            text,
            color
        )
    }

    /**
     * An error state hides the help link; otherwise its gendered text is set again and it is
     * shown.
     */
    private fun updateNavigationButtons(errorState: Boolean) {
        Timber.d("updateNavigationButtons")
        with((mBinding as FragmentOnboardingSiretFillBinding)) {
            if (errorState) {
                onboardingSiretFillNavigationHelp.visibility = View.GONE
            } else {
                onboardingSiretFillNavigationHelp.text =
                    R.string.onboarding_final_siret_where_to_find_registration_number_title.getResourceWithGender(
                        mParentActivity
                    )
                onboardingSiretFillNavigationHelp.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Marks the SIRET as rejected: the button switches to STATE_ERROR with the error title, the
     * help link is hidden, the input is disabled and a tooltip appears.
     */
    private fun showErrorState() {
        Timber.d("showErrorState")
        val text =
            R.string.error_definitive_siret_not_valid_title.getResourceWithGender(mParentActivity)

        with((mBinding as FragmentOnboardingSiretFillBinding)) {
            onboardingSiretFillConfirmButton.initProgressButtonView(ProgressButtonView.STATE_ERROR, false, text)

            updateNavigationButtons(true)

            onboardingSiretFillEdit.disableView()
        }

        showToolTipError()
    }

    private fun showToolTipError() {
        Timber.d("showToolTipError")
        // A new tooltip is built only when none exists or the previous one is no longer showing,
        // so repeated errors do not pile up balloons.
        if (mTooltipAuto == null || !mTooltipAuto!!.isShowing) {
            val tooltip = Tooltip.getTooltipOperationBalloon(mParentActivity, viewLifecycleOwner)
            val progress = tooltip.initMaxProgressBar()
            progress.progressTintList = AppCompatResources.getColorStateList(
                mParentActivity,
                R.color.warmPink
            )

            tooltip.setOnBalloonInitializedListener {
                // The countdown starts only once the balloon is initialised; the arguments
                // evaluate to 6000 and 100.
                progress.decreaseSmoothProgress(6000, 500 / 5)
            }

            tooltip.initCloseButton()
            tooltip.setTitle(
                R.string.siret_definitive_error_tooltip_title.getResourceWithGender(
                    mParentActivity
                )
            )
            tooltip.setDescriptionWithMarkDown(
                R.string.siret_definitive_error_tooltip_description.getResourceWithGender(
                    mParentActivity
                )
            )
            // Anchored above the confirm button; the offset dimension is negated to move the
            // tooltip upward.
            tooltip.showAlignTop(
                (mBinding as FragmentOnboardingSiretFillBinding).onboardingSiretFillConfirmButton,
                0,
                -mParentActivity.resources.getDimensionPixelOffset(R.dimen.tooltip_offset_y)
            )
            // Stored for the duplicate check above and for dismissal in hideTooltipAuto and on
            // confirm.
            mTooltipAuto = tooltip
        }
    }

    private fun hideTooltipAuto() {
        Timber.d("hideTooltipAuto")
        mTooltipAuto?.dismiss()
    }

    private fun navigateToSiretHiddenFragment() {
        Timber.d("navigateToSiretHiddenFragment")
        // The SIRET is read from the edit text at navigation time and sent with the SIRET type and
        // the validation flag.
        findNavController().navigateSafely(
            OnboardingSiretFillFragmentDirections.actionOnboardingSiretFillFragmentToOnboardingSiretHiddenFragment(
                ArgAdministrative(
                    isForOnboardingValidation = mArgFromOnboardingValidation,
                    onboardingType = OnboardingSummaryType.SIRET.type,
                    siret = (mBinding as FragmentOnboardingSiretFillBinding).onboardingSiretFillEdit.getSiret()
                )
            )
        )
    }

    private fun navigateToStepsSummaryFragment(onboardingSummaries: OnboardingSummaries) {
        Timber.d("navigateToStepsSummaryFragment")
        findNavController().navigateSafely(
            OnboardingSiretFillFragmentDirections.actionOnboardingSiretFillFragmentToOnboardingStepsSummaryFragment(
                onboardingSummaries
            )
        )
    }

    private fun sendSiretToServer() {
        Timber.d("sendSiretToServer")
        with((mBinding as FragmentOnboardingSiretFillBinding)) {
            // The progress animation runs for the whole request; endCall clears it on the error
            // and hidden-screen paths.
            onboardingSiretFillConfirmButton.animateProgress()
            // Clicks stay blocked while the request runs. Error, hidden-screen, summary and close
            // callbacks unblock them, but onSiretRequestSuccess does not.
            blockClickOnView(false)
            (mPresenter as OnboardingSiretFillPresenter<*>).sendSiret(
                onboardingSiretFillEdit.getSiret(),
                mArgFromOnboardingValidation
            )
        }
    }

    /**
     * Shared cleanup for the error and hidden-screen paths: stops the button animation and
     * releases the click block.
     */
    private fun endCall() {
        Timber.d("endCall")
        (mBinding as FragmentOnboardingSiretFillBinding).onboardingSiretFillConfirmButton.clearAnimation()
        unblockClickOnView()
    }

    private fun getOnboardingSummary() {
        Timber.d("getOnboardingSummary")
        (mPresenter as OnboardingSiretFillPresenter<*>).getOnboardingSummary()
    }

    private fun getOnboardingValidations() {
        Timber.d("getOnboardingValidations")
        (mPresenter as OnboardingSiretFillPresenter<*>).getOnboardingSummaryValidation()
    }

    /**
     * Creates a new presenter for each fragment instance; the cast matches the base presenter type
     * BaseFragment expects.
     */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        return OnboardingSiretFillPresenter<OnboardingSiretFillView>() as BasePresenter<BaseView>
    }

    override fun onSiretRequestSuccess() {
        Timber.d("onSiretRequestSuccess")
        // Only logs analytics: the animation and click block stay as they are until another
        // callback arrives.
        StudentApplication.instance.mixpanelManager?.eventSiretSubmitted("onboarding")
    }

    override fun onSiretRequestError(error: Throwable) {
        Timber.e("onSiretRequestError")
        StudentApplication.instance.mixpanelManager?.eventSiretSubmitFailed()
        endCall()
        // Network and unreachable-server failures show the generic network error and leave the
        // input editable. Any other failure is treated as a rejected SIRET and locks the screen in
        // its error state.
        if (error is NoNetworkException || error is ServerUnreachableException) {
            showNetworkError()
        } else {
            showErrorState()
        }
    }

    override fun showSummaryScreen(onboardingSummaries: OnboardingSummaries) {
        Timber.d("showSummaryScreen")
        // Releases the click block before leaving for the summary screen; the button animation is
        // not cleared here.
        unblockClickOnView()

        navigateToStepsSummaryFragment(onboardingSummaries)
    }

    override fun navigateToHiddenFragment() {
        Timber.d("navigateToHiddenFragment")
        endCall()
        navigateToSiretHiddenFragment()
    }

    override fun closeActivity() {
        Timber.d("closeActivity")
        unblockClickOnView()
        // Finishes the whole host activity, not just this screen.
        mParentActivity.finish()
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.d("showErrorMessage")
        endCall()
        // The retry passed to showError refetches the validations or the summary, depending on the
        // flag; it does not resend the SIRET.
        showError(error) {
            if (mArgFromOnboardingValidation) {
                getOnboardingValidations()
            } else {
                getOnboardingSummary()
            }
        }
    }
}
