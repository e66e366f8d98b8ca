/*
 * Reads a user job's details from the database and passes the first record to the view. It also
 * finalizes a bill, closing the view on success or passing the error to it. Each stream is
 * composed with the io-to-main transformers from mSchedulerProvider and added to
 * mCompositeDisposable.
 */
package io.ralsavio.job.ui.missions.modal.billing.summary.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.billing.summary.view.MissionBillingSummaryView
import timber.log.Timber

class MissionBillingSummaryPresenter<V : MissionBillingSummaryView> : BasePresenter<V>() {
    fun getUserJobDetails(userJobId: Int) {
        Timber.d("getUserJobDetail - userJobId: $userJobId")

        // The query is a Flowable, so the view can be updated again each time the stream emits,
        // and only the first element of each emission is shown.
        mCompositeDisposable.add(mInteractor.getUserJobInteractor().getUserJobDetailFromDb(userJobId)
                .compose(mSchedulerProvider.ioToMainFlowableScheduler())
                .subscribe({ userJobDetails ->
                    Timber.d("getUserJobDetail from Db success")
                    // mView is nullable, so a result that arrives with no view attached is
                    // dropped.
                    mView?.updateUserJobDetails(userJobDetails.first())
                }) { throwable -> Timber.e("getUserJobDetail fromDb doOnError ${throwable.message}") })
    }

    fun confirmBill(userJobId: Int) {
        Timber.d("confirmBill")

        mCompositeDisposable.add(mInteractor.getOperationInteractor().finalizeBill(userJobId)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            Timber.d("confirmBill success")
                            mView?.closeThisView()
                        },
                        { throwable ->
                            Timber.e("confirmBill doOnError ${throwable.message}")
                            mView?.showErrorMessage(throwable)
                        }))
    }
}
