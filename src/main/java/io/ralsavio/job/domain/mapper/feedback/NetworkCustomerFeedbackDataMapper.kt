/*
 * Converts a network feedback response into the domain CustomerFeedbacks. map wraps the list built
 * by mapCustomerFeedbacks, which builds each CustomerFeedback and hands its nested customer to
 * mapNetworkFromCustomer. Nulls at each level are absorbed instead of being thrown.
 */
package io.ralsavio.job.domain.mapper.feedback

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFeedback
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFeedbacks
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFromCustomer
import io.ralsavio.job.domain.entity.CustomerFeedback
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.domain.entity.FromCustomer
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.utils.extension.fillIfItsNull
import java.util.Date
import timber.log.Timber

class NetworkCustomerFeedbackDataMapper : Mapper<NetworkFeedbacks, CustomerFeedbacks> {
    override fun map(input: NetworkFeedbacks, vararg params: String): CustomerFeedbacks =
        CustomerFeedbacks(mapCustomerFeedbacks(input.networkFeedbacks))

    /**
     * When the created timestamp, or either conversion applied to it, yields null, created falls
     * back to the current time from Date().
     */
    private fun mapCustomerFeedbacks(networkFeedbacks: List<NetworkFeedback?>?): List<CustomerFeedback> {
        Timber.d("mapCustomerFeedbacks")
        // A null list gives an empty list. A null entry is kept and still yields a
        // CustomerFeedback built from null fields, so the output has as many items as the input.
        return networkFeedbacks?.map { feedback ->

            CustomerFeedback(
                feedback = feedback?.feedback.fillIfItsNull(),
                fromCustomer = mapNetworkFromCustomer(feedback?.fromCustomer),
                score = feedback?.score.fillIfItsNull(),
                created = feedback?.created?.toLocalDateTime()?.toDate() ?: Date()
            )

        } ?: emptyList()
    }

    /**
     * A null customer still produces a FromCustomer, with both of its fields passed through
     * fillIfItsNull.
     */
    private fun mapNetworkFromCustomer(networkFromCustomer: NetworkFromCustomer?): FromCustomer =
        FromCustomer(
            externalName = networkFromCustomer?.externalName.fillIfItsNull(),
            logo = networkFromCustomer?.logo.fillIfItsNull()
        )
}
