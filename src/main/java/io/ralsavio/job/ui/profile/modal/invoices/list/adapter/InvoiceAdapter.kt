/*
 * Shows monthly invoices in a RecyclerView, with a formatted date, a pluralized job count and a
 * formatted amount on each row. Lists go in through monthlyInvoiceList, which hands them to
 * ListAdapter.submitList and reads back currentList, so row changes are worked out by
 * MonthlyInvoiceCallback. Each view holder keeps the invoice it last bound, so a tap passes that
 * invoice to the constructor's listener.
 */
package io.ralsavio.job.ui.profile.modal.invoices.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemInvoiceBinding
import io.ralsavio.job.domain.entity.MonthlyInvoice
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.extension.formatToStringSp7
import io.ralsavio.job.utils.extension.replaceDotByComma
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.trimTrailingZero
import timber.log.Timber

class InvoiceAdapter(private val mListener: (MonthlyInvoice) -> Unit) :
    ListAdapter<MonthlyInvoice, InvoiceAdapter.InvoiceViewHolder>(MonthlyInvoiceCallback) {

    /**
     * Setting this does not replace the items at once: submitList computes the diff off the main
     * thread, and currentList changes only afterwards, so a read right after a set may still
     * return the old list.
     */
    var monthlyInvoiceList: List<MonthlyInvoice>
        get() = currentList
        set(value) {
            submitList(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        Timber.d("onCreateViewHolder")
        return InvoiceViewHolder(
            ItemInvoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        holder.bind(monthlyInvoiceList[position])
    }

    /**
     * Count and binding both read currentList, so every position handed to onBindViewHolder
     * indexes the same list.
     */
    override fun getItemCount(): Int = monthlyInvoiceList.size

    inner class InvoiceViewHolder(private val itemBinding: ItemInvoiceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * bind must set this before the click listener from init can run, because reading an unset
         * lateinit throws.
         */
        private lateinit var mInvoiceItem: MonthlyInvoice

        /**
         * The listener is registered once per holder, not on every bind, and reads mInvoiceItem
         * only when clicked, so a recycled holder reports whatever invoice it holds at that
         * moment.
         */
        init {
            itemView.setSafeOnClickListener {
                mListener.invoke(mInvoiceItem)
            }
        }

        fun bind(item: MonthlyInvoice) {
            Timber.v("bind")
            mInvoiceItem = item
            //set text
            itemBinding.itemInvoiceTitle.text = item.date?.formatToStringSp7() ?: ""
            // A null countJob selects the plural form for zero.
            itemBinding.itemInvoiceSubtitle.text = itemView.context.resources.getQuantityString(
                R.plurals.profile_billing_list_jobs_count,
                item.countJob ?: 0,
                item.countJob
            )
            // The amount is turned into a string, trimmed of trailing zeros and parsed back to a
            // Double, then formatted as currency, and finally its dots are replaced by commas.
            itemBinding.itemInvoiceAmount.text =
                itemView.context.getString(
                    R.string.profile_billing_list_amount,
                    CurrencyUtils.formatCurrencyDoubleToString(
                        balance = item.amount.toString().trimTrailingZero().toDouble(),
                    ).replaceDotByComma()
                )
        }
    }
}
