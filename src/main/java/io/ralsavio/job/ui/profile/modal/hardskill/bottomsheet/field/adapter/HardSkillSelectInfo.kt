/*
 * Bundles one hard-skill field selection: the required parent field, an optional child field,
 * display text, an optional header view holder and flags.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.adapter

import io.ralsavio.job.domain.entity.HardSkillField

data class HardSkillSelectInfo(
    val isPerformClickAtStart: Boolean = false,
    val shareId: Long? = null,
    val info: String,
    val headerVH: HardSkillsFieldAdapter.HeaderVH? = null,
    val hardSkillFieldParent: HardSkillField,
    val hardSkillField: HardSkillField?,
    val sameItemSelected: Boolean = false
)
