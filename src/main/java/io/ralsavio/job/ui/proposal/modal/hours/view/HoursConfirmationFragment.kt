/*
 * Asks the user to confirm declared hours for a job offer, hands the confirmation to
 * HoursConfirmationPresenter and reacts to the outcome. The ProposalConfirmation is read lazily
 * from the navigation args or from a "data" argument. onViewCreated logs an analytics event, fills
 * the title and wires the button, whose click starts the progress animation and calls
 * acceptProposal. The presenter then calls one of three view methods: displayCongratsScreen
 * continues the ProposalFlowActivity flow, showErrorMessage resets the button and shows the error,
 * and showJobOfferNoMoreExist shows a message and closes the activity after a delay.
 */
package io.ralsavio.job.ui.proposal.modal.hours.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentHoursConfirmationBinding
import io.ralsavio.job.domain.entity.Congrats
import io.ralsavio.job.domain.entity.JobOfferAcceptAnswer
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.proposal.modal.confirmation.view.ProposalConfirmationFragment
import io.ralsavio.job.ui.proposal.modal.hours.presenter.HoursConfirmationPresenter
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.formatToStringSp2
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class HoursConfirmationFragment: BaseFragment<HoursConfirmationView, HoursConfirmationPresenter<HoursConfirmationView>>("HoursConfirmationFragment"), HoursConfirmationView {

    private val args: HoursConfirmationFragmentArgs by navArgs()
    // Falls back to the "data" argument when the nav args carry no confirmation
    private val mConfirmation by lazy {
        if (args.proposalConfirmation == null) {
            arguments?.getParcelable<ProposalConfirmation>("data")
        } else {
            args.proposalConfirmation
        }
    }

    /**
     * The binding is registered with setBinding before mBinding.root is read. Later casts of
     * mBinding to FragmentHoursConfirmationBinding rely on this inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        setBinding(FragmentHoursConfirmationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        StudentApplication.instance.mixpanelManager?.eventDeclarationHoursDayConfirmationDisplayed()
        initTitle()
        initButton()
    }

    /**
     * Chooses between two title strings. With a non-zero nbHours, e.g. 8, the full question gets
     * "8" plus the formatted begin and end dates, and with 0 it gets only the dates. A null
     * confirmation makes nbHours null, which is not 0, so the full variant is used with the text
     * "null".
     */
    private fun initTitle() {
        Timber.d("initTitle")
        val dateBegin = mConfirmation?.dateBegin?.formatToStringSp2()
        val dateEnd = mConfirmation?.dateEnd?.formatToStringSp2()

        (mBinding as FragmentHoursConfirmationBinding).hoursTitle.text = if (mConfirmation?.nbHours != 0) {
            R.string.hours_declaration_confirmation_page_question_full.getResourceWithGender(mParentActivity, mConfirmation?.nbHours.toString(), dateBegin, dateEnd)
        } else {
            R.string.hours_declaration_confirmation_page_question.getResourceWithGender(mParentActivity, dateBegin, dateEnd)
        }
    }

    /**
     * Sets the button up as enabled with its gendered label. Each click logs an event, animates
     * the progress and sends the confirmation. When mConfirmation is null, no request is made.
     */
    private fun initButton() {
        Timber.d("initButton")
        val hoursCta = (mBinding as FragmentHoursConfirmationBinding).hoursCta
        hoursCta.initProgressButtonView(ProgressButtonView.STATE_ENABLED, false, R.string.hours_declaration_confirmation_page_confirmation_button.getResourceWithGender(mParentActivity), 0, null, false)
        hoursCta.setOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventDeclarationJobHoursDayConfirmationClicked()
            hoursCta.animateProgress()
            mConfirmation?.let { (mPresenter as HoursConfirmationPresenter<*>).acceptProposal(it) }
        }
    }

    /**
     * The base class expects BasePresenter<BaseView>, so the typed presenter is cast unchecked to
     * that type.
     */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        @Suppress("UNCHECKED_CAST")
        return HoursConfirmationPresenter<HoursConfirmationView>() as BasePresenter<BaseView>
    }

    /**
     * Back presses are unblocked before the flow continues. The Congrats carries false, the
     * confirmation's dates (null if the confirmation is missing) and the answer's autoValidated
     * flag.
     */
    override fun displayCongratsScreen(jobOfferAcceptAnswer: JobOfferAcceptAnswer) {
        Timber.d("displayCongratsScreen")
        mParentActivity.setShouldBlockOnBackPressed(false)
        val tmpConfirmation = Congrats(false, mConfirmation?.dateBegin, mConfirmation?.dateEnd, jobOfferAcceptAnswer.autoValidated)
        ((mParentActivity as ProposalFlowActivity).continueFlow(tmpConfirmation))
    }

    /**
     * Undoes the waiting state started by the click, clearing the button animation and unblocking
     * clicks before the base class shows the error.
     */
    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        mParentActivity.setShouldBlockOnBackPressed(false)
        (mBinding as FragmentHoursConfirmationBinding).hoursCta.clearAnimation()
        unblockClickOnView()
        super.showError(error)
    }

    /**
     * Unlike showErrorMessage, clicks and back presses stay blocked here until the delayed block
     * runs; only the button animation is cleared at once.
     */
    override fun showJobOfferNoMoreExist() {
        Timber.e("showJobOfferNoMoreExist")
        (mBinding as FragmentHoursConfirmationBinding).hoursCta.clearAnimation()
        getSnackMessageView()?.let { view ->
            view.displayMessage(
                    1, false, isAboveNavigation = false, shouldDisplayBackground = false,
                    title = R.string.job_offer_expired_main_label,
                    subtitle = R.string.job_offer_expired_sub_label)
        }
        // The message stays on screen for DISPLAY_ERROR_MESSAGE_DURATION_MS. After that, the
        // activity returns RESULT_PROPOSAL_NO_MORE_EXIST to its caller and closes as a modal.
        Handler(Looper.getMainLooper()).postDelayed({
            val activity = mParentActivity as ProposalFlowActivity
            activity.setResult(ProposalFlowActivity.RESULT_PROPOSAL_NO_MORE_EXIST)
            activity.leaveActivityAsModal()
            mParentActivity.setShouldBlockOnBackPressed(false)
            unblockClickOnView()
        }, ProposalConfirmationFragment.DISPLAY_ERROR_MESSAGE_DURATION_MS)

    }
}
