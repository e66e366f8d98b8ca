/*
 * Shows a bottom sheet where the user enters a start time, an end time and a break time, and sends
 * them through BottomSheetReportHoursPresenter. It has two modes: hour picking, when a HourPicking
 * argument is given, and extra-hour adjustment of the job's BillingInfos otherwise. The fragment
 * wires the pickers, the break-time buttons and the save button, and hands each change to the
 * presenter. The presenter keeps the minute values and calls back through the view methods
 * (enableSaveButton, disableSaveButton, updateBreakTimeView, closeBottomSheet) to refresh the UI.
 * In extra-hour mode mStartTime and mEndTime must be assigned before any fill method runs, because
 * those methods end by recomputing the save button state from them.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetReportHoursBinding
import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.domain.entity.HourPicking
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.presenter.BottomSheetReportHoursPresenter
import io.ralsavio.job.ui.missions.detail.view.MissionDetailFragment
import io.ralsavio.job.ui.missions.detail.view.MissionDetailFragmentDirections
import io.ralsavio.job.ui.missions.modal.billing.summary.view.MissionBillingSummaryFragment
import io.ralsavio.job.ui.missions.modal.billing.summary.view.MissionBillingSummaryFragmentDirections
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.extension.expandCollapse
import io.ralsavio.job.utils.extension.format2Number
import io.ralsavio.job.utils.extension.formatDayDateMonth
import io.ralsavio.job.utils.extension.formatToHourSchedule
import io.ralsavio.job.utils.extension.formatToStringSp3
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.vibrate
import org.joda.time.DateTime
import org.joda.time.Period
import timber.log.Timber

/**
 * Implements BottomSheetReportHoursView, so the overrides at the end of the class are the
 * callbacks the presenter uses to drive the save button, the break-time controls, errors and
 * navigation.
 */
