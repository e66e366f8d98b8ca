/*
 * Shows onboarding summary steps as RecyclerView rows, each with a localized title, a checked or
 * unchecked icon and a dimmed look when disabled. Items enter through the list property, which
 * hands them to ListAdapter's diffing, and each holder redraws its row from the bound item.
 * Tapping a row passes the step type to clickListener.
 */
package io.ralsavio.job.ui.onboarding.summary.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemReportHourBinding
import io.ralsavio.job.domain.entity.OnboardingSummary
import io.ralsavio.job.domain.entity.OnboardingSummaryStatus
import io.ralsavio.job.domain.entity.isEmpty
import io.ralsavio.job.utils.extension.setWidthHeight
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setSafeOnClickListener

class OnboardingSummaryStepsAdapter(
    mList: List<OnboardingSummary> = emptyList(),
    private val clickListener: (String) -> Unit
) :
    ListAdapter<OnboardingSummary, OnboardingSummaryStepsAdapter.OnboardingSummaryViewHolder>(
        DiffUtilItemCallback
    ) {
    /**
     * Reads come from currentList and writes go through submitList, so a read right after a write
     * may still return the old list until the diff finishes.
     */
    var list: List<OnboardingSummary>
        get() = currentList
        set(value) = submitList(value)

    init {
        // Sends the constructor list through the same submitList path as later updates.
        list = mList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingSummaryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemReportHourBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OnboardingSummaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnboardingSummaryViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class OnboardingSummaryViewHolder(
        private val binding: ItemReportHourBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused, so the click handler reads whichever item was bound last.
         */
        private lateinit var mItem: OnboardingSummary

        init {
            // Only empty, enabled steps can be opened
            itemView.setSafeOnClickListener {
                if (mItem.isEmpty() && mItem.enabled) {
                    clickListener.invoke(mItem.type)
                }
            }
        }

        fun bind(item: OnboardingSummary) {
            mItem = item

            // For example, type "profile" looks up the label key
            // "onboarding_steps_summary_profile".
            binding.itemDeclarationHourTitle.text =
                ("onboarding_steps_summary_" + item.type).getLabelValue(itemView.context)

            binding.itemDeclarationHourTick.setImageDrawable(manageStatus(item))

            binding.itemDeclarationHourContainer.setWidthHeight(heightRes = R.dimen.recycler_item_62)

            binding.itemDeclarationHourContainer.alpha = manageEnable(item)
        }

        private fun manageStatus(item: OnboardingSummary): Drawable? {
            return when (item.status) {
                // Any status other than FILLED's value, including an unknown one, shows the
                // unchecked icon.
                OnboardingSummaryStatus.FILLED.status -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_5)
                else -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_uncheck_2)
            }
        }

        private fun manageEnable(item: OnboardingSummary): Float {
            return when (item.enabled) {
                // Disabled rows are drawn at 0.4 alpha but still take taps, which the click check
                // then ignores.
                true -> 1.0F
                else -> 0.4F
            }
        }
    }
}
