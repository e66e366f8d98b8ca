/*
 * Asks the monthly invoice interactor to send an invoice by id and reports success or failure to
 * the attached view.
 */
package io.ralsavio.job.ui.profile.modal.invoices.detail.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.invoices.detail.view.InvoiceDetailView
import timber.log.Timber

class InvoiceDetailPresenter<V : InvoiceDetailView> : BasePresenter<V>() {

    fun sendInvoices(id: String) {
        Timber.d("sendInvoices")
        // The response body is ignored, and only the outcome reaches the view.
        val disposable = mInteractor.monthlyInvoiceInteractor.sendInvoices(id)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { body ->
                    Timber.d("sendInvoices success")
                    // If the view has detached, the null-safe call silently drops the result.
                    mView?.onRequestSuccess()
                },
                { error ->
                    Timber.e("sendInvoices doOnError ${error.message}")
                    mView?.onRequestFailure(error)
                }
            )
        // Adding the subscription to the composite lets it be disposed together with the
        // presenter's other requests.
        mCompositeDisposable.add(disposable)
    }
}
