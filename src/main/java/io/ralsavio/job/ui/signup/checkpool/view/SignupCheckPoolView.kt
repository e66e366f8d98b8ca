/*
 * Callbacks the check-pool presenter uses to advance signup or report failures.
 */
package io.ralsavio.job.ui.signup.checkpool.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupCheckPoolView : BaseView {

    fun showNextScreen(subStatus: String)
    fun showErrorMessage(throwable: Throwable)

}
