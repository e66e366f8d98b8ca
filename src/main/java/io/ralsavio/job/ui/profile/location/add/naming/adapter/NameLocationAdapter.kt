/*
 * Lists address types as selectable rows, each with a gender-specific label and an image, and
 * tracks the selection through the isSelected flag of the AddressItem objects in the given list.
 * Clicks on a row, and on its checkbox, which forwards to the row, report the adapter position to
 * mListener. The selection moves only when clickOnItem is called, and getSelectedType reads the
 * chosen item's type back.
 */
package io.ralsavio.job.ui.profile.location.add.naming.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.paris.utils.setPaddingHorizontal
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemCheckBoxImageBinding
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class NameLocationAdapter(private val mItems: List<AddressItem>?, val mListener: (Int) -> Unit)

    : RecyclerView.Adapter<NameLocationAdapter.ViewHolder>() {

    /**
     * Clears every selected item and rebinds its row, then selects the item at position and
     * rebinds that row. Example: with item 2 selected, clickOnItem(0) clears item 2, selects item
     * 0 and refreshes rows 2 and 0.
     */
    fun clickOnItem(position: Int) {
        Timber.d("clickOnItem")
        val selectedItem = getSelectedItems()
        selectedItem?.forEach { item ->
            item.isSelected = false
            mItems?.indexOf(item)?.let { notifyItemChanged(it) }
        }
        mItems?.get(position)?.isSelected = true
        notifyItemChanged(position)
    }

    fun getSelectedType(): String? {
        // After a clickOnItem call, exactly one item is selected, so first() is that item.
        return getSelectedItems()?.first()?.type
    }

    /**
     * filter returns a new list, so clickOnItem can clear flags while iterating over it.
     */
    private fun getSelectedItems() = mItems?.filter { item -> item.isSelected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.d("onCreateViewHolder")
        val itemBinding = ItemCheckBoxImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return mItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        mItems?.get(position)?.run { holder.bind(this) }
    }

    inner class ViewHolder(private val itemBinding: ItemCheckBoxImageBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemView.setSafeOnClickListener {
                mListener.invoke(bindingAdapterPosition)
            }
            itemBinding.itemCheckBoxTick.setSafeOnClickListener {
                // Sends the checkbox tap through the row listener so both paths report the same
                // position. Whatever the checkbox shows after the tap is replaced by
                // item.isSelected whenever the row is bound again.
                itemView.performClick()
            }
        }

        fun bind(item: AddressItem) {
            Timber.d("bind")
            // The padding is applied again on each bind.
            itemBinding.root.setPaddingHorizontal(itemView.context.resources.getDimension(R.dimen.location_name_horizontal_padding).toInt())
            // Types other than these four set no label or image.
            when (item.type) {
                "home" -> {
                    itemBinding.itemCheckBoxDescription.text = R.string.location_add_address_home_label.getResourceWithGender(itemView.context)
                    itemBinding.itemCheckBoxImageSrc.setImageResource(R.drawable.img_house_garden)
                }
                "holiday" -> {
                    itemBinding.itemCheckBoxDescription.text = R.string.location_add_address_holiday_label.getResourceWithGender(itemView.context)
                    itemBinding.itemCheckBoxImageSrc.setImageResource(R.drawable.img_smile_sun)
                }
                "family" -> {
                    itemBinding.itemCheckBoxDescription.text = R.string.location_add_address_family_label.getResourceWithGender(itemView.context)
                    itemBinding.itemCheckBoxImageSrc.setImageResource(R.drawable.img_dog)
                }
                "secret" -> {
                    itemBinding.itemCheckBoxDescription.text = R.string.location_add_address_secret_label.getResourceWithGender(itemView.context)
                    itemBinding.itemCheckBoxImageSrc.setImageResource(R.drawable.img_alien)
                }
            }
            itemBinding.itemCheckBoxTick.isChecked = item.isSelected
        }
    }
}
