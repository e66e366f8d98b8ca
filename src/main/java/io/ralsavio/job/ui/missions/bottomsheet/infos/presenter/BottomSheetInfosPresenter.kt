/*
 * Runs three job operations for a bottom sheet and finds the ops member of a team. Each operation
 * takes a user job id and asks mInteractor for its operation interactor. It composes the Single
 * with the provider's ioToMainSingleScheduler and adds the subscription to the shared
 * mCompositeDisposable. Success calls the matching view callback, while failure logs the message
 * and hands the throwable to showErrorMessage. getOps is a plain list lookup with no I/O.
 */
package io.ralsavio.job.ui.missions.bottomsheet.infos.presenter

import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.missions.bottomsheet.infos.view.BottomSheetInfosView
import timber.log.Timber

class BottomSheetInfosPresenter<V: BottomSheetInfosView> : BaseBottomSheetPresenter<V>() {

    fun notAvailableToBeBackup(userJobId: Int) {
        Timber.d("notAvailableToBeBackup")
        // Adding the subscription to mCompositeDisposable keeps a reference to the request in the
        // presenter's disposable set instead of leaving it unreferenced.
        mCompositeDisposable.add(
            mInteractor.getOperationInteractor()
                .notAvailableToBeBackup(userJobId)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("notAvailableToBeBackup success")

                        // mView is nullable, so a result that arrives when no view is set is
                        // dropped without any callback.
                        mView?.notAvailableToBeBackupOnSuccess()
                    },
                    {
                        Timber.e("notAvailableToBeBackup doOnError ${it.message}")
                        mView?.showErrorMessage(it)
                    }
                )
        )
    }

    fun withdraw(userJobId: Int) {
        Timber.d("withdraw")
        mCompositeDisposable.add(
            mInteractor.getOperationInteractor()
                .removeStudentOfTheMission(userJobId,"")
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("withdraw success")

                        mView?.withdrawOnSuccess()
                    },
                    {
                        Timber.e("withdraw doOnError ${it.message}")
                        mView?.showErrorMessage(it)
                    }
                )
        )
    }

    fun cancelApplication(userJobId: Int) {
        Timber.d("cancelApplication")
        mCompositeDisposable.add(
            mInteractor.getOperationInteractor()
                .cancelApplication(userJobId)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("cancelApplication success")

                        mView?.cancelApplicationOnSuccess()
                    },
                    {
                        Timber.e("cancelApplication doOnError ${it.message}")
                        mView?.showErrorMessage(it)
                    }
                )
        )
    }

    fun getOps(team: List<Team>): Team? {
        Timber.d("getOps")
        // Returns the first member whose type is exactly "ops", so the earliest wins if there are
        // duplicates, and null for an empty list or no match.
        return team.find { it.type == "ops" }
    }
}
