/*
 * Diff rules for hard-skill fields: id matches old and new rows, and equals decides whether a
 * matched row is rebound.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.HardSkillField

object HardSkillFieldDiffCallback : DiffUtil.ItemCallback<HardSkillField>() {

    override fun areItemsTheSame(oldItem: HardSkillField, newItem: HardSkillField): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HardSkillField, newItem: HardSkillField): Boolean {
        return oldItem == newItem
    }
}
