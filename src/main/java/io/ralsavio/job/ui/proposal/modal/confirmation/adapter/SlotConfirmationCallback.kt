/*
 * Two slot confirmations count as the same row when their jobId matches, and as unchanged only
 * when the whole objects are equal.
 */
package io.ralsavio.job.ui.proposal.modal.confirmation.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.SlotConfirmation

object SlotConfirmationCallback : DiffUtil.ItemCallback<SlotConfirmation>() {
    override fun areItemsTheSame(oldItem: SlotConfirmation, newItem: SlotConfirmation): Boolean {
        return oldItem.jobId == newItem.jobId
    }
    override fun areContentsTheSame(oldItem: SlotConfirmation, newItem: SlotConfirmation): Boolean {
        return oldItem == newItem
    }
}
