/*
 * Cancels the scheduled interview held in StudentSession and routes the view by the outcome. The
 * request runs through the signup interactor, switches to the main thread, and ends either on the
 * pool-open screen or with an error shown; the subscription is kept in mCompositeDisposable.
 */
package io.ralsavio.job.ui.proposal.interview.presenter

import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.proposal.interview.view.BottomSheetInterviewModificationView
import io.ralsavio.job.utils.extension.getErrorCode
import java.util.concurrent.TimeUnit
import timber.log.Timber

class BottomSheetInterviewModificationPresenter<V : BottomSheetInterviewModificationView> :
    BaseBottomSheetPresenter<V>() {

    fun cancelInterview() {
        Timber.d("cancelInterview")
        // With no interview or no interview id, no request is made and the view gets no callback.
        StudentSession.signupData.calendlyInterview?.interviewId?.let {
            mCompositeDisposable.add(
                mInteractor.signupInteractor
                    .cancelInterview(it)
                    .delay(MINIMUM_WAIT_FOR_BO_S, TimeUnit.SECONDS)
                    .compose(mSchedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        Timber.d("cancelInterview - success")
                        mView?.navigateToPoolOpenScreen()
                    }, {
                        Timber.e("cancelInterview - throwable:  ${it.message}")
                        // A 400 is handled like success, so the user still moves on to the
                        // pool-open screen.
                        if (it.getErrorCode() == HttpStatus.SC_BAD_REQUEST) {
                            mView?.navigateToPoolOpenScreen()
                        } else {
                            mView?.showMessageError(it)
                        }
                    })
            )
        }
    }

    companion object {

        private const val MINIMUM_WAIT_FOR_BO_S = 3L
    }
}
