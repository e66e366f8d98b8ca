/*
 * Shows Nationality items in a RecyclerView, with each row's checkbox and bold text reflecting a
 * SelectionTracker. The list property reads and writes the ListAdapter's current list, which
 * DiffUtilItemCallback diffs. The tracker has to be assigned from outside, because rows are bound
 * only while it is set. View holders expose ItemDetails keyed by the Nationality itself, and the
 * lookup class uses them to map touches to selection keys.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.databinding.ItemTitleSelectBinding
import io.ralsavio.job.domain.entity.Nationality

class OnboardingNationalityAdapter(mList: List<Nationality> = emptyList()) : ListAdapter<Nationality,
        OnboardingNationalityAdapter.OnboardingNationalityViewHolder>(DiffUtilItemCallback) {

    /**
     * The getter returns currentList and the setter calls submitList, so an assignment is diffed
     * and may not show in currentList right away.
     */
    var list: List<Nationality>
        get() = currentList
        set(value) {
            submitList(value)
        }
    var tracker: SelectionTracker<Nationality>? = null

    init {
        // Sends the constructor list through submitList, so it becomes currentList.
        list = mList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingNationalityViewHolder {
        val view = ItemTitleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingNationalityViewHolder(view)
    }

    override fun onBindViewHolder(holder: OnboardingNationalityViewHolder, position: Int) {
        // With a null tracker nothing is bound, so a row keeps whatever text and state it had
        // before.
        tracker?.let {
            getItem(position).also { nationality ->
                holder.bind(nationality, it.isSelected(nationality))
            }
        }
    }

    inner class OnboardingNationalityViewHolder(
        private val binding: ItemTitleSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.background = null
        }

        fun bind(item: Nationality, isActivated: Boolean) {
            with(binding) {
                itemTitleSelectText.text = item.label
                itemTitleSelectCheckbox.isActivated = isActivated
                if (isActivated) {
                    itemTitleSelectText.setTypeface(null, Typeface.BOLD)
                } else {
                    itemTitleSelectText.setTypeface(null, Typeface.NORMAL)
                }
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Nationality> =
            object : ItemDetailsLookup.ItemDetails<Nationality>() {
                override fun getPosition(): Int = bindingAdapterPosition
                // The key is the item at the holder's current adapter position, so it follows the
                // row when the list shifts.
                override fun getSelectionKey(): Nationality = getItem(bindingAdapterPosition)
                // Returning true makes a touch anywhere on the row count as the selection hotspot.
                override fun inSelectionHotspot(e: MotionEvent): Boolean = true
            }
    }

    override fun getItemCount(): Int {
        // The count comes from currentList, which is the same list getItem reads.
        return list.size
    }
}
