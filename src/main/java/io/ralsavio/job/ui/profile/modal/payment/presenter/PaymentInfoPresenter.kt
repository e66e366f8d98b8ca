/*
 * Sends an IBAN through the user interactor and turns the outcome into view calls. Success shows a
 * confirmation, an HTTP 400 shows an invalid-format message, and any other failure shows a generic
 * error.
 */
package io.ralsavio.job.ui.profile.modal.payment.presenter

import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.payment.view.PaymentInfoView
import io.ralsavio.job.utils.extension.getErrorCode
import timber.log.Timber

class PaymentInfoPresenter<V : PaymentInfoView> : BasePresenter<V>() {

  fun sendIban(iban: String) {
    Timber.d("sendIban")

    val disposable =
      mInteractor.userInteractor
        .sendIban(iban)
        .compose(mSchedulerProvider.ioToMainSingleScheduler())
        .subscribe(
          {
            Timber.d("sendIban doOnNext")
            mView?.displaySuccessMessage()
          },
          { throwable ->
            Timber.e("sendIban doOnError ${throwable.message}")
            if (throwable.getErrorCode() == HttpStatus.SC_BAD_REQUEST) {
              mView?.displayErrorInvalidFormat()
            } else {
              mView?.displayError(throwable)
            }
          },
        )

    // The subscription is added to the composite so it is disposed together with the presenter's
    // other subscriptions.
    mCompositeDisposable.add(disposable)
  }
}
