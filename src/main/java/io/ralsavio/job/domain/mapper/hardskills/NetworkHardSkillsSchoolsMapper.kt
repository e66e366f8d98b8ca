/*
 * Converts school search results from the network into HardSkillSchoolResult entries, copying the
 * addressId and the name and taking the city from the nested address.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillSchool
import io.ralsavio.job.domain.entity.HardSkillSchoolResult
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkHardSkillsSchoolsMapper : Mapper<List<NetworkSkillSchool>, List<HardSkillSchoolResult>> {

    override fun map(input: List<NetworkSkillSchool>, vararg params: String): List<HardSkillSchoolResult> =
            mapHardSkillsSchools(input)

    private fun mapHardSkillsSchools(networkSkillSchools: List<NetworkSkillSchool>): List<HardSkillSchoolResult> {
        Timber.d("mapHardSkillsSchools")
        // Order and length are kept. When the address is null, or its city is null, the city is
        // set to an empty string instead of null.
        return networkSkillSchools.map { it ->
            HardSkillSchoolResult(
                    addressId = it.addressId,
                    name = it.name,
                    city = it.address?.city ?: ""
            )
        }
    }

}
