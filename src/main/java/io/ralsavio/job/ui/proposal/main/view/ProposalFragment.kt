/*
 * Runs the job-offer screen as a small state machine. changeProposalState first checks the session
 * user's status and subStatus, then the requested ProposalState, and hands the drawing to
 * ProposalCardView (the offer card) or ProposalAlternativeView (loading, empty, pause, sign-up and
 * onboarding pages). The presenter fetches offers and calls updateJobOffers, which keeps a local
 * queue whose head is the current offer. Card gestures arrive over one RxBus subscription made in
 * initCard. A decline, or a result from ProposalFlowActivity, sets mHasAcceptedOffer and
 * mShouldSwitchToNextOffer and resets the card; later card events then draw a light card, decline
 * the offer unless it was accepted, and move on to the next offer, which falls back to loading
 * once the queue is empty.
 */
package io.ralsavio.job.ui.proposal.main.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResultListener
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentProposalBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.SignupInterviewScheduled
import io.ralsavio.job.domain.entity.StudentLiked
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.UserApprovedSubStatus
import io.ralsavio.job.domain.entity.UserDeclinedSubStatus
import io.ralsavio.job.domain.entity.UserPendingSubStatus
import io.ralsavio.job.domain.entity.UserStatus
import io.ralsavio.job.domain.entity.isSuspendedTemporaryMotivation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.inactivity.bottomsheet.pause.view.BottomSheetPauseFragment
import io.ralsavio.job.ui.inactivity.bottomsheet.welcomeback.view.BottomSheetWelcomeBackFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.proposal.bottomsheet.view.BottomSheetJobNoMoreOfferFragment
import io.ralsavio.job.ui.proposal.main.presenter.ProposalPresenter
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.helper.ColorHelper
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent.EventCardAction
import io.ralsavio.job.utils.rx.bus.event.RxEvent.EventCardState.CardState
import timber.log.Timber

/**
 * The simple name of a named class is never null, so the !! here cannot throw.
 */
class ProposalFragment : BaseFragment<ProposalView, ProposalPresenter<ProposalView>>(ProposalFragment::class.simpleName!!), ProposalView {

    // region ========================================= STATIC ============================================
    companion object {

        /**
         * Bundle key read in parseArgs; when true, the next empty view shows the no-more-offer
         * bottom sheet once and then clears the flag.
         */
        const val ARG_FROM_NOTIFICATION = "arg_from_notification"

        /**
         * Compared exactly with the alternative page container's alpha, so a tap on the empty text
         * reloads only when the page is fully shown and not mid-fade.
         */
        private val ALPHA_VISIBLE = 1.0f
        /**
         * Given to ColorHelper.alphaColor together with the offer's category color to tint the
         * screen background.
         */
        private val PERCENTAGE_ALPHA_BACKGROUND = 10.0f
        /**
         * Duration of the background gradient animation run when an offer is shown.
         */
        private val ANIMATION_LONG_DURATION_MS: Long = 800
    }
    // endregion

    // region ========================================= STATE ============================================
    enum class ProposalState {
        STATE_LOADING,
        STATE_EMPTY,
        STATE_SHOW_NEW_OFFERS,
        STATE_SHOW_DECLINED_OFFERS,
        STATE_PAUSE,
        /**
         * Shared by every pre-approval case in changeProposalState: declined pending interview,
         * pool limited, pool closed, missed interview and pending with a scheduled interview.
         */
        STATE_SIGNUP,
        STATE_ONBOARDING
    }
    // endregion

