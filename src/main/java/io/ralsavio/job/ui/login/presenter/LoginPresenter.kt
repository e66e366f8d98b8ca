/*
 * Runs the student login screen: it resets passwords and drives a chain of sign-in steps. A
 * successful login fetches the motivation levels and the user together, then checks that the user
 * was stored locally. It then records the user with Sentry, the session and analytics, and may
 * load interview or onboarding data before it loads the session and tells the view which flow to
 * start. Each request switches from I/O to the main thread and adds its disposable to the shared
 * composite. View calls are null-safe, so results that arrive while no view is attached are
 * dropped.
 */
package io.ralsavio.job.ui.login.presenter

import io.reactivex.rxjava3.core.Single
import io.sentry.Sentry
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.isOnboardingFlowEnded
import io.ralsavio.job.domain.entity.isOnboardingStatus
import io.ralsavio.job.domain.entity.shouldGetInterviewInformation
import io.ralsavio.job.domain.entity.shouldLaunchOnboardingFlow
import io.ralsavio.job.domain.entity.shouldLaunchSignupFlow
import io.ralsavio.job.domain.entity.shouldLaunchStartupFlow
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.login.view.LoginView
import io.ralsavio.job.utils.extension.getErrorCode
import timber.log.Timber

class LoginPresenter<V : LoginView> : BasePresenter<V>() {

    /**
     * sendToPhone picks which interactor call sends the reset and whether a phone number is passed
     * to the view.
     */
    fun resetPasswordOnServer(email: String, sendToPhone: Boolean = true) {
        Timber.d("resetPasswordOnServer")

        // Check if student chooses to send sms's password reset to his phone or by email
        val resetPasswordObservable = if (sendToPhone) {
            mInteractor.loginInteractor.resetPhoneStudentPassword(email)
        } else {
            mInteractor.loginInteractor.resetMailStudentPassword(email)
        }

        mCompositeDisposable.add(
                resetPasswordObservable
                        .compose(mSchedulerProvider.ioToMainSingleScheduler())
                        .subscribe({ resetPassword ->
                            if (resetPassword.error == "student_pending_signup" || resetPassword.success) {
                                Timber.d("resetPasswordOnServer - success")
                                mView?.showResetSucceed(if (sendToPhone) resetPassword.phone else null)
                            } else if (resetPassword.error == "wrong_application") {
                                Timber.d("resetPasswordOnServer - WRONG_APPLICATION")
                                mView?.showBadApplicationMessage()
                            } else {
                                Timber.e("resetPasswordOnServer - throwable:  ${resetPassword.errorDescription}")
                                mView?.showBadEmail()
                            }
                        }, { throwable ->
                            Timber.e("resetPasswordOnServer - throwable:  ${throwable.message}")
                            // Errors on the Single itself, unlike the error fields in the
                            // response, go to resetPasswordFailed with the throwable.
                            mView?.resetPasswordFailed(throwable)
                        })
        )
    }

    fun login(loginText: String, passwordText: String) {
        Timber.d("login")
        // The role "student" is fixed here. The response is not read, because success only starts
        // the next step in the chain.
        mCompositeDisposable.add(
                mInteractor.loginInteractor.login(loginText, passwordText, "student")
                        .compose(mSchedulerProvider.ioToMainSingleScheduler())
                        .subscribe({ res ->
                            Timber.d("login - success")
                            getMotivationLevelFromApi()
                        }, { throwable ->
                            Timber.e("login - throwable: ${throwable.message}")

                            // On failure the progress is dismissed here. On success it stays up
                            // until manageSucceedLogin or the empty-users branch dismisses it.
                            mView?.dismissProgress()

                            // A 400 status is shown as bad credentials, and every other error goes
                            // to the generic message.
                            if (throwable.getErrorCode() == HttpStatus.SC_BAD_REQUEST) mView?.showBadLoginMessage()
                            else mView?.showErrorMessage(throwable)
                        })
        )
    }

    private fun getMotivationLevelFromApi() {
        Timber.d("getMotivationLevelFromApi")
        // zip emits only after both requests succeed, and it fails if either one fails. The zipper
        // returns the raw results array, so the User is found by type below rather than by
        // position.
        mCompositeDisposable.add(
                Single.zip(
                        arrayListOf(mInteractor.motivationLevelInteractor.getMotivationLevelsFromNetwork(), mInteractor.userInteractor.getUserFromNetwork())
                ) { args -> args }.compose(mSchedulerProvider.ioToMainSingleScheduler())
                        .subscribe({ responses ->

                            Timber.d("getMotivationLevelsFromApi - success")

                            for (response in responses) {
                                if (response is User) {
                                    checkIfUserWellLogged(response)
                                    return@subscribe
                                }
                            }
                            throw NoSuchElementException("Array contains no element matching the predicate.")
                        }, { throwable ->
                            Timber.e("getMotivationLevelsFromApi - throwable: ${throwable.message}")

                            mView?.showErrorMessage(throwable)
                        })
        )
    }

