/*
 * Shows a list of ExperienceType rows, each with a checkbox that mirrors a SelectionTracker keyed
 * by the items themselves. Data enters through the constructor or the list setter, and both go
 * through ListAdapter diffing. The view holder builds the ItemDetails that the lookup class hands
 * to the selection library. Binding reads the selection state from tracker, so tracker must be
 * assigned before rows show any content.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.adapter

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
import io.ralsavio.job.domain.entity.ExperienceType
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setWidthHeight

import timber.log.Timber

class HardSkillsExperienceTypeAdapter(mList: List<ExperienceType> = listOf())  : ListAdapter<ExperienceType, HardSkillsExperienceTypeAdapter.HardSkillsExperienceTypeViewHolder>(ExperienceTypeDiffCallback) {

    /**
     * Submitting here lets callers pass the initial data straight to the constructor; with the
     * default empty list nothing appears until list is set.
     */
    init {
        submitList(mList)
    }

    /**
     * Reads return currentList, which may lag a set because submitList can diff in the background
     * before it swaps the list.
     */
    var list: List<ExperienceType>
        get() = currentList
        set(value) {
            submitList(value)
        }
    /**
     * Read on every bind; because the keys are ExperienceType instances, matching depends on how
     * ExperienceType defines equality.
     */
    var tracker: SelectionTracker<ExperienceType>? = null

    inner class HardSkillsExperienceTypeViewHolder(private val binding: ItemTitleSelectBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExperienceType, isActivated: Boolean) {
            binding.itemTitleSelectContainer.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                )
            )
            binding.itemTitleSelectContainer.setWidthHeight(
                heightRes = R.dimen.signup_marketing_height
            )
            binding.itemTitleSelectText.text = item.title?.getLabelValue(
                itemView.context
            )
            // The selected state is shown through the activated flag rather than a checked state.
            binding.itemTitleSelectCheckbox.isActivated = isActivated
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<ExperienceType> =
            object : ItemDetailsLookup.ItemDetails<ExperienceType>() {
                override fun getPosition(): Int = bindingAdapterPosition
                // The row's own item is its key, the same value the key provider returns for that
                // position.
                override fun getSelectionKey(): ExperienceType = getItem(bindingAdapterPosition)
                // Returning true makes a tap anywhere on the row toggle selection, with no long
                // press needed first.
                override fun inSelectionHotspot(e: MotionEvent): Boolean {
                    return true
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HardSkillsExperienceTypeViewHolder {
        Timber.d("onCreateViewHolder")
        val binding = ItemTitleSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return HardSkillsExperienceTypeViewHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: HardSkillsExperienceTypeViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        // With no tracker the holder is left unbound, so the row keeps its freshly inflated or
        // recycled content.
        tracker?.let {
            val item = getItem(position)
            holder.bind(
                item = item,
                isActivated = it.isSelected(item)
            )
        }
    }
}
