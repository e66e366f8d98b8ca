/*
 * A MotionLayout card that shows one job offer in three states (collapsed, half expanded,
 * expanded) and moves between them on swipes, taps, category clicks and card-state events received
 * from RxBus. setJobOffer fills the category band, header and like button, puts two fragments into
 * the half and full body containers, then redraws the state held in mCurrentState. Each show
 * method publishes a state-change event carrying the old and new state, starts the MotionLayout
 * transition, updates mCurrentState, fades the header and bodies, and re-checks the like button.
 * mCurrentState is shared by the gesture listener, the RxBus subscription, the transition listener
 * and the click handlers. Detaching from the window disposes the subscription and drops the
 * listeners.
 */
package io.ralsavio.job.ui.proposal.main.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.CompoundCardProposalBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.domain.entity.StudentLiked
import io.ralsavio.job.ui.proposal.detail.presenter.ProposalDetailPresenter
import io.ralsavio.job.ui.proposal.detail.view.ProposalDetailFragment
import io.ralsavio.job.ui.proposal.main.flow.ProposalModalFlow
import io.ralsavio.job.ui.proposal.main.presenter.ProposalPresenter
import io.ralsavio.job.ui.proposal.preview.view.ProposalCardHalfExpandedFragment
import io.ralsavio.job.utils.extension.activity
import io.ralsavio.job.utils.extension.getDimen
import io.ralsavio.job.utils.extension.replaceFragment
import io.ralsavio.job.utils.extension.setGradientDrawable
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.toMarkDown
import io.ralsavio.job.utils.helper.ColorHelper
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import io.ralsavio.job.utils.rx.bus.event.RxEvent.EventCardState.CardState
import timber.log.Timber

class CardProposalView : MotionLayout {

    companion object {
        private const val ALPHA_VISIBLE = 1.0f
        private const val ALPHA_INVISIBLE = 0.0f
        /**
         * Every header and body fade in the show methods uses this length, so the three fades of a
         * state change run side by side.
         */
        private const val ANIMATION_DURATION_MS = 200L
        const val CURRENCY_PROPORTION_SIZE = 0.6f
    }

    /**
     * Inflated in the constructor with this view as parent, so every child view exists before
     * onFinishInflate wires listeners.
     */
    private val mBinding: CompoundCardProposalBinding
    /**
     * Set only by setJobOffer and updateLikeCustomerInfo; reading it earlier throws
     * UninitializedPropertyAccessException, which is why manageLikeCustomerDisplay checks
     * isInitialized first.
     */
    private lateinit var mJobOffer: JobOffer
    /**
     * This flag and mIsJobOffersDeclined are stored only to be passed on to unlikeStudentPref when
     * the like button is turned off.
     */
    private var mIsJobOffersFiltered: Boolean = false
    private var mIsJobOffersDeclined: Boolean = false

    /**
     * Nullable so onDestroyView can release the gesture listener after unhooking it from the
     * container.
     */
    private var mSwipeTouchListener: OnSwipeTouchListener? = null
    private var mEventCardStateDisposable: Disposable? = null

    /**
     * Holds one of the CardState state values and is compared against them everywhere; it starts
     * half expanded, so the first setJobOffer shows the half view.
     */
    internal var mCurrentState = CardState.CARD_STATE_HALF_EXPANDED.state

    /**
     * The one- and two-argument constructors both delegate here, with null attributes and a zero
     * default style.
     */
    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(context)
        mBinding = CompoundCardProposalBinding.inflate(inflater, this)

        // Swipes move one step: down goes expanded to half to collapsed, up goes collapsed to half
        // to expanded. Swiping down when collapsed or up when expanded does nothing.
        mSwipeTouchListener = object : OnSwipeTouchListener(context) {

            override fun onSwipeDown() {
                Timber.d("onSwipeDown")
                if (mCurrentState == CardState.CARD_STATE_HALF_EXPANDED.state) {
                    showCollapsedView()
                } else if (mCurrentState == CardState.CARD_STATE_EXPANDED.state) {
                    showSemiExpandedView()
                }
            }

            override fun onSwipeUp() {
                Timber.d("onSwipeUp")
                if (mCurrentState == CardState.CARD_STATE_HALF_EXPANDED.state) {
                    showFullScreenView()
                } else if (mCurrentState == CardState.CARD_STATE_COLLAPSED.state) {
                    showSemiExpandedView()
                }
            }

            // A tap cycles half to expanded, expanded to collapsed, collapsed back to half, so
            // three taps return the card to where it started.
            override fun onSingleTap() {
                Timber.d("onSingleTap")
                if (mCurrentState == CardState.CARD_STATE_HALF_EXPANDED.state) {
                    showFullScreenView()
                } else if (mCurrentState == CardState.CARD_STATE_EXPANDED.state) {
                    showCollapsedView()
                } else if (mCurrentState == CardState.CARD_STATE_COLLAPSED.state) {
                    showSemiExpandedView()
                }
            }
        }

