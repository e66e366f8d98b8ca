/*
 * Shows a modal that asks which role to take on a job offer slot and reports the answer. The
 * ChooseRole payload comes from the arguments and is read once. Its state (1, 2 or 3) picks the
 * title, the description and which buttons show, while isMultiple picks the negative button's
 * wording and where the answer goes. In the multiple case the choice string is posted as a
 * fragment result and the screen pops back; otherwise it becomes a SlotConfirmation handed to the
 * host activity.
 */
package io.ralsavio.job.ui.proposal.modal.chooserole.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentChooseRoleBinding
import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.SlotConfirmation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.toMarkDown
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class ChooseRoleFragment : BaseFragment<Any, Any>("ChooseRoleFragment") {

    /**
     * Keys of the bundle sent back through the fragment result in the multiple-slot case.
     */
    companion object {
        const val INTENT_EXTRA_CHOICE = "choice_selected"
        const val INTENT_EXTRA_JOB_OFFER_ID = "job_offer_id"
    }

    private val args: ChooseRoleFragmentArgs by navArgs()

    /**
     * Prefers the ChooseRole navigation argument and falls back to a parcelable stored under
     * "data" when that is null; being lazy, it is resolved once on first use, which must come
     * after the arguments are attached.
     */
    private val mChooseRole: ChooseRole? by lazy {
        if (args.chooseRole == null) arguments?.getParcelable("data") else args.chooseRole
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding must be set before mBinding is read here and in every later helper, each of
        // which casts it to FragmentChooseRoleBinding.
        setBinding(FragmentChooseRoleBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentChooseRoleBinding).run {
            // With no ChooseRole nothing is configured and no click listener is attached, so every
            // button stays inert.
            mChooseRole?.let { chooseRole ->
                if (chooseRole.isMultiple) {
                    chooseRoleNegativeButton.style(R.style.ModalCtaChoiceCancel)
                    chooseRoleNegativeButton.setText(R.string.choice_cancel.getResourceWithGender(mParentActivity))
                } else {
                    chooseRoleNegativeButton.style(R.style.ModalCtaChoiceDecline)
                    chooseRoleNegativeButton.setText(R.string.choice_refuse.getResourceWithGender(mParentActivity))
                }
                // Configure field in function of data
                when (chooseRole.state) {
                    // Backup slot
                    1 -> {
                        // In the multiple case the title speaks of confirmation, otherwise of
                        // choice; states 1 and 2 hide the secondary button.
                        chooseRoleTitle.setText(if (chooseRole.isMultiple) R.string.job_offer_confirmation_backup_complete.getResourceWithGender(mParentActivity) else R.string.job_offer_choice_backup_complete.getResourceWithGender(mParentActivity))
                        displayDescription(chooseRole)
                        chooseRolePrimaryButton.initCtaArrowAndAmountView(text = R.string.choice_ok_backup)
                        chooseRoleSecondaryButton.visibility = View.GONE
                    }
                    // Leader only
                    2 -> {
                        chooseRoleTitle.setText(R.string.job_offer_confirmation_leader_accept.getResourceWithGender(mParentActivity))
                        displayDescription(chooseRole)
                        chooseRolePrimaryButton.initCtaArrowAndAmountView(
                            chooseRole.refererAmount,
                            R.string.choice_leader_only
                        )
                        chooseRoleSecondaryButton.visibility = View.GONE
                    }
                    // Choice between student and leader
                    3 -> {
                        chooseRoleTitle.setText(R.string.job_offer_choice_backup_leader_choose.getResourceWithGender(mParentActivity))
                        displayDescription(chooseRole)
                        chooseRolePrimaryButton.style(R.style.ModalCtaChoiceWithArrowAndAmountBottom)
                        chooseRolePrimaryButton.initCtaArrowAndAmountView(
                            chooseRole.studentAmount,
                            R.string.choice_student
                        )
                        chooseRoleSecondaryButton.style(R.style.ModalCtaChoiceWithArrowAndAmountTop)
                        chooseRoleSecondaryButton.initCtaArrowAndAmountView(
                            chooseRole.refererAmount,
                            R.string.choice_leader
                        )
                    }
                }
                // Listeners are attached for any state, including one outside 1 to 3, in which
                // case the title stays unset and the primary button does nothing.
                initClickListeners()
            }
        }
    }

    private fun displayDescription(chooseRole: ChooseRole) {
        Timber.d("displayDescription")
        (mBinding as FragmentChooseRoleBinding).run {
            // Only state 1 uses the fixed backup subtitle and description; states 2 and 3 share
            // the leader subtitle and render the payload's own description as markdown.
            chooseRoleDescriptionTitle.setText(if (chooseRole.state == 1) R.string.job_offer_choice_backup_subtitle.getResourceWithGender(mParentActivity) else R.string.job_offer_choice_backup_leader_subtitle.getResourceWithGender(mParentActivity))
            if (chooseRole.state == 1) {
                chooseRoleDescriptionText.toMarkDown(R.string.job_offer_choice_backup_description.getResourceWithGender(mParentActivity))
            } else {
                chooseRoleDescriptionText.toMarkDown(chooseRole.description)
            }
        }
    }

    private fun initClickListeners() {
        Timber.d("initClickListeners")
        (mBinding as FragmentChooseRoleBinding).run {
            // Declining logs analytics only for a backup slot and publishes the card decline event
            // only for a single slot; the modal is closed in every case.
            chooseRoleNegativeButton.setSafeOnClickListener {
                mChooseRole?.let { chooseRole ->
                    if (chooseRole.state == 1) {
                        StudentApplication.instance.mixpanelManager?.eventBackupDeclined(true)
                    }
                }
                mChooseRole?.let { chooseRole ->
                    if (!chooseRole.isMultiple) {
                        RxBus.publish(RxEvent.EventCardAction(RxEvent.EventCardAction.CardState.EVENT_DECLINE_PROPOSAL.action))
                    }
                }
                mParentActivity.leaveFragmentModal()
            }
            chooseRolePrimaryButton.setSafeOnClickListener {
                // Maps the state to a choice string: 1 gives backup, 2 gives referer and 3 gives
                // student; a null payload or any other state sends nothing.
                when (mChooseRole?.state) {
                    1 -> {
                        StudentApplication.instance.mixpanelManager?.eventBackupAccepted(true)
                        sendResult("backup")
                    }
                    2 -> {
                        sendResult("referer")
                    }
                    3 -> {
                        sendResult("student")
                    }
                }
            }
            // The secondary button gets a listener only in state 3, the only state in which it
            // stays visible, and it always answers referer.
            if (mChooseRole?.state == 3) {
                chooseRoleSecondaryButton.setSafeOnClickListener {
                    sendResult("referer")
                }
            }
        }
    }

    private fun sendResult(choice: String) {
        Timber.d("sendResult")
        // Multiple-slot choices are posted under the shared request key with the job offer id from
        // the navigation argument, and then the screen pops back. Single choices go to the host,
        // which must be ProposalFlowActivity for the cast to succeed, as a SlotConfirmation:
        // "referer" sets leader, "backup" sets backup, and "student" leaves both false.
        if (mChooseRole?.isMultiple == true) {
            setFragmentResult(
                "slot_choose_role_request_key",
                bundleOf(INTENT_EXTRA_CHOICE to choice, INTENT_EXTRA_JOB_OFFER_ID to args.chooseRole?.jobOfferId)
            )
            findNavController().navigateUp()
        } else {
            (mParentActivity as ProposalFlowActivity).continueFlow(
                SlotConfirmation(
                    0,
                    leader = choice == "referer",
                    backup = choice == "backup"
                )
            )
        }
    }
}
