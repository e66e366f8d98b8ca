/*
 * Turns a pause option chosen in a bottom sheet into a date string, then sends a pause or
 * unsubscribe request through the user interactor and reports the result to the attached view.
 * Both methods run their Single with the scheduler provider's io-to-main transform. They add the
 * subscription to the shared composite disposable.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.pause.presenter

import io.reactivex.rxjava3.functions.Consumer
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.inactivity.bottomsheet.pause.view.BottomSheetPauseView
import io.ralsavio.job.utils.DateUtils
import timber.log.Timber

class BottomSheetPausePresenter<V : BottomSheetPauseView>: BaseBottomSheetPresenter<V>() {

    fun pause(dateSelected: String, pattern: String) {
        Timber.d("pause")

        // Each key maps to a DateUtils helper that formats the shifted date with the given
        // pattern. Any other key yields an empty restTime, which is still sent to pause.
        val restTime = when(dateSelected) {
            "pause_one_week" -> {
                DateUtils.addOneWeek(pattern)
            }
            "pause_two_weeks" -> {
                DateUtils.addTwoWeeks(pattern)
            }
            "pause_one_month" -> {
                DateUtils.addOneMonth(pattern)

            }
            "pause_two_months" -> {
                DateUtils.addTwoMonths(pattern)
            }
            else -> {
                ""
            }
        }

        val disposable = mInteractor.getUserInteractor().pause(restTime)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(Consumer {
                Timber.d("pause success")
                // mView is nullable, so a result that arrives after the view detaches is silently
                // dropped.
                mView?.onPauseSuccess()
            }, Consumer { throwable: Throwable ->
                Timber.e("pause doOnError ${throwable.message}")
                mView?.onPauseError(throwable)
            }
            )

        mCompositeDisposable.add(disposable)
    }

    fun unsubscribe(reason: String) {
        Timber.d("unsubscribe")
        val disposable = mInteractor.getUserInteractor().unsubscribe(reason)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(Consumer {
                Timber.d("unsubscribe success")
                mView?.onUnsubscribeSuccess()
            }, Consumer { throwable: Throwable ->
                Timber.e("unsubscribe doOnError ${throwable.message}")
                mView?.onUnsubscribeError(throwable)
            }
            )

        // Tracked like pause, so both requests share the composite's lifetime.
        mCompositeDisposable.add(disposable)
    }

}
