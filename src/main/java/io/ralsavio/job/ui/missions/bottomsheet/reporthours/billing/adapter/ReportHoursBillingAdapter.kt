/*
 * Renders a list of Declaration rows, each with a date, a duration label and a description.
 * declarationItemList reads the ListAdapter's currentList, and writing it calls submitList, which
 * diffs with DeclarationCallback. bind turns the duration into a colored label and builds the
 * description from start hour, end hour and break time. A zero duration switches both texts to the
 * no-declaration strings and the label color to armyGreen.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemReportHourBillingBinding
import io.ralsavio.job.domain.entity.Declaration
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.format2Number
import io.ralsavio.job.utils.extension.formatDayDateMonth
import io.ralsavio.job.utils.extension.formatToStringHour
import io.ralsavio.job.utils.extension.getResourceWithGender

class ReportHoursBillingAdapter :
    ListAdapter<Declaration, ReportHoursBillingAdapter.HoursBillingViewHolder>(DeclarationCallback) {

    var declarationItemList: List<Declaration>
        get() = currentList
        set(value) {
            // submitList may compute the diff off the main thread, so reading declarationItemList
            // right after assigning can still return the previous list.
            submitList(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoursBillingViewHolder {
        return HoursBillingViewHolder(
            ItemReportHourBillingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
                )
            )
    }

    override fun onBindViewHolder(holder: HoursBillingViewHolder, position: Int) {
        holder.bind(declarationItemList[position])
    }

    override fun getItemCount(): Int = declarationItemList.size

    inner class HoursBillingViewHolder(private val binding: ItemReportHourBillingBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : Declaration) = with(binding) {

            itemReportHourBillingDate.text = item.date.formatDayDateMonth()

            val durationHourNumber = TimeUtils.getHourFromFloatValue(item.duration)
            val durationMinutesNumber = TimeUtils.getMinFromFloatValue(item.duration)

            var color: Int = R.color.tealish

            // Branches are checked in order: zero duration first, then minutes only (0 hours and
            // 45 minutes passes "45"), then whole hours (2 and 0 passes "2" plus the formatted 0),
            // then both parts. A nonzero duration whose parts are both 0 also lands in the last
            // branch.
            itemReportHourBillingHour.text = when {
                item.duration == 0f -> {
                    color = R.color.armyGreen
                    R.string.hours_declaration_billing_week_no_declaration_header.getResourceWithGender(itemView.context)
                }
                (durationHourNumber == 0 && durationMinutesNumber > 0) -> R.string.hours_declaration_break_time_minutes_text.getResourceWithGender(
                    itemView.context,
                    durationMinutesNumber.toString()
                )
                (durationHourNumber > 0 && durationMinutesNumber == 0) -> R.string.hours_declaration_break_time_hour_only_text.getResourceWithGender(
                    itemView.context,
                    durationHourNumber.toString(),
                    durationMinutesNumber.format2Number()
                )
                else -> R.string.hours_declaration_break_time_minutes_and_hour_text.getResourceWithGender(
                    itemView.context,
                    durationHourNumber.toString(),
                    durationMinutesNumber.format2Number()
                    )

            }

            itemReportHourBillingHour.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    color
                )
            )

            val startHour = item.hourBegin?.formatToStringHour()
            val endHour = item.hourEnd?.formatToStringHour()
            val durationBreakTimeHour = TimeUtils.getHourFromMinutes(item.breakTimeMinutes)
            val durationBreakTimeMinutes = TimeUtils.getMinute(item.breakTimeMinutes)

            // From break hours and minutes: 0 and 1 gives "1min", 0 and 2 or more gives "Nmins",
            // hours with 0 gives "Nh", hours with 1 gives "Nh1min", and the rest, e.g. 1 and 30,
            // gives "1h30mins". With 0 and 0 it yields "0h0mins", which the description shows only
            // when the duration is below zero.
            val breakTimeFormat = when {
                (durationBreakTimeHour == 0 && durationBreakTimeMinutes == 1) ->
                    "${durationBreakTimeMinutes}min"

                (durationBreakTimeHour == 0 && durationBreakTimeMinutes >= 1) ->
                        "${durationBreakTimeMinutes}mins"

                (durationBreakTimeHour > 0 && durationBreakTimeMinutes == 0) ->
                     "${durationBreakTimeHour}h"

                (durationBreakTimeHour > 0 && durationBreakTimeMinutes == 1) ->
                    "${durationBreakTimeHour}h${durationBreakTimeMinutes}min"

                else -> "${durationBreakTimeHour}h${durationBreakTimeMinutes}mins"
            }

            // Zero duration shows the no-declaration text, and a positive duration with no break
            // shows start and end only. Any other case, including a break on a nonzero duration,
            // shows start, end and breakTimeFormat.
            itemReportHourBillingDescription.text = when {
                (item.duration == 0f)
                -> {

                    R.string.hours_declaration_billing_week_no_declaration_text.getResourceWithGender(itemView.context)
                }
                (item.duration > 0f && item.breakTimeMinutes == 0)
                -> R.string.hours_declaration_billing_week_day_declaration_detail_no_break_time.getResourceWithGender(
                    itemView.context,
                    startHour,
                    endHour)

                else -> R.string.hours_declaration_billing_week_day_declaration_detail.getResourceWithGender(
                    itemView.context,
                    startHour,
                    endHour,
                    breakTimeFormat)
            }
        }
    }
}
