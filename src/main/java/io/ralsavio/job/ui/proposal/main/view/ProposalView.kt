/*
 * Declares the callbacks through which the job offer proposal screen receives offer lists, user
 * updates, loading changes and student-like results, with a separate error method for each kind of
 * request.
 */
package io.ralsavio.job.ui.proposal.main.view

import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.StudentLiked
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.view.BaseView

/**
 * View contract of the job offer proposal screen.
 */
interface ProposalView : BaseView {

    fun updateJobOffers(jobOffers: List<JobOffer>)

    fun onPauseCanceled()

    fun onPauseCanceledError(error: Throwable)

    fun onUserUpdated(user: User)

    fun showNewJobOffersError(error: Throwable)

    fun showUserError(error: Throwable)

    fun resetVariables()

    fun dismissLoading()

    fun forceLoading()

    fun showDeclineNoMoreExist()

    /**
     * Every flag defaults to false and the level defaults to 0, so callers pass only the cases
     * they want shown; implementations inherit these defaults and cannot redeclare them.
     */
    fun showMotivationEmoji(motivationLevel: Int = 0,
                            displayInterviewDeclined: Boolean = false,
                            displayInterviewMissed: Boolean = false,
                            displayInterview: Boolean = false,
                            displayPoolClose: Boolean = false,
                            displayPoolLimited: Boolean = false,
                            displayOnboardingValidation: Boolean = false)

    fun studentLikeCustomerInfoUpdated(studentLiked: StudentLiked)

    fun studentLikeNetworkError(error: Throwable)

    fun showFilter(filterOffer : Boolean = false)

    fun canRetrieveOffer()

    fun becameAvailable()
}