    // region ====================================== PROPERTIES ====================================
    private var mArgFromNotification: Boolean = false
    /**
     * Created in onViewCreated; onResume, onPause and onDestroyView read it, so they depend on
     * onViewCreated having run first.
     */
    private lateinit var mProposalCardView: ProposalCardView
    private lateinit var mProposalAlternativeView: ProposalAlternativeView
    /**
     * Working queue whose first element is the offer on the card. It is null after resetVariables,
     * and dismissLoading treats null the same as empty.
     */
    private var mJobOffers: MutableList<JobOffer>? = null
    /**
     * Offer currently on the card. updateJobOffers only accepts a new list while this is null, so
     * every path that reloads clears it first.
     */
    private var mCurrentJobOffer: JobOffer? = null
    /**
     * Made once in initCard and disposed only in onDestroy, so it is not recreated when the view
     * is rebuilt.
     */
    private var mProposalFragmentDisposable: Disposable? = null
    /**
     * Last state applied by changeProposalState; isDeclinedJobOffersShowed and the repeat-loading
     * guard read it.
     */
    private var mProposalState = ProposalState.STATE_EMPTY
    /**
     * Like filter passed on every fetch, and used to choose the empty-screen text.
     */
    private var mIsStudentLikeFilterActivated = false
    /**
     * When true, the preview-ready handler skips declineProposal for the outgoing offer.
     */
    private var mHasAcceptedOffer = false
    /**
     * One-shot flag, consumed by the first completed card event that reports the half-expanded
     * state.
     */
    private var mShouldSwitchToNextOffer = false

    /**
     * Lazy, so the session's interview is read once on first access; later changes to
     * StudentSession.signupData are not seen by this fragment.
     */
    private val mCalendlyInterview by lazy { StudentSession.signupData.calendlyInterview }
    // endregion

    // region ======================================= LIFECYCLE =======================================

