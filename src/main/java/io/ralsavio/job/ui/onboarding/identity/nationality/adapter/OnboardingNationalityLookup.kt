/*
 * Turns a touch into selection details by finding the row view under the event's coordinates and
 * asking its holder for ItemDetails. A touch over empty space returns null, so no item is hit.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.domain.entity.Nationality

class OnboardingNationalityLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<Nationality>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<Nationality>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        return if (view != null) {
            // The cast throws ClassCastException for any child whose holder is another type.
            val holder: OnboardingNationalityAdapter.OnboardingNationalityViewHolder = recyclerView
                .getChildViewHolder(view) as OnboardingNationalityAdapter.OnboardingNationalityViewHolder
            holder.getItemDetails()
        } else null
    }
}
