/*
 * Declares the callbacks SignupMailPresenter makes after the reset request: three navigation
 * outcomes and an error.
 */
package io.ralsavio.job.ui.signup.mail.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupMailView: BaseView {
    fun goToNextScreen()
    fun goToLoginCodeScreen(email: String, phone: String)
    fun goToLoginWrongApplicationScreen(email: String)
    fun displayError(error: Throwable)
}