    override fun init(state: Bundle?) {
        Timber.d("init")

        // Runs before the view exists, so mArgFromNotification is already set when the first empty
        // view can appear.
        parseArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")

        // The binding is set before its root is returned; every later cast of mBinding to
        // FragmentProposalBinding relies on this.
        setBinding(FragmentProposalBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the pause bottom sheet opens only while this view is
        // alive, whenever a child fragment posts this request key.
        childFragmentManager.setFragmentResultListener(
            "pause_show_bottom_sheet_pause_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            BottomSheetPauseFragment.newInstance().show(this.childFragmentManager, "BottomSheetPauseFragment")
        }

        // Both helper views must exist before the user load starts, because presenter callbacks
        // such as onUserUpdated use them right away.
        initProposalAlternativeView()
        initProposalCardView()
        shouldShowBottomSheetBackFromPause()
        (mPresenter as ProposalPresenter<*>).getUserDataFromDb()
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()

        (mParentActivity as NavigationActivity).checkStartDeclinedSignupScreen()

        // Repeats the manageBottomNavigation(false) call that the card-state handler makes on
        // entering expanded, undoing the true sent from onPause.
        if (mProposalCardView.mCardState == CardState.CARD_STATE_EXPANDED.state) {
            (mParentActivity as NavigationActivity).getBottomNavigationView().manageBottomNavigation(false)
        }

        (mPresenter as ProposalPresenter<*>).manageRefreshOnResume(mJobOffers)
    }

    override fun onPause() {
        Timber.d("onPause")
        super.onPause()

        // An expanded card hides the bottom navigation, so it is restored while the screen is not
        // in the foreground.
        if (mProposalCardView.mCardState == CardState.CARD_STATE_EXPANDED.state) {
            (mParentActivity as NavigationActivity).getBottomNavigationView().manageBottomNavigation(true)
        }
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")

        // The helper views are torn down before super so they can still reach the binding.
        mProposalCardView.onDestroyView()
        mProposalAlternativeView.onDestroyView()
        super.onDestroyView()

    }

    override fun onDestroy() {
        Timber.d("onDestroy")

        // This is the only place the RxBus subscription is disposed.
        if (mProposalFragmentDisposable != null && !mProposalFragmentDisposable!!.isDisposed) {
            mProposalFragmentDisposable!!.dispose()
        }

        clearFragmentResultListener("pause_show_bottom_sheet_pause_request_key")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult")

        // Only ACCEPT_PROPOSAL_REQUEST is handled; any other result code for it falls into the
        // empty else and changes nothing.
        if (requestCode == BaseActivity.ACCEPT_PROPOSAL_REQUEST) {
            when (resultCode) {
                // The offer no longer exists, so it is marked not accepted; once the preview is
                // ready the handler calls declineProposal for it before advancing.
                ProposalFlowActivity.RESULT_PROPOSAL_NO_MORE_EXIST -> {
                    mHasAcceptedOffer = false
                    mShouldSwitchToNextOffer = true
                    mProposalCardView.resetCardState()
                }

                // Accepted or waiting both count as accepted, so no decline is sent; the card
                // still resets and the queue still moves to the next offer.
                ProposalFlowActivity.RESULT_PROPOSAL_ACCEPTED, ProposalFlowActivity.RESULT_PROPOSAL_WAITING -> {
                    mHasAcceptedOffer = true
                    mShouldSwitchToNextOffer = true
                    mProposalCardView.resetCardState()
                }

                else -> {}
            }
        }
    }
    // endregion

    // region ======================================= INIT ========================================
    private fun parseArgs() {
        Timber.d("parseArgs")

        // With no arguments the flag keeps its default of false.
        arguments?.let {
            mArgFromNotification = it.getBoolean(ARG_FROM_NOTIFICATION)
        }
    }

    private fun initProposalCardView() {
        Timber.d("initProposalCardView")

        // The card view gets the whole binding, while the alternative view only gets its own
        // included page.
        mProposalCardView = ProposalCardView(this, mBinding as FragmentProposalBinding)
    }

    private fun initProposalAlternativeView() {
        Timber.d("initProposalAlternativeView")

        mProposalAlternativeView = ProposalAlternativeView(this, (mBinding as FragmentProposalBinding).proposalAlternativePage)
    }

    // endregion

    // region ===================================== INTERNAL ======================================

    private fun changeProposalState(newState: ProposalState, shouldAnimateText: Boolean = true, shouldAnimateBackground: Boolean = true) {

        Timber.d("changeProposalState - newState:$newState - subStatus: ${StudentSession.currentUser?.subStatus}")

        // The first matching branch wins. The user status branches come before newState, so a user
        // with available == false who asks for STATE_SHOW_NEW_OFFERS gets the pause view and
        // STATE_PAUSE instead.
        when {
            StudentSession.currentUser?.subStatus == UserDeclinedSubStatus.DECLINED_PENDING_INTERVIEW.subStatus -> {
                showDeclinedPendingInterview()
                mProposalState = ProposalState.STATE_SIGNUP
            }

            StudentSession.currentUser?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_LIMITED.subStatus -> {
                showPoolLimitedView()
                mProposalState = ProposalState.STATE_SIGNUP
            }

            StudentSession.currentUser?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_CLOSE.subStatus -> {
                showPoolCloseView()
                mProposalState = ProposalState.STATE_SIGNUP
            }

            StudentSession.currentUser?.subStatus == UserPendingSubStatus.PENDING_INTERVIEW_PAST.subStatus -> {
                showInterviewMissed()
                mProposalState = ProposalState.STATE_SIGNUP
            }

            // A pending user without a scheduled interview falls through, so later branches such
            // as pause or loading can still apply.
            StudentSession.currentUser?.status == UserStatus.PENDING.value && mCalendlyInterview != null -> {
                showInterviewView(mCalendlyInterview!!)
                mProposalState = ProposalState.STATE_SIGNUP
            }

            StudentSession.currentUser?.subStatus == UserApprovedSubStatus.APPROVED_PROOF_VALIDATION.subStatus -> {
                showOnboardingValidationView()
                mProposalState = ProposalState.STATE_ONBOARDING
            }

            // Compared with false, so a null user or a null available value does not trigger the
            // pause view.
            StudentSession.currentUser?.available == false -> {
                showPauseView()
                mProposalState = ProposalState.STATE_PAUSE
            }

            // A loading request while already loading changes nothing, so a second fetch is not
            // started.
            newState == ProposalState.STATE_LOADING && mProposalState == ProposalState.STATE_LOADING -> {
                mProposalState = ProposalState.STATE_LOADING
            }

            // Only this branch shows the loading view, and that also starts the remote fetch.
            newState == ProposalState.STATE_LOADING -> {
                showLoadingView(shouldAnimateText, shouldAnimateBackground)
                mProposalState = ProposalState.STATE_LOADING
            }

            newState == ProposalState.STATE_EMPTY -> {
                showEmptyView()
                mProposalState = ProposalState.STATE_EMPTY
            }

            newState == ProposalState.STATE_SHOW_NEW_OFFERS -> {
                showCurrentJobOffer()
                mProposalState = ProposalState.STATE_SHOW_NEW_OFFERS
            }

            // showDeclinedJobOffer only asks the presenter for local declined offers; they are
            // drawn later in updateJobOffers.
            newState == ProposalState.STATE_SHOW_DECLINED_OFFERS -> {
                showDeclinedJobOffer()
                mProposalState = ProposalState.STATE_SHOW_DECLINED_OFFERS
            }

            else -> {
                mProposalState = ProposalState.STATE_EMPTY
            }
        }

        Timber.d("changeProposalState - mProposalState:$mProposalState")
    }

    private fun showLoadingView(shouldAnimateText: Boolean = true, shouldAnimateBackground: Boolean = true) {
        Timber.d("showLoadingView - shouldAnimateText: $shouldAnimateText - shouldAnimateBackground:$shouldAnimateBackground")

        hideSnackMessage()
        // Clearing the queue and the current offer lets updateJobOffers accept the list this fetch
        // returns.
        resetVariables()
        mProposalCardView.hideCard()
        hideOnboardingValidationView()

        // When the fragment is not attached, nothing is drawn or fetched, even though the caller
        // still records STATE_LOADING.
        if (isAdded) {
            mProposalAlternativeView.changeEmptyLoadingView(
                showLoadingView = true,
                newText = R.string.job_offer_search_title.getResourceWithGender(mParentActivity, StudentSession.currentUser?.firstName.orEmpty()),
                shouldAnimateText = shouldAnimateText,
                shouldAnimateBackground = shouldAnimateBackground
            )
            (mPresenter as ProposalPresenter<*>).getRemoteJobOffersWithFilter(mIsStudentLikeFilterActivated)

            StudentApplication.instance.mixpanelManager?.eventJobOfferSearchDisplayed()
        }
    }

    private fun showEmptyView() {
        Timber.d("showEmptyView")

        StudentApplication.instance.mixpanelManager?.eventJobOfferEmptyDisplayed()

        mProposalCardView.hideCard()
        mProposalCardView.resetCardState()

        (mParentActivity as NavigationActivity).getBottomNavigationView().manageBottomNavigation(true)

        // The text is chosen in this order. A user suspended for temporary motivation, with
        // isProposalAvailable false, gets the low-motivation title. Otherwise an active like
        // filter gives the empty-like title, and anything else the plain empty title.
        val isFilterOn = (mPresenter as ProposalPresenter<*>).isProposalAvailable()
        val isSuspendedTemporaryMotivation = StudentSession.currentUser?.isSuspendedTemporaryMotivation() == true && !isFilterOn
        val resourceId =
            if (isSuspendedTemporaryMotivation) R.string.job_offer_low_motivation_title
            else {
                if (mIsStudentLikeFilterActivated) {
                    R.string.job_offer_empty_like_title
                } else {
                    R.string.job_offer_empty_title
                }
            }

        mProposalAlternativeView.changeEmptyLoadingView(
            showLoadingView = false,
            newText = resourceId.getResourceWithGender(mParentActivity),
            shouldAnimateBackground = false,
            shouldDisplaySuspendedTemporaryMotivationView = isSuspendedTemporaryMotivation
        )

        // If declined offers remain, a button showing their count replaces the motivation view;
        // tapping it switches to STATE_SHOW_DECLINED_OFFERS.
        if ((mPresenter as ProposalPresenter<*>).mJobOffersDeclined.isNotEmpty()) {
            mProposalAlternativeView.displayDeclineProposalView((mPresenter as ProposalPresenter<*>).mJobOffersDeclined.size) {
                StudentApplication.instance.mixpanelManager?.eventJobOfferReloadJobOfferClicked((mPresenter as ProposalPresenter<*>).mJobOffersDeclined.size)
                changeProposalState(ProposalState.STATE_SHOW_DECLINED_OFFERS)
            }
            mProposalAlternativeView.hideSuspendedTemporaryMotivationView()
        } else {
            mProposalAlternativeView.hideDeclineProposalView()
        }

        mProposalAlternativeView.initClickOnEmptyText {
            if ((mBinding as FragmentProposalBinding).proposalAlternativePage.proposalAlternativePageContainer.alpha == ALPHA_VISIBLE) {
                changeProposalState(ProposalState.STATE_LOADING)
            }
        }

        // The flag is consumed here, and also in showCurrentJobOffer, so the bottom sheet appears
        // at most once per launch argument.
        if (mArgFromNotification) {
            mArgFromNotification = false
            showBottomJobNoMore()
        }
    }

    private fun showCurrentJobOffer() {
        Timber.d("showCurrentJobOffer")

        mArgFromNotification = false

        // The card is moved according to whether the last offer was accepted, then shown; initCard
        // also makes sure the RxBus subscription exists.
        mProposalCardView.moveCard(mHasAcceptedOffer)

        initCard()

        // With no current offer the card is shown but not filled and the background is not
        // animated.
        mCurrentJobOffer?.let {
            StudentApplication.instance.mixpanelManager?.eventJobOfferDisplayed()

            // Fades from the container's current background color to the category color, with its
            // alpha set from PERCENTAGE_ALPHA_BACKGROUND, over ANIMATION_LONG_DURATION_MS.
            ColorHelper.animateGradient(
                view = (mBinding as FragmentProposalBinding).proposalContainer,
                oldColor = ColorHelper.backgroundColor((mBinding as FragmentProposalBinding).proposalContainer),
                newColor = ColorHelper.alphaColor(it.categoryColor, PERCENTAGE_ALPHA_BACKGROUND),
                duration = ANIMATION_LONG_DURATION_MS
            )

            // The card also gets the header filter state and whether the declined list is being
            // shown.
            mProposalCardView.setJobOffer(
                childFragmentManager,
                mPresenter as ProposalPresenter<ProposalView>,
                it,
                (mBinding as FragmentProposalBinding).proposalHeader.isFilterActivated(),
                isDeclinedJobOffersShowed()
            )
        }
    }

    private fun manageCurrentOffer(jobOffers: List<JobOffer>) {
        Timber.d("manageCurrentOffer")

        // first() throws on an empty list; both callers check isNotEmpty before calling this.
        mCurrentJobOffer = jobOffers.first()
        // toMutableList makes a new list, so switchToNextJob can remove from it without touching
        // the caller's list.
        mJobOffers = jobOffers.toMutableList()
        mProposalCardView.updateOffersCount(mJobOffers?.size ?: 0)
    }

    private fun showDeclinedJobOffer() {
        Timber.d("showDeclinedJobOffer")

        // Declined offers come from local data with the current like filter; they arrive through
        // updateJobOffers.
        hideSnackMessage()
        (mPresenter as ProposalPresenter<*>).getLocalJobOffersWithFilter(true, mIsStudentLikeFilterActivated)
    }

    private fun initCard() {
        Timber.d("initCard")

        mProposalCardView.showCard()

        // Only the first call subscribes; later calls just show the card.
        if (mProposalFragmentDisposable == null) {
            mProposalFragmentDisposable = RxBus.listen(EventCardAction::class.java).subscribe { eventCardAction ->
                Timber.d("initCard - EventCardStateChanged - eventCardAction: $eventCardAction")

                when {
                    // The new state is stored, or half-expanded when it is null. The bottom
                    // navigation changes only on moves into or out of expanded: expanded to
                    // half-expanded sends true, half-expanded to expanded sends false.
                    eventCardAction.action == EventCardAction.CardState.EVENT_CARD_STATE_CHANGED.action -> {
                        mProposalCardView.mCardState = eventCardAction.newState ?: CardState.CARD_STATE_HALF_EXPANDED.state

                        when {
                            ((eventCardAction.newState != CardState.CARD_STATE_EXPANDED.state)
                                    && (eventCardAction.oldState == CardState.CARD_STATE_EXPANDED.state)) -> {
                                (mParentActivity as NavigationActivity).getBottomNavigationView().manageBottomNavigation(true)
                            }

                            ((eventCardAction.newState == CardState.CARD_STATE_EXPANDED.state)
                                    && (eventCardAction.oldState != CardState.CARD_STATE_EXPANDED.state)) -> {
                                (mParentActivity as NavigationActivity).getBottomNavigationView().manageBottomNavigation(false)
                            }
                        }
                    }

                    eventCardAction.action == EventCardAction.CardState.EVENT_CARD_STATE_COMPLETED.action -> {

                        // The next card is drawn only when both the stored and the reported state
                        // are half-expanded and a switch is pending. The flag is cleared first so
                        // repeated completed events do nothing, and the light card is built from
                        // the offer still current.
                        if (mProposalCardView.mCardState == CardState.CARD_STATE_HALF_EXPANDED.state
                            && eventCardAction.newState == CardState.CARD_STATE_HALF_EXPANDED.state
                            && mShouldSwitchToNextOffer
                        ) {
                            mShouldSwitchToNextOffer = false
                            mCurrentJobOffer?.let { mProposalCardView.initLightCard(childFragmentManager, it) }
                        }
                    }

                    eventCardAction.action == EventCardAction.CardState.EVENT_CARD_PREVIEW_READY.action -> {
                        mCurrentJobOffer?.let {
                            mProposalCardView.showLightCard()
                            // Offers that were not accepted, whether dismissed or no longer
                            // existing, are declined through the presenter before the queue moves
                            // on.
                            if (!mHasAcceptedOffer) {
                                (mPresenter as ProposalPresenter<*>).declineProposal(it.id)
                            }
                            switchToNextJob()
                        }
                    }

                    // A decline from the card takes the same path as
                    // RESULT_PROPOSAL_NO_MORE_EXIST, and also sends the decline analytics event.
                    eventCardAction.action == EventCardAction.CardState.EVENT_DECLINE_PROPOSAL.action -> {

                        StudentApplication.instance.mixpanelManager?.eventJobOfferDeclined()

                        mHasAcceptedOffer = false
                        mShouldSwitchToNextOffer = true
                        mProposalCardView.resetCardState()
                    }
                }
            }
        }
    }

    /**
     * Called by showLoadingView, showPauseView and manageFilter, so that the next updateJobOffers
     * call is accepted.
     */
    override fun resetVariables() {
        Timber.d("resetVariables")
        mJobOffers = null
        mCurrentJobOffer = null
    }

    private fun switchToNextJob() {
        Timber.d("switchToNextJob")

        // The outgoing offer is removed by equality from the queue. For example, with queue [A, B]
        // and current A, the queue becomes [B], the count shows 1 and B is shown.
        mCurrentJobOffer?.let { mJobOffers?.remove(it) }

        mJobOffers?.let {
            if (it.isNotEmpty()) {
                mProposalCardView.updateOffersCount(it.size)
                mCurrentJobOffer = it.first()
                changeProposalState(ProposalState.STATE_SHOW_NEW_OFFERS)
            } else {
                mCurrentJobOffer = null
                mProposalCardView.moveCard(mHasAcceptedOffer)
                changeProposalState(ProposalState.STATE_LOADING, shouldAnimateText = false)
            }
        } ?: run {
            mCurrentJobOffer = null
            mProposalCardView.moveCard(mHasAcceptedOffer)
            changeProposalState(ProposalState.STATE_LOADING, shouldAnimateText = false)
        }
    }

    private fun manageFilter(value: Boolean) {
        Timber.d("manageFilter - value: $value")

        // Clearing the current offer lets the refiltered list be accepted; the declined-or-new
        // mode is kept from the current state.
        resetVariables()
        mIsStudentLikeFilterActivated = value
        (mPresenter as ProposalPresenter<*>).getLocalJobOffersWithFilter(isDeclinedJobOffersShowed(), value)
    }

    /**
     * True only while STATE_SHOW_DECLINED_OFFERS is the recorded state.
     */
    private fun isDeclinedJobOffersShowed(): Boolean {
        return mProposalState == ProposalState.STATE_SHOW_DECLINED_OFFERS
    }

    private fun showPoolLimitedView() {
        Timber.d("showPoolLimitedView")
        mProposalAlternativeView.showPoolLimitedView()
    }

    private fun showPoolCloseView() {
        Timber.d("showPoolCloseView")
        mProposalAlternativeView.showPoolCloseView()
    }

    private fun showInterviewView(meetLink: SignupInterviewScheduled) {
        Timber.d("showInterviewView")
        mProposalAlternativeView.showInterviewView(meetLink)
    }

    private fun showDeclinedPendingInterview() {
        Timber.d("showDeclinedPendingInterview")
        mProposalAlternativeView.showDeclinedPendingInterview()
    }

    private fun showInterviewMissed() {
        Timber.d("showInterviewMissed")
        mProposalAlternativeView.showInterviewMissed()
    }

    private fun showOnboardingValidationView() {
        Timber.d("showOnboardingValidationView")
        mProposalAlternativeView.showOnboardingValidation()
    }

    private fun hideOnboardingValidationView() {
        Timber.d("hideOnboardingValidationView")
        mProposalAlternativeView.hideOnboardingValidation()
    }

    private fun showBottomJobNoMore() {
        Timber.d("showJobNoMoreBottom")

        BottomSheetJobNoMoreOfferFragment().show(
            childFragmentManager,
            "BottomSheetJobNoMoreOfferFragment"
        )
    }

    private fun showPauseView() {
        Timber.d("showPauseView")
        // Pausing drops the queue and hides the card, so resuming has to load offers again.
        resetVariables()
        mProposalCardView.hideCard()
        mProposalAlternativeView.showPauseView()
    }

    private fun hidePauseView() {
        Timber.d("hidePauseView")
        mProposalAlternativeView.hidePauseView()
    }

    private fun shouldShowBottomSheetBackFromPause() {
        Timber.d("shouldShowBottomBackFromPause")

        // The welcome-back sheet opens only when the user's first flow step has type
        // "back_from_pause".
        StudentSession.currentUser?.flowSteps?.let {
            if (it.isNotEmpty() && StudentSession.currentUser?.flowSteps?.first()?.type == "back_from_pause") {
                BottomSheetWelcomeBackFragment.newInstance().show(childFragmentManager, "BottomSheetWelcomeBackFragment")
            }
        }
    }
    // endregion

    // region ==================================== PRESENTER METHODS ==================================
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Unchecked cast to the base presenter type that BaseFragment expects.
        return ProposalPresenter<ProposalView>() as BasePresenter<BaseView>
    }

