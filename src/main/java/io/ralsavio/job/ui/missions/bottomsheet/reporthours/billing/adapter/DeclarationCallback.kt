/*
 * Diff rules for declarations keyed by date: two declarations on the same date count as one row,
 * which is rebound when equals reports a change.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.Declaration

object DeclarationCallback : DiffUtil.ItemCallback<Declaration>() {
    override fun areItemsTheSame(oldItem: Declaration, newItem: Declaration): Boolean {
        return oldItem.date == newItem.date
    }

    override fun areContentsTheSame(oldItem: Declaration, newItem: Declaration): Boolean {
        return oldItem == newItem
    }
}
