/*
 * Subscribes to the session's current user and passes each emission to the view on the main-thread
 * scheduler, and any error to showErrorMessage. The subscription joins the shared composite
 * disposable, so it ends when that is cleared. If observeCurrentUser returns null, nothing is
 * subscribed, and each call to getUser adds another subscription.
 */
package io.ralsavio.job.ui.profile.myprofile.settings.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.myprofile.settings.view.SettingsView
import timber.log.Timber

/**
 * Keeps the settings list in step with the session's current user.
 */
class SettingsPresenter<V : SettingsView> : BasePresenter<V>() {

    fun getUser() {
        Timber.d("getUser")
        StudentSession.observeCurrentUser()
            ?.observeOn(mSchedulerProvider.mainThreadScheduler)
            ?.subscribe(
                { user: User ->
                    Timber.d("getUser doOnNext")
                    mView?.onUserUpdated(user)
                },
                { throwable: Throwable ->
                    Timber.e("getUser doOnError ${throwable.message}")
                    mView?.showErrorMessage(throwable)
                }
            )
            ?.let { mCompositeDisposable.add(it) }
    }
}
