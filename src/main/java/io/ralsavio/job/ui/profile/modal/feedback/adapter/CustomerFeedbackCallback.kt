/*
 * Diff rules for feedback entries, matched on creation value plus sender side, so two entries with
 * the same creation value from different sides stay separate rows.
 */
package io.ralsavio.job.ui.profile.modal.feedback.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.CustomerFeedback

object CustomerFeedbackCallback : DiffUtil.ItemCallback<CustomerFeedback>() {

    override fun areItemsTheSame(oldItem: CustomerFeedback, newItem: CustomerFeedback): Boolean {
        return oldItem.created == newItem.created && oldItem.fromCustomer == newItem.fromCustomer
    }

    override fun areContentsTheSame(oldItem: CustomerFeedback, newItem: CustomerFeedback): Boolean {
        return oldItem == newItem
    }
}
