/*
 * Declares the callbacks a presenter drives on the phone signup screen: code entry, retry, wrong
 * code, errors and moving on.
 */
package io.ralsavio.job.ui.signup.phone.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupPhoneView : BaseView {

    fun displayCodeView()

    fun displayRetryView()

    fun navigateToNameFragment()

    fun displayWrongCode()

    fun displayError(error: Throwable)

    fun displayNumberAlreadyExistError()
}
