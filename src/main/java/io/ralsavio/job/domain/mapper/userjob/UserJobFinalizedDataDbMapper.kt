/*
 * Copies a domain UserJob into the finalized-jobs database row field for field: id is stored as
 * userJobId, and every other field keeps its name and value, with no defaults applied. Params are
 * ignored. Unlike UserJobDetailDataDbMapper, it reads no status param and stamps no updatedAt
 * time.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.mapper.Mapper

class UserJobFinalizedDataDbMapper: Mapper<UserJob, DBUserJobFinalized> {

    override fun map(input: UserJob, vararg params: String): DBUserJobFinalized {
        return DBUserJobFinalized(
            userJobId = input.id,
            actionRequired = input.actionRequired,
            actionLabel = input.actionLabel,
            city = input.city,
            customerName = input.customerName,
            jobDate = input.jobDate,
            dateBegin = input.dateBegin,
            dateEnd = input.dateEnd,
            logo = input.logo,
            disabled = input.disabled,
            status = input.status,
            statusLabel = input.statusLabel,
            statusColor = input.statusColor,
            amount = input.amount,
            displayHours = input.displayHours,
            totalHours = input.totalHours,
            jobTypes = input.jobTypes,
        )
    }

}
