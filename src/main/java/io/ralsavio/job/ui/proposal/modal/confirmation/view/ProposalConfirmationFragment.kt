/*
 * Shows a confirmation screen for the job proposal passed in the fragment arguments, with a title,
 * a slot list or a shift strip, skill chips and a confirm button. onViewCreated builds the screen
 * from that one confirmation. Tapping confirm blocks back navigation and clicks, then asks the
 * presenter to accept the proposal. The outcome comes back through the ProposalConfirmationView
 * overrides at the end. These either continue the flow, restore the button after an error, or
 * close the activity after a delay when the offer no longer exists.
 */
package io.ralsavio.job.ui.proposal.modal.confirmation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.material.chip.Chip
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentConfirmationBinding
import io.ralsavio.job.domain.entity.Congrats
import io.ralsavio.job.domain.entity.JobOfferAcceptAnswer
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.SlotConfirmation
import io.ralsavio.job.domain.entity.Tag
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.proposal.modal.confirmation.adapter.SlotsConfirmationAdapter
import io.ralsavio.job.ui.proposal.modal.confirmation.presenter.ProposalConfirmationPresenter
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.widget.itemdecoration.MarginGapItemDecoration
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.formatToStringHour
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.loadSvg
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.toMarkDown
import timber.log.Timber

/**
 * Both type parameters bind the base fragment to this screen's view contract and presenter, and
 * the string is the tag passed to the base class.
 */
class ProposalConfirmationFragment : BaseFragment<ProposalConfirmationView, ProposalConfirmationPresenter<ProposalConfirmationView>>("ProposalConfirmationFragment"), ProposalConfirmationView {

    companion object {
        /**
         * Delay between showing the expired-offer message and leaving the activity, so the message
         * stays on screen for 1.5 seconds first.
         */
        const val DISPLAY_ERROR_MESSAGE_DURATION_MS = 1500L
    }
    /**
     * mixpanelManager is nullable, so the display event is only sent when a manager exists.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")
        // Track event
        StudentApplication.instance.mixpanelManager?.eventJobOfferConfirmationDisplayed()
    }

    private val args: ProposalConfirmationFragmentArgs by navArgs()

    /**
     * Prefers the typed navigation argument and falls back to a "data" parcelable in the raw
     * arguments bundle. When both are null, onViewCreated builds nothing and the screen stays as
     * inflated.
     */
    private val mArgConfirmation: ProposalConfirmation? by lazy {
        args.proposalConfirmation ?: this.arguments?.getParcelable("data")
    }

