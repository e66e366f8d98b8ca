/*
 * Shows the expanded detail card for one job offer passed in as a parcelable argument. Each
 * onResume shows a loading shimmer, fills the header from the lightweight JobOffer and asks the
 * presenter for the full JobOfferDetail. The result arrives through the view callbacks
 * showJobOfferDetail or showJobOfferDetailError. On success, initView fills the category, urgency,
 * tags, date and place, reminder banner, additional descriptions and rating, then hides the
 * shimmer. An RxBus subscription re-requests the detail whenever the card is reported expanded,
 * and a swipe-down touch listener publishes a collapse event; both are released in onDestroyView.
 */
package io.ralsavio.job.ui.proposal.detail.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.material.chip.Chip
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentProposalCardExpandedBinding
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.domain.entity.isPoolCreationType
import io.ralsavio.job.domain.entity.isStudentHoursDeclarationType
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.map.view.MapActivity
import io.ralsavio.job.ui.proposal.detail.presenter.ProposalDetailPresenter
import io.ralsavio.job.ui.proposal.main.flow.ProposalModalFlow
import io.ralsavio.job.ui.proposal.main.view.OnSwipeTouchListener
import io.ralsavio.job.ui.widget.additionaldescription.adapter.AdditionalDescriptionAdapter
import io.ralsavio.job.ui.widget.itemdecoration.MarginGapItemDecoration
import io.ralsavio.job.ui.widget.jobdetail.JobDatePlaceData
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.loadSvg
import io.ralsavio.job.utils.extension.lightenColor
import io.ralsavio.job.utils.extension.openMapsAction
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.stopShimmer
import io.ralsavio.job.utils.extension.drawableEnd
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.helper.MapsHelper
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

/**
 * The string passed to BaseFragment is the same name used in the Timber tags here. The fragment
 * implements ProposalDetailView so the presenter can call back into it.
 */
