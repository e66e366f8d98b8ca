/*
 * Drives the signup interview video screen: it turns on the next button once three checks all
 * hold, and records that the video was seen. markVideoAsSeen calls the interactor and, on success,
 * sets and saves the seen flag in the session's signup data. It then calls getInterviewScheduled,
 * whose success shows the start navigation. Each subscription is added to mCompositeDisposable.
 * Every view call goes through mView?. so it is skipped while no view is attached.
 */
package io.ralsavio.job.ui.signup.interview.video.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.interview.video.view.SignupInterviewVideoView
import timber.log.Timber

class SignupInterviewVideoPresenter<V : SignupInterviewVideoView> : BasePresenter<V>() {

    fun shouldEnableNextButton(
            buttonOneCheck: Boolean,
            buttonSecondCheck: Boolean,
            buttonThirdCheck: Boolean
    ) {
        Timber.d(
                "shouldEnableNextButton - one: $buttonOneCheck - two: $buttonSecondCheck - three: $buttonThirdCheck")
        // If any check is false, no view call is made, so this method can only turn the button on;
        // for example, (true, true, false) leaves the button as it was.
        if (buttonOneCheck && buttonSecondCheck && buttonThirdCheck) {
            mView?.enableNextButton()
        }
    }

    fun getInterviewScheduled() {
        Timber.d("getInterviewScheduled")
        val disposable = mInteractor.signupInteractor.getSignupInterviewScheduled()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            Timber.d("getInterviewScheduled - success")
                            mView?.showStartNavigation()
                        },
                        { throwable ->
                            Timber.e("getInterviewScheduled - throwable:  ${throwable.message}")
                            mView?.showMessageError(throwable)
                        }
                )
        mCompositeDisposable.add(disposable)
    }

    fun markVideoAsSeen() {
        Timber.d("markVideoAsSeen")
        val disposable = mInteractor.signupInteractor.markVideoAsSeen()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        {
                            Timber.d("markVideoAsSeen - success")
                            // The flag is saved before the schedule request starts, so it stays
                            // saved even if that request later fails.
                            val signupData = StudentSession.signupData
                            signupData.isInterviewVideosAlreadySeen = true
                            signupData.save()

                            getInterviewScheduled()
                        },
                        { throwable ->
                            Timber.e("markVideoAsSeen - throwable:  ${throwable.message}")
                            mView?.showMessageError(throwable)
                        }
                )

        mCompositeDisposable.add(disposable)
    }
}
