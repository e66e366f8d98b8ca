/*
 * Contract the declined-signup presenter uses to report a failed account deletion.
 */
package io.ralsavio.job.ui.signup.declined.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupDeclinedView : BaseView {
    fun showSnackbarDeleteFailed(error: Throwable)
}
