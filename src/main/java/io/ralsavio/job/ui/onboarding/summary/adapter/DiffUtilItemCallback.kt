package io.ralsavio.job.ui.onboarding.summary.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.OnboardingSummary

object DiffUtilItemCallback : DiffUtil.ItemCallback<OnboardingSummary>() {
    override fun areItemsTheSame(oldItem: OnboardingSummary, newItem: OnboardingSummary): Boolean {
        // One step per type, so a status change is diffed as an update of the same row.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: OnboardingSummary, newItem: OnboardingSummary): Boolean {
        return oldItem == newItem
    }
}
