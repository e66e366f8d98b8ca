/*
 * Tells the selection library which list entry lies under a touch point by asking the view holder
 * under that point for its item details.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.ui.widget.stickyheader.section.Section

class SlotLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Section>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<Section>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        view?.let {
            // Only the adapter's item and header holders report details; a touch on empty space or
            // on any other holder gives null.
            when (val holder = recyclerView.getChildViewHolder(view)) {
                is SlotsAdapter.ItemViewHolder -> return holder.getItemDetails()
                is SlotsAdapter.HeaderViewHolder -> return holder.getItemDetails()
            }
        }
        return null
    }
}
