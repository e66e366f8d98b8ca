/*
 * Shows up to five saved addresses in a RecyclerView, each row with a type-specific label and
 * picture, the street, a zip/city line and a tick for selection. The rows come from ListAdapter's
 * current list, which addressItemList reads and replaces. A row click passes through the view
 * holder's listener into clickOnItem, which flips the item's isSelected flag in place and updates
 * the tick view directly. It never lets the selection drop below one item, and then reports the
 * whole list to checkButtonListener. selectAdjacentItem runs the same toggle on a neighbouring row
 * without a view, then asks for that row to be rebound.
 */
package io.ralsavio.job.ui.profile.location.selection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemLocationSelectionBinding
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class LocationSelectionAdapter(
    mList: List<AddressItem> = emptyList(),
    private val checkButtonListener:(List<AddressItem>) -> Unit,
) : ListAdapter<AddressItem, LocationSelectionAdapter.AddressViewHolder>(
    DiffUtilAddressItemCallback
) {
    /**
     * Reading returns ListAdapter's currentList, and assigning goes through submitList, so the
     * differ applies the changes instead of a field being replaced.
     */
    var addressItemList : List<AddressItem>
        get() = currentList
        set(value) {
            submitList(value)
        }

    init {
        // Routes the constructor list through the setter so the initial items are submitted like
        // any later list.
        this.addressItemList = mList
    }

    inner class AddressViewHolder(
        private val itemBinding: ItemLocationSelectionBinding,
        private val listener: (view: View, position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {

        /**
         * The whole row is the click target, but the listener is handed the tick view so
         * clickOnItem can update it.
         */
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            Timber.d("onClick")
            val pos = layoutPosition
            // layoutPosition is NO_POSITION while the row is not laid out, and such clicks are
            // dropped.
            if (pos != RecyclerView.NO_POSITION) {
                listener(itemBinding.itemLocationSelectionTick, pos)
            }
        }

        fun bind(item: AddressItem) {
            // Views are recycled and nothing is reset here, so a type outside these four keeps the
            // label and image from the row this holder showed last.
            when (item.type) {
                "home" -> {
                    itemBinding.itemLocationSelectionDescriptionFirst
                        .setText(R.string.location_add_address_home_label.getResourceWithGender(itemView.context))
                    itemBinding.itemLocationSelectionImageSrc
                        .setImageResource(R.drawable.img_house_garden)
                }
                "family" -> {
                    itemBinding.itemLocationSelectionDescriptionFirst
                        .setText(R.string.location_add_address_family_label.getResourceWithGender(itemView.context))
                    itemBinding.itemLocationSelectionImageSrc
                        .setImageResource(R.drawable.img_dog)
                }
                "holiday" -> {
                    itemBinding.itemLocationSelectionDescriptionFirst
                        .setText(R.string.location_add_address_holiday_label.getResourceWithGender(itemView.context))
                    itemBinding.itemLocationSelectionImageSrc
                        .setImageResource(R.drawable.img_smile_sun)
                }
                "secret" -> {
                    itemBinding.itemLocationSelectionDescriptionFirst
                        .setText(R.string.location_add_address_secret_label.getResourceWithGender(itemView.context))
                    itemBinding.itemLocationSelectionImageSrc
                        .setImageResource(R.drawable.img_alien)
                }
            }
            itemBinding.itemLocationSelectionDescriptionSecond
                .setText(item.street)
            itemBinding.itemLocationSelectionDescriptionThird
                .setText(R.string.location_selection_city.getResourceWithGender(itemView.context, item.zipCode.orEmpty(), item.city.orEmpty()))
            itemBinding.itemLocationSelectionTick
                .isActivated = item.isSelected
        }
    }

    // Toggles the item, but never lets the last selected item be deselected
    private fun clickOnItem(view: View?, position: Int) {
        Timber.d("clickOnItem")
        val checkRef = view as ImageView?
        val activatedDeleteCount = getSelectedItems().size
        val newSelectedState = !addressItemList[position].isSelected
        // Example: with two items selected, clicking a selected one deselects it and leaves one
        // selected. With one item selected, clicking that item falls to the else branch, which
        // keeps it selected.
        if ((activatedDeleteCount > MIN_COUNT)
            || (activatedDeleteCount <= MIN_COUNT && newSelectedState)) {
            // Mutates the existing AddressItem, so currentList reflects the change at once but no
            // new list reaches the differ.
            addressItemList[position].isSelected = newSelectedState
            checkRef?.isActivated = newSelectedState
        } else {
            addressItemList[position].isSelected = true
            checkRef?.isActivated = true
        }
        // Receives the full list, not only the selected items.
        checkButtonListener(addressItemList)
    }

    fun selectAdjacentItem(position: Int) {
        Timber.d("selectAdjacentItem")
        // Example: with five items, position 2 picks 3 and position 4 picks 3.
        val adjacentPos = if (position < itemCount - 1) {
            position + 1
        } else {
            position - 1
        }
        // Passing a null view skips the tick update, so notifyItemChanged is what rebinds the row
        // to show its new state.
        clickOnItem(null, adjacentPos)
        notifyItemChanged(adjacentPos)
    }

    fun getItemAt(position: Int): AddressItem {
        return addressItemList[position]
    }

    fun getSelectedItems(): List<AddressItem> {
        return addressItemList.filter {
            it.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItemLocationSelectionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return AddressViewHolder(binding) { view, position ->
            clickOnItem(view, position)
        }
    }

    /**
     * Longer lists keep every item, but only the first five are shown. getSelectedItems still
     * counts all of them.
     */
    override fun getItemCount() = addressItemList.size.coerceAtMost(MAX_COUNT)

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addressItemList[position])
    }

    companion object {
        const val MAX_COUNT = 5
        /**
         * Selection floor used by clickOnItem, which keeps at least this many items selected.
         */
        const val MIN_COUNT = 1
    }
}
