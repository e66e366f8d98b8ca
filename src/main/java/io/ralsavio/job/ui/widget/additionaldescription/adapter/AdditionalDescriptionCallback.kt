/*
 * Diffs additional descriptions by treating the title as the row's identity, then compares the
 * whole objects to decide whether that row needs rebinding.
 */
package io.ralsavio.job.ui.widget.additionaldescription.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.AdditionalDescription

object AdditionalDescriptionCallback : DiffUtil.ItemCallback<AdditionalDescription>() {

    override fun areItemsTheSame(oldItem: AdditionalDescription, newItem: AdditionalDescription): Boolean {
        // Two descriptions with the same title count as one row, even if their other fields
        // differ.
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: AdditionalDescription, newItem: AdditionalDescription): Boolean {
        return oldItem == newItem
    }
}
