/*
 * Diff rules for onboarding validation rows keyed by type: one row per type, rebound only when the
 * old and new items are not equal.
 */
package io.ralsavio.job.ui.proposal.main.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.OnboardingSummaryValidation

object DiffUtilItemCallback : DiffUtil.ItemCallback<OnboardingSummaryValidation>() {
    override fun areItemsTheSame(oldItem: OnboardingSummaryValidation, newItem: OnboardingSummaryValidation): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: OnboardingSummaryValidation, newItem: OnboardingSummaryValidation): Boolean {
        return oldItem == newItem
    }
}
