/*
 * Lets a list diff match shift choices by their begin and end times, then compare the whole
 * objects to decide whether a row needs rebinding.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.ShiftChoices

object DiffUtilItemCallback : DiffUtil.ItemCallback<ShiftChoices>() {
    override fun areItemsTheSame(oldItem: ShiftChoices, newItem: ShiftChoices): Boolean {
        return oldItem.begin == newItem.begin && oldItem.end == newItem.end
    }

    override fun areContentsTheSame(oldItem: ShiftChoices, newItem: ShiftChoices): Boolean {
        return oldItem == newItem
    }
}