    override fun onUserUpdated(user: User) {
        Timber.d("onUserUpdated")

        // A user update refreshes only the photo and the alternative page; the current offer and
        // state are not changed.
        mProposalCardView.updateUserPhoto()
        mProposalAlternativeView.updateUser()
    }

    override fun showUserError(error: Throwable) {
        Timber.e("showUserError")
        // The retry action reloads the user from the local database.
        showError(error) { (mPresenter as ProposalPresenter<*>).getUserDataFromDb() }
    }

    override fun showMotivationEmoji(
        motivationLevel: Int,
        displayInterviewDeclined: Boolean,
        displayInterviewMissed: Boolean,
        displayInterview: Boolean,
        displayPoolClose: Boolean,
        displayPoolLimited: Boolean,
        displayOnboardingValidation: Boolean
    ) {
        Timber.d("showMotivationEmoji")
        // The flags are passed through unchanged; this fragment does not change its own state
        // here.
        mProposalAlternativeView.updateMotivationEmoji(
            motivationLevel,
            displayInterviewDeclined,
            displayInterviewMissed,
            displayInterview,
            displayPoolClose,
            displayPoolLimited,
            displayOnboardingValidation
        )
    }

    override fun becameAvailable() {
        Timber.d("becameAvailable")
        // Only the pause page is hidden; offers are not reloaded here.
        hidePauseView()
    }

