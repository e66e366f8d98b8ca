/*
 * Shows a list of onboarding summary steps, each row titled by a label looked up from its type and
 * styled by its validation status. Items come in through the list property, which passes them to
 * the ListAdapter so DiffUtilItemCallback can work out the row changes. Each view holder registers
 * its click listener once, when it is created, and bind stores the current item in mItem for that
 * listener to read. Rows whose status is VALIDATED ignore clicks. Every other row forwards its
 * item and adapter position to clickListener.
 */
package io.ralsavio.job.ui.proposal.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemReportHourBinding
import io.ralsavio.job.domain.entity.OnboardingSummaryValidation
import io.ralsavio.job.domain.entity.OnboardingSummaryValidationStatus
import io.ralsavio.job.utils.extension.overrideColorWithRes
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.setWidthHeight
import io.ralsavio.job.utils.extension.getLabelValue

class OnboardingSummaryValidationAdapter(
    mList: List<OnboardingSummaryValidation> = listOf(),
    val clickListener: (OnboardingSummaryValidation, Int) -> Unit
) : ListAdapter<OnboardingSummaryValidation, OnboardingSummaryValidationAdapter.OnboardingSummaryValidationViewHolder>(
    DiffUtilItemCallback
) {

    /**
     * Reading gives the adapter's currentList, and writing calls submitList. ListAdapter may apply
     * the diff after this setter returns, so reading list straight after setting it can still
     * return the previous items.
     */
    var list: List<OnboardingSummaryValidation>
        get() = currentList
        set(value) {
            submitList(value)
        }

    init {
        // The constructor list goes through the same submitList path as later updates, so the
        // default empty list starts the adapter with no rows.
        list = mList
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnboardingSummaryValidationViewHolder {
        val binding = ItemReportHourBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnboardingSummaryValidationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OnboardingSummaryValidationViewHolder,
        position: Int
    ) {
        holder.bind(list[position])
    }

    /**
     * Counts currentList, the same list that onBindViewHolder indexes, so every position passed to
     * bind is in range.
     */
    override fun getItemCount() = list.size

    inner class OnboardingSummaryValidationViewHolder(private val binding: ItemReportHourBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only bind sets this. Because it is lateinit, reading it before the first bind would
         * throw, so the click listener depends on the row having been bound first.
         */
        private lateinit var mItem: OnboardingSummaryValidation

        init {
            // Validated steps are not clickable
            itemView.setSafeOnClickListener {
                // The position is read when the click happens, not when the row was bound, so it
                // follows later list changes. It is passed through unchecked, even if it is
                // RecyclerView.NO_POSITION.
                if (mItem.status != OnboardingSummaryValidationStatus.VALIDATED.status) clickListener(
                    mItem, bindingAdapterPosition
                )
            }
        }

        fun bind(item: OnboardingSummaryValidation) {
            mItem = item

            binding.itemDeclarationHourTitle.text = manageTitle(item)

            manageStatus(item)

            // The row height is set again on every bind, so a recycled view always has the
            // recycler_item_62 height.
            binding.itemDeclarationHourContainer.setWidthHeight(heightRes = R.dimen.recycler_item_62)
        }

        private fun manageTitle(item: OnboardingSummaryValidation): String {
            // A DECLINED item with type X resolves the key "onboarding_steps_summary_declined_X".
            // Every other status resolves "onboarding_steps_summary_X".
            val key = if (item.status == OnboardingSummaryValidationStatus.DECLINED.status) {
                "onboarding_steps_summary_declined_${item.type}"
            } else {
                "onboarding_steps_summary_${item.type}"
            }
            return key.getLabelValue(itemView.context)
        }

        private fun manageStatus(item: OnboardingSummaryValidation) {
            // Each branch sets all three of the title colour, the background tint and the tick
            // icon, so a recycled holder never keeps the styling of its previous item. The else
            // branch covers DECLINED and any other status not matched above.
            when (item.status) {
                OnboardingSummaryValidationStatus.VALIDATED.status -> {
                    binding.itemDeclarationHourTitle.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.armyGreen)
                    )
                    binding.itemDeclarationHourContainer.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_item_check_box)
                            ?.overrideColorWithRes(
                                ContextCompat.getColor(itemView.context, R.color.white)
                            )
                    binding.itemDeclarationHourTick.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_check_5
                        )
                    )
                }

                OnboardingSummaryValidationStatus.PENDING.status -> {
                    binding.itemDeclarationHourTitle.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.armyGreen)
                    )
                    binding.itemDeclarationHourContainer.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_item_check_box)
                            ?.overrideColorWithRes(
                                ContextCompat.getColor(itemView.context, R.color.white)
                            )
                    binding.itemDeclarationHourTick.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_waiting1
                        )
                    )
                }

                else -> {
                    binding.itemDeclarationHourTitle.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.violetRed)
                    )
                    binding.itemDeclarationHourContainer.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_item_check_box)
                            ?.overrideColorWithRes(
                                ContextCompat.getColor(itemView.context, R.color.lightPink)
                            )
                    binding.itemDeclarationHourTick.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_check_9
                        )
                    )
                }
            }
        }
    }
}
