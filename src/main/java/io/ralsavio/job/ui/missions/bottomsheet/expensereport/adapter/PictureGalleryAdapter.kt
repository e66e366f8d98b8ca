/*
 * Shows gallery pictures as square tiles, four per row, and marks the items that the selection
 * tracker reports as selected. Position 0 is always a camera tile, because every list written
 * through galleryItemsList gets a placeholder item prepended before ListAdapter diffs it in. The
 * change listener runs once the diffed list is committed. Binding depends on the tracker: until
 * one is assigned, holders are never bound. Each holder supplies the ItemDetails that
 * GalleryItemDetailsLookup returns, and the selection keys are the list items themselves.
 */
package io.ralsavio.job.ui.missions.bottomsheet.expensereport.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemExpensePictureBinding
import io.ralsavio.job.domain.entity.GalleryItem
import io.ralsavio.job.utils.DeviceUtils
import io.ralsavio.job.utils.ImageUtils
import timber.log.Timber

class PictureGalleryAdapter(private val galleryItems : List<GalleryItem> = emptyList(), private val mListenerChanged : () -> Unit) : ListAdapter<GalleryItem, PictureGalleryAdapter.PictureViewHolder>(GalleryItemDiffCallback) {
    companion object {
        const val NUMBER_ITEMS_BY_LINE = 4
    }

    private val mSize : Int by lazy {
        // This is integer division and is computed once, on the first view creation; for example,
        // 1080 px / 4 gives 270 px tiles, and any remainder pixels are dropped.
        DeviceUtils.getScreenWidth() / NUMBER_ITEMS_BY_LINE
    }

    /**
     * This must be assigned before binding happens, because onBindViewHolder skips all work while
     * it is null.
     */
    var tracker: SelectionTracker<GalleryItem>? = null

    /**
     * The getter returns the list with the camera tile included, so writing that value back would
     * prepend a second camera tile.
     */
    var galleryItemsList : List<GalleryItem>
        get() = currentList
        set(value) {
            // The first entry is the camera tile
            val galleryItems = mutableListOf(GalleryItem(null, ""))
            galleryItems.addAll(value)
            // submitList diffs asynchronously, and the callback runs only after the new list is
            // committed, so the listener sees the updated currentList.
            submitList(galleryItems) {
                mListenerChanged()
            }
        }

    init {
        // This runs at construction, so even an empty initial list submits a single camera tile
        // and triggers the listener.
        galleryItemsList = galleryItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        Timber.d("onCreateViewHolder")
        val itemBinding: ItemExpensePictureBinding = ItemExpensePictureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Width and height are the same, which makes each tile a square.
        itemBinding.root.layoutParams = RecyclerView.LayoutParams(mSize, mSize)
        return PictureViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        Timber.d("onBindViewHolder - $position")
        tracker?.let {
            val item = getItem(position)
            val isActive = it.isSelected(item)
            holder.bind(item, isActive)
        }
    }

    inner class PictureViewHolder(private val itemBinding: ItemExpensePictureBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(galleryItem: GalleryItem, isActivated: Boolean) {
            Timber.v("bind")
            // The camera tile is chosen by position, not by content, so the item at index 0 never
            // has its imageUri loaded.
            if (bindingAdapterPosition == 0)
                itemBinding.itemExpensePicture.setImageResource(R.drawable.ic_camera)
            else
                ImageUtils.displayImageFromUrlWithPlaceHolder(
                    galleryItem.imageUri,
                    itemBinding.itemExpensePicture,
                    R.drawable.img_placeholder
                )
            manageSelectedItem(isActivated)
        }

        private fun manageSelectedItem(selected: Boolean) {
            Timber.v("manageSelectedItem")
            itemBinding.itemExpenseSelected.visibility = if (!selected) View.GONE else View.VISIBLE
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<GalleryItem> =
            object : ItemDetailsLookup.ItemDetails<GalleryItem>() {
                override fun getPosition(): Int = bindingAdapterPosition
                // This reads the same list as GalleryItemKeyProvider.getKey, so both give the same
                // key for a position.
                override fun getSelectionKey(): GalleryItem = getItem(bindingAdapterPosition)
                // Returning true makes the whole tile a hotspot, so a tap anywhere on it can
                // change the selection.
                override fun inSelectionHotspot(e: MotionEvent): Boolean {
                    return true
                }
            }

    }
}
