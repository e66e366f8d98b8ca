/*
 * Decides whether the name step's next button is enabled: both names need at least two characters,
 * so "Al" and "Bo" enable it while "A" disables it.
 */
package io.ralsavio.job.ui.signup.name.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.name.view.SignupNameView
import timber.log.Timber

class SignupNamePresenter<V : SignupNameView> : BasePresenter<V>() {

    companion object {
        private const val CHECK_LENGTH_LIMIT = 2
    }

    fun canActivateNextButton(firstname: String, name: String) {
        Timber.d("canActivateNextButton")
        if (firstname.length >= CHECK_LENGTH_LIMIT && name.length >= CHECK_LENGTH_LIMIT) {
            mView?.activateNextButton()
        } else {
            mView?.deactivateNextButton()
        }
    }

}
