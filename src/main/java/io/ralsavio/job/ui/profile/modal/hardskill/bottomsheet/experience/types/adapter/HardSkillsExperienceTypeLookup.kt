/*
 * Maps a touch to the selection details of the row under it, so the selection library knows which
 * ExperienceType was touched; touches outside every row yield null.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.adapter

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.domain.entity.ExperienceType

class HardSkillsExperienceTypeLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<ExperienceType>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<ExperienceType>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            // The cast assumes every child is this adapter's view holder.
            return (recyclerView.getChildViewHolder(view) as HardSkillsExperienceTypeAdapter.HardSkillsExperienceTypeViewHolder).getItemDetails()
        }
        return null
    }
}
