/*
 * Diff rules for experience types keyed by value: the same value is one row, which is rebound when
 * the old and new items are unequal.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.ExperienceType

object ExperienceTypeDiffCallback : DiffUtil.ItemCallback<ExperienceType>() {

    override fun areItemsTheSame(oldItem: ExperienceType, newItem: ExperienceType): Boolean {
        return oldItem.value == newItem.value
    }

    override fun areContentsTheSame(oldItem: ExperienceType, newItem: ExperienceType): Boolean {
        return oldItem == newItem
    }
}
