/*
 * Shows a list of slot confirmations, one row per slot, with its date, hour and optional place.
 * The constructor list goes through the slotConfirmationsList setter to submitList, and the getter
 * reads currentList back, so binding and counting both use the list the differ last committed.
 * Each row reuses the shared slot layout, and bind hides the parts that belong to selection, role,
 * availability and check marks.
 */
package io.ralsavio.job.ui.proposal.modal.confirmation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemSlotsBinding
import io.ralsavio.job.domain.entity.SlotConfirmation
import io.ralsavio.job.utils.extension.formatToHourSchedule
import io.ralsavio.job.utils.extension.formatToStringSp8
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

class SlotsConfirmationAdapter(slotConfirmations: List<SlotConfirmation>): ListAdapter<SlotConfirmation, SlotsConfirmationAdapter.ItemViewHolder>(SlotConfirmationCallback) {

    // MEMBERS :
    var slotConfirmationsList: List<SlotConfirmation>
        get() = currentList
        set(value) = submitList(value)

    // INIT :
    init {
        // Uses the property setter, so the first list is submitted through the differ instead of
        // being kept in a separate field.
        this.slotConfirmationsList = slotConfirmations
    }

    // OVERRIDE FUNCTIONS :
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        Timber.d("onCreateViewHolder")

        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSlotsBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        Timber.d("onBindViewHolder - position: $position")
        holder.bind(slotConfirmationsList[position])
    }
    /**
     * Counts from currentList, the same list that onBindViewHolder indexes, so a position is
     * always in range.
     */
    override fun getItemCount(): Int = slotConfirmationsList.size

    // INNER CLASS :
    inner class ItemViewHolder(private val binding: ItemSlotsBinding): RecyclerView.ViewHolder(binding.root) {

        // FUNCTIONS :
        fun bind(slotConfirmation: SlotConfirmation) {
            // Hide infos views :
            binding.itemSlotsDispoGroup.visibility = View.GONE
            // Every visibility is set on each bind because rows are recycled and could otherwise
            // keep the state of an earlier slot.
            binding.itemSlotsRoleGroup.visibility = View.GONE
            binding.itemSlotsCheck.visibility = View.GONE
            // View for confirmation screen :
            binding.itemSlotsDateTitle.visibility = View.VISIBLE
            binding.itemSlotsDateText.visibility = View.VISIBLE
            binding.itemSlotsSelectedIndicator.visibility = View.GONE

            // Date :
            binding.itemSlotsDateText.text = slotConfirmation.dateBegin?.formatToStringSp8()
            // Hour :
            binding.itemSlotsHourText.text = if(slotConfirmation.displayHours) {
                // When displayHours is true, the hour text is built from the begin and end dates;
                // otherwise a flexible-hours string is resolved from resources.
                slotConfirmation.dateBegin.formatToHourSchedule(slotConfirmation.dateEnd)
            } else R.string.job_infos_hours_flexible.getResourceWithGender(itemView.context)
            // Place :
            if(slotConfirmation.place?.isNotEmpty() == true) {
                binding.itemSlotsPlaceTitle.visibility = View.VISIBLE
                binding.itemSlotsPlaceText.visibility = View.VISIBLE
                binding.itemSlotsPlaceText.text = slotConfirmation.place
            }
            else {
                binding.itemSlotsPlaceTitle.visibility = View.GONE
                binding.itemSlotsPlaceText.visibility = View.GONE
            }
            // Availability :
            binding.itemSlotsAvailabilityTitle.visibility = View.GONE
            // Availability is hidden for every slot on this screen, whatever the data holds.
            binding.itemSlotsAvailabilityText.visibility = View.GONE
        }
    }
}
