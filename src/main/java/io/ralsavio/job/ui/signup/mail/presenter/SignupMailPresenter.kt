/*
 * Asks the login interactor to reset the password for the given email, runs that Single on the IO
 * scheduler and delivers the result on the main thread. It then routes the outcome to exactly one
 * view callback: the login code screen, the wrong-application screen, the next signup step, or
 * displayError. The subscription is added to mCompositeDisposable, and every view call goes
 * through mView?, so nothing is invoked when no view is attached.
 */
package io.ralsavio.job.ui.signup.mail.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.mail.view.SignupMailView
import timber.log.Timber

class SignupMailPresenter<V : SignupMailView> : BasePresenter<V>() {
    fun resetPasswordOnServer(email: String) {
        Timber.d("resetPasswordOnServer")
        // Every outcome below depends on the error string; an error code not listed here goes to
        // the view as an error, as a transport failure does.
        mCompositeDisposable.add(mInteractor.loginInteractor.resetPhoneStudentPassword(email)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        { result ->
                            Timber.d("resetPasswordOnServer - success $result")

                            if (result.success) {
                                Timber.d("resetPasswordOnServer - success")
                                // A success needs the phone for the code screen; if phone is null,
                                // no view method is called at all.
                                result.phone?.let { phone -> mView?.goToLoginCodeScreen(email, phone) }
                            } else if (result.error == "wrong_application") {
                                Timber.d("resetPasswordOnServer - WRONG_APPLICATION")
                                mView?.goToLoginWrongApplicationScreen(email)
                            }
                            else if (result.error == "student_pending_signup" || result.error == "student_not_found") {
                                Timber.d("resetPasswordOnServer - ${result.error}")
                                mView?.goToNextScreen()
                            } else {
                                Timber.e("resetPasswordOnServer - throwable:  ${result.errorDescription}")
                                // The server's description is wrapped in a Throwable so it goes
                                // through the same displayError path as a transport failure.
                                mView?.displayError(Throwable(result.errorDescription))
                            }
                        },
                        { throwable ->
                            Timber.e("resetPasswordOnServer - throwable:  ${throwable.message}")
                            mView?.displayError(throwable)
                        }
                ))
    }
}
