/*
 * Finds the row under a touch and returns its view holder's item details for the selection
 * tracker, or null over empty space.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.pause.adapter

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.domain.entity.QuitReasonItem

class QuitReasonItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<QuitReasonItem>() {

    override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<QuitReasonItem>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            // The cast expects each child holder to come from QuitReasonItemAdapter.
            return (recyclerView.getChildViewHolder(view) as QuitReasonItemAdapter.QuitReasonItemViewHolder).getItemDetails()
        }
        return null
    }
}
