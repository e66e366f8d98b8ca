/*
 * Rebuilds a JobOfferDecline from its stored row, copying only the job offer id and ignoring
 * params.
 */
package io.ralsavio.job.domain.mapper.joboffer

import io.ralsavio.job.data.datasource.database.model.DBJobOfferDecline
import io.ralsavio.job.domain.entity.JobOfferDecline
import io.ralsavio.job.domain.mapper.Mapper

class DBJobOfferDeclineMapper : Mapper<DBJobOfferDecline, JobOfferDecline> {
    override fun map(input: DBJobOfferDecline, vararg params: String) =
        JobOfferDecline(jobOfferId = input.jobOfferId)
}
