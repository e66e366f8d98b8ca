/*
 * Shows shift choices as selectable rows, each with an hour range, an optional formatted amount,
 * and a check or uncheck icon. A SelectionTracker assigned to mSelectionTracker supplies each
 * row's selected state at bind time. ShiftChoiceViewHolder.getItemDetails gives
 * ShiftChoicesDetailsLookup the ShiftChoices key for a touched row, so the tracker keys selection
 * on the items themselves.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemQuizResponseBinding
import io.ralsavio.job.domain.entity.ShiftChoices
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.extension.formatToStringHourRange
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

class ShiftChoiceItemAdapter(
    val isSameAmount: Boolean = false,
    mList: List<ShiftChoices> = emptyList()
) : ListAdapter<ShiftChoices, ShiftChoiceItemAdapter.ShiftChoiceViewHolder>(
    DiffUtilItemCallback
) {
    /**
     * Stays null until the host assigns it; while null, both onBindViewHolder overloads skip
     * binding entirely, so rows show no text or icon state from this adapter.
     */
    var mSelectionTracker: SelectionTracker<ShiftChoices>? = null

    init {
        // The constructor list goes through submitList like any later update, so it is diffed with
        // DiffUtilItemCallback rather than shown directly.
        submitList(mList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftChoiceViewHolder {
        val binding =
            ItemQuizResponseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ShiftChoiceViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ShiftChoiceViewHolder,
        position: Int
    ) {
        Timber.d("onBindViewHolder")
        mSelectionTracker?.let {
            val choice = getItem(position)
            holder.bind(choice)
            // Selection is looked up by the ShiftChoices value itself, so that type's equality
            // decides which rows appear checked.
            holder.bindSelectedState(it.isSelected(choice))
        }
    }

    override fun onBindViewHolder(
        holder: ShiftChoiceViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        Timber.d("onBindViewHolder - payloads")
        mSelectionTracker?.let {
            // With nothing selected or no payloads, super falls back to the full bind above;
            // otherwise only the check icon is refreshed.
            if (it.selection.isEmpty || payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                // Only the icon changes here; the text set by bind is left as it was.
                holder.bindSelectedState(it.isSelected(getItem(position)))
            }
        }
    }

    /**
     * Reads return the adapter's currentList, while writes go through submitList, so a read right
     * after a write may still return the old list until the diff completes.
     */
    var list: List<ShiftChoices>
        get() = currentList
        set(value) {
            submitList(value)
        }

    inner class ShiftChoiceViewHolder(
        private val binding: ItemQuizResponseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShiftChoices) {
            with(binding) {
                // When isSameAmount is true only the hour range is shown; otherwise the amount,
                // converted to Double, formatted and given a currency symbol, is combined with the
                // hour range through the job_offer_shift_choices_text_format resource.
                itemQuizResponseText.text = if (isSameAmount) {
                    item.begin.formatToStringHourRange(item.end)
                } else {
                    R.string.job_offer_shift_choices_text_format.getResourceWithGender(
                        itemView.context,
                        item.begin.formatToStringHourRange(item.end),
                        with(CurrencyUtils) {
                            formatCurrencyDoubleToString(item.amount.toDouble()).addCurrencySymbol()
                        }
                    )
                }
            }
        }

        fun bindSelectedState(isSelected: Boolean) {
            Timber.d("bindSelectedState - isSelected: $isSelected")
            val image = if (isSelected) {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_5)
            } else {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_uncheck_2
                )
            }
            binding.itemQuizResponseSelect.setImageDrawable(image)
        }

        /**
         * The returned details read bindingAdapterPosition each time they are queried, so they
         * follow the holder's current position rather than the one it had when the details were
         * created.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<ShiftChoices> =
            object : ItemDetailsLookup.ItemDetails<ShiftChoices>() {
                override fun getPosition(): Int = bindingAdapterPosition
                override fun getSelectionKey(): ShiftChoices = getItem(bindingAdapterPosition)
                // Returning true treats a touch anywhere on the row as a selection hotspot, so a
                // single tap can select an item without a long press.
                override fun inSelectionHotspot(e: MotionEvent): Boolean = true
            }
    }
}
