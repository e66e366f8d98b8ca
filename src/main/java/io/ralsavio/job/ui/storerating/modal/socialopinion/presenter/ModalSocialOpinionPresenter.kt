/*
 * Sends the user's feedback to the server for the current session user and closes the modal view
 * once the server accepts it. The request runs on the io-to-main scheduler, and its disposable
 * joins the presenter's composite.
 */
package io.ralsavio.job.ui.storerating.modal.socialopinion.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.AppFeedback
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.storerating.modal.socialopinion.view.ModalSocialOpinionView
import timber.log.Timber

/**
 * Modal social opinion presenter
 */
class ModalSocialOpinionPresenter<V : ModalSocialOpinionView> : BasePresenter<V>() {

    /**
     * Send app feedback
     *
     * @param appFeedback the feedback sent by the user
     */
    fun sendAppFeedback(appFeedback: AppFeedback) {
        // With no current user, nothing is sent and the view stays open.
        Timber.d("sendAppFeedback")

        // request to the server
        StudentSession.getCurrentUser()?.let { user ->
            mCompositeDisposable.add(mInteractor.userInteractor.sendAppFeedback(user.id, appFeedback)
                    .compose(mSchedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        Timber.d("sendAppFeedback success")
                        // Only success closes the view; on error the failure is just logged and
                        // the view stays open.
                        mView?.closeView()
                    }) { throwable -> Timber.e("sendAppFeedback doOnError " + throwable.message) })
        }
    }
}
