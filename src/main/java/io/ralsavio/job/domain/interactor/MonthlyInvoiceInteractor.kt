package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.MonthlyInvoice
import okhttp3.ResponseBody
import timber.log.Timber

class MonthlyInvoiceInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseInteractor(ralsaVioApi) {

    fun sendInvoices(id: String): Single<ResponseBody> {
        Timber.d("sendInvoices")
        // The id is passed through unchanged and errors are not handled here.
        return monthlyInvoiceRepository.sendInvoices(id)
    }

    fun getMonthlyInvoicesInRemote(): Single<List<MonthlyInvoice>> {
        Timber.d("getMonthlyInvoicesInRemote")
        // No local cache or fallback, so a network failure surfaces as an error.
        return monthlyInvoiceRepository.getMonthlyInvoicesFromApi()
    }
}