    override fun onPauseCanceled() {
        Timber.d("onPauseCanceled")
        // Clicks are unblocked on success and on error, so the view does not stay blocked after
        // the pause cancel request ends.
        unblockClickOnView()
        hidePauseView()
        BottomSheetWelcomeBackFragment.newInstance().show(childFragmentManager, "BottomSheetWelcomeBackFragment")
    }

    override fun onPauseCanceledError(error: Throwable) {
        Timber.e("onPauseCanceledError")
        unblockClickOnView()
        // On failure the alternative view is set back to not available, and the error is then
        // shown.
        mProposalAlternativeView.notAvailable()
        showError(error)
    }

    override fun forceLoading() {
        Timber.d("forceLoading")
        // Loading with both animations off; if the state is already LOADING, the repeat-loading
        // guard makes this do nothing.
        changeProposalState(ProposalState.STATE_LOADING, shouldAnimateText = false, shouldAnimateBackground = false)
    }

    override fun dismissLoading() {
        Timber.d("dismissLoading")

        // The loading overlay is dismissed only when offers are queued and the fragment is
        // attached.
        if (!mJobOffers.isNullOrEmpty() && isAdded) {
            mProposalAlternativeView.dismissLoading()
        }
    }

    override fun canRetrieveOffer() {
        Timber.d("canRetrieveOffer")

        // A reload starts only when the navigation activity's current page index is 0.
        if ((mParentActivity as NavigationActivity).currentPageItem == 0) {
            changeProposalState(ProposalState.STATE_LOADING)
        }
    }

