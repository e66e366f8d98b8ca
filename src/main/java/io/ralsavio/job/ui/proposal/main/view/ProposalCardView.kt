/*
 * Runs the proposal screen's card area for ProposalFragment, forwarding offer data, header updates
 * and like info to views in its binding. The light card flow is initLightCard, then showLightCard,
 * then moveCard, which animates the MotionLayout left or right. When that transition completes,
 * the listener rewinds progress and hides the light card. showCard attaches the listener and
 * onDestroyView detaches it.
 */
package io.ralsavio.job.ui.proposal.main.view

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentManager
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentProposalBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.StudentLiked
import io.ralsavio.job.ui.proposal.main.presenter.ProposalPresenter
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class ProposalCardView(
    private val mProposalFragment: ProposalFragment,
    private val mBinding: FragmentProposalBinding
) {
    /**
     * Starts at the half-expanded state value from RxEvent's card states.
     */
    var mCardState: Int = RxEvent.EventCardState.CardState.CARD_STATE_HALF_EXPANDED.state

    /* ------------------
    *  TransitionListener
    *  ------------------ */

    private val mRightLeftTransitionListener: MotionLayout.TransitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
            Timber.v("onTransitionTrigger")
        }

        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            Timber.v("onTransitionStarted")
        }

        override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
            Timber.v("onTransitionChange")
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            Timber.v("onTransitionCompleted")
            mBinding.apply {
                when (currentId) {
                    // Only arrivals at state_left or state_right react. Progress goes back to 0,
                    // returning the layout to its start position, and the light card is hidden.
                    // moveCard then ignores further calls until the light card is shown again.
                    R.id.state_left, R.id.state_right -> {
                        proposalCardViewMotion.progress = 0.0f
                        proposalCardViewLight.hide()
                    }
                }
            }
        }
    }

    /* -------------
    *  Fragment Lifecycle
    *  ------------- */

    fun onDestroyView() {
        Timber.d("onDestroyView")
        // Detaching the listener stops completion callbacks from touching the binding after the
        // fragment's view is destroyed.
        mBinding.proposalCardViewMotion.setTransitionListener(null)
    }

    /* --------
     *  Update
     *  -------- */

    fun updateUserPhoto() {
        Timber.d("updateUserPhoto")
        mBinding.proposalHeader.updateUserPhoto()
    }

    fun updateOffersCount(count: Int) {
        Timber.d("updateOffersCount - count: $count")
        // getQuantityString picks the plural form for count, then String.format inserts count into
        // it. Counts of 1 and 5 can therefore get different wording.
        mBinding.proposalHeader.updateTitle(
            String.format(
                mProposalFragment.resources.getQuantityString(
                    R.plurals.job_offer_missions_notif,
                    count
                ),
                count
            )
        )
    }

    /* --------------
     *  Propsal Card
     * -------------- */

    fun setJobOffer(
        fragmentManager: FragmentManager,
        proposalPresenter: ProposalPresenter<ProposalView>,
        jobOffer: JobOffer,
        isJobOffersFiltered: Boolean,
        isJobOffersDeclined: Boolean
    ) {
        Timber.d("setJobOffer")
        mBinding.proposalCardView.setJobOffer(proposalPresenter, fragmentManager, jobOffer, isJobOffersFiltered, isJobOffersDeclined)
    }

    fun showCard() {
        Timber.d("showCard")
        // The listener is attached only here, so transitions before the first showCard call get no
        // completion handling.
        mBinding.proposalCardViewMotion.setTransitionListener(mRightLeftTransitionListener)
        mBinding.proposalHeader.visibility = View.VISIBLE
        mBinding.proposalCardView.visibility = View.VISIBLE
    }

    fun hideCard() {
        Timber.d("hideCard")
        // INVISIBLE keeps the header and card in their layout space while hidden.
        mBinding.proposalHeader.visibility = View.INVISIBLE
        mBinding.proposalCardView.visibility = View.INVISIBLE
    }

    fun resetCardState() {
        Timber.d("resetCardState")
        mBinding.proposalCardView.resetStateProposalCard()
    }

    /* ------------------
    *  Card View Light
    *  ------------------ */

    fun initLightCard(fragmentManager: FragmentManager, jobOffer: JobOffer) {
        Timber.d("initLightCard")
        mBinding.proposalCardViewLight.setJobOffer(fragmentManager, jobOffer)
    }
    fun showLightCard() {
        Timber.d("showLightCard")
        mBinding.proposalCardViewLight.show()
    }

    fun moveCard(hasAcceptedOffer: Boolean) {
        Timber.d("moveCard - hasAcceptedOffer: $hasAcceptedOffer")
        mBinding.apply {
            // The move runs only while the light card is visible. An accepted offer goes to
            // state_right and a declined one to state_left.
            if (proposalCardViewLight.visibility == View.VISIBLE) {
                Timber.d("moveCard launched")
                proposalCardViewMotion.transitionToState(if (hasAcceptedOffer) R.id.state_right else R.id.state_left)
            }
        }
    }

    /* --------
    *  Like Customer
    *  -------- */
    fun displayOldLikeCustomerValue() {
        Timber.d("displayOldLikeCustomerValue")
        mBinding.proposalCardView.displayOldLikeCustomerValue()
    }

    fun updateLikeCustomerInfo(studentLiked: StudentLiked) {
        Timber.d("updateLikeCustomerInfo")
        mBinding.proposalCardView.updateLikeCustomerInfo(studentLiked)
    }

}
