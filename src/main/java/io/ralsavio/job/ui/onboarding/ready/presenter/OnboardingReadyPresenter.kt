/*
 * Fetches the onboarding summaries through the signup interactor and passes them to the attached
 * view. The request runs on the io scheduler and its result arrives on the main thread. The
 * subscription is kept in mCompositeDisposable. On success, KochavaManager.startOnboarding is
 * called if a user is in session, and then the view opens the summary screen. Any error goes to
 * the view's showErrorMessage.
 */
package io.ralsavio.job.ui.onboarding.ready.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.getFirstTypeToOpen
import io.ralsavio.job.manager.KochavaManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.onboarding.ready.view.OnboardingReadyView
import timber.log.Timber

class OnboardingReadyPresenter<V : OnboardingReadyView>
    : BasePresenter<V>() {

    fun getOnboardingSummary() {
        Timber.d("getOnboardingSummary")
        mCompositeDisposable.add(
            mInteractor.signupInteractor.getOnboardingSummary()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { res: OnboardingSummaries ->
                        Timber.d("getOnboardingSummary - success - " + res.onboardingSummaries)
                        // StudentSession.currentUser may be null here, and in that case only the
                        // Kochava call is skipped while navigation still happens.
                        val currentUser = StudentSession.currentUser
                        if (currentUser != null) {
                            KochavaManager.startOnboarding(currentUser)
                        }
                        res.getFirstTypeToOpen()
                        mView?.showSummaryScreen(res)
                    },
                    { e: Throwable ->
                        Timber.e("getOnboardingSummary - error: " + e.message)
                        mView?.showErrorMessage(e)
                    }
                )
        )
    }
}
