/*
 * Sends the collected signup data through the signup interactor, runs it on an io-to-main
 * scheduler and keeps the subscription in mCompositeDisposable. On success it refreshes the
 * profile picture from the returned user, reports the half-complete signup and asks the view to
 * move on. On failure it passes the throwable to the view.
 */
package io.ralsavio.job.ui.signup.checkpool.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.SignupData
import io.ralsavio.job.manager.KochavaManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.checkpool.view.SignupCheckPoolView
import timber.log.Timber

class SignupCheckPoolPresenter<V : SignupCheckPoolView>: BasePresenter<V>() {

    fun sendSignupData(signupData: SignupData) {
        Timber.d("sendSignupData")

        mCompositeDisposable.add(
            mInteractor.getSignupInteractor().sendSignupData(signupData = signupData)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("sendSignupData Success ${it.subStatus}")
                    StudentSession.initProfilePicture(userResponse = it, forceUpdate = true)
                    KochavaManager.signupHalfComplete(it, signupData.independent ?: false)
                    // When the response has no sub-status, the view is not told to navigate and
                    // stays on this screen.
                    it.subStatus?.let{ mView?.showNextScreen(subStatus = it)}
                }, {
                    Timber.e("sendSignupData throwable ${it.message}")
                    mView?.showErrorMessage(it)
                })
        )
    }
}