class ProposalDetailFragment : BaseFragment<ProposalDetailView, ProposalDetailPresenter<ProposalDetailView>>(
    "ProposalDetailFragment"
), ProposalDetailView {

    companion object {
        private const val ARG_JOB_OFFER = "arg_job_offer"

        /**
         * The offer is put in the arguments Bundle rather than a field, so the fragment framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(jobOffer: JobOffer): ProposalDetailFragment {
            val fragment = ProposalDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_JOB_OFFER, jobOffer)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Read once on first access and cached for the fragment's lifetime. It is null when there are
     * no arguments or the key is absent, and then onResume neither fills the header nor requests
     * the detail.
     */
    private val mJobOffer: JobOffer? by lazy {
        arguments?.getParcelable(ARG_JOB_OFFER)
    }

    /**
     * Created on the first detail display and cleared in onDestroyView, so a recreated view gets a
     * new adapter attached to its new RecyclerView.
     */
    private var mAdditionalDescriptionAdapter: AdditionalDescriptionAdapter? = null
    /**
     * Non-null means the card-state subscription is live. It is created only in onResume and
     * cleared only in onDestroyView, so it stays active between onPause and the next onResume.
     */
    private var mEventCardStateDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // The base class keeps the binding as mBinding. Every method below casts it back to
        // FragmentProposalCardExpandedBinding.
        setBinding(
            FragmentProposalCardExpandedBinding.inflate(
                inflater,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // The content container is hidden before the request, so stale or empty sections are not
        // visible until initView calls hideDetailShimmer.
        showDetailShimmer()
        mJobOffer?.let { jobOffer ->
            initHeader(jobOffer)
            (mPresenter as ProposalDetailPresenter<BaseView>).getJobOfferDetail(jobOffer.id)
        }
        // Runs on every resume; initReduceCardListener clears any previous touch listener first,
        // so only one is ever attached.
        initReduceCardListener()
        // The null check stops a second subscription from being stacked on each resume, because
        // the old one is only released in onDestroyView.
        if (mEventCardStateDisposable == null) {
            mEventCardStateDisposable = RxBus.listen(RxEvent.EventCardAction::class.java)
                .subscribe { eventCardAction ->
                    Timber.d("onResume - EventCardState: ${eventCardAction}")
                    when (eventCardAction.action) {
                        RxEvent.EventCardAction.CardState.EVENT_CARD_STATE_CHANGED.action -> {
                            // Only an expanded-state change triggers a reload. Other actions, and
                            // a collapse, are ignored.
                            if (eventCardAction.newState == RxEvent.EventCardState.CardState.CARD_STATE_EXPANDED.state) {
                                // Get detail of current job offer and show shimmer
                                mJobOffer?.let { jobOffer ->
                                    val jobOfferId = jobOffer.id
                                    // When the detail is not loaded yet, the hide-then-show pair
                                    // resets the shimmer and container before the request.
                                    // showDetailShimmer alone leaves a shimmer that already
                                    // reports started untouched. The request below is sent whether
                                    // or not the detail was loaded.
                                    if (!(mPresenter as ProposalDetailPresenter<BaseView>).isJobOfferDetailLoaded()) {
                                        hideDetailShimmer()
                                        showDetailShimmer()
                                    }
                                    (mPresenter as ProposalDetailPresenter<BaseView>).getJobOfferDetail(jobOfferId)
                                }
                            }
                        }
                    }
                }
        }
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        mAdditionalDescriptionAdapter = null
        resetReduceCardListener()
        // The disposable is disposed only if still active, then set to null so the next onResume
        // subscribes again.
        if (mEventCardStateDisposable != null && !mEventCardStateDisposable!!.isDisposed) {
            mEventCardStateDisposable!!.dispose()
        }
        mEventCardStateDisposable = null
        super.onDestroyView()
    }

    /**
     * The sections are filled first and the shimmer is hidden last, so the content container
     * becomes visible only once it is complete.
     */
    private fun initView(jobOfferDetail: JobOfferDetail) {
        Timber.d("initView")
        initCategory(jobOfferDetail)
        initEmergency()
        initTags(jobOfferDetail)
        initJobDatePlace(jobOfferDetail)
        initReminderBanner(jobOfferDetail)
        initAdditionalDescription(jobOfferDetail)
        initRatingView(jobOfferDetail)
        hideDetailShimmer()
    }

    /**
     * Runs before the detail request and uses only the lightweight offer, so the header shows
     * while the rest of the card is still loading.
     */
    private fun initHeader(jobOffer: JobOffer) {
        Timber.d("initHeader")
        val binding = mBinding as FragmentProposalCardExpandedBinding
        // Logo
        ImageUtils.displayImageFromUrlWithPlaceHolder(
            image = mJobOffer?.logo,
            imageView = binding.proposalDetailHeaderLogo,
            placeholderResId = R.drawable.img_default_customer_logo,
            radius = 24f
        )

        // Customer name
        binding.proposalDetailHeaderTitle.text = mJobOffer?.customerName

        // Job id
        binding.proposalDetailHeaderIdCollapsed.text =
            if (jobOffer.multiple) "" else R.string.job_details_id.getResourceWithGender(
                mParentActivity,
                mJobOffer?.slot?.jobId.toString()
            )

        // Reset default view state
        binding.proposalDetailHeaderType.visibility = View.INVISIBLE
        // A pool-creation offer gets the pool label and help link in the header instead of the
        // amount. Its amount views are not touched here.
        if (mJobOffer != null && mJobOffer!!.isPoolCreationType) {
            // Dynamically set the constraint between "proposal_detail_header_title" and "proposal_detail_header_type" (when the pool label is visible)
            binding.proposalDetailMotion.getConstraintSet(R.id.start)?.let { set ->
                set.connect(
                    R.id.proposal_detail_header_title,
                    ConstraintSet.BOTTOM,
                    R.id.proposal_detail_header_type,
                    ConstraintSet.TOP
                )
                // The start ConstraintSet is edited outside the MotionLayout. updateState stores
                // it back and rebuildScene makes the new title-to-type constraint apply to the
                // running scene.
                binding.proposalDetailMotion.updateState(R.id.start, set)
                binding.proposalDetailMotion.rebuildScene()
            }

            // Display pool label and associated help
            StudentSession.currentUser?.let { user ->
                if (user.shouldDisplayView() == View.GONE) {
                    // When the user's view setting is GONE, the help icon is removed and no click
                    // listener is attached, so the label is plain text.
                    binding.proposalDetailHeaderType.drawableEnd = null
                } else {
                    binding.proposalDetailHeaderType.setSafeOnClickListener {
                        mParentActivity.startActivityAsModal(
                            LinkWebviewActivity.newIntent(
                                context = mParentActivity,
                                shouldCloseAsModal = true,
                                link = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomPoolCreation.toString()
                            )
                        )
                    }
                }
            }
            binding.proposalDetailHeaderType.text =
                R.string.job_offer_pool_label.getResourceWithGender(mParentActivity)
        } else {
            // The amount is shown only when it is non-null and non-zero. toInt truncates: an
            // amount of 120.75 is displayed as 120.
            if (mJobOffer?.amount != null && mJobOffer?.amount != 0.0) {
                // Amount with "≈" (symbol approximately) if amount is a estimated amount
                binding.proposalDetailHeaderAmount.visibility = View.VISIBLE
                binding.proposalDetailHeaderAmountCollapsed.visibility = View.VISIBLE
                // Multi-slot offers and student-hours-declaration offers are estimates. For them
                // the collapsed text becomes "≈120" before addCurrencySymbol is applied, and a
                // fixed amount becomes "120".
                val isApproxAmount =
                    mJobOffer?.multiple == true || mJobOffer?.isStudentHoursDeclarationType == true
                binding.proposalDetailHeaderAmountCollapsed.text = if (isApproxAmount) {
                    with(CurrencyUtils) { "≈${mJobOffer?.amount?.toInt()}".addCurrencySymbol() }
                } else {
                    with(CurrencyUtils) { "${mJobOffer?.amount?.toInt()}".addCurrencySymbol() }
                }
                // The expanded amount mixes sizes: the optional "≈" and the currency text are
                // drawn at 60% of the base size, and the number stays at full size.
                binding.proposalDetailHeaderAmount.text = buildSpannedString {
                    if (isApproxAmount) {
                        inSpans(RelativeSizeSpan(0.6f)) {
                            append("≈")
                        }
                    }
                    append("${mJobOffer?.amount?.toInt()}")
                    inSpans(RelativeSizeSpan(0.6f)) {
                        append(with(CurrencyUtils) { "".addCurrencySymbol() })
                    }
                }
            } else {
                // No amount to display
                binding.proposalDetailHeaderAmount.visibility = View.INVISIBLE
                // The views are made INVISIBLE rather than GONE, so they keep their space in the
                // layout.
                binding.proposalDetailHeaderAmountCollapsed.visibility = View.INVISIBLE
            }
        }
    }

    private fun initCategory(jobOfferDetail: JobOfferDetail) {
        Timber.d("initCategory")
        (mBinding as FragmentProposalCardExpandedBinding).proposalDetailCategory.let { categoryTextView ->
            categoryTextView.text = jobOfferDetail.categoryName
            // Color.parseColor throws IllegalArgumentException when categoryColor is not a
            // recognized color string, so the detail must carry a parseable value.
            categoryTextView.setTextColor(Color.parseColor(jobOfferDetail.categoryColor))
        }
    }

    private fun initEmergency() {
        Timber.d("initEmergency")
        // This only ever makes the view visible; the hidden state depends on the layout default.
        if (mJobOffer?.urgent == true) {
            (mBinding as FragmentProposalCardExpandedBinding).proposalDetailEmergency.visibility = View.VISIBLE
        }
    }

    private fun initTags(jobOfferDetail: JobOfferDetail) {
        Timber.d("initTags")
        (mBinding as FragmentProposalCardExpandedBinding).proposalDetailTagsChipGroup.apply {
            // Old chips are cleared first, so a repeated detail load (for example after
            // re-expanding) does not duplicate them. The group is GONE when tags is null or empty.
            removeAllViews()
            this.visibility =
                if (jobOfferDetail.tags?.isNotEmpty() == true) View.VISIBLE else View.GONE
            jobOfferDetail.tags?.forEach { tag ->
                val chip = LayoutInflater.from(context).inflate(
                    R.layout.view_chip_tag,
                    this,
                    false
                ) as Chip

                // Tag params are spread as format arguments; null params pass none.
                val text = tag.title.getLabelValue(mParentActivity, *tag.params?.toTypedArray() ?: emptyArray())
                chip.chipBackgroundColor = ColorStateList.valueOf(
                    jobOfferDetail.categoryColor.lightenColor()
                )
                // An emoji takes precedence over a picture, and a picture over plain text. Every
                // chip gets the lightened category color as its background.
                if (tag.emoji != null) {
                    val spannedText = buildSpannedString {
                        // emoji text part (Emoji)
                        append("${tag.emoji}  ")
                        // part of the text without emoji
                        append(text)
                    }
                    chip.text = spannedText
                    this.addView(chip)
                } else if (tag.picture != null) {
                    chip.text = text
                    // Picture chips are added only when the image load calls back, on success or
                    // on error. They can therefore land after chips that were added synchronously,
                    // so their order may differ from the tags list.
                    val request = ImageRequest.Builder(mParentActivity)
                        .data(tag.picture)
                        .target(object : Target {
                            override fun onSuccess(result: Drawable) {
                                chip.chipIcon = result
                                this@apply.addView(chip)
                            }

                            override fun onError(error: Drawable?) {
                                this@apply.addView(chip)
                            }
                        })
                        .build()

                    request.loadSvg(mParentActivity)
                } else {
                    // Default : add without image or emoji
                    chip.text = text
                    this.addView(chip)
                }
            }
        }
    }

    private fun initJobDatePlace(jobOfferDetail: JobOfferDetail) {
        Timber.d("initJobDatePlace")
        // The data merges detail fields with the offer's date, geo-pool and type data. Without an
        // offer argument, the block is not filled.
        mJobOffer?.let { jobOffer ->
            val jobDatePlaceDetail = JobDatePlaceData(
                isInProgress = false,
                shouldDisplayHours = jobOfferDetail.displayHours,
                shouldDisplayPins = jobOfferDetail.displayPin,
                isMultiple = jobOfferDetail.multiple,
                dateBegin = jobOfferDetail.dateBegin,
                dateEnd = jobOfferDetail.dateEnd,
                totalHours = jobOfferDetail.totalHours,
                coordinates = jobOfferDetail.coordinates,
                place = jobOfferDetail.place,
                choiceCount = jobOfferDetail.choiceCount,
                dateExtraData = jobOffer.dateExtraData,
                geoPoolExtraData = jobOffer.geoPoolExtraData,
                types = jobOffer.types
            )

            (mBinding as FragmentProposalCardExpandedBinding).proposalDetailBlockJobDatePlace.initOrUpdateWithDetail(
                fragmentManager = childFragmentManager,
                jobDatePlaceData = jobDatePlaceDetail,
                listenerClickOnMap = { coordinates ->
                    openMaps(coordinates)
                },
                listenerClickOnAllPlacesButton = {
                    ProposalModalFlow.launchModal(
                        jobOffer,
                        jobOfferDetail,
                        mParentActivity
                    )
                }
            )
        }
    }

    private fun initReminderBanner(jobOfferDetail: JobOfferDetail) {
        Timber.d("initReminderBanner")
        (mBinding as FragmentProposalCardExpandedBinding).proposalDetailReminderBanner.let {
            // The banner is only ever switched to visible, when the detail has one. Otherwise it
            // keeps its layout default.
            jobOfferDetail.reminderBanner?.let { reminderBanner ->
                it.visibility = View.VISIBLE
                it.initView(reminderBanner)
            }
        }
    }

    private fun initAdditionalDescription(jobOfferDetail: JobOfferDetail) {
        Timber.d("initAdditionalDescription")
        (mBinding as FragmentProposalCardExpandedBinding).proposalDetailMissionAdditionalDescriptionRv.let { additionalDescriptionRecyclerView ->
            if (mAdditionalDescriptionAdapter == null) {
                mAdditionalDescriptionAdapter = AdditionalDescriptionAdapter(
                    fromProposal = true,
                    contactTeam = null
                )
                additionalDescriptionRecyclerView.setHasFixedSize(false)
                additionalDescriptionRecyclerView.isNestedScrollingEnabled = false
                additionalDescriptionRecyclerView.isFocusable = false
                additionalDescriptionRecyclerView.adapter = mAdditionalDescriptionAdapter
                additionalDescriptionRecyclerView.addItemDecoration(
                    MarginGapItemDecoration(
                        additionalDescriptionRecyclerView.resources.getDimension(R.dimen.additional_description_item_top_margin)
                            .toInt()
                    )
                )
            }
            // The adapter's list is replaced on every detail update.
            mAdditionalDescriptionAdapter?.setAdditionalDescriptionList(jobOfferDetail.additionalDescriptions)
        }
    }

    private fun initRatingView(jobOfferDetail: JobOfferDetail) {
        Timber.d("initRatingView")
        // Rating view
        (mBinding as FragmentProposalCardExpandedBinding).proposalDetailBlockJobRating.initView(
            jobOfferDetail.goodFeedbackResume,
            jobOfferDetail.categoryColor.lightenColor()
        )
    }

    private fun openMaps(mapsCoordinates: List<Coordinate>) {
        Timber.d("openMaps")
        // A single coordinate opens an external maps app through the helper's URI. An empty list
        // or several points open MapActivity as a modal.
        if (mapsCoordinates.size == 1) {
            mParentActivity.openMapsAction(MapsHelper.getUri(mapsCoordinates.first()))
        } else {
            mParentActivity.startActivityAsModal(
                MapActivity.newIntent(mParentActivity, mapsCoordinates)
            )
        }
    }

    private fun initReduceCardListener() {
        Timber.d("initReduceCardListener")
        // The previous listener is cleared first, so resuming again does not leave duplicate
        // handlers on the motion layout.
        resetReduceCardListener()
        (mBinding as FragmentProposalCardExpandedBinding).proposalDetailMotion.setOnTouchListener(object :
            OnSwipeTouchListener(mParentActivity) {
            // A swipe down does not collapse anything here. It only publishes the collapsed state
            // on RxBus for other listeners to act on.
            override fun onSwipeDown() {
                Timber.d("onSwipeDown")
                RxBus.publish(
                    RxEvent.EventCardState(
                        RxEvent.EventCardState.CardState.CARD_STATE_COLLAPSED.state
                    )
                )
            }
        })
    }

    private fun resetReduceCardListener() {
        Timber.d("resetScrollChangedListener")
        (mBinding as FragmentProposalCardExpandedBinding).proposalDetailMotion.setOnTouchListener(null)
    }

    private fun showDetailShimmer() {
        Timber.d("showDetailShimmer")
        val binding = mBinding as FragmentProposalCardExpandedBinding
        // The shimmer is started only if not already running, so repeated calls do not restart its
        // animation. The content container is hidden in every case.
        if (!binding.proposalShimmerViewContainer.isShimmerStarted) {
            Timber.d("showDetailShimmer - startShimmer")
            binding.proposalShimmerViewContainer.startShimmer()
            binding.proposalShimmerViewContainer.visibility = View.VISIBLE
        }
        binding.proposalDetailContainer.visibility = View.GONE
    }

    private fun hideDetailShimmer() {
        Timber.d("hideDetailShimmer")
        val binding = mBinding as FragmentProposalCardExpandedBinding
        // The content container is made visible regardless of whether the detail call succeeded
        // before this.
        binding.proposalShimmerViewContainer.stopShimmer(mParentActivity)
        binding.proposalDetailContainer.visibility = View.VISIBLE
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The casts are unchecked because of generic erasure. The same erasure lets other methods
        // here cast mPresenter to ProposalDetailPresenter<BaseView>.
        return ProposalDetailPresenter<ProposalDetailView>() as BasePresenter<BaseView>
    }

    override fun showJobOfferDetail(jobOfferDetail: JobOfferDetail) {
        Timber.d("showJobOfferDetail - jobOfferDetail: $jobOfferDetail")
        initView(jobOfferDetail)
    }

    /**
     * The shimmer shown in onResume is not hidden on error. The content stays hidden until a later
     * successful detail reaches initView.
     */
    override fun showJobOfferDetailError(error: Throwable) {
        Timber.d("showJobOfferDetailError")
        // The lambda given to showError is the retry action. It re-requests the detail for the
        // same offer id, and does nothing if the argument is missing.
        mParentActivity.showError(error) {
            mJobOffer?.let {
                (mPresenter as ProposalDetailPresenter<BaseView>).getJobOfferDetail(it.id)
            }
        }
    }
}
