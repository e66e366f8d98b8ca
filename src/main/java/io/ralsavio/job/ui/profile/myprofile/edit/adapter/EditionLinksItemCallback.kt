/*
 * Diff rules for edition links keyed by type, so each type is one row, rebound whenever equals
 * finds a change.
 */
package io.ralsavio.job.ui.profile.myprofile.edit.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.EditionLinksItem

object EditionLinksItemCallback : DiffUtil.ItemCallback<EditionLinksItem>() {

    override fun areItemsTheSame(oldItem: EditionLinksItem, newItem: EditionLinksItem): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: EditionLinksItem, newItem: EditionLinksItem): Boolean {
        return oldItem == newItem
    }
}
