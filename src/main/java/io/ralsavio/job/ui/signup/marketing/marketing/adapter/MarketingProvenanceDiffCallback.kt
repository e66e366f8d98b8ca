/*
 * Diffs a list of plain strings: a string is both its own identity and its content, so an equal
 * string is the same, unchanged row.
 */
package io.ralsavio.job.ui.signup.marketing.marketing.adapter

import androidx.recyclerview.widget.DiffUtil

object MarketingProvenanceDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
