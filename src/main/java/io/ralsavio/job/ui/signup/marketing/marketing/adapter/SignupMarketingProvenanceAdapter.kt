/*
 * Shows marketing-provenance keys as selectable rows for the androidx selection library. Lists go
 * through ListAdapter's diffing. Each row shows the key's label and a checkbox whose activated
 * state mirrors the attached SelectionTracker. Each view holder supplies ItemDetails so the
 * tracker can map touches back to a key. The tracker has to be assigned before rows bind, because
 * binding does nothing while it is null.
 */
package io.ralsavio.job.ui.signup.marketing.marketing.adapter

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
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setWidthHeight

import timber.log.Timber

class SignupMarketingProvenanceAdapter(mList: List<String> = emptyList()) :
    ListAdapter<String, SignupMarketingProvenanceAdapter.MarketingProvenanceViewHolder>(
        MarketingProvenanceDiffCallback
    ) {

    /**
     * Reads and writes go through ListAdapter. Setting calls submitList, which may diff in the
     * background, so reading right after a set can still return the previous list.
     */
    var signupMarketingProvenanceList: List<String>
        set(provenanceList) = submitList(provenanceList)
        get() = currentList

    /**
     * Routes the constructor list through the setter, so the first items are submitted exactly
     * like later ones.
     */
    init {
        signupMarketingProvenanceList = mList
    }

    /**
     * The fragment assigns this. It is only read here to learn each key's selection state while
     * binding.
     */
    var tracker: SelectionTracker<String>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MarketingProvenanceViewHolder {
        Timber.d("onCreateViewHolder")
        val binding =
            ItemTitleSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return MarketingProvenanceViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MarketingProvenanceViewHolder,
        position: Int,
    ) {
        Timber.d("onBindViewHolder")
        // With no tracker attached nothing is bound, so the row keeps its inflated look.
        tracker?.apply {
            // The item string is both the key and the selection key, so the same value is looked
            // up in the tracker.
            val itemTitle = getItem(position)
            holder.bind(itemTitle, isSelected(itemTitle))
        }
    }

    inner class MarketingProvenanceViewHolder(private val binding: ItemTitleSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: String,
            isActivated: Boolean,
        ) {
            binding.itemTitleSelectContainer.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white,
                ),
            )
            binding.itemTitleSelectContainer.setWidthHeight(null, R.dimen.signup_marketing_height)
            // The text shows the resolved label, while the raw string stays the value used for
            // selection and diffing.
            binding.itemTitleSelectText.text = item.getLabelValue(itemView.context)
            // The selection is carried by the checkbox's activated state, not its checked state.
            binding.itemTitleSelectCheckbox.isActivated = isActivated
        }

        /**
         * The position is read each time the tracker asks rather than when the details are
         * created, so it follows the row if the list shifts.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> {
            return object : ItemDetailsLookup.ItemDetails<String>() {
                override fun getPosition(): Int = bindingAdapterPosition

                override fun getSelectionKey(): String = getItem(bindingAdapterPosition)

                /**
                 * Returning true everywhere lets a single tap on any part of the row select it
                 * without a long press.
                 */
                override fun inSelectionHotspot(e: MotionEvent): Boolean = true
            }
        }
    }
}
