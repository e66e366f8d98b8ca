/*
 * Confirms, for one user job, that the user is available as a backup tomorrow. It calls the
 * operation interactor, runs the call on the IO scheduler and delivers the result on the main
 * thread, then hands the returned UserJobDetail or the error to the attached view.
 */
package io.ralsavio.job.ui.missions.modal.backupconfirmation.presenter

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.backupconfirmation.view.BackupConfirmationView
import timber.log.Timber

class BackupConfirmationPresenter<V : BackupConfirmationView> :
    BasePresenter<V>() {

    /**
     * Confirm that the user is available as a backup tomorrow for the given user job
     */
    fun confirmBackupOkTomorrow(userJobId: Int) {
        Timber.d("confirmBackupOkTomorrow")
        val disposable: Disposable = mInteractor.operationInteractor.availableToBeBackupTomorrow(userJobId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                Consumer<UserJobDetail> {
                    Timber.d("confirmBackupOkTomorrow success")
                    // The safe call drops the result if no view is attached when the response
                    // arrives.
                    mView?.onConfirmedBackupTomorrowSuccess(it)
                },
                Consumer<Throwable> { throwable ->
                    Timber.e("confirmBackupOkTomorrow doOnError ${throwable.message}")
                    mView?.showNetworkError(throwable)
                }
            )
        // The subscription is kept in the shared composite disposable, so it is tracked with the
        // presenter's other subscriptions.
        mCompositeDisposable.add(disposable)

    }

}
