/*
 * Sends app feedback for the current user through the user interactor, running the call on the IO
 * scheduler and delivering its result on the main thread. The subscription is added to the
 * presenter's composite disposable, so it is released with the presenter.
 */
package io.ralsavio.job.ui.storerating.bottomsheet.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.AppFeedback
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.storerating.bottomsheet.view.BottomSheetSocialTellYourFriendsView
import timber.log.Timber

class BottomSheetSocialTellYourFriendsPresenter<V : BottomSheetSocialTellYourFriendsView> :
    BaseBottomSheetPresenter<V>() {


    // region ----------------------------------- FUNCTIONS ------------------------------------
    /**
     * Call request to send feedback.
     * NB: Errors are only logged.
     */
    fun sendAppFeedback(appFeedback: AppFeedback) {
        Timber.d("sendAppFeedback")
        // With no current user, nothing is sent and nothing is logged beyond the call trace.
        StudentSession.currentUser?.let { user ->
            mCompositeDisposable.add(
                mInteractor.userInteractor.sendAppFeedback(user.id, appFeedback)
                    .compose(mSchedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                        { Timber.d("sendAppFeedback success") },
                        { throwable -> Timber.e("sendAppFeedback doOnError ${throwable.message}") }
                    )
            )
        }
    }
    // endregion -------------------------------- FUNCTIONS --------------------------------
}
