/*
 * View callbacks that the invoice detail presenter uses to report request outcomes.
 */
package io.ralsavio.job.ui.profile.modal.invoices.detail.view

import io.ralsavio.job.ui.base.view.BaseView

interface InvoiceDetailView : BaseView {
    fun onRequestFailure(error: Throwable)
    fun onRequestSuccess()
}
