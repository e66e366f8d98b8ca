/*
 * Shows a paged wallet history in a RecyclerView, where each item is a header, a transaction or a
 * footer. getItemViewType maps the item's kind to a view-type number. onCreateViewHolder inflates
 * the matching binding for that number, and onBindViewHolder passes the item to that holder's
 * bind. Tapping a transaction row sends its userJobId to the itemListener given to the
 * constructor, while the header opens the invoice screen by itself. COMPARATOR lets paging diff
 * new pages: transactions are matched by operationId, and headers and footers match any other item
 * of the same kind.
 */
package io.ralsavio.job.ui.profile.balance.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FooterTransactionsBinding
import io.ralsavio.job.databinding.HeaderTransactionsBinding
import io.ralsavio.job.databinding.ItemTransactionBinding
import io.ralsavio.job.domain.entity.TransactionsPagination
import io.ralsavio.job.domain.entity.WalletOperations
import io.ralsavio.job.ui.profile.modal.invoices.main.InvoiceActivity
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.CurrencyUtils.addCurrencySymbol
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.formatToStringSp6
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class TransactionsPagingAdapter(private val itemListener: (userJobId: Int) -> Unit) :
    PagingDataAdapter<TransactionsPagination, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * This is true only when exactly one item is loaded and it is the header, for example
     * itemCount 1 with a Header at position 0. A caller can use it to tell that no transaction or
     * footer is present.
     */
    fun isOnlyHeaderInList() = itemCount == 1 && getItem(0) is TransactionsPagination.Header

    /**
     * Anything other than Header or Transaction gets the footer type. This includes a null
     * placeholder returned by getItem.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is TransactionsPagination.Header -> HEADER_VIEW_TYPE
            is TransactionsPagination.Transaction -> REGULAR_VIEW_TYPE
            else -> FOOTER_VIEW_TYPE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            REGULAR_VIEW_TYPE -> TransactionsViewHolder(ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            HEADER_VIEW_TYPE -> HeaderViewHolder(HeaderTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> FooterViewHolder(FooterTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Placeholder positions return null and are not bound, so the holder keeps whatever it
        // showed before.
        if (item != null) {
            when {
                holder is HeaderViewHolder -> holder.bind()
                // The cast holds because the holder was created from getItemViewType for an item
                // of this kind.
                holder is TransactionsViewHolder -> holder.bind(item as TransactionsPagination.Transaction)
                else -> (holder as FooterViewHolder).bind()
            }
        }
    }

    companion object {
        /**
         * The values only have to differ from one another. They link getItemViewType to the
         * branches in onCreateViewHolder.
         */
        private const val HEADER_VIEW_TYPE = 0
        private const val REGULAR_VIEW_TYPE = 1
        private const val FOOTER_VIEW_TYPE = 2

        private val COMPARATOR = object : DiffUtil.ItemCallback<TransactionsPagination>() {
            override fun areItemsTheSame(oldItem: TransactionsPagination, newItem: TransactionsPagination): Boolean =
                if (oldItem is TransactionsPagination.Transaction && newItem is TransactionsPagination.Transaction) {
                    // Matching by operationId makes a changed transaction with the same id show up
                    // as an update, not as a removal plus an insertion.
                    oldItem.item.operationId == newItem.item.operationId
                } else {
                    (oldItem is TransactionsPagination.Header && newItem is TransactionsPagination.Header) ||
                            oldItem is TransactionsPagination.Footer && newItem is TransactionsPagination.Footer
                }

            override fun areContentsTheSame(oldItem: TransactionsPagination, newItem: TransactionsPagination): Boolean =
                if (oldItem is TransactionsPagination.Transaction && newItem is TransactionsPagination.Transaction) {
                    // Compares the whole WalletOperation with ==. A difference in any compared
                    // field triggers a rebind.
                    oldItem.item == newItem.item
                } else {
                    (oldItem is TransactionsPagination.Header && newItem is TransactionsPagination.Header) ||
                            oldItem is TransactionsPagination.Footer && newItem is TransactionsPagination.Footer
                }
        }
    }

    inner class TransactionsViewHolder(private val itemBinding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * bind sets this field, and the click listener reads it at click time, so the listener
         * reports whichever item the holder shows now. A click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var mItem: WalletOperations.WalletOperation

        /**
         * The listener is attached once per holder, not on every bind. This works because it reads
         * mItem lazily, and recycled holders report their latest item.
         */
        init {
            itemView.setSafeOnClickListener {
                itemListener.invoke(mItem.userJobId)
            }
        }

        fun bind(transaction: TransactionsPagination.Transaction) {
            Timber.v("bind")
            mItem = transaction.item

            ImageUtils.displayImageFromUrlWithPlaceHolder(transaction.item.logo, itemBinding.itemTransactionLogo, R.drawable.img_default_customer_logo, radius = 24f)

            itemBinding.itemTransactionTitle.text = transaction.item.title
            // The description text comes from getLabelValue, with the operation date formatted by
            // formatToStringSp6 passed in as the value.
            itemBinding.itemTransactionDescription.text = transaction.item.description.getLabelValue(itemView.context, transaction.item.date.formatToStringSp6())
            // The amount is formatted as a Double, then a space and the currency symbol are
            // appended.
            itemBinding.itemTransactionAmount.text = CurrencyUtils.formatCurrencyWithDecimalManagementToString(transaction.item.amount.toDouble()).plus(" ").addCurrencySymbol()
            // amountColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; any
            // other string throws IllegalArgumentException.
            itemBinding.itemTransactionAmount.setTextColor(Color.parseColor(transaction.item.amountColor))
        }
    }

    inner class FooterViewHolder(private val itemBinding: FooterTransactionsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind() {
            Timber.d("bind ")
            // The label is made visible on every bind, so a recycled footer always shows it.
            itemBinding.footerTransactionsEndSecondaryLabel.isVisible = true
            // An empty value is shown when there is no current user or no seniority.
            itemBinding.footerTransactionsEndSecondaryLabel.text = R.string.balance_history_end_secondary_label.getResourceWithGender(itemBinding.footerTransactionsEndSecondaryLabel.context, StudentSession.getCurrentUser()?.seniority?.toString().orEmpty())
        }


    }

    inner class HeaderViewHolder(private val itemBinding: HeaderTransactionsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind() {
            Timber.d("bind ")
            itemBinding.transactionsInvoice.isSelected = true
            // The click starts InvoiceActivity directly from the row's context and does not go
            // through itemListener.
            itemBinding.transactionsInvoice.setSafeOnClickListener {
                itemView.context.startActivity(InvoiceActivity.newIntent(itemView.context))
            }
        }

        /**
         * bind never shows the link, so the link stays hidden unless the holder's owner calls this
         * method.
         */
        fun showInvoiceLink() {
            Timber.d("showInvoiceLink ")
            itemBinding.transactionsInvoice.isVisible = true
        }
    }
}