    /**
     * Kept across calls so the list adapter and its decoration are set up only once per fragment
     * instance.
     */
    private var mSlotsAdapter: SlotsConfirmationAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // Inflated with attachToParent false, because the fragment framework attaches the returned
        // root itself.
        binding = FragmentConfirmationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Manage Title
        mArgConfirmation?.let { proposalConfirmation ->
            initTitle(proposalConfirmation)
            // Manage recycler view
            if (proposalConfirmation.shiftAnswer != null) {
                (mBinding as FragmentConfirmationBinding).confirmationStripImage.visibility = View.VISIBLE
            } else if (proposalConfirmation.slotsConfirmation.isNotEmpty()) {
                // Only reached when there is no shift answer and at least one slot. This means
                // tags are shown only alongside a slot list, and a shift answer gets just the
                // strip image.
                initSlotsConfirmationAdapter(proposalConfirmation.slotsConfirmation)
                // Manage expand button
                manageSeeMoreButton(proposalConfirmation.slotsConfirmation, proposalConfirmation)
                // Manage skills tags
                initTags(proposalConfirmation)
            }
            // Manage CTA button
            iniButton(proposalConfirmation)
        }
    }

    /**
     * The order of the branches decides the title. For example, a pool confirmation with three
     * slots gets the pool title, because the pool branch is checked before the slot-count branch.
     */
    private fun initTitle(confirmation: ProposalConfirmation) {
        Timber.d("initTitle")
        (mBinding as FragmentConfirmationBinding).confirmationTitle.text = when {
            confirmation.shiftAnswer != null -> R.string.job_offer_shift_hour_confirmation_title.getResourceWithGender(
                mParentActivity,
                confirmation.shiftAnswer.begin.formatToStringHour(),
                confirmation.shiftAnswer.end.formatToStringHour(),
            )

            confirmation.isForPoolCreation -> R.string.job_offer_single_confirmation_ask_sure_pool.getResourceWithGender(
            mParentActivity,
            )

            confirmation.slotsConfirmation.size >= 2 -> R.string.job_offer_multiple_confirmation_ask_sure.getResourceWithGender(
            mParentActivity,
            )

            else -> R.string.job_offer_single_confirmation_ask_sure.getResourceWithGender(mParentActivity)
        }
    }

    /**
     * Only the first call creates the adapter and configures the list. Any later call leaves the
     * list as it is.
     */
    private fun initSlotsConfirmationAdapter(slotsConfirmation: List<SlotConfirmation>) {
        Timber.d("initSlotsConfirmationAdapter")
        if (mSlotsAdapter == null) {
            mSlotsAdapter = SlotsConfirmationAdapter(slotsConfirmation)
            with((mBinding as FragmentConfirmationBinding).confirmationSlotsRv) {
                setHasFixedSize(false)
                // The list does not run its own nested scrolling, and it is not focusable.
                isNestedScrollingEnabled = false
                isFocusable = false
                adapter = mSlotsAdapter
                // The gap dimension is truncated to whole pixels by toInt() before it is given to
                // the decoration.
                addItemDecoration(MarginGapItemDecoration(resources.getDimension(R.dimen.offer_slot_gap_margin).toInt()))
            }
        }
    }

    /**
     * Collapsing applies only with more than one slot and at least one tag. A null tag list counts
     * as empty, so that case shows every slot and no see-more button.
     */
    private fun manageSeeMoreButton(slotsConfirmation: List<SlotConfirmation>, confirmation: ProposalConfirmation) {
        Timber.d("manageSeeMoreButton")
        with(mBinding as FragmentConfirmationBinding) {
            // Manage expand button
            if (slotsConfirmation.size > 1 && confirmation.tags.orEmpty().isNotEmpty()) {
                with(confirmationSlotsRv) {
                    // Once measured, collapse the list to the height of its first item
                    viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener waits for a non-zero measured size and then removes
                                // itself, so it runs once. If position 0 has no laid-out view at
                                // that moment, the height is left unchanged and the list stays
                                // fully expanded.
                                if (measuredWidth > 0 && measuredHeight > 0) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    layoutManager?.findViewByPosition(0)?.let { firstChild ->
                                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                            height = firstChild.height
                                        }
                                    }
                                }
                            }
                        },
                    )
                }
                confirmationSlotsSeeMore.visibility = View.VISIBLE
                // Tapping see-more hides the button and restores WRAP_CONTENT height, so the list
                // expands to show every slot.
                confirmationSlotsSeeMore.setSafeOnClickListener {
                    confirmationSlotsSeeMore.visibility = View.GONE
                    confirmationSlotsRv.layoutParams = (confirmationSlotsRv.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }
    }

    private fun initTags(confirmation: ProposalConfirmation) {
        Timber.d("initTags")
        with(mBinding as FragmentConfirmationBinding) {
            // A null tag list leaves the group untouched. An empty list shows the group and its
            // title but adds no chips.
            confirmation.tags?.let { tagsList ->
                confirmationTagsGroup.visibility = View.VISIBLE
                confirmationTagTile.toMarkDown(
                    R.string.job_offer_confirmation_skills_needed_title.getResourceWithGender(
                    mParentActivity,
                    ),
                )
                manageTags(tagsList)
            }
        }
    }

    private fun manageTags(tags: List<Tag>) {
        Timber.d("manageTags")
        with(mBinding as FragmentConfirmationBinding) {
            confirmationTag.visibility = View.VISIBLE
            tags.forEach { tag ->
                val chip = LayoutInflater.from(mParentActivity).inflate(R.layout.view_chip_description, confirmationTag, false) as Chip
                // Tag params are spread as format arguments. A null params list becomes an empty
                // array.
                val title = tag.title.getLabelValue(mParentActivity, *tag.params?.toTypedArray().orEmpty())
                when {
                    // An emoji takes precedence over a picture. The chip text is the emoji, two
                    // spaces, then the title.
                    tag.emoji != null -> {
                        // Manage emoji
                        val spannabaleString = SpannableStringBuilder().also {
                            it.append("${tag.emoji}  ")
                            it.append(title)
                        }
                        chip.text = SpannedString(spannabaleString)
                        confirmationTag.addView(chip)
                    }
                    // With a picture, the chip is added only inside the load callbacks, with the
                    // icon on success and without it on error. Because of this, such a chip can
                    // appear after chips for later tags in the list.
                    tag.picture != null -> {
                        chip.text = title
                        // Manage picture
                        ImageRequest.Builder(mParentActivity)
                            .data(tag.picture)
                            .target(
                                onStart = { _ -> },
                                onError = { _ -> confirmationTag.addView(chip) },
                                onSuccess = { it ->
                                    chip.chipIcon = it
                                    confirmationTag.addView(chip)
                                },
                            )
                            .build()
                            .loadSvg(mParentActivity)
                    }

                    else -> {
                        chip.text = title
                        confirmationTag.addView(chip)
                    }
                }
            }
        }
    }

    private fun iniButton(confirmation: ProposalConfirmation) {
        Timber.d("initView")
        with(mBinding as FragmentConfirmationBinding) {
            confirmationCta.initProgressButtonView(text = R.string.cta_confirmation.getResourceWithGender(mParentActivity))
            // Back navigation and view clicks are blocked before the request is sent. Only
            // displayCongratsScreen, showErrorMessage or the delayed close in
            // showJobOfferNoMoreExist release them again.
            confirmationCta.setOnClickListener { view ->
                mParentActivity.setShouldBlockOnBackPressed(true)
                (view as ProgressButtonView).animateProgress()
                // The three counts are regular slots, backup slots and leader slots, where the
                // leader flag wins over backup. For example, slots (regular, backup, leader,
                // leader+backup) give 1, 1, 2.
                blockClickOnView(showProgressBar = false)
                // Track event
                StudentApplication.instance.mixpanelManager?.eventJobOfferAccepted(
                    confirmation.slotsConfirmation.filter { !it.leader && !it.backup }.size,
                    confirmation.slotsConfirmation.filter { !it.leader && it.backup }.size,
                    confirmation.slotsConfirmation.filter { it.leader }.size,
                )
                // The presenter is held under the base type, so it is cast back to reach
                // acceptProposal.
                @Suppress("UNCHECKED_CAST")
                (mPresenter as ProposalConfirmationPresenter<BaseView>).acceptProposal(confirmation)
            }
            // The shift check runs first, so a shift confirmation keeps this button visible with
            // its own label. Otherwise the button is hidden when there are one or no slots.
            confirmationCheckDate.setOnClickListener { mParentActivity.leaveFragmentModal(forceClose = false) }
            when {
                // Shift hour
                confirmation.shiftAnswer != null -> confirmationCheckDate.text =
                    R.string.job_offer_shift_hour_confirmation_back.getResourceWithGender(mParentActivity)

                // Single date
                confirmation.slotsConfirmation.size <= 1 -> confirmationCheckDate.visibility = View.GONE
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.v("initPresenter")
        // The unchecked cast fits the base class's BasePresenter<BaseView> return type.
        return ProposalConfirmationPresenter<ProposalConfirmationView>() as BasePresenter<BaseView>
    }

    // => ProposalConfirmationView
    override fun displayCongratsScreen(jobOfferAcceptAnswer: JobOfferAcceptAnswer) {
        // At least two slots produce the multi-slot congrats, which has no dates. Any other case,
        // including a null confirmation, produces the single congrats with the confirmation's
        // begin and end dates, possibly null. Both carry the answer's autoValidated flag.
        Timber.d("displayCongratsScreen")
        mParentActivity.setShouldBlockOnBackPressed(false)
        val congrats = when {
            mArgConfirmation != null && (mArgConfirmation?.slotsConfirmation?.size ?: 0) >= 2 -> Congrats(true, autoValidated = jobOfferAcceptAnswer.autoValidated)
            else -> Congrats(
                false,
                mArgConfirmation?.dateBegin,
                mArgConfirmation?.dateEnd,
                jobOfferAcceptAnswer.autoValidated,
            )
        }
        (mParentActivity as ProposalFlowActivity).continueFlow(congrats)
    }

    /**
     * Undoes the state set by the confirm click, meaning the back block, the button animation and
     * the click block, before the error is shown.
     */
    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        mParentActivity.setShouldBlockOnBackPressed(false)
        (mBinding as FragmentConfirmationBinding).confirmationCta.clearAnimation()
        unblockClickOnView()
        showError(error)
    }

    override fun showJobOfferNoMoreExist() {
        Timber.e("showJobOfferNoMoreExist")
        (mBinding as FragmentConfirmationBinding).confirmationCta.clearAnimation()
        // If no snack view is returned, no message is shown, but the delayed close below still
        // runs.
        getSnackMessageView(shouldInflate = false)?.displayMessage(
            state = 1,
            isInfinite = false,
            isAboveNavigation = false,
            shouldDisplayBackground = false,
            title = R.string.job_offer_expired_main_label,
            subtitle = R.string.job_offer_expired_sub_label,
        )
        // Back navigation and clicks stay blocked during the delay. After 1500 ms, the activity
        // gets the no-more-exist result code and is closed, and only then are the back block and
        // click block released.
        Handler(Looper.getMainLooper()).postDelayed({
            (mParentActivity as ProposalFlowActivity).run {
                setResult(ProposalFlowActivity.RESULT_PROPOSAL_NO_MORE_EXIST)
                leaveActivityAsModal()
                mParentActivity.setShouldBlockOnBackPressed(false)
                this@ProposalConfirmationFragment.unblockClickOnView()
            }
        }, DISPLAY_ERROR_MESSAGE_DURATION_MS)
    }
}
