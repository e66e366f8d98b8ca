/*
 * Converts a network user job into the domain UserJob in one pass, replacing each absent field
 * with a fixed default: 0 for id, amount and totalHours, false for the flags, and an empty string
 * for text.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJob
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.mapper.Mapper

class NetworkUserJobMapper : Mapper<NetworkUserJob, UserJob> {

    override fun map(input: NetworkUserJob, vararg params: String): UserJob {
        // Dates go through toLocalDateTime and then toDate only when present, so a missing date
        // stays null; jobTypes is passed through unchanged, and params are ignored.
        return UserJob(
            id = input.id ?: 0,
            actionRequired = input.networkAction?.required ?: false,
            actionLabel = input.networkAction?.label ?: "",
            city = input.place ?: "",
            customerName = input.customer ?: "",
            jobDate = input.jobDate?.toLocalDateTime()?.toDate(),
            dateBegin = input.dateBegin?.toLocalDateTime()?.toDate(),
            dateEnd = input.dateEnd?.toLocalDateTime()?.toDate(),
            logo = input.logo ?: "",
            disabled = input.disabled ?: false,
            status = input.status ?: "",
            statusLabel = input.statusLabel ?: "",
            statusColor = input.statusColor ?: "",
            amount = input.totalAmount ?: 0f,
            displayHours = input.displayHours ?: false,
            totalHours = input.totalHours?.toInt() ?: 0,
            jobTypes = input.jobTypes,
        )
    }


}
