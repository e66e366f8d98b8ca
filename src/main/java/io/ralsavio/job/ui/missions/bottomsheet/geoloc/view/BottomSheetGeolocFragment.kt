/*
 * Shows a bottom sheet asking the user to prove presence at a job, either with a location fix or
 * with a photo, and reports the outcome over RxBus. newInstance packs the arguments into a Bundle,
 * and onViewCreated reads them into the m-fields. It then lays out the sheet for mType and builds
 * one LocationHelper, which reports back through the LocationListener callbacks. A fix within
 * range or a captured picture publishes an EventMissionOperation carrying a GeolocationProve and
 * dismisses the sheet. A fix out of range or a cancelled request changes mType and redraws the
 * same binding.
 */
package io.ralsavio.job.ui.missions.bottomsheet.geoloc.view

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetGeolocBinding
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.entity.TYPE_ALREADY_GONE
import io.ralsavio.job.domain.entity.TYPE_FAILED
import io.ralsavio.job.domain.entity.TYPE_TOO_FAR
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.camera.view.CameraActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.helper.CameraHelper
import io.ralsavio.job.utils.helper.LocationHelper
import io.ralsavio.job.utils.helper.LocationListener
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber
import java.io.File

class BottomSheetGeolocFragment : BaseBottomSheetFragment<Any, Any>("BottomSheetGeolocFragment"), LocationListener {

    /**
     * Picks the layout and is the first value of each published EventMissionOperation except the
     * already-gone button's; it is set from arguments and later overwritten by onLocationChanged
     * and locationCanceled before initView runs again.
     */
    private var mType = 0
    private var mUserJobId = 0
    /**
     * Only "on_site" and "finish" change mType when a fix is out of range; an absent argument
     * becomes the empty string.
     */
    private var mState = ""
    /**
     * Distance in metres, shown in kilometres by initTooFarView; it is 0 when not passed.
     */
    private var mDistance = 0L
    private var mIsFlexibleJob = false
    /**
     * Job position compared against each fix; this default instance stays when the argument is
     * null or absent.
     */
    private var mCoordinate: Coordinate = Coordinate()

    /**
     * Null until the view is first created, so the click and settings callbacks do nothing before
     * then; afterwards it is reused across redraws.
     */
    private var mGeolocationHelper: LocationHelper? = null

    /**
     * Registered as a field initializer, because AndroidX requires registration before the
     * fragment is started.
     */
    private val launchForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result code returned by the camera screen once a picture is captured
            if (it.resultCode == CameraHelper.REQUEST_PICTURE_CAPTURE) {
                Timber.d("registerForActivityResult - REQUEST_PICTURE_CAPTURE")
                // If the extras lack the path string, nothing is published and the sheet stays
                // open; otherwise the proof carries only the picture file, with every coordinate
                // field null.
                it.data?.extras?.getString("picture_capture")?.let { picturePath ->
                    RxBus.publish(
                        RxEvent.EventMissionOperation(
                            mType,
                            GeolocationProve(null, null, null, null, File(picturePath))
                        )
                    )
                    // Allowing state loss lets the dismiss go through even when the result arrives
                    // after the host has saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }

    /**
     * Receives the outcome of the location-settings request handed to LocationHelper; any result
     * other than RESULT_OK leaves geolocation stopped and the sheet unchanged.
     */
    private val resolutionForResult: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.d("resolutionForResult - REQUEST_ENABLE_GPS_SETTINGS - RESULT_OK")
                mGeolocationHelper?.startGeolocation()
            }
        }

