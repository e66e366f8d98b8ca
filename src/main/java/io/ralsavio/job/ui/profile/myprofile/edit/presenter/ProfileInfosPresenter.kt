/*
 * Subscribes to the session's current-user stream and passes each emitted user, or an error, to
 * the attached view on the main thread. If the session returns no stream, nothing is subscribed;
 * otherwise the subscription is kept in the presenter's composite disposable.
 */
package io.ralsavio.job.ui.profile.myprofile.edit.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.myprofile.edit.view.ProfileInfosView
import timber.log.Timber

class ProfileInfosPresenter<V : ProfileInfosView> : BasePresenter<V>() {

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
