/*
 * Sends an extra-hour billing report or a contestation through the user job interactor. Each
 * request runs on the IO scheduler and delivers its result on the main thread. Success tells the
 * view to close, and failure passes the throwable to the view. Each subscription goes into the
 * shared composite disposable, so clearing the presenter also stops pending callbacks.
 */
package io.ralsavio.job.ui.missions.modal.billing.explanation.presenter

import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.billing.explanation.view.MissionBillingExplanationView
import timber.log.Timber

class MissionBillingExplanationPresenter<V : MissionBillingExplanationView> : BasePresenter<V>() {

    fun sendReportExtraHourWithExplanation(userJobId: Int, billingInfos: BillingInfos?) {
        Timber.d("sendReportExtraHourWithExplanation - userJobId: $userJobId")

        // A null billingInfos sends nothing and makes no view callback, so the screen stays open.
        billingInfos?.let {
            val disposable = mInteractor.userJobInteractor
                    .sendReportExtraHour(userJobId, it)
                    .compose(mSchedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        Timber.d("sendReportExtraHourWithExplanation success")
                        mView?.closeScreen()
                    }, {
                        Timber.e("sendReportExtraHourWithExplanation doOnError ${it.message}")
                        mView?.showNetworkError(it)
                    })

            mCompositeDisposable.add(disposable)
        }
    }

    fun sendReportExtraHourContestation(userJobId: Int, explanation: String) {
        Timber.d("sendReportExtraHourContestation")

        // Only the student's explanation is filled in; every other BillingInfos field keeps its
        // constructor default.
        val infos = BillingInfos(explanationFromStudent = explanation)

        val disposable = mInteractor.userJobInteractor
                .sendReportExtraHourContestation(userJobId, infos)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("sendReportExtraHourExplanation success")
                    mView?.closeScreen()
                }, {
                    Timber.e("sendReportExtraHourExplanation doOnError ${it.message}")
                    mView?.showNetworkError(it)
                })

        mCompositeDisposable.add(disposable)
    }

}
