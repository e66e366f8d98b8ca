/*
 * Declares invoice calls: a list fetch and a send by id, both as RxJava Singles, plus a count.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.MonthlyInvoice
import okhttp3.ResponseBody

interface MonthlyInvoiceRepository {
    fun getMonthlyInvoicesFromApi() : Single<List<MonthlyInvoice>>
    fun sendInvoices(id: String) : Single<ResponseBody>
    /**
     * Returns an Int on the calling thread rather than through a Single.
     */
    fun getMonthlyInvoicesCount(): Int
}