    override fun updateJobOffers(jobOffers: List<JobOffer>) {
        Timber.d("updateJobOffers")

        // Results are ignored while an offer is on the card. In declined mode a non-empty list is
        // shown directly and the state stays declined; an empty list, in either mode, leads to
        // STATE_EMPTY.
        if (mCurrentJobOffer == null) {
            if (jobOffers.isNotEmpty() && isDeclinedJobOffersShowed()) {
                manageCurrentOffer(jobOffers)
                showCurrentJobOffer()
            } else {
                if (jobOffers.isNotEmpty()) {
                    manageCurrentOffer(jobOffers)
                    changeProposalState(ProposalState.STATE_SHOW_NEW_OFFERS)
                } else {
                    changeProposalState(ProposalState.STATE_EMPTY)
                }
            }
        }
    }

    /**
     * Both filter controls stay in sync: a change on either one updates the other and refetches
     * through manageFilter.
     */
    override fun showFilter(filterOffer: Boolean) {
        Timber.d("showFilter - filterOffer: $filterOffer")

        (mBinding as FragmentProposalBinding).proposalHeader.showFilter(filterOffer) {
            mProposalAlternativeView.changeFilterValue(it)
            manageFilter(it)
        }

        mProposalAlternativeView.showFilter(filterOffer) {
            (mBinding as FragmentProposalBinding).proposalHeader.changeFilterValue(it)
            manageFilter(it)
        }
    }

