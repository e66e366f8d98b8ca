/*
 * Tells the user interactor that an interstitial was seen, running the call on the IO scheduler
 * and delivering the result on the main thread. Success calls the view's onSeenSuccess and failure
 * calls showErrorMessage. The subscription is kept in the shared composite disposable so it can be
 * released along with the presenter.
 */
package io.ralsavio.job.ui.interstitial.main.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.interstitial.main.view.InterstitialView
import timber.log.Timber

class InterstitialPresenter<V : InterstitialView> : BasePresenter<V>() {

    fun interstitialSeen(id: Int) {
        Timber.d("interstitialSeen")
        val interstitialSeenObservable = mInteractor.getUserInteractor()
                .interstitialSeen(id)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("interstitialSeen success")
                    mView?.onSeenSuccess()
                }, { throwable ->
                    Timber.e("interstitialSeen doOnError " + throwable.message)
                    mView?.showErrorMessage()
                })
        mCompositeDisposable.add(interstitialSeenObservable)
    }
}
