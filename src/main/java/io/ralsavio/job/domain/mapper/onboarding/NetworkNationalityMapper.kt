/*
 * Converts the network nationalities payload into a list of domain Nationality entities, copying
 * code, label and zoneEu for each entry in the same order; the vararg params are not read.
 */
package io.ralsavio.job.domain.mapper.onboarding

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkNationalities
import io.ralsavio.job.domain.entity.Nationality
import io.ralsavio.job.domain.mapper.Mapper

class NetworkNationalityMapper :
    Mapper<NetworkNationalities, List<Nationality>> {
    override fun map(input: NetworkNationalities, vararg params: String): List<Nationality> {
        return input.networkNationalities.map {
            Nationality(
                it.code,
                it.label,
                it.zoneEu
            )
        }
    }
}
