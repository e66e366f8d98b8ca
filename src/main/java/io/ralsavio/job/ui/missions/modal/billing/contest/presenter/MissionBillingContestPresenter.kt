/*
 * Sends the user's approval of a contested billing report. When the request finishes, it either
 * sends the view back to the job list or shows the network error.
 */
package io.ralsavio.job.ui.missions.modal.billing.contest.presenter

import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.billing.contest.view.MissionBillingContestView
import timber.log.Timber

class MissionBillingContestPresenter<V : MissionBillingContestView> :
    BasePresenter<V>() {

    fun validateContestation(userJobId: Int) {
        Timber.d("validateContestation")
        // The subscription is kept in mCompositeDisposable. mView is read with ?., so if the view
        // is null when the result arrives, the callback is skipped without error.
        mCompositeDisposable.add(
            mInteractor.userJobInteractor
                .sendReportHourContestationValidation(
                    userJobId,
                    BillingInfos(studentApproval = true)
                )
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("validateContestation success")
                    mView?.returnToJobList()
                }) { throwable: Throwable ->
                    Timber.e("validateContestation doOnError ${throwable.message}")
                    mView?.showNetworkError(throwable)
                }
        )
    }
}
