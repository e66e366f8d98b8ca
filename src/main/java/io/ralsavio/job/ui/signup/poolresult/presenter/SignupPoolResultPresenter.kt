/*
 * Fetches the signup pool data when the open-pool button is tapped and tells the view where to go
 * next. The request goes through the interactor and the scheduler provider's transformer, and its
 * subscription is kept in the shared composite disposable. Each outcome leads to at most one view
 * callback.
 */
package io.ralsavio.job.ui.signup.poolresult.presenter

import io.ralsavio.job.domain.entity.UserPendingSubStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.poolresult.view.SignupPoolResultView

import timber.log.Timber

class SignupPoolResultPresenter<V: SignupPoolResultView> : BasePresenter<V>(){

    fun getSignupPoolData() {
        Timber.d("getSignupPoolData")
        mCompositeDisposable.add(mInteractor
                .signupInteractor
                .getSignupPoolData()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("getSignupPoolData success")
                    // Only an exact match with the open sub-status leads to the interview with the
                    // returned link; any other value, including null, leads to the no-more-places
                    // screen.
                    if(it.statusPool == UserPendingSubStatus.SIGNUP_PENDING_POOL_OPEN.subStatus) mView?.navigateToInterviewScreen(it.interviewLink)
                    else mView?.navigateToNoMorePlacesScreen()
                }
                ,{
                    Timber.e("getSignupPoolData doOnError ${it.message}")
                    mView?.showMessageError(it)
                }))
    }
}
