/*
 * Extends the item animator's per-holder snapshot with the header arrow's rotation, captured in
 * setFrom along with the base bounds; for non-header holders it stays at 0.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.view

import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.adapter.HardSkillsFieldAdapter

internal class HeaderItemInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {
    internal var arrowRotation: Float = 0f

    override fun setFrom(holder: RecyclerView.ViewHolder): RecyclerView.ItemAnimator.ItemHolderInfo {
        if (holder is HardSkillsFieldAdapter.HeaderVH) {
            arrowRotation = holder.icExpand.rotation
        }
        // The base call records the holder's bounds, which the default change and move animations
        // still need.
        return super.setFrom(holder)
    }
}
