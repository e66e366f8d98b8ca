/*
 * Converts network onboarding summary validations into a flat list of domain
 * OnboardingSummaryValidation entities, copying type, status and declinedReason for each entry.
 */
package io.ralsavio.job.domain.mapper.onboarding

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnboardingSummaryValidations
import io.ralsavio.job.domain.entity.OnboardingSummaryValidation
import io.ralsavio.job.domain.mapper.Mapper

class NetworkOnboardingSummaryValidationMapper :
    Mapper<NetworkOnboardingSummaryValidations, List<OnboardingSummaryValidation>> {

    override fun map(
        input: NetworkOnboardingSummaryValidations,
        vararg params: String
    ): List<OnboardingSummaryValidation> {
        // The network wrapper is dropped here, so callers get a plain list with one entry per
        // network item, in the same order.
        return input.networkOnboardingSummaryValidations.map {
            OnboardingSummaryValidation(
                type = it.type,
                status = it.status,
                declinedReason = it.declinedReason
            )
        }
    }
}
