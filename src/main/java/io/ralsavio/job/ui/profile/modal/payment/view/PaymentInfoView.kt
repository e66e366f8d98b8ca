/*
 * Callbacks the presenter uses to report the outcome of an IBAN submission.
 */
package io.ralsavio.job.ui.profile.modal.payment.view

import io.ralsavio.job.ui.base.view.BaseView

interface PaymentInfoView : BaseView {

    fun displaySuccessMessage()

    fun displayError(error: Throwable)

    fun displayErrorInvalidFormat()
}
