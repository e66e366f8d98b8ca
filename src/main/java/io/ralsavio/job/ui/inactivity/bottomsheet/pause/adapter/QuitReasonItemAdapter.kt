/*
 * Shows quit-reason choices, each with a label, an image and a tick box, and diffs updates through
 * ListAdapter with QuitReasonItemCallback. Lists go in through quitReasonItemList, which forwards
 * to submitList. A full bind picks text and image from the item's reason: known pause reasons use
 * local string and drawable resources, and any other reason uses the item's own label and icon
 * URL. When a selection tracker is attached, each bind also sets the tick from it, and the view
 * holders supply the item details that the selection library uses for touches.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.pause.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemCheckBoxImageBinding
import io.ralsavio.job.domain.entity.QuitReasonItem
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

class QuitReasonItemAdapter(
    mItems:List<QuitReasonItem> = emptyList(),
) : ListAdapter<QuitReasonItem, QuitReasonItemAdapter.QuitReasonItemViewHolder>(QuitReasonItemCallback) {

    /**
     * Reads return the list ListAdapter last committed, and writes go through submitList, so a
     * read just after a set may still return the previous list until the diff is applied.
     */
    var quitReasonItemList: List<QuitReasonItem>
        get() = currentList
        set(value) { submitList(value) }



    init {
        // With the default argument this submits an empty list, and nothing shows until
        // quitReasonItemList is set.
        quitReasonItemList = mItems
    }

    /**
     * Assign this once the tracker is built, because the payload bind below binds nothing at all
     * while it is null.
     */
    var mSelectionTracker: SelectionTracker<QuitReasonItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuitReasonItemViewHolder {
        Timber.d("onCreateViewHolder")
        val binding = ItemCheckBoxImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuitReasonItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuitReasonItemViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        holder.bind(getItem(position))
    }

    /**
     * RecyclerView calls this overload, so payload-only updates, such as the tracker's
     * selection-changed notifications, skip the full bind and only refresh the tick.
     */
    override fun onBindViewHolder(
        holder: QuitReasonItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ){
        Timber.d("onBindViewHolder - payloads")
        mSelectionTracker?.let {
            // With no payloads, the default implementation falls back to a full bind.
            // The tick state is refreshed on every bind.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            }
            val item = getItem(position)
            // Keys are whole QuitReasonItem objects, so selection is checked by item equality.
            val isSelected = it.isSelected(item)
            holder.bindSelectedState(isSelected)
        }
    }

    inner class QuitReasonItemViewHolder(private val binding: ItemCheckBoxImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QuitReasonItem) {
            Timber.d("bindSelectedState")

            // Reasons are matched as exact strings, and any other value falls to the else branch.
            when(item.reason) {
                "pause_one_week" -> {
                    binding.apply {
                        itemCheckBoxDescription.setText(R.string.profile_pause_during_one_week.getResourceWithGender(itemView.context))
                        itemCheckBoxImageSrc.setImageResource(R.drawable.img_books)
                    }
                }
                "pause_two_weeks" -> {
                    binding.apply{
                        itemCheckBoxDescription.setText(R.string.profile_pause_during_two_weeks.getResourceWithGender(itemView.context))
                        itemCheckBoxImageSrc.setImageResource(R.drawable.img_speed_train)
                    }

                }
                "pause_one_month" -> {
                    binding.apply {
                        itemCheckBoxDescription.setText(R.string.profile_pause_during_one_month.getResourceWithGender(itemView.context))
                        itemCheckBoxImageSrc.setImageResource(R.drawable.img_airplane)
                    }
                }
                "pause_two_months" -> {
                    binding.apply {
                        itemCheckBoxDescription.setText(R.string.profile_pause_during_two_months.getResourceWithGender(itemView.context))
                        itemCheckBoxImageSrc.setImageResource(R.drawable.img_earth)
                    }
                }
                else -> {
                    binding.apply {
                        // A null label sets null text, which the TextView shows as empty.
                        itemCheckBoxDescription.text = item.label?.getLabelValue(itemView.context)
                        ImageUtils.displayImageFromUrlWithPlaceHolder(
                            item.iconUrl,
                            itemCheckBoxImageSrc,
                            R.drawable.logo_placeholder
                        )
                    }
                }
            }

        }

        fun bindSelectedState(isSelected: Boolean){
            Timber.d("bindSelectedState - isSelected")
            binding.itemCheckBoxTick.setChecked(isSelected)
        }


        /**
         * QuitReasonItemDetailsLookup calls this for the touched row, and each call creates a new
         * details object.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<QuitReasonItem> = object : ItemDetailsLookup.ItemDetails<QuitReasonItem>() {
            // The position is read at call time, so the details follow the holder if its row
            // moves.
            override fun getPosition(): Int = bindingAdapterPosition
            override fun getSelectionKey(): QuitReasonItem = getItem(bindingAdapterPosition)
            // Returning true makes a tap anywhere on the row a selection hotspot, so a single tap
            // toggles selection with no long press first.
            override fun inSelectionHotspot(e: MotionEvent): Boolean = true
        }
    }
}