        if (mEventCardStateDisposable == null) {
            // Lets other screens drive the card; only the EXPANDED and HALF_EXPANDED values are
            // acted on, and any other state value in the event is ignored.
            mEventCardStateDisposable = RxBus.listen(RxEvent.EventCardState::class.java)
                .subscribe {
                    when (it.state) {
                        CardState.CARD_STATE_EXPANDED.state -> {
                            showFullScreenView()
                        }
                        CardState.CARD_STATE_HALF_EXPANDED.state -> {
                            showSemiExpandedView()
                        }
                    }
                }
        }
    }

    /**
     * Only completion matters here: when a transition ends on state_half_expanded and
     * mCurrentState still says half expanded, a COMPLETED event with that state is published. The
     * mCurrentState check keeps a stale completion from being reported after another show method
     * has already changed the state.
     */
    private val mTopBottomTransitionListener = object : TransitionListener {
        override fun onTransitionStarted(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int
        ) {
            Timber.v("onTransitionStarted")
        }

        override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
            Timber.v("onTransitionChange")
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            Timber.v("onTransitionCompleted")
            if (currentId == R.id.state_half_expanded && mCurrentState == CardState.CARD_STATE_HALF_EXPANDED.state) {
                RxBus.publish(
                    RxEvent.EventCardAction(
                        RxEvent.EventCardAction.CardState.EVENT_CARD_STATE_COMPLETED.action,
                        newState = mCurrentState
                    )
                )
            }
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
            Timber.v("onTransitionTrigger")
        }
    }

    /**
     * Teardown runs after the framework detach, releasing the subscription and listeners held by
     * this card.
     */
    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        onDestroyView()
    }

    /**
     * The framework calls this after the view is inflated from XML, so listeners are wired there.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initListeners()
    }

    private fun initListeners() {
        Timber.d("initListeners")
        this.setTransitionListener(mTopBottomTransitionListener)
        mBinding.run {
            // Every touch on the container goes through the gesture listener, which turns it into
            // swipe or tap calls on the show methods.
            compoundCardProposalContainer.setOnTouchListener(mSwipeTouchListener)
            // Decline is not handled here: the card only publishes EVENT_DECLINE_PROPOSAL for
            // whatever listens on RxBus.
            compoundCardProposalCtaContainer.compoundCardProposalNoButton
                .setSafeOnClickListener {
                    RxBus.publish(
                        RxEvent.EventCardAction(
                            RxEvent.EventCardAction.CardState.EVENT_DECLINE_PROPOSAL.action
                        )
                    )
                }
            compoundCardProposalCtaContainer.compoundCardProposalYesButton
                .setOnClickListener {
                    // The analytics event gets the state the card was in when tapped. The modal
                    // then needs the detail already loaded by the detail fragment's presenter; if
                    // the presenter or its mJobOfferDetail is null, the chain stops and no modal
                    // opens.
                    val mixpanelManager = StudentApplication.instance.mixpanelManager
                    mixpanelManager?.eventJobOfferLiked(mCurrentState)
                    compoundCardProposalBodyFullView.getFragment<ProposalDetailFragment>()
                        .mPresenter
                        ?.let { it as ProposalDetailPresenter<*> }?.mJobOfferDetail
                        ?.let { jobOfferDetail ->
                            ProposalModalFlow
                                .launchModal(mJobOffer, jobOfferDetail, this@CardProposalView.activity)
                        }
                }
        }
    }

    /**
     * The event is published before mCurrentState changes, so it carries the previous state as the
     * old value. Example: from expanded, the event holds EXPANDED then HALF_EXPANDED.
     */
    internal fun showSemiExpandedView() {
        Timber.d("showSemiExpandedView")
        RxBus.publish(
            RxEvent.EventCardAction(
                RxEvent.EventCardAction.CardState.EVENT_CARD_STATE_CHANGED.action,
                mCurrentState,
                CardState.CARD_STATE_HALF_EXPANDED.state
            )
        )
        this.transitionToState(R.id.state_half_expanded)
        mCurrentState = CardState.CARD_STATE_HALF_EXPANDED.state
        // withStartAction makes a view visible before its fade-in so the fade can be seen, and
        // withEndAction hides a view only after its fade-out finishes. The animators start on
        // their own without an explicit start call.
        mBinding.run {
            compoundCardProposalHeader.compoundCardProposalHeaderContainer
                .animate()
                .withStartAction {
                    compoundCardProposalHeader.compoundCardProposalHeaderContainer.visibility =
                        View.VISIBLE
                }
                .alpha(ALPHA_VISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
            compoundCardProposalBodyFullView.animate()
                .withEndAction {
                    compoundCardProposalBodyFullView.visibility =
                        View.INVISIBLE
                }
                .alpha(ALPHA_INVISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
            compoundCardProposalBodyView.animate()
                .withStartAction {
                    compoundCardProposalBodyView.visibility =
                        View.VISIBLE
                    // The bordered background is set when the half body starts to appear, undoing
                    // the flat colour the expanded view applies.
                    compoundCardProposalCtaContainer.compoundCardProposalCtaContainer.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.card_proposal_cta_container_border,
                            null
                        )
                }
                .alpha(ALPHA_VISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
        }
        // Runs after mCurrentState is updated, so the like button is shown here because the new
        // state is half expanded.
        manageLikeCustomerDisplay()
    }

    internal fun showFullScreenView() {
        Timber.d("showFullScreenView")
        RxBus.publish(
            RxEvent.EventCardAction(
                RxEvent.EventCardAction.CardState.EVENT_CARD_STATE_CHANGED.action,
                mCurrentState,
                CardState.CARD_STATE_EXPANDED.state
            )
        )
        this.transitionToState(R.id.state_expanded)
        mCurrentState = CardState.CARD_STATE_EXPANDED.state
        // Expanding is the only state change that sends this analytics event.
        StudentApplication.instance.mixpanelManager?.eventJobOfferDetailDisplayed()

        mBinding.run {
            compoundCardProposalHeader.compoundCardProposalHeaderContainer
                .animate()
                .withEndAction {
                    // The header becomes GONE rather than INVISIBLE, so it gives up its layout
                    // space in the expanded view; the other show methods make it VISIBLE again.
                    compoundCardProposalHeader.compoundCardProposalHeaderContainer.visibility =
                        View.GONE
                }
                .alpha(ALPHA_INVISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
            compoundCardProposalBodyFullView.animate()
                .withStartAction {
                    compoundCardProposalBodyFullView.visibility =
                        View.VISIBLE
                }
                .alpha(ALPHA_VISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
            compoundCardProposalBodyView.animate()
                .withEndAction {
                    compoundCardProposalBodyView.visibility =
                        View.INVISIBLE
                    // The flat background replaces the border only once the half body has faded
                    // out.
                    compoundCardProposalCtaContainer.compoundCardProposalCtaContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.alabaster
                        )
                    )
                }
                .alpha(ALPHA_INVISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
        }
        manageLikeCustomerDisplay()
    }

    /**
     * Both bodies fade out, so only the header, category band and CTA row remain visible.
     */
    internal fun showCollapsedView() {
        Timber.d("showCollapsedView")
        RxBus.publish(
            RxEvent.EventCardAction(
                RxEvent.EventCardAction.CardState.EVENT_CARD_STATE_CHANGED.action,
                mCurrentState,
                CardState.CARD_STATE_COLLAPSED.state
            )
        )
        this.transitionToState(R.id.state_collapsed)
        mCurrentState = CardState.CARD_STATE_COLLAPSED.state
        mBinding.run {
            compoundCardProposalHeader.compoundCardProposalHeaderContainer
                .animate()
                .withStartAction {
                    compoundCardProposalHeader.compoundCardProposalHeaderContainer.visibility =
                        View.VISIBLE
                }
                .alpha(ALPHA_VISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
            compoundCardProposalBodyView.animate()
                .withEndAction {
                    compoundCardProposalBodyView.visibility =
                        View.INVISIBLE
                }
                .alpha(ALPHA_INVISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
            compoundCardProposalBodyFullView.animate()
                .withEndAction {
                    compoundCardProposalBodyFullView.visibility =
                        View.INVISIBLE
                }
                .alpha(ALPHA_INVISIBLE)
                .setDuration(ANIMATION_DURATION_MS)
            // Unlike the half view, the border is applied at once rather than from an animation
            // action.
            compoundCardProposalCtaContainer.compoundCardProposalCtaContainer.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.card_proposal_cta_container_border,
                    null
                )
        }
        manageLikeCustomerDisplay()
    }

    /**
     * From expanded or collapsed the card animates back to half. When it is already half, no
     * transition starts, so the completion event the transition listener would send is published
     * here instead, and the container is asked to lay out again.
     */
    fun resetStateProposalCard() {
        Timber.d("resetStateProposalCard - mCurrentState: $mCurrentState")
        if (mCurrentState == CardState.CARD_STATE_EXPANDED.state ||
            mCurrentState == CardState.CARD_STATE_COLLAPSED.state
        ) {
            showSemiExpandedView()
        } else {
            RxBus.publish(
                RxEvent.EventCardAction(RxEvent.EventCardAction.CardState.EVENT_CARD_STATE_COMPLETED.action,
                    newState = CardState.CARD_STATE_HALF_EXPANDED.state)
            )
            mBinding.compoundCardProposalContainer.requestLayout()
        }
        mCurrentState = CardState.CARD_STATE_HALF_EXPANDED.state
    }

    /**
     * After this the card no longer reacts to RxBus card-state events, swipes or transition
     * completion.
     */
    private fun onDestroyView() {
        Timber.d("onDestroyView")
        this.setTransitionListener(null)
        mEventCardStateDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mSwipeTouchListener = null
        mBinding.compoundCardProposalContainer.setOnTouchListener(null)
        this.clearAnimation()
    }

    /**
     * Fields are stored first because the init methods read mJobOffer. Both fragments are replaced
     * without the back stack, so calling this again swaps in the new offer's fragments. The state
     * is then redrawn: expanded stays expanded, and collapsed or half becomes half. Example: a
     * collapsed card given a new offer publishes a change from COLLAPSED to HALF_EXPANDED.
     */
    fun setJobOffer(
        proposalPresenter: ProposalPresenter<ProposalView>?,
        fragmentManager: FragmentManager,
        jobOffer: JobOffer,
        isJobOffersFiltered: Boolean,
        isJobOffersDeclined: Boolean
    ) {
        Timber.d("setJobOffer")
        mJobOffer = jobOffer
        mIsJobOffersFiltered = isJobOffersFiltered
        mIsJobOffersDeclined = isJobOffersDeclined
        initCategoryView()
        initLikeCustomer(proposalPresenter)
        initJobOfferHeader()
        fragmentManager.replaceFragment(
            ProposalCardHalfExpandedFragment.newInstance(
                jobOffer = jobOffer
            ),
            R.id.compound_card_proposal_body_view,
            "ProposalCardHalfExpandedFragment",
            shouldAddToBackStack = false
        )
        fragmentManager.replaceFragment(
            ProposalDetailFragment.newInstance(jobOffer = jobOffer),
            R.id.compound_card_proposal_body_full_view,
            "ProposalDetailFragment",
            shouldAddToBackStack = false
        )
        if (mCurrentState == CardState.CARD_STATE_EXPANDED.state) {
            showFullScreenView()
        } else {
            showSemiExpandedView()
        }
    }

    private fun initCategoryView() {
        Timber.d("initCategoryView")
        mBinding.run {
            proposalCardCategoryTitle.text = mJobOffer.categoryName

            // An empty description is made INVISIBLE, not GONE, so the band keeps its space.
            if (mJobOffer.categoryDescription.isEmpty()) {
                proposalCardCategoryDescription.isInvisible = true
            } else {
                // The movement method lets a long markdown description scroll inside its own view.
                proposalCardCategoryDescription.movementMethod = ScrollingMovementMethod()
                proposalCardCategoryDescription
                    .toMarkDown(mJobOffer.categoryDescription)
                proposalCardCategoryDescription.isVisible = true
            }
            val mCornerRadiusCard = R.dimen.corner_radius_card_category.getDimen(root.context)
            // The band is a left-to-right gradient from the category colour to a lighter shade of
            // it; Color.parseColor throws IllegalArgumentException when categoryColor cannot be
            // parsed.
            proposalCardCategory.setGradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor(mJobOffer.categoryColor),
                    ColorHelper.lightenColor(Color.parseColor(mJobOffer.categoryColor))
                ),
                radius = floatArrayOf(
                    mCornerRadiusCard,
                    mCornerRadiusCard,
                    mCornerRadiusCard,
                    mCornerRadiusCard,
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            // Tapping the band only collapses a half-expanded card; in other states the tap does
            // nothing.
            proposalCardCategory.setOnClickListener {
                if (mCurrentState == CardState.CARD_STATE_HALF_EXPANDED.state) {
                    showCollapsedView()
                }
            }
        }
    }

    private fun initJobOfferHeader() {
        Timber.d("initJobOfferHeader")
        // A new header helper wraps the existing header binding on every call and fills it from
        // the current offer.
        val mCompoundCardProposalHeaderView = CompoundCardProposalHeaderView(
            mBinding.compoundCardProposalHeader
        )
        mCompoundCardProposalHeaderView.initHeader(mJobOffer)
    }

    private fun initLikeCustomer(proposalPresenter: ProposalPresenter<ProposalView>?) {
        Timber.d("initLikeCustomer")
        mBinding.compoundCardProposalCustomerLike.run {

            // The like button shows only when the offer carries a studentLiked value and the card
            // is half expanded. The click listener is attached whenever studentLiked is present,
            // and the show methods then set the visibility for the current state.
            if (mJobOffer.studentLiked == null) {
                isVisible = false
            } else {
                this.isVisible = true
                // The activated flag is the button's liked look and is true only when
                // studentLiked's status equals the LIKED value.
                isActivated = mJobOffer.studentLiked?.status == StudentLikeCustomer.StudentLikeType.LIKED.value
                // The click decides with the status held at click time: activated and LIKED calls
                // unlike with the studentLiked id, anything else calls like with the customer id.
                // The flag flips right away whether or not a presenter exists. Example: LIKED and
                // activated leads to unlike, and the button turns inactive.
                this.setOnClickListener {
                    // Unlike
                    if (isActivated &&
                        mJobOffer.studentLiked?.status == StudentLikeCustomer.StudentLikeType.LIKED.value
                    ) {
                        proposalPresenter?.unlikeStudentPref(
                            mIsJobOffersDeclined,
                            mIsJobOffersFiltered,
                            mJobOffer.studentLiked!!.id
                        )
                    } else {
                        proposalPresenter?.likeStudentPref(mJobOffer.customerId)
                    }
                    this.isActivated = !this.isActivated
                }
            }
        }
    }

    /**
     * Visible only when an offer is set, it has a studentLiked value and the card is half
     * expanded; in all other cases the button is hidden.
     */
    private fun manageLikeCustomerDisplay() {
        mBinding.compoundCardProposalCustomerLike.apply {
            this.isVisible =
                (::mJobOffer.isInitialized && mJobOffer.studentLiked != null &&
                    mCurrentState == CardState.CARD_STATE_HALF_EXPANDED.state)
        }
    }

    /**
     * Flips activated once, undoing a single toggle made by the like click; calling it twice
     * leaves the look unchanged.
     */
    fun displayOldLikeCustomerValue() {
        Timber.d("displayOldLikeCustomerValue")
        mBinding.compoundCardProposalCustomerLike.run {
            isActivated = !isActivated
        }
    }

    /**
     * Stores a copy of the offer with the new studentLiked, so the next like click reads the new
     * status. It does not change the button's activated flag or visibility.
     */
    fun updateLikeCustomerInfo(studentLiked: StudentLiked) {
        Timber.d("displayOldLikeCustomerValue - studentLiked: $studentLiked")
        mJobOffer = mJobOffer.copy(studentLiked = studentLiked)
        Timber.d("displayOldLikeCustomerValue -  mJobOffer studentLiked: ${mJobOffer.studentLiked}")
    }
}
