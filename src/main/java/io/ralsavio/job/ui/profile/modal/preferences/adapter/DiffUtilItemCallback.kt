/*
 * Diff rules for liked customers: a matching id means the same row, and that row is rebound only
 * when the items are unequal.
 */
package io.ralsavio.job.ui.profile.modal.preferences.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.StudentLikeCustomer

object DiffUtilItemCallback : DiffUtil.ItemCallback<StudentLikeCustomer>() {

    override fun areItemsTheSame(oldItem: StudentLikeCustomer, newItem: StudentLikeCustomer): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: StudentLikeCustomer, newItem: StudentLikeCustomer): Boolean {
        return oldItem == newItem
    }
}
