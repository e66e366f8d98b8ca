/*
 * An abstract bottom-sheet base that shows driving, cycling and transit travel times between the
 * student address and a destination taken from fragment arguments, and opens a maps route for the
 * tapped mode. Subclasses must assign mTimeTravelBinding before calling any method that touches
 * views, since a lateinit read throws when unset. getTimeToTravel starts a DistanceApi request
 * whose callback moves to the UI thread and either hides the times or shows them through
 * displayTravelTime. The stored distanceApi is shared by that callback, displayTravelTime and
 * onDestroy.
 */
package io.ralsavio.job.ui.missions.bottomsheet.alarm.view

import android.app.Activity
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.network.maps.DistanceApi
import io.ralsavio.job.databinding.BlockTransportTimeTravelBinding
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.missions.bottomsheet.alarm.presenter.BottomSheetAlarmPresenter
import io.ralsavio.job.utils.DeviceUtils
import io.ralsavio.job.utils.extension.openMapsAction
import org.joda.time.DateTime
import timber.log.Timber

abstract class TimeTravel(private val fragment: String) : BaseBottomSheetFragment<BottomSheetAlarmView, BottomSheetAlarmPresenter<BottomSheetAlarmView>>(fragment), BottomSheetAlarmView {

    companion object {
        const val ARGS_DATE_BEGIN = "date_begin"
        const val ARGS_START_DESTINATION = "extra_key_start_destination"
        const val ARGS_STUDENT_ADDRESS = "extra_key_student_address"

        /**
         * Mode codes are appended as the value of the dirflg= query parameter in startMapsActivity
         * and are also passed to the analytics event.
         */
        private const val MAPS_MODE_WALKING = "w"
        const val MAPS_MODE_BICYCLING = "b"
        const val MAPS_MODE_DRIVING = "d"
        const val MAPS_MODE_TRANSIT = "r"
        private const val MAPS_MODE = "dirflg="
        private const val MAPS_URI_START = "http://maps.google.com/maps/dir"
        private const val MAPS_STARTING_ADDRESS = "saddr="
        private const val MAPS_DESTINATION_ADDRESS = "daddr="
    }

    protected lateinit var mTimeTravelBinding: BlockTransportTimeTravelBinding
    /**
     * A null arguments bundle and a missing key both give an empty string, so the address is never
     * null.
     */
    private val mArgStudentAddress by lazy { arguments?.getString(ARGS_STUDENT_ADDRESS, "") ?: "" }
    private val mArgDestinationAddress by lazy { arguments?.getString(ARGS_START_DESTINATION, "") ?: "" }
    /**
     * This is a Long? rather than a Long: it is null when there are no arguments and 0 when the
     * key is missing, and getTimeToTravel passes it to DateTime unchanged.
     */
    private val mArgStartMission by lazy { arguments?.getLong(ARGS_DATE_BEGIN, 0) }

    /**
     * Stays null until getTimeToTravel runs, so every read goes through ?.
     */
    private var distanceApi: DistanceApi? = null

    // LIFECYCLE FUNCTIONS
    override fun onDestroy() {
        Timber.d("onDestroy")
        super.onDestroy()
        // Runs cleanCallback only when a request was started; with no request the ?. call skips
        // it.
        distanceApi?.cleanCallback()
    }

    protected open fun initView() {
        Timber.d("initView")

        // Each button logs its mode through the analytics manager and then opens maps. A null
        // mixpanelManager skips only the logging.
        mTimeTravelBinding.blockTravelBicyclingTextView.setOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventJobItineraryClicked(MAPS_MODE_BICYCLING)
            startMapsActivity(MAPS_MODE_BICYCLING)
        }

