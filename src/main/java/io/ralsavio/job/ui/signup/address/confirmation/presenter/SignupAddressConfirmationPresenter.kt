/*
 * Runs the signup request for the address confirmation step and then picks the next screen.
 * sendSignupData posts the collected data, stores the returned user's profile picture in the
 * session, and only then calls getSignupPoolData. The pool result decides which navigation call
 * the view gets. Both requests are held in the shared composite disposable, deliver their results
 * through the io-to-main transformer, and report failures to the view through showErrorMessage.
 */
package io.ralsavio.job.ui.signup.address.confirmation.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.SignupData
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.address.confirmation.view.SignupAddressConfirmationView
import timber.log.Timber

class SignupAddressConfirmationPresenter<V : SignupAddressConfirmationView> : BasePresenter<V>() {

  fun sendSignupData(signupData: SignupData) {
    Timber.d("sendSignupData")
    mCompositeDisposable.add(
        mInteractor.signupInteractor.sendSignupData(signupData)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ user ->
              Timber.d("sendSignupData Success ${user.subStatus}")
              StudentSession.initProfilePicture(user, true)
              // This runs only after signup succeeds, so the pool request never runs alongside the
              // signup request.
              getSignupPoolData()
            }, { throwable ->
              Timber.e("sendSignupData throwable ${throwable.message}")
              // mView is nullable, so the error is dropped when no view is attached.
              mView?.showErrorMessage(throwable)
            })
    )
  }

  private fun getSignupPoolData() {
    Timber.d("getSignupPoolData")
    mCompositeDisposable.add(
        mInteractor.signupInteractor.getSignupPoolData()
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ signupPoolData ->
              Timber.d("getSignupPoolData success")
              // Only the olympicGame list is checked. When it is empty, the questions are not
              // passed on and the user goes to the pool check screen.
              if (signupPoolData.questions.olympicGame.isEmpty()) {
                mView?.navigateToSignupCheckPoolScreen()
              } else {
                mView?.navigateToQuestionsScreen(signupPoolData.questions)
              }
            }, { throwable ->
              Timber.e("getSignupPoolData doOnError ${throwable.message}")
              mView?.showErrorMessage(throwable)
            })
    )
  }
}
