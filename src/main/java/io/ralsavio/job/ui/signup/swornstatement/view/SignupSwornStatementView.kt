/*
 * View contract that lets a presenter switch the screen's button between enabled and disabled.
 */
package io.ralsavio.job.ui.signup.swornstatement.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupSwornStatementView: BaseView {
    fun enableButton()
    fun disableButton()
}
