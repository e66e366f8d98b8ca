/*
 * Renders customer feedback entries in a RecyclerView. The activity hands a list to the adapter,
 * which diffs it against the current one through ListAdapter and CustomerFeedbackCallback. Each
 * view holder then binds one entry's customer logo, name, score and formatted creation date into
 * an inflated item layout. Reads go through currentList, so counts and binding follow the list the
 * differ has last committed.
 */
package io.ralsavio.job.ui.profile.modal.feedback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemFeedbackBinding
import io.ralsavio.job.domain.entity.CustomerFeedback
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.formatToStringSp5
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class CustomerFeedbackAdapter : ListAdapter<CustomerFeedback, CustomerFeedbackAdapter.CustomerFeedbackViewHolder>(CustomerFeedbackCallback) {

    /**
     * Assigning a list only submits it, and the differ may apply it asynchronously, so reading
     * this right after a set can still return the previous list until the diff is committed.
     */
    var customerFeedbackList: List<CustomerFeedback>
        set(value) = submitList(value)
        get() = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerFeedbackViewHolder {
        Timber.d("onCreateViewHolder")
        // attachToParent is false because RecyclerView attaches item views itself; the parent is
        // passed so the item root's layout params are resolved against it.
        return CustomerFeedbackViewHolder(ItemFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // Counts currentList, so the size matches what the differ has committed rather than a list
        // still being diffed.
        return customerFeedbackList.size
    }

    override fun onBindViewHolder(holder: CustomerFeedbackViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        holder.bind(customerFeedbackList[position])
    }

    /**
     * bind sets the logo, title, rating and date on every call, so a recycled holder keeps nothing
     * from its previous entry in those views.
     */
    inner class CustomerFeedbackViewHolder(private val itemBinding: ItemFeedbackBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: CustomerFeedback) {
            Timber.v("bind")
            // Loads the customer's logo URL into the item image, with the default customer logo
            // drawable as placeholder.
            ImageUtils.displayImageFromUrlWithPlaceHolder(
                    item.fromCustomer.logo,
                    itemBinding.itemFeedbackLogo,
                    R.drawable.img_default_customer_logo,
                    false,
                    24f,
                    false)
            itemBinding.itemFeedbackTitle.text = item.fromCustomer.externalName
            itemBinding.itemFeedbackRating.rating = item.score
            // The creation date is formatted by formatToStringSp5 and inserted into the
            // gender-dependent "updated" string resource.
            itemBinding.itemFeedbackDate.text = R.string.customers_feedback_updated_date.getResourceWithGender(
                    itemView.context,
                    item.created.formatToStringSp5()
            )
        }
    }
}
