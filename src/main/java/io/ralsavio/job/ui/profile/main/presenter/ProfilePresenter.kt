/*
 * Drives the profile screen from the stored current user. Each emission of the session's user
 * stream goes to the view, then either sends an onboarding or pool user toward signup, onboarding
 * or validation, or subscribes to locally stored motivation levels to show the dashboard. The
 * previous user is kept to detect transitions between emissions, and the last shown motivation
 * score is kept so an unchanged score is not shown again. Network calls run on the io-to-main
 * scheduler, and every subscription goes into the shared composite disposable.
 */
package io.ralsavio.job.ui.profile.main.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.isAlive
import io.ralsavio.job.domain.entity.isOnboardingStatus
import io.ralsavio.job.domain.entity.isSignupPoolSubStatusChange
import io.ralsavio.job.domain.entity.isStatusOnboardingValidation
import io.ralsavio.job.domain.entity.isSubStatusIsPool
import io.ralsavio.job.domain.entity.shouldLaunchOnboardingFlow
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.main.view.ProfileView
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

class ProfilePresenter<V : ProfileView> : BasePresenter<V>() {

    /**
     * User from the previous emission; it is null until the first one, so the transition checks
     * cannot fire on the first user.
     */
    private var mCurrentUser: User? = null

    // *****************************************************************************************
    //      GET USER FROM API
    // *****************************************************************************************
    fun getUserFromApi() {
        Timber.d("getUserFromApi")
        // Both callbacks only log, so this call passes nothing to the view.
        mCompositeDisposable.add(
            mInteractor.userInteractor.getUserFromNetwork()
                .compose(mSchedulerProvider.ioToMainSingleScheduler<Any>())
                .subscribe(
                    { user -> Timber.d("getUserFromApi success") },
                    { throwable -> Timber.e("getUserFromApi doOnError " + throwable.message) })
        )
    }

    fun getUserDataFromDb() {
        Timber.d("getUserDataFromDb")
        // observeCurrentUser may yield null; then no subscription exists and nothing is added.
        val disposable = StudentSession.observeCurrentUser()
            ?.observeOn(mSchedulerProvider.mainThreadScheduler)
            ?.subscribe(
                { user: User ->
                    Timber.d("getUserDataFromDb - success")
                    mView?.onUserUpdated(user)
                    if (user.isOnboardingStatus || user.isSubStatusIsPool) {
                        // isSignupPoolSubStatusChange is checked first, so it takes precedence
                        // over the onboarding launch and the validation request.
                        if (mCurrentUser != null && mCurrentUser!!.isSignupPoolSubStatusChange(user)){
                            mView?.startSignupFlow()
                        }else if (mCurrentUser != null && !mCurrentUser!!.isAlive && user.shouldLaunchOnboardingFlow()){
                            mView?.startOnboardingFlow()
                        }else if(user.isStatusOnboardingValidation) {
                            getOnboardingSummaryValidation()
                        }
                    } else getMotivationLevelsFromDb(user)
                    // Stored after the branches so they compare against the previous emission, not
                    // the current one.
                    mCurrentUser = user

                },
                {
                    Timber.e("getUserDataFromDb - throwable ${it.message}")
                    mView?.displayError(it)
                })
        if (disposable != null) {
            mCompositeDisposable.add(disposable)
        }
    }


    // *****************************************************************************************
    //      MOTIVATION LEVELS
    // *****************************************************************************************

    private var mOldMotivationScore = NO_MOTIVATION_SCORE

    private var mMotivationLevelsDisposable: Disposable? = null

    private fun getMotivationLevelsFromDb(user : User){
        Timber.d("getMotivationLevelsFromDb")
        // Each user emission starts a fresh subscription that captures that user; removing the old
        // one from the composite disposable also disposes it, so only one stays active.
        mMotivationLevelsDisposable?.let { mCompositeDisposable.remove(it) }
        val disposable =
            mInteractor.motivationLevelInteractor.observeMotivationLevelsFromLocal()
                .observeOn(mSchedulerProvider.mainThreadScheduler)
                .subscribe(
                    { motivationLevels: List<MotivationLevel> ->
                        Timber.d("getMotivationLevelsFromDb - success")
                        // Empty lists are ignored and leave the stored score unchanged.
                        if (motivationLevels.isNotEmpty())
                            // Example: a first score of 3 differs from the -1 sentinel, so the
                            // dashboard shows and 3 is stored; a later level list with the score
                            // still 3 shows nothing.
                            if (mOldMotivationScore != user.motivationScore) {
                                mView?.displayMotivationDashboard(motivationLevels)
                                mOldMotivationScore = user.motivationScore
                            }
                    }
                ) { throwable: Throwable ->
                    Timber.e("getMotivationLevelsFromDb - throwable " + throwable.message)
                    mView?.displayError(throwable)
                }
        mCompositeDisposable.add(disposable)
        mMotivationLevelsDisposable = disposable
    }


    /**
     * The request is made and its outcome only logged; nothing reaches the view.
     */
    private fun getOnboardingSummaryValidation() {
        Timber.d("getOnboardingSummaryValidation")
        mCompositeDisposable.add(
                mInteractor.signupInteractor.getOnboardingSummaryValidation()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        { Timber.d("getOnboardingSummaryValidation - success") }
                ) { throwable: Throwable -> Timber.e("getOnboardingSummaryValidation - throwable: " + throwable.message) }

        )
    }


    /**
     * Hands the returned user, or the failure, to the view as the outcome of cancelling a pause.
     */
    fun available() {
        Timber.d("available")
        mCompositeDisposable.add(mInteractor.userInteractor.available()
                .compose(mSchedulerProvider.ioToMainSingleScheduler<User>())
                .subscribe({ user ->
                    Timber.d("available success")
                    mView?.onPauseCanceled(user)
                }, { throwable ->
                    Timber.e("available doOnError " + throwable.message)
                    mView?.onPauseCanceledError(throwable)
                }))
    }

    companion object {
        /**
         * Starting value, so any first score other than -1 displays the dashboard.
         */
        private const val NO_MOTIVATION_SCORE = -1
    }

}
