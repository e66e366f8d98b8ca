/*
 * Shows one row per HourPicking day, with its date, worked duration, status icon and background,
 * and reports row clicks through clickListener. ListAdapter diffs the lists using
 * HourPickingCallback. Assigning reportHourItemList submits a new list, and reading it returns
 * currentList, which both onBindViewHolder and getItemCount index. Each holder stores its bound
 * item so the click handler it installs once can report the row it currently shows.
 */
package io.ralsavio.job.ui.missions.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ItemReportHourBinding
import io.ralsavio.job.domain.entity.HourPicking
import io.ralsavio.job.domain.entity.HourPicking.HourPickingStatus
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.format2Number
import io.ralsavio.job.utils.extension.formatDayDateMonth
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.overrideColorWithRes
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

class ReportHourAdapter(val clickListener: (HourPicking) -> Unit) : ListAdapter<HourPicking, ReportHourAdapter.ReportHoursViewHolder>(HourPickingCallback) {

    /**
     * submitList diffs asynchronously, so reading this right after assigning may still return the
     * previous list until the diff is applied.
     */
    var reportHourItemList: List<HourPicking>
        get() = this.currentList
        set(newValue) = this.submitList(newValue)


    inner class ReportHoursViewHolder(private val binding: ItemReportHourBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Reassigned on every bind because a recycled holder keeps the listener from init and must
        // report its newest item.
        lateinit var mItem: HourPicking

        // The listener is set once per holder and reads mItem when clicked, so it always sees the
        // latest bound item.
        init {
            itemView.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventDeclarationJobHoursDayEditDeclarationClicked()
                clickListener(mItem)
            }
        }

        fun bind(item: HourPicking) {
            Timber.v("bind")
            mItem = item
            binding.root.isEnabled = item.enabled
            binding.itemDeclarationHourTitle.text = item.date.formatDayDateMonth()

            // Both parts stay 0 when duration is null; otherwise TimeUtils splits the float
            // duration into whole hours and minutes.
            var durationHour = 0
            var durationMin = 0
            if (item.duration != null) {
                val hoursDurationValue: Float = item.duration?.toFloat() ?: 0F
                durationHour = TimeUtils.getHourFromFloatValue(hoursDurationValue)
                durationMin = TimeUtils.getMinFromFloatValue(hoursDurationValue)
            }

            // Blank for a NO_WORKED day, a null duration or a 0h 0m split. Otherwise one of three
            // strings is picked: 0h 45m uses the minutes-only text with "45", 2h 0m uses the
            // hour-only text with "2" and "00", and 2h 5m uses the hour-and-minutes text with "2"
            // and 5 passed through format2Number.
            binding.itemDeclarationHourTime.text =
                if (item.status == HourPickingStatus.NO_WORKED.value || item.duration == null || (durationHour == 0 && durationMin == 0)) ""
                else when {
                    durationHour == 0 && durationMin > 0 -> R.string.hours_declaration_break_time_minutes_text.getResourceWithGender(
                        itemView.context, durationMin.toString()
                    )
                    durationHour > 0 && durationMin == 0 -> R.string.hours_declaration_break_time_hour_only_text.getResourceWithGender(
                        itemView.context, durationHour.toString(), "00"
                    )
                    else -> R.string.hours_declaration_break_time_minutes_and_hour_text.getResourceWithGender(
                        itemView.context, durationHour.toString(), durationMin.format2Number()
                    )
                }

            // Status is compared with each enum's value. Only FILLED and NO_WORKED get their own
            // icons, and every other status shows the unchecked one.
            binding.itemDeclarationHourTick.setImageDrawable(
                when (item.status) {
                    HourPickingStatus.FILLED.value -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_5)
                    HourPickingStatus.NO_WORKED.value -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_tick_ic_check_9)
                    else -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_uncheck_2)
                }
            )


            // FILLED and NO_WORKED are tested first, so those rows stay at full opacity on the
            // alabaster background even when disabled. Only the remaining disabled rows are dimmed
            // to 0.4. Every branch sets both alpha and background, so a recycled row keeps nothing
            // from its previous item.
            when {
                item.status == HourPickingStatus.FILLED.value ||
                        item.status == HourPickingStatus.NO_WORKED.value -> {
                    binding.itemDeclarationHourContainer.alpha = 1f
                    setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.alabasterSolid))
                }
                !(item.enabled) -> {
                    setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                    binding.itemDeclarationHourContainer.alpha = 0.4f
                }

                else -> {
                    binding.itemDeclarationHourContainer.alpha = 1f
                    setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                }

            }
        }


        // Callers pass a color int already resolved by ContextCompat.getColor. A fresh
        // bg_item_check_box drawable is tinted with it, and if the drawable is null the background
        // becomes null.
        private fun setBackgroundColor(colorRes: Int) =
            with(binding) {
                itemDeclarationHourContainer.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_item_check_box)?.run {
                        overrideColorWithRes(colorRes)
                    }
            }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportHoursViewHolder =
        ReportHoursViewHolder(ItemReportHourBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ReportHoursViewHolder, position: Int) =
        holder.bind(reportHourItemList[position])


    /**
     * Counts the same current list that onBindViewHolder indexes, so positions stay in range.
     */
    override fun getItemCount() = reportHourItemList.size
}
