/*
 * Presents experience-duration options (HardSkillField items) as selectable rows, with ListAdapter
 * diffing updates through HardSkillFieldDiffCallback. Selection state lives in an outside
 * SelectionTracker, which must be assigned to tracker before rows can bind. Each bind asks the
 * tracker whether the row's item is selected. The view holder builds the ItemDetails that the
 * lookup class hands to the tracker, so the HardSkillField itself serves as the selection key.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemTitleSelectBinding
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setWidthHeight
import timber.log.Timber

class HardSkillsExperienceDurationAdapter(mList: List<HardSkillField> = emptyList()) :
    ListAdapter<HardSkillField, HardSkillsExperienceDurationAdapter.HardSkillsExperienceDurationViewHolder>(
        HardSkillFieldDiffCallback
    ) {
    /**
     * Reads return currentList and writes go through submitList, so a new value is diffed against
     * the old one and may not show up in a read made right after the write.
     */
    var list: List<HardSkillField>
        get() = currentList
        set(value) = submitList(value)
    /**
     * Stays null until assigned from outside; while it is null, onBindViewHolder binds nothing.
     */
    var tracker: SelectionTracker<HardSkillField>? = null

    init {
        list = mList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HardSkillsExperienceDurationViewHolder {
        Timber.d("onCreateViewHolder")
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTitleSelectBinding.inflate(layoutInflater, parent, false)
        return HardSkillsExperienceDurationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HardSkillsExperienceDurationViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        tracker?.let {
            val experienceDuration = getItem(position)
            // Selection is looked up by item equality, so two equal HardSkillField values share
            // one selection state.
            holder.bind(experienceDuration, it.isSelected(experienceDuration))
        }
    }

    inner class HardSkillsExperienceDurationViewHolder(private val binding: ItemTitleSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HardSkillField, isActivated: Boolean) {
            binding.itemTitleSelectContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            binding.itemTitleSelectContainer.setWidthHeight(heightRes = R.dimen.signup_marketing_height)
            binding.itemTitleSelectText.text = item.title.getLabelValue(itemView.context)
            binding.itemTitleSelectCheckbox.isActivated = isActivated
        }

        /**
         * Because inSelectionHotspot returns true, a plain tap anywhere on the row can select it
         * without a long press first.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<HardSkillField> =
            object : ItemDetailsLookup.ItemDetails<HardSkillField>() {
                override fun getPosition(): Int = bindingAdapterPosition

                override fun getSelectionKey(): HardSkillField = getItem(bindingAdapterPosition)

                override fun inSelectionHotspot(e: MotionEvent): Boolean = true
            }
    }
}
