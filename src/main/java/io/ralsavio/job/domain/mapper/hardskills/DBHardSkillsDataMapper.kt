/*
 * Rebuilds the domain HardSkills from its database form. Each of the seven skill lists is
 * converted item by item with mapHardSkill, and each minimum-select count is copied unchanged,
 * which mirrors the conversion done by HardSkillsDataDbMapper.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.database.model.DBHardSkill
import io.ralsavio.job.data.datasource.database.model.DBHardSkills
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class DBHardSkillsDataMapper : Mapper<DBHardSkills, HardSkills> {

    /**
     * The arguments are positional, so they must follow the HardSkills constructor order: each
     * category's list, then its minimum count. Swapping two lists, or two counts, would still
     * compile but would put skills under the wrong category.
     */
    override fun map(input: DBHardSkills, vararg params: String): HardSkills =
            HardSkills(
                mapHardSkill(input.school),
                input.schoolMinimumSelect,
                mapHardSkill(input.language),
                input.languageMinimumSelect,
                mapHardSkill(input.degree),
                input.degreeMinimumSelect,
                mapHardSkill(input.software),
                input.softwareMinimumSelect,
                mapHardSkill(input.transport),
                input.transportMinimumSelect,
                mapHardSkill(input.material),
                input.materialMinimumSelect,
                mapHardSkill(input.experience),
                input.experienceMinimumSelect
            )

    /**
     * Copies the six fields of each item one to one and keeps the list order. An empty list gives
     * an empty list.
     */
    private fun mapHardSkill(items: List<DBHardSkill>): List<HardSkill> {
        Timber.d("mapHardSkill")
        return items.map {
            HardSkill(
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
