/*
 * Maps a touch on the list to the ItemDetails of the row under it, so the selection tracker knows
 * which key was touched.
 */
package io.ralsavio.job.ui.signup.marketing.marketing.adapter

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class SignupMarketingProvenanceDetailsLookup(
    private val recyclerView: RecyclerView,
) :
    ItemDetailsLookup<String>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<String>? {
        // A touch outside every row returns null.
        recyclerView.findChildViewUnder(event.x, event.y)?.apply {
            return (recyclerView.getChildViewHolder(this) as SignupMarketingProvenanceAdapter.MarketingProvenanceViewHolder).getItemDetails()
        }
        return null
    }
}