        mTimeTravelBinding.blockTravelDrivingTextView.setOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventJobItineraryClicked(MAPS_MODE_DRIVING)
            startMapsActivity(MAPS_MODE_DRIVING)
        }

        mTimeTravelBinding.blockTravelTrainTextView.setOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventJobItineraryClicked(MAPS_MODE_TRANSIT)
            startMapsActivity(MAPS_MODE_TRANSIT)
        }

        // On small devices the text size and width come from dimension resources. COMPLEX_UNIT_PX
        // is used because getDimension already returns pixels, so a scaled unit would scale the
        // value a second time.
        if (DeviceUtils.isALittleDevice(activity as Activity?)) {
            mTimeTravelBinding.blockTravelBicyclingTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.bottom_sheet_alarm_textview_travel_text_size))
            mTimeTravelBinding.blockTravelDrivingTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.bottom_sheet_alarm_textview_travel_text_size))
            mTimeTravelBinding.blockTravelTrainTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.bottom_sheet_alarm_textview_travel_text_size))

            (mTimeTravelBinding.blockTravelBicyclingTextView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(R.dimen.bottom_sheet_alarm_textview_travel_width)
                // Reassigning layoutParams makes the view request a new layout. Changing the width
                // field alone would not apply it.
                mTimeTravelBinding.blockTravelBicyclingTextView.layoutParams = this
            }

            (mTimeTravelBinding.blockTravelDrivingTextView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(R.dimen.bottom_sheet_alarm_textview_travel_width)
                mTimeTravelBinding.blockTravelDrivingTextView.layoutParams = this
            }

            (mTimeTravelBinding.blockTravelTrainTextView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(R.dimen.bottom_sheet_alarm_textview_travel_width)
                mTimeTravelBinding.blockTravelTrainTextView.layoutParams = this
            }
        }
    }

    /**
     * The progress bar is hidden as well, so the whole travel block collapses.
     */
    protected open fun hideTravelTime() {
        Timber.d("hideTravelTime")
        mTimeTravelBinding.blockTravelProgressBar.visibility = View.GONE
        mTimeTravelBinding.blockTravelBicyclingTextView.visibility = View.GONE
        mTimeTravelBinding.blockTravelDrivingTextView.visibility = View.GONE
        mTimeTravelBinding.blockTravelTrainTextView.visibility = View.GONE
    }

    protected open fun displayTravelTime() {
        Timber.d("displayTravelTime")
        mTimeTravelBinding.blockTravelProgressBar.visibility = View.GONE
        mTimeTravelBinding.blockTravelDrivingTextView.visibility = View.VISIBLE
        mTimeTravelBinding.blockTravelBicyclingTextView.visibility = View.VISIBLE
        mTimeTravelBinding.blockTravelTrainTextView.visibility = View.VISIBLE

        // isNullOrBlank covers both a missing distanceApi and an empty result, so a null or empty
        // time shows the no-time string.
        if (distanceApi?.mDrivingTimeTravel.isNullOrBlank()) {
            mTimeTravelBinding.blockTravelDrivingTextView.setText(R.string.job_details_alarm_no_time)
        } else {
            mTimeTravelBinding.blockTravelDrivingTextView.text = distanceApi?.mDrivingTimeTravel
        }

        if (distanceApi?.mBicyclingTimeTravel.isNullOrBlank()) {
            mTimeTravelBinding.blockTravelBicyclingTextView.setText(R.string.job_details_alarm_no_time)
        } else {
            mTimeTravelBinding.blockTravelBicyclingTextView.text = distanceApi?.mBicyclingTimeTravel
        }

        if (distanceApi?.mTransitTimeTravel.isNullOrBlank()) {
            mTimeTravelBinding.blockTravelTrainTextView.setText(R.string.job_details_alarm_no_time)
        } else {
            mTimeTravelBinding.blockTravelTrainTextView.text = distanceApi?.mTransitTimeTravel
        }
    }

    protected fun getTimeToTravel() {
        Timber.d("getTimeToTravel")
        // The time sent to DistanceApi is one hour before the mission start, so a 09:00 start
        // sends 08:00.
        val api = DistanceApi(mArgStudentAddress, mArgDestinationAddress, DateTime(mArgStartMission).minusHours(1))
        api.executeDistanceTravelRequest(object : DistanceApi.DistanceApiTravelCallback {
            override fun onResultReady() {
                // The UI-thread hop comes before any view access. If the fragment has no activity
                // by then, nothing is shown.
                activity?.runOnUiThread {
                    // The callback reads the distanceApi field rather than api. A true
                    // isBelowMinNbRequestSucceed hides the times, and any other value shows them.
                    if (distanceApi?.isBelowMinNbRequestSucceed == true) hideTravelTime() else displayTravelTime()
                }
            }
        })
        // A second call replaces the earlier instance. The stored instance is the one onDestroy
        // cleans up.
        distanceApi = api
    }

    private fun startMapsActivity(mode: String) {
        Timber.d("startMapsActivity - mode : $mode")

        // Create the Uri to open maps with the given travel mode
        val mapsUri = StringBuilder(MAPS_URI_START)
                .append("?")
                .append(MAPS_STARTING_ADDRESS)
                .append(mArgStudentAddress)
                .append("&")
                .append(MAPS_DESTINATION_ADDRESS)
                .append(mArgDestinationAddress)
                .append("&")
                .append(MAPS_MODE)
                .append(mode)
        Timber.d("startMapsActivity - mapsUri : $mapsUri")

        // When the fragment has no context, nothing is opened.
        context?.openMapsAction(mapsUri.toString())
    }
}
