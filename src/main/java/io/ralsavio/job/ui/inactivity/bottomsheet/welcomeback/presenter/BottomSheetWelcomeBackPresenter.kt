/*
 * Sends the back-from-pause request through the user interactor, running it on the IO scheduler
 * and delivering the outcome to the attached view on the main thread.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.welcomeback.presenter

import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.inactivity.bottomsheet.welcomeback.view.BottomSheetWelcomeBackView

import timber.log.Timber

class BottomSheetWelcomeBackPresenter<V : BottomSheetWelcomeBackView> : BaseBottomSheetPresenter<V>() {

    /**
     * Allows to send request to back from pause
     */
    fun backFromPause() {
        Timber.d("backFromPause")
        val disposable =
            mInteractor.userInteractor.backFromPause()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { user ->
                        Timber.d("backFromPause success")
                        // The returned user is not used; only the view is told, and nothing
                        // happens when no view is attached.
                        mView?.onWelcomeBackSuccess()
                    },
                    { error ->
                        Timber.e("backFromPause doOnError ${error.message}")
                        mView?.showErrorMessage(error)
                    }
                )

        // Kept in the composite so it can be disposed along with the presenter's other
        // subscriptions.
        mCompositeDisposable.add(disposable)
    }
}