    companion object {

        private const val ONE_KM_IN_M = 1000
        private const val DISTANCE_FORMAT = "%.1f"

        const val ARGS_TYPE = "type"
        const val ARGS_STATE = "state"
        const val ARGS_USER_JOB_ID = "user_job_id"
        const val ARGS_DISTANCE = "distance"
        const val ARGS_COORDINATE = "coordinate"
        const val ARGS_IS_FLEXIBLE_JOB = "is_flexible_job"

        /**
         * The coordinate may be null; it is then stored as a null parcelable, and parseArgs keeps
         * the default Coordinate.
         */
        fun newInstance(
            type: Int,
            userJobId: Int,
            state: String,
            coordinate: Coordinate?,
            distance: Long = 0,
            isFlexibleJob: Boolean = false
        ) =
            BottomSheetGeolocFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARGS_TYPE, type)
                        putInt(ARGS_USER_JOB_ID, userJobId)
                        putString(ARGS_STATE, state)
                        putLong(ARGS_DISTANCE, distance)
                        putParcelable(ARGS_COORDINATE, coordinate)
                        putBoolean(ARGS_IS_FLEXIBLE_JOB, isFlexibleJob)
                    }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentBottomSheetGeolocBinding.inflate(inflater, container, false))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initView reads the fields that parseArgs fills, and the click listeners
        // use the helper that initView creates.
        parseArgs()
        initView()
        initClickListeners()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Releases the helper before the base class teardown runs.
        mGeolocationHelper?.onDestroy()
        super.onDestroy()
    }

    /**
     * No presenter is used; the sheet drives itself through the helper and RxBus.
     */
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? {
        return null
    }

    private fun parseArgs() {
        Timber.d("parseArgs")
        arguments?.let { args ->
            mType = args.getInt(ARGS_TYPE)
            mUserJobId = args.getInt(ARGS_USER_JOB_ID)
            mState = args.getString(ARGS_STATE, "")
            mDistance = args.getLong(ARGS_DISTANCE)
            mIsFlexibleJob = args.getBoolean(ARGS_IS_FLEXIBLE_JOB)

            args.getParcelable<Coordinate?>(ARGS_COORDINATE)?.let { coordinate ->
                mCoordinate = coordinate
            }
        }
    }

    private fun initView() {
        Timber.d("initView")
        hideSnackMessage(true)

        // Any mType other than these three constants leaves the texts and visibility as they were.
        when (mType) {
            TYPE_TOO_FAR -> initTooFarView()
            TYPE_ALREADY_GONE -> initAlreadyGoneView()
            TYPE_FAILED -> initFailedView()
        }

        // initView runs again from the location callbacks, so this guard keeps a single helper
        // whose job position and flexible flag come from the first run.
        if (mGeolocationHelper == null) {
            // Create geolocation helper only if null
            val locationOptions =
                LocationHelper.Builder()
                    .jobLatitude(mCoordinate.latitude)
                    .jobLongitude(mCoordinate.longitude)
                    .isFlexibleJob(mIsFlexibleJob).build()

            // The helper is given the settings launcher, the snack view and this fragment as
            // listener, which is how onLocationChanged and locationCanceled get called.
            mGeolocationHelper =
                LocationHelper(
                    mParentActivity,
                    resolutionForResult,
                    getSnackMessageView(),
                    this,
                    locationOptions
                )
        }
    }

    private fun initFailedView() {
        Timber.d("initFailedView")
        StudentApplication.instance.mixpanelManager?.eventGeolocationFailedDisplayed()

        (mBinding as FragmentBottomSheetGeolocBinding).let { binding ->
            binding.apply {
                // All three toggled views are set in every layout, because the same binding is
                // redrawn when mType changes.
                bottomSheetGeolocSubtitleSecondary.visibility = View.GONE
                bottomSheetGeolocDescriptionSecondary.visibility = View.GONE
                bottomSheetGeolocCtaAlreadyGone.visibility = View.GONE

                bottomSheetGeolocTitle.text = R.string.job_details_geoloc_fail_title.getResourceWithGender(
                    mParentActivity
                )
                bottomSheetGeolocSubtitlePrimary.text =
                    R.string.job_details_geoloc_fail_subtitle.getResourceWithGender(mParentActivity)
                bottomSheetGeolocDescriptionPrimary.text =
                    R.string.job_details_geoloc_fail_text_take_picture.getResourceWithGender(mParentActivity)

                bottomSheetGeolocImageContainer.setImage(R.drawable.img_disconect)
            }
        }
    }

    private fun initTooFarView() {
        Timber.d("initTooFarView")
        StudentApplication.instance.mixpanelManager?.eventGeolocationAwayDisplayed()

        (mBinding as FragmentBottomSheetGeolocBinding).let { binding ->
            binding.apply {
                bottomSheetGeolocSubtitleSecondary.visibility = View.VISIBLE
                bottomSheetGeolocDescriptionSecondary.visibility = View.VISIBLE
                bottomSheetGeolocCtaAlreadyGone.visibility = View.GONE

                bottomSheetGeolocTitle.text =
                    R.string.job_details_far_away_ask_if_far.getResourceWithGender(mParentActivity)

                // Example: 1500 m gives 1.5, which "%.1f" formats as "1.5"; the decimal separator
                // follows the default locale.
                val distanceInKm: Double = mDistance.toDouble() / ONE_KM_IN_M
                val distanceFormatted = String.format(DISTANCE_FORMAT, distanceInKm)

                bottomSheetGeolocSubtitlePrimary.text = mCoordinate.address

                // The formatted distance is the single format argument of this string.
                bottomSheetGeolocDescriptionPrimary.text =
                    R.string.job_details_far_away_text_too_far.getResourceWithGender(
                        mParentActivity,
                        *arrayOf(distanceFormatted)
                    )

                bottomSheetGeolocSubtitleSecondary.text =
                    R.string.job_details_far_away_subtitle.getResourceWithGender(mParentActivity)
                bottomSheetGeolocDescriptionSecondary.text =
                    R.string.job_details_far_away_text_take_picture.getResourceWithGender(mParentActivity)
            }
        }
    }

    private fun initAlreadyGoneView() {
        Timber.d("initAlreadyGoneView")
        StudentApplication.instance.mixpanelManager?.eventGeolocationAwayDisplayed()

        (mBinding as FragmentBottomSheetGeolocBinding).let { binding ->
            binding.apply {
                bottomSheetGeolocSubtitleSecondary.visibility = View.GONE
                bottomSheetGeolocDescriptionSecondary.visibility = View.GONE
                // This is the only layout that shows the already-gone button.
                bottomSheetGeolocCtaAlreadyGone.visibility = View.VISIBLE
                bottomSheetGeolocCtaAlreadyGone.text =
                    R.string.job_details_far_away_already_left.getResourceWithGender(mParentActivity)

                bottomSheetGeolocTitle.text =
                    R.string.job_details_geoloc_end_mission_title.getResourceWithGender(mParentActivity)
                bottomSheetGeolocSubtitlePrimary.text =
                    R.string.job_details_geoloc_end_mission_subtitle.getResourceWithGender(mParentActivity)
                bottomSheetGeolocDescriptionPrimary.text =
                    R.string.job_details_geoloc_end_mission_description.getResourceWithGender(mParentActivity)

                bottomSheetGeolocImageContainer.setImage(R.drawable.img_cry)
            }
        }
    }

    private fun initClickListeners() {
        Timber.d("initClickListeners")
        (mBinding as FragmentBottomSheetGeolocBinding).let { binding ->
            binding.bottomSheetGeolocCtaAlreadyGone.setSafeOnClickListener {
                // Publishes the literal 4 with no proof and closes the sheet.
                RxBus.publish(RxEvent.EventMissionOperation(4))
                dismissAllowingStateLoss()
            }

            binding.bottomSheetGeolocCtaPrimary.setSafeOnClickListener {
                // The results come back through onLocationChanged or locationCanceled, not here.
                mGeolocationHelper?.startGeolocation()
            }

            binding.bottomSheetGeolocCtaSecondary.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventGeolocationCameraDisplayed()

                // The camera result returns to launchForResult, which publishes the picture path.
                launchForResult.launch(
                    CameraActivity.newIntent(mParentActivity)
                )
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        Timber.d("onLocationChanged : latitude ${location.latitude} - longitude ${location.longitude}")

        // A mock fix is ignored without a redraw or dismiss, so the sheet stays as it is.
        if (LocationHelper.isMockLocationOn(location)) {
            Timber.d("onLocationChanged - Mock location")
            // Do nothing
            return
        }

        // Compare the location with the listing location
        if (LocationHelper.isDistanceRespected(
                mCoordinate.latitude,
                mCoordinate.longitude,
                location.latitude,
                location.longitude,
                StudentApplication.instance.remoteConfigManager.geolocationDistanceMax,
                mIsFlexibleJob
            )
        ) {
            // The maximum distance comes from remote config, and the flexible flag is passed along
            // to the check.
            Timber.d("onLocationChanged - Distance respected")

            // The proof carries only latitude and longitude; mType may already have been changed
            // by an earlier out-of-range fix.
            RxBus.publish(
                RxEvent.EventMissionOperation(
                    mType,
                    GeolocationProve(
                        location.latitude,
                        location.longitude,
                        null,
                        null,
                        null
                    )
                )
            )

            // Location found , we dismiss the bottomSheet
            dismissAllowingStateLoss()
        } else {
            Timber.d("onLocationChanged - Too far or Already gone")

            // Example: state "on_site" makes mType 6, "finish" makes it 4, and any other state
            // keeps it. initView then redraws only if the new value matches one of its three
            // constants.
            mType = when (mState) {
                "on_site" -> 6
                "finish" -> 4
                else -> mType
            }

            initView()
        }
    }

    override fun locationCanceled() {
        Timber.e("locationCanceled")
        // Also sent to Sentry as a warning, on top of the local error log.
        Sentry.captureMessage("locationCanceled", SentryLevel.WARNING)

        // We manage the error as if we can't catch the location
        // So we show the failed view
        mType = 5
        // initView redraws only if 5 matches one of its constants; the helper already exists, so
        // it is not rebuilt.
        initView()
    }
}
