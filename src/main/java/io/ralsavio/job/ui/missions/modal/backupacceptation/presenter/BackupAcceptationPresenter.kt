/*
 * Turns the user's backup choice into a user-job request and passes the result to the attached
 * view. Each method calls the interactor and applies the shared scheduler transformer. Success
 * goes to a navigation method on the view and failure goes to showErrorMessage. So each completed
 * request reaches an attached view through exactly one callback.
 */
package io.ralsavio.job.ui.missions.modal.backupacceptation.presenter

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.backupacceptation.view.BackupAcceptationView
import timber.log.Timber

class BackupAcceptationPresenter<V : BackupAcceptationView> : BasePresenter<V>() {

    fun acceptToBeBackup(userJobId: Int) {
        Timber.d("acceptToBeBackup - id : $userJobId")
        // The subscription is kept in mCompositeDisposable along with the presenter's other
        // subscriptions. The view calls go through mView?., so a result that arrives while no view
        // is attached is dropped.
        mInteractor.getUserJobInteractor().acceptToBeBackup(userJobId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ userJobDetail: UserJobDetail ->
                Timber.d("acceptToBeBackup success")
                mView?.showUserJobDetailScreen(userJobDetail)
            }, { throwable: Throwable ->
                Timber.e("acceptToBeBackup doOnError " + throwable.message)
                mView?.showErrorMessage(throwable)
            }).let { mCompositeDisposable.add(it) }
    }

    fun declineToBeBackup(userJobId: Int) {
        Timber.d("declineToBeStaffed - id : $userJobId")
        mInteractor.getUserJobInteractor().declineToBeStaffed(userJobId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("declineToBeStaffed success")
                mView?.showUserJobListScreen()
            }, { throwable: Throwable ->
                Timber.e("declineToBeStaffed doOnError " + throwable.message)
                mView?.showErrorMessage(throwable)
            }).let { mCompositeDisposable.add(it) }
    }
}
