/*
 * Turns a stored in-progress job row into a UserJob by copying each field one to one, with
 * userJobId becoming id. The assignments match DBUserJobFinalizedMapper's, so a change to
 * UserJob's fields usually has to be made in both mappers to keep the two paths aligned.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.database.model.DBUserJobInProgress
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.mapper.Mapper

class DBUserJobInProgressMapper : Mapper<DBUserJobInProgress, UserJob> {
    override fun map(input: DBUserJobInProgress, vararg params: String) = UserJob(
        id = input.userJobId,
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
        jobTypes = input.jobTypes
    )
}
