/*
 * Maps a touch on the gallery list to the item under it for the selection library, returning null
 * when the touch hits no child view.
 */
package io.ralsavio.job.ui.missions.bottomsheet.expensereport.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.domain.entity.GalleryItem

class GalleryItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<GalleryItem>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<GalleryItem>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            // The cast requires every child holder in this RecyclerView to be a PictureViewHolder,
            // so that details come from the holder's own position and key.
            val holder = recyclerView.getChildViewHolder(view) as PictureGalleryAdapter.PictureViewHolder
            return holder.getItemDetails()
        }
        return null
    }
}
