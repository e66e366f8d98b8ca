/*
 * Runs the outside-EU information request for the blocked signup screen. It calls the signup
 * interactor's Single, applies the scheduler provider's io-to-main transformer, and reports
 * success or the error back to the view.
 */
package io.ralsavio.job.ui.signup.blocked.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.blocked.view.SignupBlockedView
import timber.log.Timber

class SignupBlockedPresenter<V : SignupBlockedView> : BasePresenter<V>() {
  fun subscribeOutsideEuInformation() {
    Timber.d("subscribeOutsideEuInformation")
    // The subscription is added to mCompositeDisposable together with the presenter's other
    // subscriptions.
    mCompositeDisposable.add(mInteractor.getSignupInteractor()
        .subscribeOutsideEuInformation()
        .compose(mSchedulerProvider.ioToMainSingleScheduler())
        .subscribe(
            {
              Timber.d("subscribeOutsideEuInformation - success")
              // mView is null-checked, so a result that arrives with no view attached is only
              // logged.
              mView?.subscribeSucceeded()
            },
            {
              Timber.e("subscribeOutsideEuInformation - error: ${it.message}")
              mView?.showSnackbarSubScribeFailed(it)
            }))
  }
}
