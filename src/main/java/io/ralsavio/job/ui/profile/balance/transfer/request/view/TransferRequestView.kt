/*
 * Callbacks the transfer request presenter uses to report a request's outcome.
 */
package io.ralsavio.job.ui.profile.balance.transfer.request.view

import io.ralsavio.job.ui.base.view.BaseView

interface TransferRequestView : BaseView {
    fun showErrorMessage(error: Throwable)
    fun showConfirmationScreen()
}
