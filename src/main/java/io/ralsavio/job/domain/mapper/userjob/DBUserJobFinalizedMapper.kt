package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.mapper.Mapper

/**
 * Field-by-field copy into UserJob. DBUserJobInProgressMapper builds the same UserJob from
 * identically named fields, so a field added to UserJob needs adding in both mappers.
 */
class DBUserJobFinalizedMapper : Mapper<DBUserJobFinalized, UserJob> {
    override fun map(input: DBUserJobFinalized, vararg params: String) = UserJob(
        user_job_id = input.userJobId,
        action_required = input.actionRequired,
        action_label = input.actionLabel,
        city = input.city,
        customer_name = input.customerName,
        job_date = input.jobDate,
        date_begin = input.dateBegin,
        date_end = input.dateEnd,
        logo = input.logo,
        disabled = input.disabled,
        status = input.status,
        status_label = input.statusLabel,
        status_color = input.statusColor,
        amount = input.amount,
        display_hours = input.displayHours,
        total_hours = input.totalHours,
        job_types = input.jobTypes
    )
}
