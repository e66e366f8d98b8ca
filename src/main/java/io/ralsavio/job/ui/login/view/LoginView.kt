/*
 * Defines the callbacks the login presenter uses to report progress, errors, password-reset
 * results and which flow to open next.
 */
package io.ralsavio.job.ui.login.view

import io.ralsavio.job.ui.base.view.BaseView

interface LoginView : BaseView {

    fun dismissProgress()
    fun showErrorMessage(error: Throwable)
    fun showBadEmail()
    fun showBadLoginMessage()

    fun startOnboardingFlow()
    fun startStartupFlow()
    fun startNavigationActivity()
    fun startSignupFlow()

    /* Reset password */
    fun showResetSucceed(tel: String?)
    fun resetPasswordFailed(error: Throwable)
    /**
     * The null default lets callers report a wrong application without knowing the email.
     */
    fun showBadApplicationMessage(email: String? = null)
}