    /**
     * The users list comes from checkIfUserWellSaved, and whether it is empty decides if login
     * continues at all.
     */
    private fun checkIfUserWellLogged(user: User) {
        Timber.d("checkIfUserWellLogged")

        mCompositeDisposable.add(
                mInteractor.userInteractor.checkIfUserWellSaved()
                        .compose(mSchedulerProvider.ioToMainSingleScheduler())
                        .subscribe({ users ->
                            Timber.d("checkIfUserWellLogged - success")

                            // Sentry, the session and analytics are set for the fetched user
                            // before the branching, even when the users list turns out empty.
                            val sentryUser = io.sentry.protocol.User()
                            sentryUser.name = "${user.firstName} ${user.lastName}"
                            sentryUser.id = user.id.toString()
                            Sentry.setUser(sentryUser)

                            StudentSession.setCurrentUser(user).save()

                            StudentApplication.getInstance().mixpanelManager?.identifyUserProfile(user)

                            // The checks run in order: interview info first, then unfinished
                            // onboarding, then plain success. A user matching both of the first
                            // two only gets the interview request. An empty list just dismisses
                            // the progress, with no navigation.
                            if (users.isNotEmpty() && user.shouldGetInterviewInformation()) {
                                getInterviewInformation(user)
                            } else if (users.isNotEmpty() && user.isOnboardingStatus && !user.isOnboardingFlowEnded) {
                                getOnboardingValidation(user)
                            } else if (users.isNotEmpty()) {
                                manageSucceedLogin(user)
                            } else {
                                mView?.dismissProgress()
                            }
                        }, { throwable ->
                            Timber.e("checkIfUserWellLogged - throwable: ${throwable.message}")

                            mView?.showErrorMessage(throwable)
                        })
        )
    }

    /**
     * The scheduled interview result is not read here, so only a successful call matters before
     * login continues.
     */
    private fun getInterviewInformation(user: User) {
        Timber.d("getInterviewInformation")

        mCompositeDisposable.add(
                mInteractor.signupInteractor.getSignupInterviewScheduled()
                        .compose(mSchedulerProvider.ioToMainSingleScheduler())
                        .subscribe({
                            Timber.d("getInterviewInformation - success")

                            manageSucceedLogin(user)
                        }, { throwable ->
                            Timber.e("getInterviewInformation - throwable: ${throwable.message}")

                            mView?.showErrorMessage(throwable)
                        })
        )
    }

    /**
     * As with the interview step, the validation result is ignored and only success moves on to
     * manageSucceedLogin.
     */
    private fun getOnboardingValidation(user: User) {
        Timber.d("getOnboardingValidation")

        mCompositeDisposable.add(
                mInteractor.signupInteractor.getOnboardingSummaryValidation()
                        .compose(mSchedulerProvider.ioToMainSingleScheduler())
                        .subscribe({
                            Timber.d("getOnboardingValidation - success")

                            manageSucceedLogin(user)
                        }, { throwable ->
                            Timber.e("getOnboardingValidation - throwable: ${throwable.message}")

                            mView?.showErrorMessage(throwable)
                        })
        )
    }

    /**
     * Navigation waits for the session to load through a callback, so the flow is picked only
     * after the saved session is ready.
     */
    private fun manageSucceedLogin(userResponse: User) {
        Timber.d("manageSucceedLogin")
        StudentSession.loadSession {
            Timber.d("manageSucceedLogin - loadSession - $it")
            // In the NOT_LOGGED state nothing is started, but the progress below is dismissed in
            // every state.
            if (it != StudentSession.LoadState.NOT_LOGGED) {
                // Signup takes priority over onboarding, which takes priority over startup, and
                // the main navigation is the fallback.
                if (userResponse.shouldLaunchSignupFlow()) {
                    mView?.startSignupFlow()
                } else if (userResponse.shouldLaunchOnboardingFlow()) {
                    mView?.startOnboardingFlow()
                } else if (userResponse.shouldLaunchStartupFlow()) {
                    mView?.startStartupFlow()
                } else {
                    mView?.startNavigationActivity()
                }
            }

            mView?.dismissProgress()
        }
    }
}
