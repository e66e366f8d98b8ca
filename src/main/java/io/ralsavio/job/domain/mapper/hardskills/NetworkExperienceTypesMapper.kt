/*
 * Unwraps the experienceTypes list from the network response and turns each entry into a domain
 * ExperienceType that holds its title and value.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkExperienceType
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkExperienceTypes
import io.ralsavio.job.domain.entity.ExperienceType
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkExperienceTypesMapper : Mapper<NetworkExperienceTypes, List<ExperienceType>> {

    override fun map(input: NetworkExperienceTypes, vararg params: String): List<ExperienceType> =
            mapNetworkExperienceTypes(input.experienceTypes)

    /**
     * Order and length are kept, and an empty network list gives an empty result.
     */
    private fun mapNetworkExperienceTypes(networkExperienceTypes: List<NetworkExperienceType>): List<ExperienceType> {
        Timber.d("mapNetworkExperienceTypes")
        return networkExperienceTypes.map { ExperienceType(title = it.title, value = it.value) }
    }
}
