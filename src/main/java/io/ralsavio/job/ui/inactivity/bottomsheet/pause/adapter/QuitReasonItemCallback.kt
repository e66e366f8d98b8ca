/*
 * Diff rules for quit reasons: rows with the same reason are treated as one row, and that row is
 * rebound only when the old and new items are not equal.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.pause.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.QuitReasonItem

object QuitReasonItemCallback : DiffUtil.ItemCallback<QuitReasonItem>() {

    override fun areItemsTheSame(oldItem: QuitReasonItem, newItem: QuitReasonItem): Boolean {
        return oldItem.reason == newItem.reason
    }

    override fun areContentsTheSame(oldItem: QuitReasonItem, newItem: QuitReasonItem): Boolean {
        return oldItem == newItem
    }
}
