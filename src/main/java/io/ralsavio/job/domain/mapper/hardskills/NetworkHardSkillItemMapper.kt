/*
 * Provides the shared conversion from network skill items to domain HardSkill, and is reused
 * through inheritance by NetworkHardSkillsMapper.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillItem
import io.ralsavio.job.domain.entity.HardSkill
import timber.log.Timber

/**
 * The class is open so that NetworkHardSkillsMapper can inherit mapHardSkillItem from it.
 */
open class NetworkHardSkillItemMapper {

    /**
     * Each of the six fields is copied unchanged, in the same order as the input.
     */
    fun mapHardSkillItem(items: List<NetworkSkillItem>): List<HardSkill> {
        Timber.d("mapHardSkillItem")
        return items.map { it ->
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
