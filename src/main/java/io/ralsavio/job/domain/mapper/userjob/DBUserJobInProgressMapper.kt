package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.database.model.DBUserJobInProgress
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.mapper.Mapper

/**
 * Same mapping as DBUserJobFinalizedMapper, for in-progress rows. Keep the two in step, since both
 * feed the same UserJob type and a gap shows only as a missing value.
 */
class DBUserJobInProgressMapper : Mapper<DBUserJobInProgress, UserJob> {
    override fun map(input: DBUserJobInProgress, vararg params: String) = UserJob(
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
