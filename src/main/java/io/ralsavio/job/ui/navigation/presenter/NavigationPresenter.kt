/*
 * Presenter for navigation screens whose one action starts or updates Firebase through the
 * application-wide manager.
 */
package io.ralsavio.job.ui.navigation.presenter

import io.ralsavio.job.StudentApplication
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.navigation.view.NavigationView

class NavigationPresenter<V : NavigationView> : BasePresenter<V>() {

    /**
     * Yields null, with no call made, when the application has no Firebase manager.
     */
    fun initFirebase(): Unit? =
        StudentApplication.instance.firebaseManager?.initOrUpdateFirebase(mCompositeDisposable, false)

}
