/*
 * Builds the NetworkUserSchools request model from a HardSkillUserSchool by copying the school,
 * the study field and the start and end years field for field, with no other transformation.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserSchools
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.domain.mapper.Mapper

class HardSkillUserSchoolToNetworkMapper : Mapper<HardSkillUserSchool, NetworkUserSchools> {

    override fun map(input: HardSkillUserSchool, vararg params: String): NetworkUserSchools =
        NetworkUserSchools(
            school = input.school,
            studyField = input.studyField,
            startYear = input.startYear,
            endYear = input.endYear
        )
}
