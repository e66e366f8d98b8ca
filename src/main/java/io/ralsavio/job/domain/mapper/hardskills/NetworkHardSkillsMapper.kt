/*
 * Groups a flat list of network skill groups into the domain HardSkills, which holds seven fixed
 * categories. Each group's type string picks the category, and the category receives the group's
 * items, converted by the inherited mapHardSkillItem, together with the group's minimumSelected
 * count. A category that never appears keeps an empty list and a count of 0.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkill
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkHardSkillsMapper : NetworkHardSkillItemMapper(), Mapper<List<NetworkSkill>, HardSkills> {

    override fun map(input: List<NetworkSkill>, vararg params: String): HardSkills =
            mapHardSkills(input)

    private fun mapHardSkills(networkSkills: List<NetworkSkill>): HardSkills {
        Timber.d("mapHardSkills")
        // These defaults are what the result holds for any category absent from the input. For
        // example, an empty input gives seven empty lists and seven zero counts.
        var school: List<HardSkill> = arrayListOf()
        var language: List<HardSkill> = arrayListOf()
        var degree: List<HardSkill> = arrayListOf()
        var software: List<HardSkill> = arrayListOf()
        var transport: List<HardSkill> = arrayListOf()
        var material: List<HardSkill> = arrayListOf()
        var experience: List<HardSkill> = arrayListOf()

        var schoolMinimumSelect = 0
        var languageMinimumSelect = 0
        var degreeMinimumSelect = 0
        var softwareMinimumSelect = 0
        var transportMinimumSelect = 0
        var materialMinimumSelect = 0
        var experienceMinimumSelect = 0

        // Each match replaces the category's list and count. If a type appears twice, the later
        // group wins: for input school(min 1), language(min 2), school(min 3), school comes from
        // the third group with count 3, language has count 2, and every other category stays empty
        // with count 0.
        for (skill in networkSkills) {
            // Matching is exact and case-sensitive. A type outside these seven strings, such as
            // "School", falls through with no branch and is silently ignored.
            when (skill.type) {
                "school" -> {
                    school = mapHardSkillItem(skill.items)
                    schoolMinimumSelect = skill.minimumSelected
                }
                "language" -> {
                    language = mapHardSkillItem(skill.items)
                    languageMinimumSelect = skill.minimumSelected
                }
                "degree" -> {
                    degree = mapHardSkillItem(skill.items)
                    degreeMinimumSelect = skill.minimumSelected
                }
                "software" -> {
                    software = mapHardSkillItem(skill.items)
                    softwareMinimumSelect = skill.minimumSelected
                }
                "transport" -> {
                    transport = mapHardSkillItem(skill.items)
                    transportMinimumSelect = skill.minimumSelected
                }
                "material" -> {
                    material = mapHardSkillItem(skill.items)
                    materialMinimumSelect = skill.minimumSelected
                }
                "experience" -> {
                    experience = mapHardSkillItem(skill.items)
                    experienceMinimumSelect = skill.minimumSelected
                }
            }
        }

        // The named arguments pair each category's list with its own count.
        return HardSkills(
                school = school,
                schoolMinimumSelect = schoolMinimumSelect,
                language = language,
                languageMinimumSelect = languageMinimumSelect,
                degree = degree,
                degreeMinimumSelect = degreeMinimumSelect,
                software = software,
                softwareMinimumSelect = softwareMinimumSelect,
                transport = transport,
                transportMinimumSelect = transportMinimumSelect,
                material = material,
                materialMinimumSelect = materialMinimumSelect,
                experience = experience,
                experienceMinimumSelect = experienceMinimumSelect
        )
    }
}
