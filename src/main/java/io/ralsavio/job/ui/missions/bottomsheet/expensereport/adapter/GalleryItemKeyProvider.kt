/*
 * Converts between adapter positions and GalleryItem selection keys by reading the adapter's
 * current list.
 */
package io.ralsavio.job.ui.missions.bottomsheet.expensereport.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import io.ralsavio.job.domain.entity.GalleryItem

class GalleryItemKeyProvider(private val adapter: PictureGalleryAdapter) : ItemKeyProvider<GalleryItem>(SCOPE_CACHED) {

    override fun getKey(position: Int): GalleryItem {
        return adapter.currentList[position]
    }

    /**
     * Keys are matched by equality, so duplicate equal items resolve to the first one, and a
     * missing key gives -1.
     */
    override fun getPosition(key: GalleryItem): Int {
        return adapter.currentList.indexOfFirst {
            it == key
        }
    }
}
