/*
 * Runs the account-deletion request for the declined-signup screen and ends the session once it
 * succeeds.
 */
package io.ralsavio.job.ui.signup.declined.presenter

import androidx.appcompat.app.AppCompatActivity
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.declined.view.SignupDeclinedView
import timber.log.Timber

class SignupDeclinedPresenter<V : SignupDeclinedView> : BasePresenter<V>() {

    /**
     * Delete the current student account and logout.
     *
     * @param activity The current activity that hosts this presenter.
     */
    fun deleteUser(activity: AppCompatActivity) {
        Timber.d("deleteUser")
        // Success logs the student out with the hosting activity; failure is passed to the view,
        // and is skipped if the view has already detached.
        mInteractor.userInteractor.unsubscribe("student_delete_account")
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { _ ->
                    Timber.d("deleteUser - success")
                    StudentSession.logout(true, activity)
                },
                {
                    Timber.e("deleteUser - error: ${it.message}")
                    mView?.showSnackbarDeleteFailed(it)
                }
            )
            .also {
                // Tracking the disposable lets the base presenter's composite cancel this request
                // along with its other subscriptions.
                mCompositeDisposable.add(it)
            }
    }
}
