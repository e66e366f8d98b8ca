/*
 * Decides which screen opens after the splash. checkIfUserLogged stores the push category and
 * loads the session; a loaded session leads to getData, which zips the network requests and routes
 * from the fresh user. A user that needs interview information first goes through
 * getInterviewInformation. Any failure reaches endErrorCall, which reports it to Sentry and routes
 * from the locally stored user instead. mPushCategory and mCurrentUser are set by
 * checkIfUserLogged and getData and read by the later callbacks, so checkIfUserLogged must run
 * first.
 */
package io.ralsavio.job.ui.splash.presenter

import android.content.Context
import io.reactivex.rxjava3.core.Single
import io.sentry.Sentry
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.isAlive
import io.ralsavio.job.domain.entity.isOnboardingFlowEnded
import io.ralsavio.job.domain.entity.isSignupPoolSubStatusChange
import io.ralsavio.job.domain.entity.shouldGetInterviewInformation
import io.ralsavio.job.domain.entity.shouldLaunchOnboardingFlow
import io.ralsavio.job.domain.entity.shouldLaunchSignupFlow
import io.ralsavio.job.domain.entity.shouldLaunchStartupFlow
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.splash.view.RoutingView
import io.ralsavio.job.utils.extension.getException
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RoutingPresenter<V: RoutingView> : BasePresenter<V>() {

    companion object {
        /**
         * Applies to the whole zipped request: if all results are not in within 5 seconds, the
         * chain fails with a TimeoutException and goes to endErrorCall.
         */
        private const val REQUEST_SHORT_TIME_OUT_S: Long = 5
    }

    /**
     * Any non-null value sends the user to the signup flow in both routing callbacks.
     */
    private var mPushCategory: String? = null
    /**
     * The session's user from before the network refresh, compared with the fetched user to detect
     * a signup pool sub-status change.
     */
    private var mCurrentUser: User? = null

    fun checkIfUserLogged(pushCategory: String?) {
        Timber.d("checkIfUserLogged - pushCategory: $pushCategory")
        // Kept in a field because the asynchronous routing callbacks read it later.
        mPushCategory = pushCategory
        // Only a loaded session leads to network routing. Any other load state goes straight to
        // login; a local read error takes the fallback of endErrorCall.
        StudentSession.loadSession(::endErrorCall) { loadState ->
            Timber.d("checkIfUserLogged - loadSession - $loadState")
            when(loadState) {
                StudentSession.LoadState.LOADED, StudentSession.LoadState.ALREADY_LOADED -> {
                    getData()
                }
                else -> {
                    mView?.startLoginActivity()
                }
            }
        }
    }

    private fun getData() {
        Timber.d("getData")

        // Captured before the requests run, so it still holds the old user when compared with the
        // response.
        mCurrentUser = StudentSession.currentUser
        mCurrentUser?.let { StudentApplication.getInstance().mixpanelManager?.identifyUserProfile(it) }

        val apiRequests: MutableList<Single<*>> = arrayListOf(
            mInteractor.motivationLevelInteractor.getMotivationLevelsFromNetwork(),
            mInteractor.userInteractor.getUserFromNetwork()
        )

        // CheckOnboardingSummaryValidationRequest
        mCurrentUser?.takeIf { !it.isAlive && it.isOnboardingFlowEnded }?.let {
            // Its response is never read below; only its failure matters, since any error fails
            // the whole zip and routes through endErrorCall.
            apiRequests.add(mInteractor.signupInteractor.getOnboardingSummaryValidation())
        }

        // zip emits only once every request has succeeded, passing the results in list order. A
        // single error, or the timeout, skips routing from fresh data entirely.
        val disposable = Single
            .zip(apiRequests) { args -> args }
            .timeout(REQUEST_SHORT_TIME_OUT_S, TimeUnit.SECONDS)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ it.first { response -> response is User }
                .let { response ->
                    val user = response as User
                    Timber.d("getData - success $user")
                    // False whenever there was no stored user, so a first load never counts as a
                    // sub-status change.
                    val status = mCurrentUser?.isSignupPoolSubStatusChange(user) == true
                    Timber.d("getData - success status $status")
                        user.apply {
                        // Branch order decides priority. For example, a user with a push category
                        // who also needs interview information goes to getInterviewInformation
                        // first, and is sent to signup only from there.
                        when {
                            shouldGetInterviewInformation() -> {
                                getInterviewInformation(this)
                            }
                            mPushCategory != null || shouldLaunchSignupFlow() || status -> {
                                mView?.startSignupFlow(status)
                            }
                            shouldLaunchOnboardingFlow() -> {
                                mView?.startOnboardingFlow()
                            }
                            shouldLaunchStartupFlow() -> {
                                mView?.startStartupFlow()
                            }
                            else -> {
                                // Only this route checks the Intercom login; the endErrorCall
                                // fallback never does.
                                StudentSession.checkIntercomLogged(this)
                                mView?.startNavigationActivity()
                            }
                        }
                    }
                }

            }, { throwable ->
                Timber.e("getData - throwable ${throwable.message}")
                endErrorCall(throwable)
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * The interview response itself is not used. On success the user goes only to signup or
     * navigation, never to onboarding or startup.
     */
    private fun getInterviewInformation(user: User) {
        Timber.d("getInterviewInformation")
        val disposable = mInteractor.signupInteractor.getSignupInterviewScheduled()
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("getInterviewInformation - success")
                val status = mCurrentUser?.isSignupPoolSubStatusChange(user) == true
                if (mPushCategory != null || user.shouldLaunchSignupFlow()) {
                    mView?.startSignupFlow(status) }
                else {
                    mView?.startNavigationActivity() }
            },{ throwable ->
                Timber.e("getInterviewInformation - throwable: ${throwable.message}")
                endErrorCall(throwable)
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Fallback routing, also called by loadSession on a local read failure before getData has run.
     * It therefore reads StudentSession.currentUser rather than mCurrentUser.
     */
    private fun endErrorCall(throwable: Throwable) {
        Timber.d("endErrorCall")
        Sentry.captureException(throwable.getException())

        when {
            // Checked before any user-based branch, so this error shows the database popup instead
            // of routing.
            throwable is IllegalStateException -> {
                mView?.showDatabaseError(throwable)
            }
            StudentSession.currentUser == null -> {
                mView?.startLoginActivity()
            }
            StudentSession.currentUser?.shouldLaunchSignupFlow() == true -> {
                mView?.startSignupFlow(false)
            }
            StudentSession.currentUser?.shouldLaunchOnboardingFlow() == true -> {
                mView?.startOnboardingFlow()
            }
            StudentSession.currentUser?.shouldLaunchStartupFlow() == true -> {
                mView?.startStartupFlow()
            }
            else -> {
                mView?.startNavigationActivity()
            }
        }
    }

    /**
     * Deletes the local database, then asks the view to relaunch so the next run starts with no
     * stored data.
     */
    fun resetDatabase(context: Context) {
        Timber.d("resetDatabase")
        context.deleteDatabase("student.db")
        mView?.triggerRestart()
    }
}
