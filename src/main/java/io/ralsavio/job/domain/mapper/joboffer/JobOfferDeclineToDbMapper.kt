/*
 * Turns a JobOfferDecline into its database row and keeps only the job offer id. It is the reverse
 * of DBJobOfferDeclineMapper.
 */
package io.ralsavio.job.domain.mapper.joboffer

import io.ralsavio.job.data.datasource.database.model.DBJobOfferDecline
import io.ralsavio.job.domain.entity.JobOfferDecline
import io.ralsavio.job.domain.mapper.Mapper

class JobOfferDeclineToDbMapper : Mapper<JobOfferDecline, DBJobOfferDecline> {
    override fun map(input: JobOfferDecline, vararg params: String) =
        DBJobOfferDecline(jobOfferId = input.jobOfferId)
}
