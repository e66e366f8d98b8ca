/*
 * Animates the expand arrow of header rows in the hard-skill field list when an item change is
 * dispatched. For header view holders, both layout passes record a HeaderItemInfo that captures
 * the arrow's current rotation. animateChange then rotates the arrow from the pre-layout angle to
 * the post-layout angle, and still hands the change to the default animator. Other holders get the
 * default behaviour.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.adapter.HardSkillsFieldAdapter

class ExpandableItemAnimator : DefaultItemAnimator() {
    override fun recordPreLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder, changeFlags: Int, payloads: MutableList<Any>): ItemHolderInfo {
        return if (viewHolder is HardSkillsFieldAdapter.HeaderVH) {
            HeaderItemInfo().apply { setFrom(viewHolder) }
        } else {
            super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
        }
    }

    override fun recordPostLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder): ItemHolderInfo {
        return if (viewHolder is HardSkillsFieldAdapter.HeaderVH) {
            HeaderItemInfo().apply { setFrom(viewHolder) }
        } else {
            super.recordPostLayoutInformation(state, viewHolder)
        }
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, holder: RecyclerView.ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo): Boolean {
        if (preInfo is HeaderItemInfo && postInfo is HeaderItemInfo && holder is HardSkillsFieldAdapter.HeaderVH) {
            ObjectAnimator.ofFloat(holder.icExpand, View.ROTATION, preInfo.arrowRotation, postInfo.arrowRotation)
                .apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // This runs on normal end and also after a cancel, so the arrow always
                            // comes to rest at the post-layout angle.
                            holder.icExpand.rotation = postInfo.arrowRotation
                        }
                    })
                }.start()
        }
        return super.animateChange(oldHolder, holder, preInfo, postInfo)
    }

    /**
     * Returning true makes RecyclerView rebind the existing holder for a change instead of
     * creating a second one, so oldHolder and holder are the same view and the arrow rotates in
     * place.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
}
