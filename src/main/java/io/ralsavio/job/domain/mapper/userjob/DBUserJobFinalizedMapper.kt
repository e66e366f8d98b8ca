/*
 * Turns a stored finalized-job row into the UserJob domain entity by copying each field one to
 * one, with the row's userJobId becoming the entity's id. The assignments are the same as in the
 * in-progress mapper, so both kinds of row give UserJob values of the same shape.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.mapper.Mapper

class DBUserJobFinalizedMapper : Mapper<DBUserJobFinalized, UserJob> {
    override fun map(input: DBUserJobFinalized, vararg params: String) = UserJob(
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
