/*
 * Handles the signup birthday step: checkAge turns a day, month and year into an age and tells the
 * view to move on or to show the under-age popup. sendReasonSignupExcluded reports the young-user
 * exclusion through the signup interactor, then asks the view to open the blocked screen or show
 * the error.
 */
package io.ralsavio.job.ui.signup.birthday.presenter

import io.ralsavio.job.domain.interactor.SignupInteractor
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.birthday.view.SignupBirthdayView
import io.ralsavio.job.utils.extension.getAge
import org.joda.time.LocalDate
import timber.log.Timber

class SignupBirthdayPresenter<V : SignupBirthdayView> : BasePresenter<V>() {

  fun checkAge(day: Int, month: Int, year: Int) {
    Timber.d("checkAge")
    // Month must be 1 to 12 here, as Joda's LocalDate expects, so callers convert from zero-based
    // pickers.
    val age: Int = LocalDate(year, month, day).getAge()
    // An age of exactly 18 passes, while 17 shows the popup.
    when (age >= AGE_LIMIT) {
      true -> mView?.showNextScreen()
      else -> mView?.showPopupUnderAge(age)
    }
  }

  fun sendReasonSignupExcluded() {
    Timber.d("sendReasonSignupExcluded")
    val disposable = mInteractor.signupInteractor.sendReasonSignupExcluded(SignupInteractor.ExcludedReason.YOUNG.reason)
        .compose(mSchedulerProvider.ioToMainSingleScheduler())
        .subscribe({ user ->
          Timber.d("sendReasonSignupExcluded - success")
          mView?.navigateToSignupBlockedFragment()
        }, { throwable ->
          Timber.e("sendReasonSignupExcluded - error: ${throwable.message}")
          mView?.showSendReasonErrorMessage(throwable)
        })
    mCompositeDisposable.add(disposable)
  }

  companion object {
    const val AGE_LIMIT: Int = 18
  }
}
