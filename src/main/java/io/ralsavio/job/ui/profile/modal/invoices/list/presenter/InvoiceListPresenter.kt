/*
 * Loads the user's monthly invoices from the remote source and tells the view whether to show the
 * list or the empty state. The last successful result is cached in mInvoices. getMonthlyInvoices
 * first replays that cache, so a recreated view gets data at once, then fetches again and replays
 * the new result. Failures go to the view's showErrorMessage and leave the cache as it was.
 */
package io.ralsavio.job.ui.profile.modal.invoices.list.presenter

import io.ralsavio.job.domain.entity.MonthlyInvoice
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.invoices.list.view.InvoiceListView
import timber.log.Timber

class InvoiceListPresenter<V : InvoiceListView> : BasePresenter<V>() {

    /**
     * Null means no load has succeeded yet, and manageMonthlyInvoicesList then does nothing.
     */
    private var mInvoices: List<MonthlyInvoice>? = null

    fun getMonthlyInvoices() {
        Timber.d("getMonthlyInvoices")
        manageMonthlyInvoicesList()
        // The subscription is added to mCompositeDisposable so that it is disposed along with the
        // presenter's other subscriptions.
        mCompositeDisposable.add(mInteractor.getMonthlyInvoiceInteractor()
            .getMonthlyInvoicesInRemote()
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("getMonthlyInvoices success")
                mInvoices = it
                manageMonthlyInvoicesList()
            }, {
                Timber.e("getMonthlyInvoices doOnError ${it.message}")
                mView?.showErrorMessage(it)
            })
        )
    }

    private fun manageMonthlyInvoicesList() {
        Timber.d("manageMonthlyInvoicesList")
        // The shimmer stops whenever a cached list exists, before the list or the empty view is
        // chosen; the else-if branch is always true when it is reached.
        mInvoices?.let { monthlyInvoices ->
            mView?.stopShimmer()
            if (monthlyInvoices.isNotEmpty()) {
                mView?.updateMonthlyInvoicesList(monthlyInvoices)
            } else if (monthlyInvoices.isEmpty()) {
                mView?.showEmptyView()
            }
        }
    }

}
