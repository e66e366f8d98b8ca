/*
 * Presenter for a bottom sheet where a worker reports start, end and break times for a job, either
 * as worked hours or as extra hours. Start and end are held as minutes since midnight, and the
 * break is held in minutes that change in steps of five. The view calls the setters and break
 * methods first, then the shouldActive methods, whose checks read that stored state to enable or
 * disable saving. sendReportHour formats the stored times and posts them through the user job
 * interactor on an IO-to-main scheduler. sendReportExtraHour sends nothing and instead hands
 * billing info to an explanation screen.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.presenter

import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.domain.entity.UserJobReportHour
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view.BottomSheetReportHoursView
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.formatDateTimeToString
import org.joda.time.DateTime
import org.joda.time.Period
import timber.log.Timber
import java.util.Date

class BottomSheetReportHoursPresenter<V : BottomSheetReportHoursView> : BaseBottomSheetPresenter<V>() {

    /**
     * Start time managment
     */
    var mStartTimeInMin = 0
        private set
    /**
     * Splits the stored minutes by integer division and remainder; with 60 minutes per hour, 570
     * gives hour 9 and minute 30.
     */
    private val startTimeHour get() = mStartTimeInMin / TimeUtils.NB_MIN_IN_ONE_HOUR
    private val startTimeMinute get() = mStartTimeInMin % TimeUtils.NB_MIN_IN_ONE_HOUR
    fun setStartTime(hour: Int, minute: Int) {
        // No range check is made, so the value is stored exactly as passed.
        mStartTimeInMin = hour * TimeUtils.NB_MIN_IN_ONE_HOUR + minute
    }
    /**
     * End time managment
     */
    var mEndTimeInMin = 0
        private set
    fun getEndTimeHour() = TimeUtils.getHourFromMinutes(mEndTimeInMin)
    fun getEndTimeMinute() = TimeUtils.getMinute(mEndTimeInMin)
    fun setEndTime(hour: Int, minute: Int) {
        mEndTimeInMin = hour * TimeUtils.NB_MIN_IN_ONE_HOUR + minute
    }


    /**
     * True when end is earlier than start in minutes, which includes a span that crosses midnight.
     */
    fun shouldResetEnd() = mEndTimeInMin < mStartTimeInMin

    /**
     * True when the break is longer than the start-to-end span; start 540, end 570 and break 45
     * give -15.
     */
    fun shouldResetBreaktime() = mEndTimeInMin - mStartTimeInMin - breakTimeAddedInMin < 0

    /**
     * Break time managment
     */
    private var breakTimeAddedInMin: Int = 0
    private var breakTimeMin: Int = 0

    /**
     * Type of VIEW
     */
    var typeOfView = TYPE_EXTRA_HOUR

    /**
     * Only checks that both strings are present, not their order.
     */
    fun shouldActiveSaveButtonHourPicking(startTime: String?, endTime: String?) {
        Timber.d("shouldActiveSaveButton")
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty())
            mView?.disableSaveButton()
        else
            mView?.enableSaveButton()
    }
    fun shouldActiveSaveButton(durationMission: Period,
                               startTime: DateTime,
                               endTime: DateTime,
                               defaultStartTime: DateTime?,
                               defaultEndTime: DateTime?,
                               defaultBreaktime: Int = 0,
                               isBreakTimeDisplayed: Boolean = false) {
        Timber.d("shouldActiveSaveButton")
        var changed = false
        // Mission length minus the chosen break; an 8-hour period with a 30-minute break gives 480
        // - 30 = 450, which is shown by the view.
        val duration = durationMission.toStandardMinutes().minutes - breakTimeAddedInMin
        Timber.d("shouldActiveSaveButton - duration: $duration - breakTimeAddedInMin: $breakTimeAddedInMin")
        // A missing default counts as changed, and the break only counts when it is displayed.
        if (defaultStartTime == null || defaultStartTime.millis != startTime.millis ||
            defaultEndTime == null || defaultEndTime.millis != endTime.millis ||
                (isBreakTimeDisplayed && breakTimeAddedInMin != defaultBreaktime)) {
            changed = true
        }
        when {
            // A negative duration disables saving even when the values changed.
            duration < 0 -> mView?.disableSaveButton(duration)
            changed -> mView?.enableSaveButton(duration)
            else -> mView?.disableSaveButton(duration)
        }
    }

    fun incrementBreakTime() {
        Timber.d("incrementBreakTime")
        breakTimeAddedInMin += 5
        manageBreaktimeAdded()
    }

    fun decrementBreakTime() {
        Timber.d("decrementBreakTime")
        breakTimeAddedInMin -= 5
        manageBreaktimeAdded()
    }

    /**
     * Steps run in a fixed order: min, then init, then reset, so reset wins; init 30, min 15 and
     * shouldReset true leave 15.
     */
    fun manageBreaktimeAdded(shouldReset: Boolean = false, initBreakTime: Int? = null, minBreakTime: Int? = null) {
        Timber.d("manageBreaktimeAdded - breakTimeAddedInMin: $breakTimeAddedInMin - shouldReset: $shouldReset - initBreakTime: $initBreakTime - minBreakTime: $minBreakTime")
        if (minBreakTime != null) breakTimeMin = minBreakTime
        if (initBreakTime != null) breakTimeAddedInMin = initBreakTime

        if (shouldReset) breakTimeAddedInMin = breakTimeMin
        Timber.d("manageBreaktimeAdded - breakTimeAddedInMin: $breakTimeAddedInMin")

        mView?.updateBreakTimeView(breakTimeAddedInMin)
    }

    fun sendReportHour(userJobId: Int, date: DateTime, isNotWork: Boolean = false) {
        Timber.d("sendReportHour")
        // Not-worked days send zero times and a zero break.
        val hour = if (isNotWork) {
            UserJobReportHour(
                date = date.formatDateTimeToString(),
                startHour = HOUR_NOT_WORK,
                endHour = HOUR_NOT_WORK,
                breakTimeMinute = BREAKTIME_NOT_WORK
            )
        } else {
            // Times are zero-padded to HH:mm:00, so 9 h 5 min becomes "09:05:00".
            UserJobReportHour(
                    date = date.formatDateTimeToString(),
                    startHour = "${startTimeHour.toString().padStart(2, '0')}:${startTimeMinute.toString().padStart(2, '0')}:00",
                    endHour = "${getEndTimeHour().toString().padStart(2, '0')}:${getEndTimeMinute().toString().padStart(2, '0')}:00",
                    breakTimeMinute = breakTimeAddedInMin
            )
        }
        val disposable: Disposable = mInteractor.getUserJobInteractor()
                .sendUserJobReportHour(userJobId, hour)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("sendReportHour success")
                    mView?.closeBottomSheet()
                }
                , {
                    Timber.e("sendReportHour doOnError ${it.message}")
                    mView?.showNetworkError(it)
                })
        // Kept in the base presenter's composite disposable so the subscription can be disposed
        // with it.
        mCompositeDisposable.add(disposable)
    }


    fun sendReportExtraHour(dateEndMission: Date?, defaultBillingInfos: BillingInfos?, missionBillingInfos: BillingInfos) {
        Timber.d("sendReportExtraHour")
        // The user's break is used only when the mission displays the break; otherwise the
        // mission's own value is kept.
        val infos = BillingInfos(
                dateBegin = missionBillingInfos.dateBegin,
                dateEnd = missionBillingInfos.dateEnd,
                breakTimeMinutes = if (missionBillingInfos.breakTimeDisplay == true) breakTimeAddedInMin else missionBillingInfos.breakTimeMinutes
        )

        mView?.navigateToExplanationScreen(
                infos,
                shouldShowContact(
                        defaultBillingInfos?.breakTimeMinutes ?: 0,
                        missionBillingInfos.dateEnd, DateTime(dateEndMission))
        )
    }

    /**
     * True when the user cut the break below the default, or when the mission end date is after
     * the default end.
     */
    private fun shouldShowContact(defaultBreakTime: Int,
                                  dateEndFillByStudent: DateTime?,
                                  defaultDateEnd: DateTime) =
            breakTimeAddedInMin < defaultBreakTime ||
                    (dateEndFillByStudent != null && dateEndFillByStudent.isAfter(defaultDateEnd))

    /**
     * && binds tighter than ||, so the second clause ignores the day. With start 22:00 and end
     * 06:00 on the same day, the end is moved to the next day.
     */
    fun getEndTime(endTime: DateTime, startTime: DateTime): DateTime {
        return if (endTime.dayOfMonth == startTime.dayOfMonth && endTime.hourOfDay < startTime.hourOfDay ||
                endTime.hourOfDay == startTime.hourOfDay && endTime.minuteOfHour < startTime.minuteOfHour) {
            endTime.plusDays(1)
        } else {
            endTime
        }
    }

    companion object {
        /**
         * Values sent for a day marked as not worked.
         */
        private const val BREAKTIME_NOT_WORK = 0
        private const val HOUR_NOT_WORK = "00:00:00"
        const val TYPE_EXTRA_HOUR = "TYPE_EXTRA_HOUR"
        const val TYPE_HOUR_PICKING = "TYPE_HOUR_PICKING"
    }
}
