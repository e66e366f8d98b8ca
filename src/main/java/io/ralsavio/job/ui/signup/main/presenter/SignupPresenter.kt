/*
 * Sends the signup data held in StudentSession through the signup interactor and only logs the
 * outcome: the returned user's subStatus on success, or the error message on failure.
 */
package io.ralsavio.job.ui.signup.main.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.main.view.SignupView

import timber.log.Timber

class SignupPresenter<V : SignupView> : BasePresenter<V>() {

    fun sendSignupData() {
        Timber.d("sendSignupData")

        // The subscription is registered in mCompositeDisposable, and neither result branch
        // touches the view.
        mCompositeDisposable.add(mInteractor.getSignupInteractor()
            .sendSignupData(StudentSession.getSignupData())
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { user ->
                    Timber.d("sendSignupData Success " + user.subStatus)
                },
                { throwable ->
                    Timber.e("sendSignupData throwable " + throwable.message)
                }
            ))
    }
}
