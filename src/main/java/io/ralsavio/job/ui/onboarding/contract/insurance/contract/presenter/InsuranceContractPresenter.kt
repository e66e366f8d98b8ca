/*
 * Drives the insurance contract screen through a view that may be absent. Scroll requests are
 * logged and passed to the view. Two consent flags decide whether the agree button shows as ready
 * or as waiting. Accepting makes a life insurance call on the interactor, moves the result onto
 * the main scheduler, and then shows either the end screen or the error.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.contract.presenter

import io.ralsavio.job.ui.onboarding.contract.insurance.contract.view.InsuranceContractView
import io.ralsavio.job.ui.onboarding.contract.sp.contract.presenter.BaseContractPresenter
import timber.log.Timber

class InsuranceContractPresenter<V : InsuranceContractView> : BaseContractPresenter<V>() {

    fun scrollDown(webViewHeight: Int, scrollPosition: Int) {
        Timber.d("scrollDown - webViewHeight: $webViewHeight - scrollPosition : $scrollPosition")
        // The target position comes from the base presenter's getScrollDownPosition; with no view
        // attached the result is dropped.
        mView?.scrollDownWebview(getScrollDownPosition(webViewHeight, scrollPosition))
    }

    fun endOfScrollViewReach(isContractAccepted: Boolean?, isDataCollectedAccepted: Boolean?) {
        Timber.d("endOfScrollViewReach")
        // A null flag is not equal to false, so (true, null) changes nothing; only a flag that is
        // exactly false switches the button to waiting.
        if (isContractAccepted == false || isDataCollectedAccepted == false) {
            mView?.showAgreeButtonWaitingAcceptation()
        }
    }

    fun checkAllConditionAccepted(isContractAccepted: Boolean, isDataCollectedAccepted: Boolean) {
        Timber.d("checkAllConditionAccepted - isContractAccepted: $isContractAccepted - isDataCollectedAccepted: $isDataCollectedAccepted")
        // Both flags must be true for the ready button; any other pair, such as (true, false),
        // gives the waiting state.
        if (isContractAccepted && isDataCollectedAccepted) {
            mView?.showAgreeButton()
        } else {
            mView?.showAgreeButtonWaitingAcceptation()
        }
    }

    fun acceptInsurance() {
        Timber.d("acceptInsurance")
        val disposable =
            mInteractor.signupInteractor.acceptLifeInsurance()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("acceptInsurance success")
                        mView?.showEndScreen()
                    },
                    {
                        Timber.e("acceptInsurance doOnError ${it.message}")
                        mView?.showErrorMessage(it)
                    })
        // The subscription is added to the shared composite disposable instead of being dropped
        // once it is created.
        mCompositeDisposable.add(disposable)
    }
}
