package io.ralsavio.job.domain.mapper.joboffer

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferAcceptAnswer
import io.ralsavio.job.domain.entity.JobOfferAcceptAnswer
import io.ralsavio.job.domain.mapper.Mapper

/**
 * The answer to an accepted offer: whether the student was validated at once.
 */
class NetworkJobOfferAcceptAnswerMapper : Mapper<NetworkJobOfferAcceptAnswer, JobOfferAcceptAnswer> {
    override fun map(input: NetworkJobOfferAcceptAnswer, vararg params: String) =
        JobOfferAcceptAnswer(autoValidated = input.autoValidated)
}
