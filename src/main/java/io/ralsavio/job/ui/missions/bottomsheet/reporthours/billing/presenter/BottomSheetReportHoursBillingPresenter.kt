/*
 * Confirms a user job's reported hours through the operation interactor and tells the view how to
 * close. The job detail returned on success decides whether the host activity also finishes; any
 * error goes to the view instead.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.presenter

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.view.BottomSheetReportHoursBillingView
import timber.log.Timber

class BottomSheetReportHoursBillingPresenter<V : BottomSheetReportHoursBillingView>: BaseBottomSheetPresenter<V>() {

    /*
    * Confirm send report
    * */
    fun sendReportHourConfirm(userJobId: Int) {
        Timber.d("sendReportHourConfirm")

        // The subscription is held in the inherited composite disposable.
        mCompositeDisposable.add(mInteractor.operationInteractor
            .sendReportHourConfirm(userJobId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("sendReportHourConfirm success")
                // Check last bill sent
                mView?.closeBottomSheet(isLastBill(it))
            }) {
                Timber.e("sendReportHourConfirm doOnError ${it.message}")
                mView?.showErrorMessage(it)
            })
    }

    /*
    * Tell if the bill sent is the last one of the user's job
    * */
    private fun isLastBill(userJob: UserJobDetail): Boolean {
        Timber.d("isLastBill")

        // Exact string match: a job now pending cancellation makes closeBottomSheet finish the
        // activity, while any other status only dismisses the sheet.
        return userJob.status == "user_job_pending_cancel"
    }
}
