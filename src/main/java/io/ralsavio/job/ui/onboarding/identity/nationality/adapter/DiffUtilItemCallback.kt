/*
 * Diff rules for nationalities: the code names the row, and a row with the same code is rebound
 * only when equals reports a difference.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.adapter

import androidx.recyclerview.widget.DiffUtil

import io.ralsavio.job.domain.entity.Nationality

object DiffUtilItemCallback : DiffUtil.ItemCallback<Nationality>() {
    override fun areItemsTheSame(oldItem: Nationality, newItem: Nationality): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: Nationality, newItem: Nationality): Boolean {
        return oldItem == newItem
    }
}
