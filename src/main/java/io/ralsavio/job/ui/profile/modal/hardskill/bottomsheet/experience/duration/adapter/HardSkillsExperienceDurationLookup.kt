/*
 * Finds the row under a touch and returns its selection details, so the SelectionTracker can map
 * gestures to HardSkillField keys.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.domain.entity.HardSkillField

class HardSkillsExperienceDurationLookup(private val recyclerView: RecyclerView):
    ItemDetailsLookup<HardSkillField>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<HardSkillField>? {
        // A touch over empty space finds no child, so null is returned and the tracker treats the
        // touch as hitting no item.
        return recyclerView.findChildViewUnder(event.x, event.y)?.let {
            (recyclerView.getChildViewHolder(it) as HardSkillsExperienceDurationAdapter.HardSkillsExperienceDurationViewHolder).getItemDetails()
        }
    }
}
