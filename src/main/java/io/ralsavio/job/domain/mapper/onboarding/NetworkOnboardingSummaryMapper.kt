/*
 * Turns the network onboarding summaries wrapper into the domain OnboardingSummaries. Its single
 * list is built by a private helper that copies type, status and enabled for each network entry.
 */
package io.ralsavio.job.domain.mapper.onboarding

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnboardingSummaries
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnboardingSummary
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummary
import io.ralsavio.job.domain.mapper.Mapper

class NetworkOnboardingSummaryMapper : Mapper<NetworkOnboardingSummaries, OnboardingSummaries> {

    override fun map(
        input: NetworkOnboardingSummaries,
        vararg params: String
    ): OnboardingSummaries {
        return OnboardingSummaries(mapNetworkOnboardingSummary(input.networkOnboardingSummary))
    }

    /**
     * Keeps the input order and size, so an empty list gives an empty list; the vararg params
     * passed to map are never used here.
     */
    private fun mapNetworkOnboardingSummary(networkOnboardingSummary: List<NetworkOnboardingSummary>): List<OnboardingSummary> {
        return networkOnboardingSummary.map {
            OnboardingSummary(
                type = it.type,
                status = it.status,
                enabled = it.enabled
            )
        }
    }

}
