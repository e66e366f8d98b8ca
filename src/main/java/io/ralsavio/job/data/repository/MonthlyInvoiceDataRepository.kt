/*
 * Sends invoices by id and fetches monthly invoices from the API, mapping each network model to a
 * domain MonthlyInvoice. A fetch also stores the server's total item count in a field, which
 * getMonthlyInvoicesCount later returns without any network call. The count is 0 until a fetch
 * succeeds, so it is only meaningful after getMonthlyInvoicesFromApi has emitted.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMonthlyInvoice
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMonthlyInvoices
import io.ralsavio.job.domain.entity.MonthlyInvoice
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.MonthlyInvoiceRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Implementation for MonthlyInvoice
 */
class MonthlyInvoiceDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val networkMonthlyInvoiceMapper: Mapper<NetworkMonthlyInvoice, MonthlyInvoice>
) : MonthlyInvoiceRepository {
    /**
     * Total from the last successful fetch; an error leaves the previous value in place.
     */
    private var mMonthlyInvoicesCount = 0

    override fun sendInvoices(id: String): Single<ResponseBody> {
        Timber.d("sendInvoices")
        // The raw response body is passed through without mapping.
        return ralsaVioApi.putInvoices(id)
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun getMonthlyInvoicesFromApi(): Single<List<MonthlyInvoice>> {
        Timber.d("getMonthlyInvoicesFromApi")
        return ralsaVioApi.getMonthlyInvoices()
            .map { it: NetworkMonthlyInvoices ->
                mMonthlyInvoicesCount = it.hydraTotalItems ?: 0
                // A missing item list becomes an empty list, and a missing total sets the count to
                // 0, so the count may differ from this list's size.
                return@map mapNetworkMonthlyInvoices(it.networkMonthlyInvoices ?: emptyList())
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun getMonthlyInvoicesCount(): Int {
        Timber.d("getMonthlyInvoicesCount")
        // Reads the cached field only; it is 0 until a fetch has succeeded.
        return mMonthlyInvoicesCount
    }

    /**
     * Map NetworkMonthlyInvoice list to MonthlyInvoice list
     */
    private fun mapNetworkMonthlyInvoices(networkMonthlyInvoices: List<NetworkMonthlyInvoice>): List<MonthlyInvoice> {
        Timber.d("mapNetworkMonthlyInvoices")
        // Maps items one at a time, keeping their order.
        return networkMonthlyInvoices.map { networkMonthlyInvoiceMapper.map(it) }
    }
}
