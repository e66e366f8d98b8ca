/*
 * Passes a status change for one user job's additional info to the user job interactor and only
 * logs the outcome. The Single is composed with the scheduler provider's transformer before
 * subscribing.
 */
package io.ralsavio.job.ui.missions.modal.additionalinfo.presenter

import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.additionalinfo.view.ModalAdditionalInfoView
import timber.log.Timber

class ModalAdditionalInfoPresenter<V : ModalAdditionalInfoView> : BasePresenter<V>() {

    fun changeAdditionalJobInfoStatus(userJobId: Int, additionalJobInfoStatus: AdditionalJobInfoStatus) {
        Timber.d("changeAdditionalJobInfoStatus - id : $userJobId")
        // Neither callback reaches the view, so a failure is only logged.
        val disposable = mInteractor.getUserJobInteractor()
                .changeAdditionalJobInfoStatus(userJobId, additionalJobInfoStatus)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        { Timber.d("changeAdditionalJobInfoStatus success") },
                        { throwable -> Timber.e("changeAdditionalJobInfoStatus doOnError " + throwable.message) }
                )
        // Keeps the subscription in the composite shared with BasePresenter, so it can be disposed
        // with the others.
        mCompositeDisposable.add(disposable)
    }
}
