/*
 * Drives the phone step of signup in three chained calls: send a code for the email and phone, log
 * in with the entered credentials, then fetch the user. Each request runs on the IO scheduler,
 * delivers its result on the main thread and is added to mCompositeDisposable. Navigation to the
 * name screen happens only after the fetched user is saved and the session has loaded. View calls
 * are null-safe, so a detached view simply gets no update.
 */
package io.ralsavio.job.ui.signup.phone.presenter

import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.SignupSendCode
import io.ralsavio.job.manager.KochavaManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.phone.view.SignupPhoneView
import io.ralsavio.job.utils.extension.getErrorCode

import timber.log.Timber

class SignupPhonePresenter<V : SignupPhoneView> : BasePresenter<V>() {

    /**
     * isForRetry picks the success screen. On error, 409 is shown as an already-registered number
     * only on a first send; on a retry it goes to the generic error.
     */
    fun checkMailPhoneData(isForRetry: Boolean = false, email: String, phone: String) {
        Timber.d("checkMailPhoneData")
        mCompositeDisposable.add(
                mInteractor.getSignupInteractor().sendSignupCode(SignupSendCode(email, phone))
                        .compose(mSchedulerProvider.ioToMainSingleScheduler<SignupSendCode>())
                        .subscribe({
                            Timber.d("checkMailPhoneData Success")
                            if(isForRetry)
                                mView?.displayRetryView()
                            else
                                mView?.displayCodeView()
                        }, { throwable ->
                            Timber.e("checkMailPhoneData doOnError ${throwable.message}")
                            // 409: the phone number is already registered
                            if (throwable.getErrorCode() == HttpStatus.SC_CONFLICT && !isForRetry) {
                                mView?.displayNumberAlreadyExistError()
                            } else {
                                mView?.displayError(throwable)
                            }
                        }))
    }

    fun login(loginText: String, passwordText: String) {
        Timber.d("login")
        // Every login failure, including network errors, is shown to the user as a wrong code.
        mCompositeDisposable.add(mInteractor.getLoginInteractor().login(loginText, passwordText, "student")
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("login success")
                    // The user is fetched only after login succeeds, so the request runs with the
                    // newly opened session.
                    getUserFromApi()
                }, { throwable ->
                    Timber.e("login doOnError ${throwable.message}")
                    mView?.displayWrongCode()
                })
        )
    }

    private fun getUserFromApi() {
        Timber.d("getUserFromApi")
        mCompositeDisposable.add(mInteractor.getUserInteractor().getUserFromNetwork()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({ user ->
                    Timber.d("getUserFromApi success")
                    // The user is set as current before save, so the stored session contains this
                    // user.
                    StudentSession.setCurrentUser(user).save()
                    StudentApplication.instance.mixpanelManager?.identifyUserProfile(user)
                    KochavaManager.accountCreation(user = user)

                    // Navigation waits for the loadSession callback; its result is only logged and
                    // does not stop navigation.
                    StudentSession.loadSession {
                        Timber.d("getUserFromApi - loadSession - $it")
                        mView?.navigateToNameFragment()
                    }
                }, { throwable ->
                    Timber.e("getUserFromApi doOnError ${throwable.message}")
                    // Login has already succeeded here, so a failed fetch shows the generic error,
                    // not the wrong-code message.
                    mView?.displayError(throwable)
                })
        )
    }
}
