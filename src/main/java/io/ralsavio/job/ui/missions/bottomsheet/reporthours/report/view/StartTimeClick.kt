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

/**
 * Handles a click on the start time. It stores the picked start, toggles the start picker and
 * keeps the end picker consistent with it.
 */
class StartTimeClick(private val binding: FragmentBottomSheetReportHoursBinding,
                         private val fragment: BottomSheetReportHoursFragment) : (View) -> Unit {

    /**
     * When mIsHourPicking is set, a new start resets the end and break times. If mEndTimeInMin is
     * non-zero, the end picker restarts with the previous end hour and minute; otherwise it
     * restarts from the start alone.
     */
    override fun invoke(it: View) {

        // highlight the start time and collapse the end picker
        binding.bottomSheetDeclaHoursStartTime.style(R.style.Text30SFPRBTealish)
        // Only one picker is open at a time, so the end picker collapses first.
        fragment.shouldCollapseEnd()
        binding.bottomSheetDeclaHoursStartTime.isVisible = true
        // The presenter and the stored start date use these same hour and minute values.
        val startHour = binding.bottomSheetDeclaHoursStartPicker.hour
        val startMinute = binding.bottomSheetDeclaHoursStartPicker.minute
        (fragment.mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).setStartTime(startHour, startMinute)

        // display the chosen start time
        binding.bottomSheetDeclaHoursStartTime.text = fragment.getString(R.string.decla_hour_display,
            binding.bottomSheetDeclaHoursStartPicker.hour.format2Number(),
            binding.bottomSheetDeclaHoursStartPicker.minute.format2Number())

        fragment.startValueAnimator = binding.bottomSheetDeclaHoursStartPicker.expandCollapse(
            durationMs = 200, listener = fragment.startContainerExpandListener)

        // Hidden right away; startContainerExpandListener shows it again only if this click opened
        // the picker.
        binding.bottomSheetDeclaHoursStartSave.isVisible = false

        // start mixpanel analysis
        if(!fragment.mIsHourPicking) {
            StudentApplication.getInstance().mixpanelManager?.eventSaveHourBeginClicked()

            // store the start time on the job's begin date
            fragment.mArgUserJobDetail?.billingInfos?.dateBegin?.let { dateBegin ->
                fragment.mStartTime = dateBegin
                // Keeps the day of the job's begin date and replaces only the hour and minute. If
                // the begin date is null, mStartTime stays as it was.
                fragment.mStartTime = fragment.mStartTime.withHourOfDay(startHour).withMinuteOfHour(startMinute)
            }
        }
        else if((fragment.mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).mEndTimeInMin != 0){
            // reset the end time since the start time changed
            fragment.resetEndTimeForHourPicking()
            // reset the break time as well
            fragment.resetBreakTimeHourPicking()

            // restart the end picker from the new start time, keeping the end time
            binding.bottomSheetDeclaHoursEndPicker.startTime(startHour, startMinute,
                (fragment.mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).getEndTimeHour(),
                (fragment.mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).getEndTimeMinute())
        } else {
            // reset the end time since the start time changed
            fragment.resetEndTimeForHourPicking()
            // reset the break time as well
            fragment.resetBreakTimeHourPicking()
            // restart the end picker from the new start time
            binding.bottomSheetDeclaHoursEndPicker.startTime(startHour, startMinute)
        }

        // check cta state save button
        fragment.checkStateSaveButton()
        // Runs after the end and break resets so the break section sees the reset values.
        fragment.manageBreaktimeAdded()
    }
}
