/*
 * Diff rules for hard skills: id pairs old and new rows, and a row is rebound only when the items
 * differ.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.main.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.HardSkill

object HardSkillDiffCallback : DiffUtil.ItemCallback<HardSkill>() {

    override fun areItemsTheSame(oldItem: HardSkill, newItem: HardSkill): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HardSkill, newItem: HardSkill): Boolean {
        return oldItem == newItem
    }
}
