/*
 * Converts the domain HardSkills into its database form DBHardSkills. Each of the seven category
 * lists goes through mapHardSkill, and each minimum-select count is copied unchanged. The reverse
 * direction is handled by DBHardSkillsDataMapper, and the two copy the same six item fields.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.database.model.DBHardSkill
import io.ralsavio.job.data.datasource.database.model.DBHardSkills
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class HardSkillsDataDbMapper : Mapper<HardSkills, DBHardSkills> {

    /**
     * Named arguments tie each list and count to its own DBHardSkills field, so reordering these
     * lines cannot move a category.
     */
    override fun map(input: HardSkills, vararg params: String): DBHardSkills =
            DBHardSkills(
		            school = mapHardSkill(input.school),
		            schoolMinimumSelect = input.schoolMinimumSelect,
		            language = mapHardSkill(input.language),
		            languageMinimumSelect = input.languageMinimumSelect,
		            degree = mapHardSkill(input.degree),
		            degreeMinimumSelect = input.degreeMinimumSelect,
		            software = mapHardSkill(input.software),
		            softwareMinimumSelect = input.softwareMinimumSelect,
		            transport = mapHardSkill(input.transport),
		            transportMinimumSelect = input.transportMinimumSelect,
		            material = mapHardSkill(input.material),
		            materialMinimumSelect = input.materialMinimumSelect,
		            experience = mapHardSkill(input.experience),
		            experienceMinimumSelect = input.experienceMinimumSelect
            )

    /**
     * Copies id, lock flag, title, subtitle, certificate and propertyIri into each DBHardSkill and
     * keeps the list order. An empty category gives an empty list.
     */
    private fun mapHardSkill(items: List<HardSkill>): List<DBHardSkill> {
        Timber.d("mapHardSkill")
        return items.map {
            DBHardSkill(
                id = it.id,
                isLocked = it.isLocked,
                title = it.title,
                subTitle = it.subTitle,
                certificate = it.certificate,
                propertyIri = it.propertyIri
            )
        }
    }
}
