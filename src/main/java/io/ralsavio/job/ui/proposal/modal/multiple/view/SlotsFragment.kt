/*
 * Shows a job offer's slots as a sectioned list in which several slots can be picked, then sends
 * the chosen slots on to a confirmation step. getSlots shows a spinner and asks SlotsPresenter for
 * the slots; the SlotsView callbacks showSlots or showErrorMessage handle the result. showSlots
 * fills in the banner, builds the adapter and its SelectionTracker, and sets up the validation
 * button, in that order. mSelectionPredicate decides every selection change, using the presenter
 * to find conflicting slots and roles still to be chosen. mSelectionObserver and the choose-role
 * fragment result feed back into the same tracker and button state.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentSlotsBinding
import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.DEFAULT_MINIMUM_SELECT
import io.ralsavio.job.domain.entity.JobOfferSlot
import io.ralsavio.job.domain.entity.JobOfferSlots
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.proposal.modal.multiple.adapter.SectionItemSlot
import io.ralsavio.job.ui.proposal.modal.multiple.adapter.SlotKeyProvider
import io.ralsavio.job.ui.proposal.modal.multiple.adapter.SlotLookup
import io.ralsavio.job.ui.proposal.modal.multiple.adapter.SlotsAdapter
import io.ralsavio.job.ui.proposal.modal.multiple.presenter.SlotsPresenter
import io.ralsavio.job.ui.widget.stickyheader.section.Section
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class SlotsFragment : BaseFragment<SlotsView, SlotsPresenter<SlotsView>>("SlotsFragment"),
    SlotsView {

    /**
     * Stays null until showSlots builds it. onViewCreated uses null as the sign that the slots
     * must be loaded, and onDestroy resets it to null.
     */
    private var mSlotsAdapter: SlotsAdapter? = null
    /**
     * Last response from showSlots. The banner and the minimum-selection count read it, so it must
     * be set before either runs.
     */
    private var mJobOfferSlots: JobOfferSlots? = null

    /**
     * Falls back to 0 when the argument is missing.
     */
    private val mJobOfferId: Int by lazy { arguments?.getInt(ARG_JOB_OFFER_ID) ?: 0 }

    companion object {
        /**
         * Identifies this tracker's selection when selection state is saved and restored.
         */
        private const val SLOT_TRACKER_SELECTION_ID = "slot_tracker_selection_id"
        const val ARG_JOB_OFFER_ID = "arg_job_offer_id"
        /**
         * Shared with the choose-role screen. The result bundle is read for "choice_selected" and
         * "job_offer_id".
         */
        const val SLOT_CHOOSE_ROLE_REQUEST_KEY = "slot_choose_role_request_key"
    }

    private val mSelectionPredicate: SelectionTracker.SelectionPredicate<Section> =
        object : SelectionTracker.SelectionPredicate<Section>() {
            override fun canSetStateForKey(key: Section, nextState: Boolean): Boolean {
                Timber.d("canSetStateForKey - id : ${key.title}")
                // Section headers and any key other than SectionItemSlot can never change state.
                if (key !is SectionItemSlot) return false

                // The presenter compares the current selection with this key. This is null while
                // the adapter or tracker is not built yet, so no conflict is handled then.
                val conflictedSlot = mSlotsAdapter?.selectionTracker?.selection?.let {
                    (mPresenter as SlotsPresenter<BaseView>).getConflictedSlot(it, key)
                }

                //AUTOMATIC SELECTION
                if (key.item.mandatory) return nextState

                //UNSELECTION
                if (!nextState && key.item.choiceSelected.isNotEmpty()) {
                    //UNSELECTION - Remove previously selected Slot if mandatory is false
                    if (conflictedSlot is SectionItemSlot && !conflictedSlot.item.mandatory) {
                        // The conflicting slot is optional, so it is dropped and the current
                        // change goes ahead.
                        mSlotsAdapter?.unselectedItem(conflictedSlot.item.jobId)
                        return true
                    } else if (conflictedSlot is SectionItemSlot && conflictedSlot.item.mandatory) {
                        //UNSELECTION - Unselect the current Slot if the conflicting one is mandatory
                        mSlotsAdapter?.unselectedItem(key.item.jobId)
                        // A mandatory conflicting slot cannot be dropped, so this key is
                        // explicitly unselected instead.
                        return true
                    }
                }

                //SELECTION
                if (nextState) {
                    //Prevent the selection of this Slot until the needed info associated with it has been selected
                    if (key.item.choiceSelected.isEmpty() &&
                        (mPresenter as SlotsPresenter<BaseView>).getChooseRole(key) != null
                    ) {
                        (mPresenter as SlotsPresenter<BaseView>).getChooseRole(key)?.let { openScreenChooseRole(it) }
                        // Refused for now. Once the choose-role screen returns a choice, the
                        // fragment result listener calls selectItem with that choice.
                        return false
                    }

                    //SELECTION - Remove previously selected Slot if needed
                    if (conflictedSlot is SectionItemSlot) {
                        // Swap: the conflicting slot is cleared before the new one is accepted.
                        // For example, picking B while A overlaps it leaves only B selected.
                        mSlotsAdapter?.unselectedItem(conflictedSlot.item.jobId)
                    }
                    return true
                }
                // An unselection that has no choice, or no conflict, is always allowed.
                return true
            }

            // Position checks never block anything; all filtering is done per key in
            // canSetStateForKey.
            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                Timber.d("canSetStateAtPosition - position: $position - nextState: $nextState")
                return true
            }

            override fun canSelectMultiple(): Boolean {
                return true
            }
        }

    private val mSelectionObserver: SelectionTracker.SelectionObserver<Section> =
        object : SelectionTracker.SelectionObserver<Section>() {
            override fun onSelectionChanged() {
                // Every selection change recomputes whether the button is enabled and what its
                // label says.
                manageValidationButton()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // The existing binding is reused when the view is recreated, for example on return from
        // the back stack, so the built list is not inflated again.
        return if (binding != null) {
            mBinding.root
        } else {
            binding = FragmentSlotsBinding.inflate(inflater, container, false)
            mBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Registered on every onViewCreated under the same key. A result with no choice is
        // ignored, and a missing id reads as 0.
        setFragmentResultListener(SLOT_CHOOSE_ROLE_REQUEST_KEY) { _, bundle ->
            val choiceSelected = bundle.getString("choice_selected")

            if (choiceSelected != null) {
                val jobOfferId = bundle.getInt("job_offer_id", 0)
                mSlotsAdapter?.selectItem(jobId = jobOfferId, choiceSelected = choiceSelected)
            }
        }

        //Do not call getSlots if coming from backStack, UI is already built
        if (mSlotsAdapter == null) getSlots()
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        (mParentActivity as ProposalFlowActivity).initHeader(7, null)
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Clearing the adapter makes a recreated fragment load the slots again. The result
        // listener is removed here as well.
        mSlotsAdapter = null
        clearFragmentResultListener(SLOT_CHOOSE_ROLE_REQUEST_KEY)
        super.onDestroy()
    }

    /* -------------------------------------------------------------- MVP Flow/UI actions */
    private fun getSlots() {
        // The spinner is hidden again by showSlots or by showErrorMessage.
        Timber.d("getSlots")
        (mBinding as FragmentSlotsBinding).slotsProgressBar.visibility = View.VISIBLE
        (mPresenter as SlotsPresenter<BaseView>).getJobOfferSlots(mJobOfferId)
    }

    /**
     * The sections are built once by the presenter and shared by the adapter and the mandatory
     * auto-selection below. The tracker must be attached before that auto-selection runs.
     */
    private fun manageSlotsForAdapter() {
        Timber.d("manageSlotsForAdapter")
        (mBinding as FragmentSlotsBinding).slotsRv.let { recyclerView ->

            val sections = (mPresenter as SlotsPresenter<BaseView>).buildSections()

            //RV Adapter
            mSlotsAdapter = SlotsAdapter(sections).apply {
                //Configure adapter for StickyHeader
                recyclerView.setHasFixedSize(false)
                recyclerView.isFocusable = false
                recyclerView.adapter = this
            }

            //Tracker for multiple selection
            mSlotsAdapter?.let {
                // Keys are whole Section objects stored as Parcelables, so selection state is
                // saved with the key objects themselves.
                val tracker = SelectionTracker.Builder(
                    SLOT_TRACKER_SELECTION_ID,
                    recyclerView,
                    SlotKeyProvider(it),
                    SlotLookup(recyclerView),
                    StorageStrategy.createParcelableStorage(Section::class.java)
                ).withSelectionPredicate(mSelectionPredicate)
                    .build()

                // The observer is added before the mandatory slots are selected, so those
                // selections already refresh the button.
                tracker.addObserver(mSelectionObserver)
                // Stored on the adapter because the predicate and the button logic read the
                // selection through mSlotsAdapter.
                it.selectionTracker = tracker

                //Automatically Select mandatory items
                sections.filter { section ->
                    section.item is JobOfferSlot && (section.item as JobOfferSlot).mandatory
                }
                    .forEach { section ->
                        it.selectItem(
                            jobId = (section.item as JobOfferSlot).jobId,
                        )
                    }
            }
        }
    }

    /**
     * The parent activity moves the flow on to the role screen; its answer comes back under
     * SLOT_CHOOSE_ROLE_REQUEST_KEY.
     */
    private fun openScreenChooseRole(chooseRole: ChooseRole) {
        Timber.d("openScreenChooseRole")
        (mParentActivity as ProposalFlowActivity).continueFlow(chooseRole)
    }

    private fun shouldShowBanner() {
        Timber.d("shouldShowBanner")
        (mBinding as FragmentSlotsBinding).apply {
            // Visibility is only ever switched on here. With no message, the banner keeps its
            // layout default.
            if (!mJobOfferSlots?.bannerMessage.isNullOrEmpty()) {
                slotsOpsMessageBanner.visibility = View.VISIBLE
                slotsOpsMsgTextview.text = mJobOfferSlots?.bannerMessage
                ImageUtils.displayImageFromUrlWithPlaceHolder(
                    mJobOfferSlots?.opsPicture,
                    slotsOpsMsgOpsPhoto,
                    R.drawable.img_placeholder
                )
            }
        }
    }

    /* -------------------------------------------------------------- Validation/ProposalConfirmation navigation */

    private fun initValidationButton() {
        Timber.d("initValidationButton")
        (mBinding as FragmentSlotsBinding).slotsValidationButton.setSafeOnClickListener {
            // With no tracker or selection yet, a tap does nothing. Otherwise the presenter turns
            // the selection into the confirmation data.
            mSlotsAdapter?.selectionTracker?.selection?.let { selection ->
                navigateToProposalConfirmation(
                    (mPresenter as SlotsPresenter<BaseView>).getProposalConfirmation(selection)
                )
            }
        }
        // Sets the first state right away, since the observer only fires on later changes.
        manageValidationButton()
    }

    private fun manageValidationButton() {
        Timber.d("manageValidationButton")
        (mBinding as FragmentSlotsBinding).apply {
            val enableButton = (mPresenter as SlotsPresenter<BaseView>)
                .shouldEnableValidationButton(mSlotsAdapter?.selectionTracker?.selection)
            // Along with the style, clickability is switched so that a disabled-looking button
            // ignores taps.
            if (enableButton) {
                slotsValidationButton.style(R.style.CtaConfirmButtonWithArrow)
                slotsValidationButton.isClickable = true
            } else {
                // Drawables are cleared before the inactive style is applied.
                slotsValidationButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                slotsValidationButton.style(R.style.CtaInactiveButton)
                slotsValidationButton.isClickable = false
            }

            //Update Button text
            manageButtonText(enableButton)
        }
    }

    private fun manageButtonText(isButtonEnable: Boolean) {
        Timber.d("manageButtonText")
        val minimumSelect = mJobOfferSlots?.minimumSelect ?: DEFAULT_MINIMUM_SELECT
        val mandatorySlotsCount = (mPresenter as SlotsPresenter<BaseView>).getMandatorySlotCount()
        // Mandatory slots are not counted toward the user's picks. Example: minimumSelect 3, 1
        // mandatory slot and a selection of size 2 give 1 pick, so 2 remain.
        val selectedSlots = mSlotsAdapter?.selectionTracker?.selection?.size()?.minus(mandatorySlotsCount) ?: 0
        val remainingSlots = minimumSelect - selectedSlots

        (mBinding as FragmentSlotsBinding).slotsValidationButton.text =
            if (((mandatorySlotsCount > 0 && minimumSelect >= 1) || minimumSelect > 1) && remainingSlots > 0) {
                // Shown while picks are still missing and a minimum is really in force: either
                // mandatory slots exist and the minimum is at least 1, or the minimum is above 1.
                // With no mandatory slots and a minimum of 1, this text is never used.
                R.string.job_offer_choice_minimum_slots_cta.getResourceWithGender(mParentActivity, "$remainingSlots")
            } else {
                //Classic Button text
                if (isButtonEnable) {
                    // The label shows how many slots the user picked, with mandatory slots left
                    // out.
                    R.string.job_offer_choice_cta_variable.getResourceWithGender(
                        mParentActivity,
                        (mSlotsAdapter?.selectionTracker?.selection?.size()?.minus(mandatorySlotsCount)).toString()
                    )
                } else {
                    R.string.job_offer_choice_cta.getResourceWithGender(mParentActivity)
                }
            }
    }

    private fun navigateToProposalConfirmation(proposalConfirmation: ProposalConfirmation) {
        Timber.d("navigateToProposalConfirmation")
        (mParentActivity as ProposalFlowActivity).continueFlow(proposalConfirmation)
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter is created for SlotsView and cast to the base type that BaseFragment
        // expects.
        return SlotsPresenter<SlotsView>() as BasePresenter<BaseView>
    }

    /* -------------------------------------------------------------- MVP Communication with Presenter */
    override fun showSlots(jobOfferSlots: JobOfferSlots) {
        Timber.d("showSlots")
        mJobOfferSlots = jobOfferSlots

        shouldShowBanner()
        // The adapter must exist before initValidationButton, because the button state reads its
        // selection tracker.
        manageSlotsForAdapter()
        initValidationButton()
        (mBinding as FragmentSlotsBinding).slotsProgressBar.visibility = View.GONE
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        (mBinding as FragmentSlotsBinding).slotsProgressBar.visibility = View.GONE
        // The retry action starts the whole load again through getSlots.
        showError(error) { getSlots() }
    }
}
