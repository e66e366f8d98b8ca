/*
 * Passes the current user from the session to the edit-info screen, delivering each emission on
 * the main thread.
 */
package io.ralsavio.job.ui.profile.modal.editinfo.presenter

import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.editinfo.view.EditInfoView
import timber.log.Timber

class EditInfoPresenter<V : EditInfoView> : BasePresenter<V>() {

    /**
     * If the session gives no stream, nothing subscribes. Otherwise the disposable is kept so the
     * subscription ends with the presenter. Successes go to onUserUpdated and failures go to
     * onUserError.
     */
    fun getUser() {
        Timber.d("getUser")
        StudentSession.observeCurrentUser()
            ?.observeOn(mSchedulerProvider.mainThreadScheduler)
            ?.subscribe(
                {
                    Timber.d("getCurrentUser - success")
                    mView?.onUserUpdated(it)
                },
                {
                    Timber.e("getCurrentUser doOnError ${it?.message}")
                    mView?.onUserError(it)
                }
            )?.apply {
                mCompositeDisposable.add(this)
            }
    }

}
