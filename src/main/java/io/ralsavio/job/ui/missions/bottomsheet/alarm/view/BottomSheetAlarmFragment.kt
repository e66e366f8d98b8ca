/*
 * A bottom sheet that lets the user pick one of several alarm times on a four-step slider and
 * confirm it for a job. newInstance packs the job id, the start time and the candidate times as
 * millisecond strings into the arguments, and lazy fields read them back. The slider listener
 * turns progress into mIndexHourSelected, which drives the artwork, colours and button label. A
 * button click sends the job id and the date at that index to the presenter. The presenter answers
 * through readyForTomorrowSuccess or showErrorMessage, and both unblock the view.
 */
package io.ralsavio.job.ui.missions.bottomsheet.alarm.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetAlarmBinding
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.missions.bottomsheet.alarm.presenter.BottomSheetAlarmPresenter
import io.ralsavio.job.utils.DateUtils
import io.ralsavio.job.utils.extension.formatToHour
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber
import java.util.Date

class BottomSheetAlarmFragment : TimeTravel("BottomSheetAlarmFragment"),
        BottomSheetAlarmView {

    /**
     * Falls back to 0 when the fragment has no arguments.
     */
    private val mArgUserJobId : Int by lazy {
        arguments?.getInt(ARGS_USER_JOB_ID) ?: 0
    }
    /**
     * A value of 0 or less later makes the title show "?" instead of an hour.
     */
    private val mArgScheduleBegin : Long by lazy {
        arguments?.getLong(ARGS_DATE_BEGIN, 0) ?: 0
    }
    /**
     * Each string is parsed as epoch milliseconds, so "3600000" becomes one hour after the epoch;
     * a null element becomes the epoch itself, and a missing list gives an empty list.
     */
    private val mArgDateList : ArrayList<Date> by lazy {
        ArrayList(arguments?.getStringArrayList(ARGS_DATE_LIST)?.map {
            Date(it?.toLong() ?: 0)
        } ?: listOf())
    }
    /**
     * Index into both the formatted labels and mArgDateList; it starts at 0 to match the label the
     * button is first given.
     */
    private var mIndexHourSelected = 0

    // ******************************************************************
    // ------------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------------
    // ******************************************************************

    companion object {
        /**
         * The two address strings go in under literal keys, which none of the code here reads
         * back.
         */
        fun newInstance(userJobId: Int, scheduleBegin: Long, destinationAddress: String,
                        studentAddress: String, list: List<String>?): BottomSheetAlarmFragment {
            return BottomSheetAlarmFragment().apply {
                val bundle = Bundle()
                bundle.putInt(ARGS_USER_JOB_ID, userJobId)
                bundle.putLong(ARGS_DATE_BEGIN, scheduleBegin)
                bundle.putString("extra_key_start_destination", destinationAddress)
                bundle.putString("extra_key_student_address", studentAddress)
                // The list is cast rather than copied, so callers must pass an ArrayList or the
                // cast throws.
                list?.let { bundle.putStringArrayList(ARGS_DATE_LIST, it as ArrayList<String>) }
                this.arguments = bundle
            }
        }

        const val ARGS_USER_JOB_ID = "user_job_id"
        const val ARGS_DATE_BEGIN = "date_begin"
        const val ARGS_DATE_LIST = "date_list"

        /**
         * Indexes for the four slider bands; each one picks an entry of the date list, so the list
         * needs at least four entries for the last band.
         */
        const val HOUR_SELECTED_0 = 0
        const val HOUR_SELECTED_1 = 1
        const val HOUR_SELECTED_2 = 2
        const val HOUR_SELECTED_3 = 3

        /**
         * Band edges dividing 0..100 into quarters.
         */
        private const val PROGRESS_STEP_PERCENT_0 = 0f
        private const val PROGRESS_STEP_PERCENT_25 = 25f
        private const val PROGRESS_STEP_PERCENT_50 = 50f
        private const val PROGRESS_STEP_PERCENT_75 = 75f
        private const val PROGRESS_STEP_PERCENT_100 = 100f
        private const val MAX_PERCENT = 100
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")

        StudentApplication.instance.mixpanelManager?.eventJobAlarmDisplayed()

        with (this) {
            // The binding is stored through setBinding first, because the root is then read back
            // from mBinding.
            setBinding(FragmentBottomSheetAlarmBinding.inflate(inflater, container, false))
            return mBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Called before initView, after the base view setup.
        super.getTimeToTravel()
        initView()
    }

    override fun initView() {
        Timber.d("initView")
        (mBinding as FragmentBottomSheetAlarmBinding).bottomSheetAlarmTransportTimeTravel.let {
            // Hands the embedded travel-time layout to the inherited field before the inherited
            // initView runs.
            mTimeTravelBinding = it
        }
        super.initView()

        initSlider()
        initTextAndButtons()
    }

    private fun initSlider() {
        Timber.d("initSlider")

        with (mBinding as FragmentBottomSheetAlarmBinding) {
            bottomSheetAlarmSlider.setTypeface(Typeface.DEFAULT_BOLD)
            val listDate = mArgDateList.map {
                DateUtils.formatTimeInHourMin(mParentActivity, it, false)
            }
            // The button starts with the first time, matching mIndexHourSelected = 0.
            bottomSheetAlarmCta.initProgressButtonView(text = R.string.job_details_alarm_confirm.getResourceWithGender(mParentActivity, listDate.first()))

            bottomSheetAlarmSlider.setTickMarkTextArray(listDate.toTypedArray())
            bottomSheetAlarmSlider.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(seekBar: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean) {
                    Timber.d("onRangeChanged - min: $min - max: $max isFromUser: $isFromUser")
                    // Only the left thumb's value is used to choose a band.
                    var progressPercent = min

                    // A value reported as a fraction is scaled to a percentage
                    if (progressPercent in 0.0..1.0 && progressPercent == max) {
                        // For example, min = max = 0.6 becomes 60 and falls in the third band. If
                        // min = 0.6 but max differs, nothing is scaled, and 0.6 lands in the first
                        // band.
                        progressPercent *= MAX_PERCENT.toFloat()
                    }

                    // The ranges share their edges and the first match wins, so exactly 25 selects
                    // band 0 and exactly 50 selects band 1. A value outside 0..100 matches
                    // nothing, which leaves the previous index and visuals in place.
                    when (progressPercent) {
                        in PROGRESS_STEP_PERCENT_0..PROGRESS_STEP_PERCENT_25 -> {
                            mIndexHourSelected = HOUR_SELECTED_0
                            bottomSheetAlarmImage.setImageDrawable(ContextCompat.getDrawable(mParentActivity, R.drawable.img_alarm))
                            seekBar.setProgressColor(ContextCompat.getColor(mParentActivity, R.color.emerald))
                            seekBar.leftSeekBar.setThumbDrawableId(R.drawable.thumb_seekbar_default)
                        }

                        in PROGRESS_STEP_PERCENT_25..PROGRESS_STEP_PERCENT_50 -> {
                            mIndexHourSelected = HOUR_SELECTED_1
                            bottomSheetAlarmImage.setImageDrawable(ContextCompat.getDrawable(mParentActivity, R.drawable.img_smile_halo))
                            seekBar.setProgressColor(ContextCompat.getColor(mParentActivity, R.color.greenSmoke))
                            seekBar.leftSeekBar.setThumbDrawableId(R.drawable.thumb_seekbar_step2)
                        }

                        in PROGRESS_STEP_PERCENT_50..PROGRESS_STEP_PERCENT_75 -> {
                            mIndexHourSelected = HOUR_SELECTED_2
                            bottomSheetAlarmImage.setImageDrawable(ContextCompat.getDrawable(mParentActivity, R.drawable.img_kind_of))
                            seekBar.setProgressColor(ContextCompat.getColor(mParentActivity, R.color.contessa))
                            seekBar.leftSeekBar.setThumbDrawableId(R.drawable.thumb_seekbar_step3)
                        }

                        in PROGRESS_STEP_PERCENT_75..PROGRESS_STEP_PERCENT_100 -> {
                            mIndexHourSelected = HOUR_SELECTED_3
                            bottomSheetAlarmImage.setImageDrawable(ContextCompat.getDrawable(mParentActivity, R.drawable.img_no_expression))
                            seekBar.setProgressColor(ContextCompat.getColor(mParentActivity, R.color.warmPink))
                            seekBar.leftSeekBar.setThumbDrawableId(R.drawable.thumb_seekbar_step4)
                        }
                    }

                    // Runs after every change, even when no band matched, so the label always
                    // shows the currently stored index.
                    bottomSheetAlarmCta.initProgressButtonView(text = R.string.job_details_alarm_confirm.getResourceWithGender(mParentActivity, listDate[mIndexHourSelected]))
                }

                override fun onStartTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) {
                    Timber.d("onStartTrackingTouch")
                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    Timber.d("onStopTrackingTouch")
                }
            })
        }
    }

    private fun initTextAndButtons() {
        Timber.d("initTextAndButtons")
        // Formats the job start for the title; without a positive timestamp the title shows "?".
        val startDate = if (mArgScheduleBegin > 0L) {
            Date(mArgScheduleBegin).formatToHour()
        } else {
            "?"
        }

        with (mBinding as FragmentBottomSheetAlarmBinding) {
            bottomSheetAlarmTitle.text = R.string.job_details_alarm_title.getResourceWithGender(mParentActivity, startDate)

            // Each click logs the chosen time and index, then asks the presenter to confirm with
            // the date at mIndexHourSelected.
            bottomSheetAlarmCta.setOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventJobAlarmSet(
                        DateUtils.formatTimeInHourMin(mParentActivity, mArgDateList[mIndexHourSelected], true),
                        mIndexHourSelected)
                // Clicks stay blocked until the presenter answers through one of the two view
                // callbacks below.
                blockClickOnView(false)
                bottomSheetAlarmCta.animateProgress()
                (mPresenter as BottomSheetAlarmPresenter<BaseBottomSheetView>)
                        .confirmReadyForTomorrowWithAlarm(mArgUserJobId, mArgDateList[mIndexHourSelected])
            }
        }
    }

    // ******************************************************************
    // ------------------------------------------------------------------
    // PRESENTER
    // ------------------------------------------------------------------
    // ******************************************************************

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // The presenter is cast to the base generic type that the inherited initPresenter
        // signature requires.
        return BottomSheetAlarmPresenter<BottomSheetAlarmView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }

    // ******************************************************************
    // ------------------------------------------------------------------
    // VIEW
    // ------------------------------------------------------------------
    // ******************************************************************

    override fun readyForTomorrowSuccess(userJobDetail: UserJobDetail) {
        Timber.d("readyForTomorrowSuccess")
        StudentApplication.instance.mixpanelManager?.eventConfirmationChecked()
        unblockClickOnView()
        (mBinding as FragmentBottomSheetAlarmBinding).bottomSheetAlarmCta.clearAnimation()
        // Unlike dismiss, this also works after the host has saved its instance state.
        dismissAllowingStateLoss()
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        // The sheet stays open and the button is re-enabled, so the user can try again.
        unblockClickOnView()
        (mBinding as FragmentBottomSheetAlarmBinding).bottomSheetAlarmCta.clearAnimation()
        showError(error)
    }
}