    override fun showNewJobOffersError(error: Throwable) {
        Timber.e("showNewJobOffersError")
        // The empty view is shown first; the error's retry action then asks for loading, which
        // fetches again.
        changeProposalState(ProposalState.STATE_EMPTY)
        showError(error) { changeProposalState(ProposalState.STATE_LOADING) }
    }

    override fun showDeclineNoMoreExist() {
        Timber.d("showDeclineNoMoreExist")
        // Nothing is shown when getSnackMessageView returns null; the message is not infinite, so
        // it does not stay on screen indefinitely.
        getSnackMessageView()?.displayMessage(
            state = SnackMessageView.STATE_ERROR,
            isInfinite = false,
            title = R.string.job_offer_expired_main_label,
            subtitle = R.string.job_offer_expired_sub_label
        )
    }

    override fun studentLikeCustomerInfoUpdated(studentLiked: StudentLiked) {
        Timber.d("studentLikeCustomerInfoUpdated")
        mProposalCardView.updateLikeCustomerInfo(studentLiked)
    }

    override fun studentLikeNetworkError(error: Throwable) {
        Timber.d("studentLikeNetworkError")
        showError(error)
        // After a network error the like info goes back to its previous value, so the card does
        // not keep a change that failed.
        mProposalCardView.displayOldLikeCustomerValue()
    }

    // endregion

}
