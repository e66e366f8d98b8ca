/*
 * Converts a domain UserJob into the DBUserJobInProgress row used to store a job that is in
 * progress, with no defaults or derived values. The job's id is stored under userJobId, and every
 * other field keeps its name.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.database.model.DBUserJobInProgress
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.mapper.Mapper

class UserJobInProgressDataDbMapper : Mapper<UserJob, DBUserJobInProgress> {

  /**
   * Copies every field one to one into the in-progress row. params is ignored.
   */
  override fun map(input: UserJob, vararg params: String) = DBUserJobInProgress(
    userJobId = input.id,
    actionRequired = input.actionRequired,
    actionLabel = input.actionLabel,
    city = input.city,
    customerName = input.customerName,
    dateBegin = input.dateBegin,
    jobDate = input.jobDate,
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
