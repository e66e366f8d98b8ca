/*
 * Diff rules for addresses: a matching id means the same row, and that row is rebound only when
 * the old and new items are not equal.
 */
package io.ralsavio.job.ui.profile.location.selection.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.AddressItem

object DiffUtilAddressItemCallback : DiffUtil.ItemCallback<AddressItem>() {

    override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
        return oldItem == newItem
    }
}
