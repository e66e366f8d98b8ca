/*
 * Converts a domain UserJobReportHour into the NetworkUserJobReportHour body for one day's worked
 * hours, keeping the date, start, end and break minutes unchanged.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobReportHour
import io.ralsavio.job.domain.entity.UserJobReportHour
import io.ralsavio.job.domain.mapper.Mapper

class UserJobReportHourToNetworkMapper :
  Mapper<UserJobReportHour, NetworkUserJobReportHour> {


  /**
   * The arguments are positional, so their order must match the NetworkUserJobReportHour
   * constructor: date, start hour, end hour, break minutes.
   */
  override fun map(input: UserJobReportHour, vararg params: String) =
    NetworkUserJobReportHour(
      input.date,
      input.startHour,
      input.endHour,
      input.breakTimeMinute
    )
}
