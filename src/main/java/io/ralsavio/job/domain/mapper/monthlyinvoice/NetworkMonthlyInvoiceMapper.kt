/*
 * Converts a network monthly invoice with nullable fields into a domain MonthlyInvoice, filling
 * missing values with empty or zero defaults. Nested user jobs go through a private helper that
 * applies the same defaulting to each job, so map is the only entry point and no state is kept
 * between calls.
 */
package io.ralsavio.job.domain.mapper.monthlyinvoice

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJob
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMonthlyInvoice
import io.ralsavio.job.domain.entity.MonthlyInvoice
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkMonthlyInvoiceMapper : Mapper<NetworkMonthlyInvoice, MonthlyInvoice> {
    override fun map(input: NetworkMonthlyInvoice, vararg params: String): MonthlyInvoice {
        return input.run {
            // Dates pass through toLocalDateTime and then toDate, and stay null when absent. A
            // null amount becomes 0.0, and a null user job list becomes an empty result list.
            MonthlyInvoice(
                id ?: "",
                date?.toLocalDateTime()?.toDate(),
                invoiceAvailableAt?.toLocalDateTime()?.toDate(),
                amount?.toDouble() ?: 0.0,
                countJob ?: 0,
                invoiceList ?: arrayListOf(),
                hasInvoice ?: false,
                mapNetworkUserJobs(userJobs ?: arrayListOf())
            )
        }
    }

    private fun mapNetworkUserJobs(networkUserJobs: List<NetworkUserJob>): List<UserJob> {
        Timber.d("mapNetworkUserJobs")

        return networkUserJobs.map { userJob ->
            userJob.run {
                // A missing networkAction gives required false and an empty label, while jobTypes
                // is passed as is with no default.
                UserJob(
                    id ?: 0,
                    networkAction?.required ?: false, networkAction?.label ?: "",
                    place ?: "",
                    customer ?: "",
                    jobDate?.toLocalDateTime()?.toDate(),
                    dateBegin?.toLocalDateTime()?.toDate(),
                    dateEnd?.toLocalDateTime()?.toDate(),
                    logo ?: "",
                    disabled ?: false,
                    status ?: "",
                    statusLabel ?: "",
                    statusColor ?: "",
                    totalAmount ?: 0.0f,
                    displayHours ?: false,
                    totalHours?.toInt() ?: 0,
                    jobTypes
                )
            }
        }
    }
}
