/*
 * Tells DiffUtil how to match and compare HourPicking rows.
 */
package io.ralsavio.job.ui.missions.detail.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.HourPicking

object HourPickingCallback : DiffUtil.ItemCallback<HourPicking>() {

    override fun areItemsTheSame(oldItem: HourPicking, newItem: HourPicking): Boolean {
        // Identity also covers enabled and status, so a change to either is seen as a different
        // item, not a content change.
        return oldItem.date.millis == newItem.date.millis && oldItem.duration == newItem.duration && oldItem.enabled == newItem.enabled && oldItem.status == newItem.status
    }

    override fun areContentsTheSame(oldItem: HourPicking, newItem: HourPicking): Boolean {
        // Relies on HourPicking's equals.
        return oldItem == newItem
    }
}
