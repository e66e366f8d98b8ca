/*
 * Diff rules for additional job info items: id decides which old and new items are the same row,
 * and equals decides whether that row is rebound.
 */
package io.ralsavio.job.ui.missions.detail.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.AdditionalJobInfoItem

object AdditionalInfoItemCallback : DiffUtil.ItemCallback<AdditionalJobInfoItem>() {
    override fun areItemsTheSame(oldItem: AdditionalJobInfoItem, newItem: AdditionalJobInfoItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AdditionalJobInfoItem, newItem: AdditionalJobInfoItem): Boolean {
        return oldItem == newItem
    }
}
