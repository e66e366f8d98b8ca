/*
 * Sends a ready-for-tomorrow confirmation with an alarm time to the operation interactor and
 * reports the result to the bottom sheet view. The request goes through the scheduler provider's
 * io-to-main transform. Its subscription is kept in mCompositeDisposable.
 */
package io.ralsavio.job.ui.missions.bottomsheet.alarm.presenter

import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.missions.bottomsheet.alarm.view.BottomSheetAlarmView

import java.util.Date

import timber.log.Timber

class BottomSheetAlarmPresenter<V : BottomSheetAlarmView> : BaseBottomSheetPresenter<V>() {

    fun confirmReadyForTomorrowWithAlarm(userJobId: Int,
                                          alarm: Date) {
        Timber.d("confirmReadyForTomorrowWithAlarm")
        mCompositeDisposable.add(mInteractor.getOperationInteractor()
            .readyForTomorrow(userJobId, alarm)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("readyForTomorrow success")
                // The safe calls skip the view when none is attached.
                mView?.readyForTomorrowSuccess(it)
            }, {
                Timber.e("readyForTomorrow doOnError ${it.message}")
                mView?.showErrorMessage(it)
            })
        )
    }
}
