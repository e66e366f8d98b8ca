/*
 * Diff rules for gallery items: the path identifies a row, which is rebound only when the old and
 * new items are not equal.
 */
package io.ralsavio.job.ui.missions.bottomsheet.expensereport.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.GalleryItem

object GalleryItemDiffCallback : DiffUtil.ItemCallback<GalleryItem>() {
    override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
        return oldItem.path == newItem.path
    }

    override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
        return oldItem == newItem
    }
}
