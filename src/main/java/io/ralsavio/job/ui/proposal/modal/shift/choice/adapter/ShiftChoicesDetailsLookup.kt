/*
 * Resolves a touch event to the row beneath it for the selection library, returning that row's
 * item details, or null when no child view lies under the touch point.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.adapter

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.domain.entity.ShiftChoices

class ShiftChoicesDetailsLookup(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<ShiftChoices>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<ShiftChoices>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            val viewHolder = recyclerView.getChildViewHolder(view)
            // The cast requires every child holder to be a ShiftChoiceViewHolder; any other holder
            // type would throw ClassCastException.
            return (viewHolder as ShiftChoiceItemAdapter.ShiftChoiceViewHolder).getItemDetails()
        }
        return null
    }
}
