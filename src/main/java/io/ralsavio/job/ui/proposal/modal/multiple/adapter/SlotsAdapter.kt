/*
 * Lists a job offer's slots under day headers for multiple selection with a SelectionTracker,
 * pinning the header of the topmost row. Each Section object is its own selection key, so the
 * tracker's keys are only found while they are the same instances held in sectionList. selectItem
 * and unselectedItem find a slot by job id, update the tracker, and copy the result into the
 * slot's isSelected and choiceSelected. When the tracker reports a change with
 * SELECTION_CHANGED_MARKER, the payload bind redraws only that row's role, amount and check.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.shuhart.stickyheader.StickyAdapter

import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemSlotsBinding
import io.ralsavio.job.databinding.ItemSlotsHeaderBinding
import io.ralsavio.job.domain.entity.CHOICE_BACKUP
import io.ralsavio.job.domain.entity.CHOICE_REFERER
import io.ralsavio.job.domain.entity.JobOfferSlot
import io.ralsavio.job.ui.widget.stickyheader.section.Section
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.extension.formatToHourSchedule
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

/**
 * Day headers (SectionHeader) and slots (SectionItemSlot) in one list; the header of the first
 * visible slot stays on top. Selection keys are the sections themselves (compared by identity).
 */
class SlotsAdapter(sections: List<Section>) :
    StickyAdapter<SlotsAdapter.HeaderViewHolder, RecyclerView.ViewHolder>() {

    // MEMBERS :
    var sectionList: List<Section> = sections

    /**
     * Set from outside once the tracker is built. While it is null, every row binds as unselected,
     * and the select calls only set or clear the role and leave isSelected false.
     */
    var selectionTracker: SelectionTracker<Section>? = null

    // OVERRIDE FUNCTIONS :
    override fun getItemCount(): Int = sectionList.size

    /**
     * Header sections report Section.HEADER; any other type gets a slot row in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = sectionList[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("onCreateViewHolder")
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == Section.HEADER) {
            HeaderViewHolder(ItemSlotsHeaderBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(ItemSlotsBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d("onBindViewHolder - position: $position")
        val section = sectionList[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(section)
            is ItemViewHolder -> {
                holder.bind(section.item as JobOfferSlot)
                // The check comes from the tracker, not from slot.isSelected.
                holder.bindSelectedState(selectionTracker?.isSelected(section) == true)
            }
        }
    }

    /**
     * For headers or any other payload, the base class falls back to the two-argument
     * onBindViewHolder for a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A selection change only refreshes the check and the role of the row.
        if (holder is ItemViewHolder && payloads.contains(SelectionTracker.SELECTION_CHANGED_MARKER)) {
            val section = sectionList[position]
            holder.bindRole(section.item as JobOfferSlot)
            holder.bindSelectedState(selectionTracker?.isSelected(section) == true)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Every position, headers included, maps to the headerPosition of its section.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int = sectionList[itemPosition].headerPosition

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, headerPosition: Int) {
        holder.bind(sectionList[headerPosition])
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder =
        HeaderViewHolder(ItemSlotsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // FUNCTIONS :
    /**
     * Selects the slot of this job, keeping the role chosen for it when one is given.
     */
    fun selectItem(jobId: Int, choiceSelected: String = "") {
        Timber.d("selectItem - jobId: $jobId - choiceSelected: $choiceSelected")
        // The first slot with this job id wins; an unknown id changes nothing.
        findSection(jobId)?.let { section ->
            val slot = section.item as JobOfferSlot
            // An empty choice keeps whatever role the slot already had.
            if (choiceSelected.isNotEmpty()) slot.choiceSelected = choiceSelected
            // select returns false when the key was already selected, so isSelected is checked
            // too. For example, re-selecting a selected slot gives false || true = true, and the
            // slot stays selected.
            slot.isSelected = selectionTracker?.select(section) == true || selectionTracker?.isSelected(section) == true
        }
    }

    /**
     * Deselects the slot of this job and forgets its role, so choosing it again asks the role again.
     */
    fun unselectedItem(jobId: Int) {
        Timber.d("unselectedItem - jobId: $jobId")
        findSection(jobId)?.let { section ->
            val slot = section.item as JobOfferSlot
            // Clearing the role here means the next bind of this row hides the role and amount.
            slot.choiceSelected = ""
            selectionTracker?.deselect(section)
            slot.isSelected = false
        }
    }

    /**
     * The type check skips headers. The result is null when no slot has this job id, and the first
     * match wins when ids repeat.
     */
    private fun findSection(jobId: Int): Section? =
        sectionList.firstOrNull { it is SectionItemSlot && it.item.jobId == jobId }

    // INNER CLASSES :
    inner class HeaderViewHolder(private val binding: ItemSlotsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(section: Section) {
            binding.itemSlotsHeader.text = section.title
        }

        /**
         * Headers also expose details, keyed by their own Section, but without the hotspot
         * override that slot rows have.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Section> =
            object : ItemDetailsLookup.ItemDetails<Section>() {
                override fun getPosition(): Int = bindingAdapterPosition
                override fun getSelectionKey(): Section = sectionList[bindingAdapterPosition]
            }
    }

    inner class ItemViewHolder(private val binding: ItemSlotsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(slot: JobOfferSlot) {
            val context = itemView.context
            // The day is the header's: the date row is only for the confirmation screen.
            binding.itemSlotsDateTitle.visibility = View.GONE
            binding.itemSlotsDateText.visibility = View.GONE
            binding.itemSlotsCheck.visibility = View.VISIBLE
            binding.itemSlotsDispoGroup.visibility = View.VISIBLE

            // Hour :
            binding.itemSlotsHourText.text = if (slot.displayHours) {
                // The time range appears only when displayHours is set; otherwise the
                // flexible-hours label is shown.
                slot.dateBegin.formatToHourSchedule(slot.dateEnd)
            } else R.string.job_infos_hours_flexible.getResourceWithGender(context)
            // Place :
            if (slot.place.isNotEmpty()) {
                binding.itemSlotsPlaceTitle.visibility = View.VISIBLE
                binding.itemSlotsPlaceText.visibility = View.VISIBLE
                binding.itemSlotsPlaceText.text = slot.place
            } else {
                binding.itemSlotsPlaceTitle.visibility = View.GONE
                binding.itemSlotsPlaceText.visibility = View.GONE
            }
            // Availability : places left as student and as leader
            binding.itemSlotsAvailabilityTitle.visibility = View.VISIBLE
            binding.itemSlotsAvailabilityText.visibility = View.VISIBLE
            // Lists only the roles with places left, one per line. For example, studentLeft 2 and
            // refererLeft 0 give one line, "2 " plus the student plural. With no places left, the
            // text is empty but still visible.
            binding.itemSlotsAvailabilityText.text = listOfNotNull(
                if (slot.studentLeft > 0) "${slot.studentLeft} " + context.resources.getQuantityString(
                    R.plurals.job_offer_choice_student, slot.studentLeft
                ) else null,
                if (slot.refererLeft > 0) "${slot.refererLeft} " + context.resources.getQuantityString(
                    R.plurals.job_offer_choice_leader, slot.refererLeft
                ) else null
            ).joinToString("\n")
            // Shared with the payload bind, so full and partial binds draw the role the same way.
            bindRole(slot)
        }

        /** The chosen role and its amount; hidden while no role was chosen. */
        fun bindRole(slot: JobOfferSlot) {
            // Any choice other than CHOICE_REFERER is priced with the student amount.
            val amount = if (slot.choiceSelected == CHOICE_REFERER) slot.refererAmount else slot.studentsAmount
            // The amount is hidden when there is no role, for CHOICE_BACKUP, or when the chosen
            // role has no amount. For example, a referer choice with refererAmount null hides the
            // amount but still shows the role.
            if (slot.choiceSelected.isNotEmpty() && slot.choiceSelected != CHOICE_BACKUP && amount != null) {
                binding.itemSlotsAmountTitle.visibility = View.VISIBLE
                binding.itemSlotsAmountText.visibility = View.VISIBLE
                binding.itemSlotsAmountText.text = with(CurrencyUtils) {
                    formatCurrencyDoubleToString(amount.toDouble()).addCurrencySymbol()
                }
            } else {
                binding.itemSlotsAmountTitle.visibility = View.GONE
                binding.itemSlotsAmountText.visibility = View.GONE
            }
            // The role row shows for any non-empty choice, backup included, with the raw choice
            // string as its text.
            binding.itemSlotsRoleGroup.visibility = if (slot.choiceSelected.isNotEmpty()) View.VISIBLE else View.GONE
            binding.itemSlotsRoleText.text = slot.choiceSelected
        }

        fun bindSelectedState(isSelected: Boolean) {
            binding.itemSlotsCheck.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, if (isSelected) R.drawable.ic_check_5 else R.drawable.ic_uncheck_2)
            )
            // INVISIBLE keeps the indicator's space, so the row layout does not shift when
            // selection changes.
            binding.itemSlotsSelectedIndicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Section> =
            object : ItemDetailsLookup.ItemDetails<Section>() {
                override fun getPosition(): Int = bindingAdapterPosition
                override fun getSelectionKey(): Section = sectionList[bindingAdapterPosition]
                // A tap anywhere on a slot toggles it, with no long press first.
                override fun inSelectionHotspot(e: MotionEvent): Boolean = true
            }
    }
}
