/*
 * Converts a flat list of domain HardSkill items into database DBHardSkill rows, copying each
 * field by name and keeping both the order and the length of the list.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.database.model.DBHardSkill
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class HardSkillDataDbMapper : Mapper<List<HardSkill>, List<DBHardSkill>> {

    override fun map(input: List<HardSkill>, vararg params: String): List<DBHardSkill> =
            mapHardSkill(input)

    /**
     * This is the same per-item copy that HardSkillsDataDbMapper uses, applied here to a list that
     * is not grouped by category.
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
