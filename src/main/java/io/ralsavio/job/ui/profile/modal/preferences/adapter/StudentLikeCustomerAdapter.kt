/*
 * Shows customers the student can like or unlike, each row with a logo, name, job count and like
 * toggle. ListAdapter holds the list and diffs it with DiffUtilItemCallback, and updateItem
 * replaces one entry by customer id and resubmits. A tap reports the row's current item to the
 * listener before flipping it. It then flips the toggle view and the item's type, and feeds the
 * new item back through updateItem so a later rebind shows the same state.
 */
package io.ralsavio.job.ui.profile.modal.preferences.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemStudentLikeCustomerBinding
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.domain.entity.StudentLikeCustomer.StudentLikeType
import io.ralsavio.job.utils.ImageUtils
import timber.log.Timber

class StudentLikeCustomerAdapter(
    mList: List<StudentLikeCustomer> = emptyList(),
    private val mListener: (StudentLikeCustomer) -> Unit,
) :
    ListAdapter<StudentLikeCustomer, StudentLikeCustomerAdapter.StudentLikeCustomerViewHolder>(
        DiffUtilItemCallback
    ) {

    init {
        submitList(mList)
    }

    var list: List<StudentLikeCustomer>
        get() = currentList

        set(value) {
            submitList(value)
        }

    fun updateItem(item: StudentLikeCustomer) {
        Timber.d("updateItem")

        // This looks for the first entry with a matching customer id. When ids repeat, only that
        // first entry is replaced, and -1 means no match, so the list is left unchanged.
        val id = list
            .toMutableList()
            .withIndex()
            .firstOrNull { (_, studentLikeCustomer) ->
                studentLikeCustomer.customer.id == item.customer.id
            }
            ?.index
            ?: -1

        if (id != -1) {
            // A new list is submitted because ListAdapter ignores resubmitting the instance it
            // already holds. For example, replacing index 2 of five items gives five items that
            // differ only at index 2.
            val toUpdate = list.toMutableList()
            toUpdate[id] = item
            list = toUpdate
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StudentLikeCustomerViewHolder {
        val binding =
            ItemStudentLikeCustomerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return StudentLikeCustomerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StudentLikeCustomerViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class StudentLikeCustomerViewHolder(
        private val binding: ItemStudentLikeCustomerBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned in bind before any click can happen; the click handler reads and updates the
         * row's item through this field.
         */
        private lateinit var mItem: StudentLikeCustomer

        init {
            binding.itemStudentLikeCustomerLike.setOnClickListener {
                mListener.invoke(mItem)

                binding.itemStudentLikeCustomerLike.isActivated =
                    !binding.itemStudentLikeCustomerLike.isActivated

                mItem = mItem.copy(
                    type = if (mItem.type == StudentLikeType.LIKED.value) {
                        StudentLikeType.UNLIKED.value
                    } else {
                        StudentLikeType.LIKED.value
                    }
                )

                updateItem(mItem)
            }
        }

        fun bind(item: StudentLikeCustomer) {
            mItem = item

            ImageUtils.displayImageFromUrlWithPlaceHolder(
                item.customer.logo,
                binding.itemStudentLikeCustomerLogo,
                R.drawable.img_default_customer_logo,
                radius = 24f
            )

            binding.itemStudentLikeCustomerTitle.text = item.customer.externalName

            // countJobDone picks the plural form and also fills the format placeholder. For
            // example, a count of 1 selects the singular text.
            binding.itemStudentLikeCustomerDescription.text = String.format(
                itemView
                    .context
                    .resources
                    .getQuantityString(
                        R.plurals.profile_preferences_fav_customer_item_subtitle,
                        item.countJobDone
                    ),
                item.countJobDone
            )

            binding.itemStudentLikeCustomerLike.isActivated =
                item.type == StudentLikeType.LIKED.value
        }
    }

}
