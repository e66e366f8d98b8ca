/*
 * Callbacks a presenter uses to drive the invoice list screen: stop the loading shimmer, show
 * invoices, show an empty state or show an error.
 */
package io.ralsavio.job.ui.profile.modal.invoices.list.view

import io.ralsavio.job.domain.entity.MonthlyInvoice
import io.ralsavio.job.ui.base.view.BaseView

interface InvoiceListView : BaseView {

    fun stopShimmer()

    fun updateMonthlyInvoicesList(monthlyInvoices: List<MonthlyInvoice>)

    fun showEmptyView()

    fun showErrorMessage(error: Throwable)
}