class BottomSheetReportHoursFragment :
    BaseBottomSheetFragment<BottomSheetReportHoursView, BottomSheetReportHoursPresenter<BottomSheetReportHoursView>>(
        "BottomSheetReportHoursBillingFragment"
    ),
    BottomSheetReportHoursView {
    // region parameters
    private val reportHoursBinding: FragmentBottomSheetReportHoursBinding
        get() = mBinding as FragmentBottomSheetReportHoursBinding

    /**
     * Read once from the arguments on first access; null means the sheet runs in extra-hour mode.
     */
    private val mHourPicking: HourPicking? by lazy {
        arguments?.getParcelable(ARGS_HOUR_PICKING)
    }

    /**
     * Not private because the companion listener and click classes built with this fragment can
     * reach it; navigateToExplanationScreen replaces its billingInfos.
     */
    internal val mArgUserJobDetail: UserJobDetail? by lazy {
        arguments?.getParcelable(ARGS_USER_JOB_DETAIL)
    }

    /**
     * Mode switch used by almost every method; evaluated once, so it cannot change after the first
     * read.
     */
    internal val mIsHourPicking by lazy { mHourPicking != null }

    /**
     * onViewCreated assigns these only in extra-hour mode and only when the billing dates are
     * present; reading them before assignment throws, and checkStateSaveButton and
     * getDurationExtraHour read them in that mode.
     */
    lateinit var mStartTime: DateTime
    lateinit var mEndTime: DateTime

    /**
     * Kept so onDestroyView can cancel the latest expand or collapse animation of each picker.
     */
    var startValueAnimator: ValueAnimator? = null
    var endValueAnimator: ValueAnimator? = null

    /**
     * Built with a reference to this fragment and passed to every expandCollapse call on the start
     * picker.
     */
    internal val startContainerExpandListener: Animator.AnimatorListener =
        StartContainerExpandListener(this)

    internal val endContainerExpandListener: Animator.AnimatorListener =
        EndContainerExpandListener(this)

    // For Breaktime Analytics tracking the event should be fired only once because breaktime update
    // can be called multiple times.
    private var mIsBreaktimeEventAlreadySent = false

    // endregion parameters

    companion object {
        /**
         * Keys shared by newInstance and the lazy argument readers; both sides must use the same
         * strings.
         */
        private const val ARGS_HOUR_PICKING = "args_hour_picking"
        private const val ARGS_USER_JOB_DETAIL = "args_user_job_detail"
        private const val EXPAND_COLLAPSED_ANIMATION_DURATION_MS = 200
        /**
         * Used by updateBreakTimeView: a break equal to this value disables the minus button.
         */
        private const val MINIMUM_BREAK_TIME_MIN = 0
        /**
         * Not a cap on the break itself; updateBreakTimeView uses it as the margin of worked
         * minutes that must stay above the break, and as the minimum worked time before either
         * button is enabled.
         */
        private const val MAXIMUM_BREAK_TIME_MIN = 5

        /**
         * Passing no hourPicking leaves that argument null, which selects extra-hour mode through
         * mIsHourPicking.
         */
        fun newInstance(
            userJobDetails: UserJobDetail,
            hourPicking: HourPicking? = null
        ): BottomSheetReportHoursFragment =
            BottomSheetReportHoursFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_HOUR_PICKING, hourPicking)
                    putParcelable(ARGS_USER_JOB_DETAIL, userJobDetails)
                }
            }
    }

    // region lifecycle fun
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // Must run before any access to reportHoursBinding, which casts the binding stored here.
        setBinding(FragmentBottomSheetReportHoursBinding.inflate(inflater, container, false))
        return reportHoursBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        // Listeners for both pickers are set up before any fill method runs, so the later fills
        // act on already wired views.
        super.onViewCreated(view, savedInstanceState)
        initStartView()
        initEndView()

        if (mIsHourPicking) {
            initHourPickingView()
        } else {
            // The display event is sent only in extra-hour mode.
            StudentApplication.instance.mixpanelManager?.eventHourAdjustmentBottomDisplayed()
            // Init with duration from billingInfos
            mArgUserJobDetail?.billingInfos?.dateBegin?.let {
                // Assigned before initExtraHourView because fillStartTimeInfo and fillEndTimeInfo
                // end with checkStateSaveButton, which builds a Period from mStartTime and
                // mEndTime.
                mStartTime = it
            }
            mArgUserJobDetail?.billingInfos?.dateEnd?.let {
                mEndTime = it
            }
            initExtraHourView()
        }
        // Runs last in both modes so the break-time controls are set up after the start and end
        // times are known.
        initBreakTimeView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        super.onDestroyView()
        // The listeners were built with this fragment, so cancelling and detaching them keeps an
        // animator from calling back after the view is destroyed.
        startValueAnimator?.cancel()
        startValueAnimator?.removeAllListeners()
        endValueAnimator?.cancel()
        endValueAnimator?.removeAllListeners()
    }
    // endregion lifecycle fun

    // region initView fun
    private fun initHourPickingView() {
        Timber.d("initHourPickingView")
        (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).typeOfView = "TYPE_HOUR_PICKING"

        // In hour-picking mode the title is the picked date rather than the customer name.
        reportHoursBinding.bottomSheetDeclaHoursTitle.text = mHourPicking?.date?.formatDayDateMonth()

        initNotWorkButton()
        disableSaveButton()

        //Display the start time and the end after the save
        if ((mHourPicking?.hourBegin != null && mHourPicking?.hourBegin?.hourOfDay!! > 0) ||
            (mHourPicking?.hourBegin != null && mHourPicking?.hourBegin?.minuteOfHour!! > 0)
        ) {
            // Called without a default or extra-hour flag, so the times get the teal style used
            // for editable values.
            mHourPicking?.hourBegin?.let { fillStartTimeInfo(it) }
            mHourPicking?.hourEnd?.let { fillEndTimeInfo(it) }

            // A saved entry already has a break section, so the add button is replaced by the
            // break controls.
            reportHoursBinding.bottomSheetDeclaHoursBreaktimeAddCta.visibility = View.GONE
            reportHoursBinding.bottomSheetDeclaHoursBreaktime.visibility = View.VISIBLE

            mHourPicking?.breaktimeInMin?.let {
                manageBreaktimeAdded(it)
            }
        }
    }

    private fun initExtraHourView() {
        Timber.d("initExtraHourView")
        (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).typeOfView = "TYPE_EXTRA_HOUR"

        // Set the title
        reportHoursBinding.bottomSheetDeclaHoursTitle.text = mArgUserJobDetail?.customerName
        initDataView()

        // Display and disable the start time
        mArgUserJobDetail?.billingInfos?.dateBegin?.let { billingDateBegin ->
            val userStartTime = mArgUserJobDetail?.dateBegin?.let {
                DateTime(it)
            } ?: billingDateBegin

            // The picker and text show the billed begin time through defaultDateBegin, while the
            // presenter receives userStartTime, so the two can differ.
            fillStartTimeInfo(
                dateBegin = userStartTime,
                defaultDateBegin = billingDateBegin,
                isExtraHour = true
            )
        }

        mArgUserJobDetail?.billingInfos?.dateEnd?.let {
            fillEndTimeInfo(it, isExtraHour = true)
        }

        reportHoursBinding.run {
            // Runs after fillStartTimeInfo, which had set the end picker's start wheel to the
            // start time; this call sets it to 00:00 and shows the billed end time.
            bottomSheetDeclaHoursEndPicker.startTime(
                startWheelHourValue = 0,
                startWheelMinuteValue = 0,
                defaultHourDisplayed = mArgUserJobDetail?.billingInfos?.dateEnd?.hourOfDay ?: 0,
                defaultMinuteDisplayed = mArgUserJobDetail?.billingInfos?.dateEnd?.minuteOfHour ?: 0
            )
        }

        reportHoursBinding.bottomSheetDeclaHoursBreaktimeText.text =
            R.string.mission_hour_adjustment_breaktime_text.getResourceWithGender(mParentActivity)

        mArgUserJobDetail?.billingInfos?.let {
            // Falls back to the minimum when no break was billed; for example breakTimeMinutes
            // null and minBreakTimeMinutes 30 start the counter at 30 with a floor of 30.
            manageBreaktimeAdded(
                it.breakTimeMinutes ?: it.minBreakTimeMinutes,
                it.minBreakTimeMinutes
            )
        }
    }

    /**
     * Fills the mission summary block (date, schedule, place, duration), which is made visible
     * only in extra-hour mode.
     */
    private fun initDataView() {
        Timber.d("initDataView")
        reportHoursBinding.bottomSheetDeclaHoursData.visibility = View.VISIBLE
        reportHoursBinding.bottomSheetDeclaHoursDateText.text =
            mArgUserJobDetail?.dateBegin?.formatToStringSp3()
        reportHoursBinding.bottomSheetDeclaHoursHourText.text =
            mArgUserJobDetail?.dateBegin.formatToHourSchedule(
                mArgUserJobDetail?.dateEnd
            )
        reportHoursBinding.bottomSheetDeclaHoursPlaceText.text = mArgUserJobDetail?.place
        reportHoursBinding.bottomSheetDeclaHoursDurationText.text =
            mArgUserJobDetail?.duration?.let { TimeUtils.formatMinToStringHour(it) }
    }
    // endregion initView fun

    // region start container
    private fun initStartView() {
        Timber.d("initStartView")
        reportHoursBinding.run {
            // Opening the start picker first collapses the end picker, so at most one picker is
            // expanded after a tap.
            bottomSheetDeclaHoursStartContainer.setSafeOnClickListener {
                // The container of end view should collapse
                shouldCollapseEnd()

                startValueAnimator = bottomSheetDeclaHoursStartPicker.expandCollapse(
                    durationMs = EXPAND_COLLAPSED_ANIMATION_DURATION_MS,
                    listener = startContainerExpandListener
                )
            }

            bottomSheetDeclaHoursStartPicker.setOnTimeChangedListener { _, _, _ ->
                //Not used
            }

            // The save click handler receives both the binding and this fragment.
            bottomSheetDeclaHoursStartSave.setSafeOnClickListener(
                StartTimeClick(this, this@BottomSheetReportHoursFragment)
            )
        }
    }

    /**
     * When defaultDateBegin is given, it wins for the wheels and the displayed text, while
     * dateBegin still goes to the presenter and bounds both pickers.
     */
    private fun fillStartTimeInfo(
        dateBegin: DateTime,
        defaultDateBegin: DateTime? = null,
        isExtraHour: Boolean = false
    ) {
        Timber.d("fillStartTimeInfo")
        reportHoursBinding.run {
            bottomSheetDeclaHoursStartText.style(R.style.Text18SFPDBBlack)

            bottomSheetDeclaHoursStartPicker.setHour(
                defaultDateBegin?.hourOfDay ?: dateBegin.hourOfDay
            )
            bottomSheetDeclaHoursStartPicker.setMinute(
                defaultDateBegin?.minuteOfHour ?: dateBegin.minuteOfHour
            )

            bottomSheetDeclaHoursStartTime.visibility = View.VISIBLE
            // Extra-hour values use the silver style and limit the start wheel to dateBegin;
            // hour-picking values use the teal style.
            if (isExtraHour) {
                bottomSheetDeclaHoursStartTime.style(R.style.Text30SFPRBSilver)
                bottomSheetDeclaHoursStartPicker.startTime(
                    startWheelHourValue = dateBegin.hourOfDay,
                    startWheelMinuteValue = dateBegin.minuteOfHour,
                    defaultHourDisplayed = defaultDateBegin?.hourOfDay ?: dateBegin.hourOfDay,
                    defaultMinuteDisplayed = defaultDateBegin?.minuteOfHour ?: dateBegin.minuteOfHour
                )
            } else {
                bottomSheetDeclaHoursStartTime.style(R.style.Text30SFPRBTealish)
            }
            (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>)
                .setStartTime(dateBegin.hourOfDay, dateBegin.minuteOfHour)
            // Uses the gendered string helper, while fillEndTimeInfo formats the same resource
            // with getString.
            bottomSheetDeclaHoursStartTime.text =
                R.string.decla_hour_display.getResourceWithGender(
                    mParentActivity,
                    (defaultDateBegin?.hourOfDay ?: dateBegin.hourOfDay).format2Number(),
                    (defaultDateBegin?.minuteOfHour ?: dateBegin.minuteOfHour).format2Number()
                )
            // Makes the end picker start from the chosen begin time, so an end cannot be picked
            // before it.
            bottomSheetDeclaHoursEndPicker.startTime(
                startWheelHourValue = dateBegin.hourOfDay,
                startWheelMinuteValue = dateBegin.minuteOfHour
            )
        }
        // The save state depends on the values just written, so it is refreshed after every fill.
        checkStateSaveButton()
    }

    // endregion start container

    // region end container
    private fun initEndView() {
        Timber.d("initEndView")
        reportHoursBinding.run {
            // Mirrors initStartView: opening the end picker collapses the start picker.
            bottomSheetDeclaHoursEndContainer.setSafeOnClickListener {
                // The container of start view should collapse
                shouldCollapseStart()

                endValueAnimator = bottomSheetDeclaHoursEndPicker.expandCollapse(
                    durationMs = EXPAND_COLLAPSED_ANIMATION_DURATION_MS,
                    listener = endContainerExpandListener
                )
            }

            bottomSheetDeclaHoursEndPicker.setOnTimeChangedListener { _, _, _ ->
                //Not used
            }

            bottomSheetDeclaHoursEndSave.setSafeOnClickListener(
                EndTimeClick(this, this@BottomSheetReportHoursFragment)
            )
        }
    }

    /**
     * Unlike the start side, there is no separate default value; the same time drives the wheels,
     * the text and the presenter.
     */
    private fun fillEndTimeInfo(
        dateEndDisplayed: DateTime,
        isExtraHour: Boolean = false
    ) {
        Timber.d("fillEndTimeInfo")
        reportHoursBinding.run {
            bottomSheetDeclaHoursEndText.style(R.style.Text18SFPDBBlack)
            bottomSheetDeclaHoursEndPicker.setHour(dateEndDisplayed.hourOfDay)
            bottomSheetDeclaHoursEndPicker.setMinute(dateEndDisplayed.minuteOfHour)

            bottomSheetDeclaHoursEndTime.visibility = View.VISIBLE
            if (isExtraHour) {
                bottomSheetDeclaHoursEndTime.style(R.style.Text30SFPRBSilver)
            } else {
                bottomSheetDeclaHoursEndTime.style(R.style.Text30SFPRBTealish)
            }
            (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>)
                .setEndTime(dateEndDisplayed.hourOfDay, dateEndDisplayed.minuteOfHour)
            // In hour-picking mode this text is what checkStateSaveButton passes to the presenter,
            // so an empty text means no end time.
            bottomSheetDeclaHoursEndTime.text =
                getString(
                    R.string.decla_hour_display,
                    dateEndDisplayed.hourOfDay.format2Number(),
                    dateEndDisplayed.minuteOfHour.format2Number()
                )
        }
        checkStateSaveButton()
    }

    // endregion end container

    // region breaktime
    private fun initBreakTimeView() {
        Timber.d("initBreakTimeView")
        reportHoursBinding.run {
            // In hour-picking mode the break section starts hidden behind an add button handled by
            // BreakTimeAddClick.
            if (mIsHourPicking) {
                bottomSheetDeclaHoursBreaktimeAddCta.setSafeOnClickListener(
                    BreakTimeAddClick(this, this@BottomSheetReportHoursFragment)
                )
            } else {
                // Only an explicit false hides the section; a null breakTimeDisplay still shows
                // it.
                if (mArgUserJobDetail?.billingInfos?.breakTimeDisplay == false) {
                    bottomSheetDeclaHoursBreaktimeAddCta.visibility = View.GONE
                    bottomSheetDeclaHoursBreaktime.visibility = View.GONE
                } else {
                    bottomSheetDeclaHoursBreaktimeAddCta.visibility = View.GONE
                    bottomSheetDeclaHoursBreaktime.visibility = View.VISIBLE
                    // Called without values after initExtraHourView has already passed the billed
                    // break; the guard in manageBreaktimeAdded decides whether it reaches the
                    // presenter.
                    manageBreaktimeAdded()
                    // Silver marks the unchanged value; every plus or minus press below switches
                    // it to teal.
                    bottomSheetDeclaHoursBreaktimeResult.style(R.style.Text30SFPRBSilver)
                }
            }

            // Tap and long press share the same steps: log the analytics event at most once, let
            // the presenter change the value, then mark it as edited.
            bottomSheetDeclaHoursBreaktimeMinusButton.setOnClickListener {
                sendEventBreaktime()
                (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).decrementBreakTime()
                bottomSheetDeclaHoursBreaktimeResult.style(R.style.Text30SFPRBTealish)
            }
            bottomSheetDeclaHoursBreaktimeMinusButton.setLongPressListener {
                sendEventBreaktime()
                (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).decrementBreakTime()
                bottomSheetDeclaHoursBreaktimeResult.style(R.style.Text30SFPRBTealish)
            }

            bottomSheetDeclaHoursBreaktimePlusButton.setOnClickListener {
                sendEventBreaktime()
                (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).incrementBreakTime()
                bottomSheetDeclaHoursBreaktimeResult.style(R.style.Text30SFPRBTealish)
            }
            bottomSheetDeclaHoursBreaktimePlusButton.setLongPressListener {
                sendEventBreaktime()
                (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).incrementBreakTime()
                bottomSheetDeclaHoursBreaktimeResult.style(R.style.Text30SFPRBTealish)
            }
        }
    }

    /**
     * Forwards to the presenter only in hour-picking mode or when breakTimeDisplay is exactly
     * true, so a null flag shows the section in extra-hour mode without initialising the presenter
     * here.
     */
    internal fun manageBreaktimeAdded(breakTime: Int? = null, breakTimeMin: Int? = null) {
        Timber.d("manageBreaktimeAdded")
        if (mIsHourPicking ||
            (mArgUserJobDetail != null && mArgUserJobDetail?.billingInfos?.breakTimeDisplay == true)
        ) {
            (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).manageBreaktimeAdded(
                initBreakTime = breakTime,
                minBreakTime = breakTimeMin
            )
        }
    }

    private fun sendEventBreaktime() {
        Timber.d("sendEventBreaktime")
        // Sent only in extra-hour mode and once per fragment instance, because break updates
        // repeat on every press and long press.
        if (!mIsHourPicking && !mIsBreaktimeEventAlreadySent) {
            mIsBreaktimeEventAlreadySent = true
            StudentApplication.instance.mixpanelManager?.eventBreakTimeAdjustmentClicked()
        }
    }
    // endregion breaktime

    // region other fun
    private fun initNotWorkButton() {
        Timber.d("initNotWorkButton")
        // Only initHourPickingView calls this, so the "did not work" link appears only in
        // hour-picking mode.
        reportHoursBinding.bottomSheetDeclaHoursLink.run {
            visibility = View.VISIBLE
            setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventDeclarationIDidNotWorkTodayButtonClicked()
                // Clicks are blocked before the request so the report cannot be sent twice.
                blockClickOnView()
                sendReportHour(isNotWork = true)
            }
        }
    }

    internal fun shouldCollapseStart() {
        Timber.d("shouldCollapseStart")
        // A height above zero means the picker is expanded, so calling expandCollapse toggles it
        // closed; a collapsed picker is left alone.
        if (reportHoursBinding.bottomSheetDeclaHoursStartPicker.height > 0) {
            startValueAnimator = reportHoursBinding.bottomSheetDeclaHoursStartPicker.expandCollapse(
                durationMs = EXPAND_COLLAPSED_ANIMATION_DURATION_MS,
                listener = startContainerExpandListener
            )
        }
    }

    internal fun shouldCollapseEnd() {
        Timber.d("shouldCollapseEnd")
        if (reportHoursBinding.bottomSheetDeclaHoursEndPicker.height > 0) {
            endValueAnimator = reportHoursBinding.bottomSheetDeclaHoursEndPicker.expandCollapse(
                durationMs = EXPAND_COLLAPSED_ANIMATION_DURATION_MS,
                listener = endContainerExpandListener
            )
        }
    }

    /**
     * The presenter decides whether the stored end time has become invalid; if so the end view is
     * cleared.
     */
    internal fun resetEndTimeForHourPicking() {
        Timber.d("resetEndTimeForHourPicking")
        if ((mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).shouldResetEnd()) {
            defaultEndView()
        }
    }

    internal fun defaultEndView() {
        Timber.d("defaultEndView")
        // In both modes the end save button is hidden; the rest of the reset applies only to hour
        // picking.
        reportHoursBinding.bottomSheetDeclaHoursEndSave.visibility = View.GONE
        if (mIsHourPicking) {
            reportHoursBinding.bottomSheetDeclaHoursEndTime.run {
                visibility = View.GONE
                // Clearing the text matters because checkStateSaveButton uses these texts to
                // decide whether an end time exists.
                text = ""
            }
            reportHoursBinding.bottomSheetDeclaHoursEndText.style(R.style.Text18SFPTMSilver)
            (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).setEndTime(0, 0)
            (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).manageBreaktimeAdded(shouldReset = true)
        }
    }

    internal fun resetBreakTimeHourPicking() {
        Timber.d("resetBreakTimeHourPicking")
        if ((mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).shouldResetBreaktime()) {
            (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).manageBreaktimeAdded(shouldReset = true)
        }
    }

    internal fun checkStateSaveButton() {
        Timber.d("checkStateSaveButton")
        reportHoursBinding.run {
            // Hour picking judges by the displayed texts; extra hour passes the computed duration,
            // the current and billed times, a billed break defaulting to 0 and a display flag
            // defaulting to false.
            if (mIsHourPicking) {
                (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>)
                    .shouldActiveSaveButtonHourPicking(
                        bottomSheetDeclaHoursStartTime.text.toString(),
                        bottomSheetDeclaHoursEndTime.text.toString()
                    )
            } else {
                (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).shouldActiveSaveButton(
                    durationMission = getDurationExtraHour(),
                    startTime = mStartTime,
                    endTime = mEndTime,
                    defaultStartTime = mArgUserJobDetail?.billingInfos?.dateBegin,
                    defaultEndTime = mArgUserJobDetail?.billingInfos?.dateEnd,
                    defaultBreaktime = mArgUserJobDetail?.billingInfos?.breakTimeMinutes ?: 0,
                    isBreakTimeDisplayed = mArgUserJobDetail?.billingInfos?.breakTimeDisplay ?: false
                )
            }
        }
    }

    private fun getStartTimeInMin() =
        (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).mStartTimeInMin

    private fun getEndTimeInMin() =
        (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).mEndTimeInMin

    /**
     * Nothing is sent when userJobId is null; in hour-picking mode the picked date is also
     * required.
     */
    private fun sendReportHour(isNotWork: Boolean = false) {
        Timber.d("sendReportHour")
        mArgUserJobDetail?.userJobId?.let { userJobId ->
            if (mIsHourPicking) {
                mHourPicking?.date?.let {
                    (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).sendReportHour(
                        userJobId = userJobId,
                        date = it,
                        isNotWork = isNotWork
                    )
                }
            } else {
                // Set the new dateBegin/dateEnd before sending data
                mArgUserJobDetail?.billingInfos?.let { billingInfos ->
                    billingInfos.dateBegin = mStartTime

                    // The presenter derives the stored end from both times rather than using
                    // mEndTime as is.
                    billingInfos.dateEnd =
                        (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).getEndTime(mEndTime, mStartTime)
                }

                // Both billing arguments passed below refer to the same BillingInfos instance,
                // already updated with the new dates.
                mArgUserJobDetail?.billingInfos?.let { updatedBillingInfo ->
                    (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).sendReportExtraHour(
                        mArgUserJobDetail?.dateEnd,
                        mArgUserJobDetail?.billingInfos,
                        updatedBillingInfo
                    )
                }
            }
        }
    }

    /**
     * Undoes the blocking done by the save and "did not work" clicks; called after an error and
     * after closing.
     */
    private fun endOfSend() {
        Timber.d("endOfSend")
        reportHoursBinding.bottomSheetDeclaHoursSave.clearAnimation()
        unblockClickOnView()
    }

    /**
     * With no time the plain save label is used; with a time, for example 90 minutes, the label
     * includes that duration formatted by TimeUtils.
     */
    private fun getSaveCtaText(time: Int? = null) = if (time == null) {
        R.string.hours_declaration_pop_up_button_save.getResourceWithGender(mParentActivity)
    } else R.string.mission_hour_adjustment_cta.getResourceWithGender(
        mParentActivity,
        TimeUtils.formatMinToStringHour2(time, mParentActivity)
    )

    /**
     * Extra-hour only: reads mStartTime and mEndTime, which must already be assigned.
     */
    private fun getDurationExtraHour(): Period {
        Timber.d("getDurationExtraHour")
        return Period(
            mStartTime,
            (mPresenter as BottomSheetReportHoursPresenter<BaseBottomSheetView>).getEndTime(mEndTime, mStartTime)
        )
    }

    // endregion other fun

    // region override fun
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> =
        BottomSheetReportHoursPresenter<BottomSheetReportHoursView>() as BaseBottomSheetPresenter<BaseBottomSheetView>

    /**
     * Rebuilds the progress button on each call, so the label tracks the latest time, and attaches
     * a click listener that sends the report.
     */
    override fun enableSaveButton(time: Int?) {
        Timber.d("enableSaveButton")

        reportHoursBinding.bottomSheetDeclaHoursSave.run {
            initProgressButtonView(
                text = getSaveCtaText(time)
            )
            setOnClickListener {
                // The progress bar is not shown here because the button runs its own progress
                // animation.
                blockClickOnView(showProgressBar = false)
                animateProgress()
                sendReportHour()
            }
        }
    }

    override fun disableSaveButton(time: Int?) {
        Timber.d("disableSaveButton")

        reportHoursBinding.bottomSheetDeclaHoursSave.initProgressButtonView(
            ProgressButtonView.STATE_DISABLED,
            text = getSaveCtaText(time)
        )
    }

    /**
     * Called by the presenter after each break change; it refreshes the break text, then enables
     * or disables the plus and minus buttons from the worked minutes.
     */
    override fun updateBreakTimeView(breakTime: Int) {
        Timber.d("updateBreakTimeView - time: $breakTime")
        reportHoursBinding.run {
            bottomSheetDeclaHoursBreaktimeResult.text =
                TimeUtils.formatMinToStringHourWithText(breakTime, mParentActivity)

            // Hour picking uses the presenter's minute values; extra hour uses the minutes of the
            // Period from start to the derived end.
            val workedTime = if (mIsHourPicking) {
                getEndTimeInMin() - getStartTimeInMin()
            } else {
                getDurationExtraHour().toStandardMinutes().minutes
            }

            // Both times must be shown and more than 5 minutes worked; for example 9:00 to 9:05
            // gives 5, so both buttons are disabled.
            if (!bottomSheetDeclaHoursStartTime.text.isNullOrEmpty() &&
                !bottomSheetDeclaHoursEndTime.text.isNullOrEmpty() &&
                workedTime > MAXIMUM_BREAK_TIME_MIN
            ) {
                // If the breaktime received from endpoint equal to the new value set it disabled
                if (mArgUserJobDetail?.billingInfos?.minBreakTimeMinutes != null &&
                    breakTime == mArgUserJobDetail?.billingInfos?.minBreakTimeMinutes ||
                    breakTime == MINIMUM_BREAK_TIME_MIN
                ) {
                    bottomSheetDeclaHoursBreaktimeMinusButton.isEnabled = false
                    bottomSheetDeclaHoursBreaktimePlusButton.isEnabled = true
                    bottomSheetDeclaHoursBreaktimeMinusButton.setImageResource(R.drawable.ic_minus_grey_disabled)
                    bottomSheetDeclaHoursBreaktimePlusButton.setImageResource(R.drawable.ic_plus_grey_enabled)
                } else {
                    // If the breaktime + 5 is greater than work the user cannot increase this one anymore
                    if (workedTime - breakTime <= MAXIMUM_BREAK_TIME_MIN) {
                        bottomSheetDeclaHoursBreaktimeMinusButton.isEnabled = true
                        bottomSheetDeclaHoursBreaktimePlusButton.isEnabled = false
                        bottomSheetDeclaHoursBreaktimeMinusButton.setImageResource(R.drawable.ic_minus_grey_enabled)
                        bottomSheetDeclaHoursBreaktimePlusButton.setImageResource(R.drawable.ic_plus_grey_disabled)
                    } else {
                        // The haptic pulse fires only in this branch, where both buttons stay
                        // enabled.
                        context?.vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_20)
                        bottomSheetDeclaHoursBreaktimeMinusButton.isEnabled = true
                        bottomSheetDeclaHoursBreaktimePlusButton.isEnabled = true
                        bottomSheetDeclaHoursBreaktimeMinusButton.setImageResource(R.drawable.ic_minus_grey_enabled)
                        bottomSheetDeclaHoursBreaktimePlusButton.setImageResource(R.drawable.ic_plus_grey_enabled)
                    }
                }
            } else {
                bottomSheetDeclaHoursBreaktimeMinusButton.isEnabled = false
                bottomSheetDeclaHoursBreaktimePlusButton.isEnabled = false
                bottomSheetDeclaHoursBreaktimeMinusButton.setImageResource(R.drawable.ic_minus_grey_disabled)
                bottomSheetDeclaHoursBreaktimePlusButton.setImageResource(R.drawable.ic_plus_grey_disabled)
            }
        }
        // A break change can change whether the entry is savable, so the save state is refreshed.
        checkStateSaveButton()
    }

    override fun showNetworkError(error: Throwable) {
        Timber.d("showNetworkError")
        // Re-enables the view before the error is shown, so the user can retry.
        endOfSend()
        showError(error)
    }

    override fun navigateToExplanationScreen(
        newBillingInfos: BillingInfos,
        shouldShowContact: Boolean
    ) {
        Timber.d("navigateToExplanationScreen - shouldShowContact: $shouldShowContact")
        // The sheet is dismissed before navigating; the new billingInfos are stored in the
        // argument object first so the next screen receives the updated values.
        dismissAllowingStateLoss()
        // Update the billingInfos to match with last Date value
        mArgUserJobDetail?.billingInfos = newBillingInfos

        // Navigation needs a userJobId and depends on the parent's type; any other parent leads to
        // no navigation.
        mArgUserJobDetail?.userJobId?.let { userIdJob ->
            when (parentFragment) {
                is MissionBillingSummaryFragment -> findNavController().navigateSafely(
                    MissionBillingSummaryFragmentDirections
                        .actionMissionBillingSummaryFragmentToMissionBillingContestExplanationFragment(
                            argTypeOfView = "type_of_view_explanation",
                            argUserJobDetail = mArgUserJobDetail,
                            argShouldShowContact = shouldShowContact
                        )
                )
                is MissionDetailFragment -> findNavController().navigateSafely(
                    MissionDetailFragmentDirections
                        .actionMissionDetailFragmentToMissionBillingContestExplanationFragment(
                            argTypeOfView = "type_of_view_explanation",
                            argUserJobDetail = mArgUserJobDetail,
                            argShouldShowContact = shouldShowContact
                        )
                )
                else -> {}
            }
        }
    }

    override fun closeBottomSheet() {
        Timber.d("closeBottomSheet")
        // Clicks are unblocked after dismissing, the same cleanup used on error.
        dismissAllowingStateLoss()
        endOfSend()
    }
    // endregion override fun
}
