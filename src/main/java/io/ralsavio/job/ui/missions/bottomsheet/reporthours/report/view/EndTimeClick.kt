/*
 * Click handler for the end time. It collapses the start picker, reads hour and minute from the
 * end picker, passes them to the presenter and shows them formatted, then toggles the end picker
 * with the fragment's end container listener attached. Outside hour-picking mode it also logs an
 * analytics event and stores the time on the job's begin date. It finishes by refreshing the save
 * button state and the break-time section.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetReportHoursBinding
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.presenter.BottomSheetReportHoursPresenter
import io.ralsavio.job.utils.extension.expandCollapse
import io.ralsavio.job.utils.extension.format2Number

class EndTimeClick(private val binding: FragmentBottomSheetReportHoursBinding,
                       private val fragment: BottomSheetReportHoursFragment) : (View) -> Unit {

    override fun invoke(it: View) {

        // highlight the end time and collapse the start picker
        binding.bottomSheetDeclaHoursEndTime.style(R.style.Text30SFPRBTealish)
        fragment.shouldCollapseStart()
        binding.bottomSheetDeclaHoursEndTime.isVisible = true
        // Hour and minute are read once, so the presenter, the displayed text and mEndTime all get
        // the same values.
        val endHour = binding.bottomSheetDeclaHoursEndPicker.hour
        val endMinute = binding.bottomSheetDeclaHoursEndPicker.minute
        (fragment.mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).setEndTime(endHour, endMinute)

        // display the chosen end time
        binding.bottomSheetDeclaHoursEndTime.text = fragment.getString(R.string.decla_hour_display,
            endHour.format2Number(), endMinute.format2Number())

        // start mixpanel analysis
        if(!fragment.mIsHourPicking) {
            StudentApplication.getInstance().mixpanelManager?.eventSaveHourEndingClicked()

            // store the end time on the job's begin date
            fragment.mArgUserJobDetail?.billingInfos?.dateBegin?.let { dateBegin ->
                fragment.mEndTime = dateBegin
                // The begin date's day is kept and only the hour and minute are replaced. If the
                // job has no billing info or no begin date, mEndTime is left unchanged.
                fragment.mEndTime = fragment.mEndTime.withHourOfDay(endHour).withMinuteOfHour(endMinute)
            }
        }

        // The animator is kept on the fragment, and endContainerExpandListener decides the final
        // visibility when this toggle ends, after the save control is hidden below.
        fragment.endValueAnimator = binding.bottomSheetDeclaHoursEndPicker.expandCollapse(
            durationMs = 200, listener = fragment.endContainerExpandListener)

        // hide the save button
        binding.bottomSheetDeclaHoursEndSave.isVisible = false

        // check cta state save button
        fragment.checkStateSaveButton()
        fragment.manageBreaktimeAdded()
    }
}
