/*
 * Decides whether the sworn statement button can be used. It is enabled only when all three
 * conditions are true and disabled in every other case. Each call pushes one state to the attached
 * view, and nothing happens when mView is null.
 */
package io.ralsavio.job.ui.signup.swornstatement.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.swornstatement.view.SignupSwornStatementView
import timber.log.Timber

class SignupSwornStatementPresenter<V : SignupSwornStatementView> : BasePresenter<V>() {

    fun checkAllConditionAccepted(firstCheck: Boolean, secondCheck: Boolean, thirdCheck: Boolean) {
        Timber.d("checkAllConditionAccepted - firstCheck: $firstCheck - secondCheck: $secondCheck - thirdCheck: $thirdCheck")

        if (firstCheck && secondCheck && thirdCheck) {
            mView?.enableButton()
        } else {
            mView?.disableButton()
        }
    }
}
