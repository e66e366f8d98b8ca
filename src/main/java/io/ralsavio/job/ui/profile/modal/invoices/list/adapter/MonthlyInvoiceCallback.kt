/*
 * Diff rules for monthly invoices: id identifies the row, and equals decides whether it must be
 * rebound.
 */
package io.ralsavio.job.ui.profile.modal.invoices.list.adapter

import androidx.recyclerview.widget.DiffUtil
import io.ralsavio.job.domain.entity.MonthlyInvoice

object MonthlyInvoiceCallback : DiffUtil.ItemCallback<MonthlyInvoice>() {

    override fun areItemsTheSame(oldItem: MonthlyInvoice, newItem: MonthlyInvoice): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MonthlyInvoice, newItem: MonthlyInvoice): Boolean {
        return oldItem == newItem
    }
}
