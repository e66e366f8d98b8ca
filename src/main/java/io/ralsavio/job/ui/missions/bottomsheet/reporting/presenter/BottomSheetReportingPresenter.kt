/*
 * Sends an additional-job-info status change for a user job and only logs the outcome, leaving the
 * view untouched either way.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporting.presenter

import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.missions.bottomsheet.reporting.view.BottomSheetReportingView
import timber.log.Timber

class BottomSheetReportingPresenter<V : BottomSheetReportingView>
    : BaseBottomSheetPresenter<V>() {
    fun changeAdditionalJobInfoStatus(userJobId: Int, additionalJobInfoStatus: AdditionalJobInfoStatus) {
        Timber.d("changeAdditionalJobInfoStatus - id : ${userJobId}")

        // The interactor's Single runs through the scheduler provider's transformer; success and
        // failure are only logged, so a failed change is neither retried nor shown.
        val disposable: Disposable = mInteractor.userJobInteractor
            .changeAdditionalJobInfoStatus(userJobId, additionalJobInfoStatus)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { Timber.d("changeAdditionalJobInfoStatus success") },
                { throwable -> Timber.e("changeAdditionalJobInfoStatus doOnError ${throwable.message}") }
            )
        // Kept in the presenter's shared composite together with its other subscriptions.
        mCompositeDisposable.add(disposable)
    }
}
