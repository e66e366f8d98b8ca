/*
 * Obtains a device position through the fused location provider and passes it to a
 * LocationListener, or reports a cancellation when none arrives in time. The constructor prepares
 * the client, request and settings request, and seeds the best location from the last known fix.
 * startGeolocation asks for the fine and coarse permissions and checks the device location
 * settings; when they are satisfied it shows a snack message, arms a 30 second timeout and starts
 * updates. Each fix goes through onLocationChanged, which accepts at most one fix per 2 seconds,
 * stops updates, keeps the better of the old and new fix and forwards the best one. The timeout
 * and other dismissals hide the message and either reuse the stored location, if it is recent and
 * within range of the job, or call locationCanceled; onDestroy stops updates and drops the view.
 */
package io.ralsavio.job.utils.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView
import io.ralsavio.job.utils.extension.getActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The constructor arguments are mutable vars and every use reads the current value, so a caller
 * can swap the listener, launcher or job Builder after creation.
 */
class LocationHelper(
    var context: Context,
    var resolutionForResult: ActivityResultLauncher<IntentSenderRequest>,
    var snackMessageView: SnackMessageView?,
    var locationManager: LocationListener,
    var jobLocationBuild: Builder,
) {

    /**
     * Assigned by the create methods in init; reading any of these before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationSettingRequest: LocationSettingsRequest

    /**
     * Seeded asynchronously by getLastKnownLocation and replaced in makeUseOfNewLocation when
     * isBetterLocation prefers a new fix; it stays null until one of these happens.
     */
    private var mCurrentBestLocation: Location? = null
    /**
     * Wall-clock millis of the last accepted fix. Because it starts at 0, the first fix always
     * passes the 2 second throttle: the elapsed time is then the whole epoch time.
     */
    private var mLocationUpdatedAt: Long = 0

    /**
     * Carries the job coordinates and flexibility flag read by checkValidityOfLastKnownLocation.
     * The setters mutate and return this for chaining, and build returns a new instance with the
     * same three values.
     */
    data class Builder(
        var jobLatitude: Double? = null,
        var jobLongitude: Double? = null,
        var isFlexibleJob: Boolean = false,
    ) {
        fun jobLatitude(jobLatitude: Double?) = apply { this.jobLatitude = jobLatitude }
        fun jobLongitude(jobLongitude: Double?) = apply { this.jobLongitude = jobLongitude }
        fun isFlexibleJob(isFlexibleJob: Boolean) = apply { this.isFlexibleJob = isFlexibleJob }
        fun build() = Builder(jobLatitude, jobLongitude, isFlexibleJob)
    }

    /**
     * The call order matters because createLocationSettingRequest reads mLocationRequest.
     * Properties declared below this block, such as the permission listener and the snack handler,
     * are initialized only after it runs, so nothing here may touch them.
     */
    init {
        createFuseLocation()
        createLocationRequest()
        createLocationSettingRequest()
        createLocationCallBack()
        getLastKnownLocation()
    }

    private fun createFuseLocation() {
        Timber.d("createFuseLocation")
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    private fun createLocationRequest() {
        Timber.d("createLocationRequest")
        // The interval and the minimum update interval are both 5000 ms, and a fix can be
        // delivered after as little as 0.1 m of movement.
        mLocationRequest = LocationRequest.Builder(GEOLOC_INTERVAL_S)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setMinUpdateDistanceMeters(GEOLOC_SMALLEST_DISPLACEMENT)
            .setMinUpdateIntervalMillis(GEOLOC_INTERVAL_S)
            .build()
    }

    private fun createLocationSettingRequest() {
        Timber.d("createLocationSettingRequest")
        mLocationSettingRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest)
            .setAlwaysShow(true)
            .build()
    }

    private fun createLocationCallBack() {
        // Every fix in a batch goes to onLocationChanged. The first accepted fix stops updates and
        // stamps mLocationUpdatedAt, so the rest of the same batch is ignored unless 2 seconds
        // pass while the batch is processed.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                for (location in locationResult.locations) {
                    location?.let { onLocationChanged(it) }
                }
            }
        }
    }

    /**
     * Dismissing runs while the view still exists, so a shown message can still hand a recent
     * nearby stored location to the listener. The default false flag sends no locationCanceled,
     * and nulling the view makes a timeout that fires later a no-op.
     */
    fun onDestroy() {
        Timber.d("onDestroy")
        dismissSnackMessage()
        stopLocationUpdates()
        snackMessageView = null
    }

    /**
     * Entry point of the flow: Dexter checks both location permissions and reports to
     * mOnAcceptedPermissionListener, which moves on to checkLocationSettings only when neither
     * permission was denied.
     */
    fun startGeolocation() {
        Timber.d("startGeolocation")
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(CompositeMultiplePermissionsListener(mOnAcceptedPermissionListener))
            .check()
    }

    private val mOnAcceptedPermissionListener = object : MultiplePermissionsListener {
        override fun onPermissionRationaleShouldBeShown(
            permissions: MutableList<PermissionRequest>,
            token: PermissionToken
        ) {
            // Continuing lets the system permission prompt appear without a custom rationale step
            // first.
            token.continuePermissionRequest()
        }

        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            Timber.d("onPermissionsChecked")
            // One denied permission out of the two is enough to stop here; the dialog's OK button
            // opens this app's system details screen, where the user can grant access by hand.
            if (report.deniedPermissionResponses.any()) {
                Timber.d("startGeolocation - AlertDialog")
                AlertDialog.Builder(context)
                    .setTitle(R.string.geolocation_alert_dialog_title.getResourceWithGender(context))
                    .setMessage(R.string.geolocation_alert_dialog_message.getResourceWithGender(context))
                    .setPositiveButton(R.string.cta_ok) { _, _ ->
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            addCategory(Intent.CATEGORY_DEFAULT)
                            data = Uri.parse("package:" + context.packageName)
                            // NEW_TASK lets a non-activity context start the screen; NO_HISTORY
                            // and EXCLUDE_FROM_RECENTS keep that screen out of the back stack and
                            // the recents list.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        }.also {
                            context.startActivity(it)
                        }
                    }
                    .show()
            } else {
                Timber.d("startGeolocation - startSingleLocationUpdateIfGpsEnabled")
                checkLocationSettings()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkLocationSettings() {
        Timber.d("checkLocationSettings")
        val settingsClient = LocationServices.getSettingsClient(context)
        // The listener is scoped to the activity obtained from context, so context must resolve to
        // an AppCompatActivity or the cast throws; an activity-scoped listener is removed when
        // that activity stops.
        settingsClient.checkLocationSettings(mLocationSettingRequest).addOnCompleteListener(
            context.getActivity() as AppCompatActivity
        ) { task ->
            try {
                // getResult rethrows a failed check as ApiException, which routes it to the
                // status-code branches below.
                task.getResult(ApiException::class.java)
                Timber.d("checkLocationSettings - SUCCESS")
                // The message is shown before updates start, so its 30 second timeout covers the
                // whole wait for a fix.
                displaySnackMessage()
                startLocationUpdates()
            } catch (e: ApiException) {
                // Status codes other than the two handled here leave the message, the timeout and
                // the updates untouched.
                when (e.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Timber.d("checkLocationSettings - RESOLUTION_REQUIRED")
                        try {
                            val resolvableApiException = (e as ResolvableApiException)
                            val intentSenderRequest = IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                            // This opens the system dialog for turning location on; its outcome
                            // goes to the callback registered with resolutionForResult, not back
                            // to this method.
                            resolutionForResult.launch(intentSenderRequest)
                        } catch (e: IntentSender.SendIntentException) {
                            Timber.e("checkLocationSettings - SendIntentException: $e")
                            dismissSnackMessage()
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        Timber.d("checkLocationSettings - SETTINGS_CHANGE_UNAVAILABLE")
                        // The flow ends here: dismissing may still reuse a valid stored location,
                        // and the toast tells the user that geolocation is disabled.
                        dismissSnackMessage()
                        Toast.makeText(
                            context,
                            R.string.geolocation_disabled_message.getResourceWithGender(context),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        Timber.d("startLocationUpdates")
        // Callbacks run on the main looper, the same thread as the snack handler and the view.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper())
    }

    private fun stopLocationUpdates() {
        Timber.d("stopLocationUpdates")
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        Timber.d("getLastKnownLocation")
        // Only a non-null last fix is stored. It may arrive before or after updates start.
        mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let { mCurrentBestLocation = it }
        }
    }

    private fun cancelLocation(isLocationCanceledByTimeout: Boolean) {
        Timber.d("cancelLocation - isLocationCanceledByTimeout: $isLocationCanceledByTimeout")
        // Only the timeout path notifies the listener; any other dismissal that finds no valid
        // location ends silently.
        if (isLocationCanceledByTimeout) locationManager.locationCanceled()
    }

    private fun onLocationChanged(location: Location) {
        Timber.d("onLocationChanged")
        // A mock fix triggers a dismissal, which may itself re-enter this method with the stored
        // location if that location passes checkValidityOfLastKnownLocation; the current fix is
        // still processed afterwards.
        if (isMockLocationOn(location)) {
            dismissSnackMessage()
        }
        // toSeconds truncates, so with GEOLOC_FASTEST_INTERVAL_S at 2000 ms the threshold is 2. A
        // fix arriving 1999 ms after the last accepted one yields 1 and is dropped.
        val secondsElapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mLocationUpdatedAt)
        Timber.d("onLocationChanged - secondsElapsed: $secondsElapsed")
        if (secondsElapsed >= TimeUnit.MILLISECONDS.toSeconds(GEOLOC_FASTEST_INTERVAL_S)) {
            Timber.d("onLocationChanged - location not cancel")
            mLocationUpdatedAt = System.currentTimeMillis()
            // Updates stop on the first accepted fix, so one successful settings check normally
            // forwards a single location.
            stopLocationUpdates()
            makeUseOfNewLocation(location)
            mCurrentBestLocation ?:run {
                mCurrentBestLocation = location
            }
            Timber.d("onLocationChanged - mCurrentBestLocation Latitude:  ${mCurrentBestLocation?.latitude} Longitude: ${mCurrentBestLocation?.longitude}")
            // This removes pending messages with what 0 from the handler. Runnables posted with
            // postDelayed carry what 0, so the scheduled timeout is dropped too.
            mSnackMessageViewHandler.removeMessages(0)

            // The listener receives the best location. When isBetterLocation rejected the fix that
            // just arrived, this is the stored location instead.
            mCurrentBestLocation?.run {
                mCurrentBestLocation?.let { locationManager.onLocationChanged(it) }
            } ?:run {
                dismissSnackMessage()
            }
        }
    }

    private fun makeUseOfNewLocation(location: Location) {
        Timber.d("makeUseOfNewLocation")
        if (isBetterLocation(location, mCurrentBestLocation)) {
            Timber.d("makeUseOfNewLocation - location is better")
            mCurrentBestLocation = location
        }
    }

    /**
     * Compares age first: a fix more than two minutes newer wins, and one more than two minutes
     * older loses. Within that window, the new fix wins if it is more accurate, or newer and not
     * less accurate, or newer, from the same provider and at most 200 m less accurate. Example: a
     * fix 60 s newer with accuracy 30 m against 20 m gives a delta of 10, so it wins only if both
     * fixes share a provider.
     */
    private fun isBetterLocation(location: Location?, currentBestLocation: Location?): Boolean {
        Timber.d("isBetterLocation")
        if (currentBestLocation == null) {
            Timber.d("isBetterLocation currentBestLocation == null")
            return true
        }
        // A null candidate gives a null delta, and the method then returns false.
        val timeDelta = location?.run {
            this.time - currentBestLocation.time
        }

        return timeDelta?.let {
            val isSignificantlyNewer = it > TWO_MINUTES
            val isSignificantlyOlder = it < -TWO_MINUTES
            val isNewer = it > 0
            when {
                isSignificantlyNewer -> {
                    Timber.d("isBetterLocation isSignificantlyNewer")
                    true
                }
                isSignificantlyOlder -> {
                    Timber.d("isBetterLocation isSignificantlyOlder")
                    false
                }
                else -> {
                    // toInt truncates the Float difference, so a candidate up to 0.99 m worse
                    // counts as equally accurate (delta 0), and one 200.9 m worse is not yet
                    // significantly less accurate.
                    val accuracyDelta = location?.run { this.accuracy - currentBestLocation.accuracy }?.toInt()
                    return accuracyDelta?.let {
                        val isLessAccurate = it > 0
                        val isMoreAccurate = it < 0
                        val isSignificantlyLessAccurate = it > GEOLOC_ACCURACY
                        val isFromSameProvider = isSameProvider(location?.provider, currentBestLocation.provider)

                        when {
                            isMoreAccurate || (isNewer && !isLessAccurate) || (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) -> {
                                Timber.d("isBetterLocation isMoreAccurate OR isBetterLocation isNewer && !isLessAccurate OR isBetterLocation isNewer && !isSignificantlyLessAccurate && isFromSameProvider")
                                true
                            }
                            else -> false
                        }
                    } ?:run {
                        false
                    }
                }
            }
        } ?:run {
            false
        }
    }

    /**
     * Two null providers count as the same; one null and one non-null provider do not.
     */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        Timber.d("isSameProvider")
        provider1 ?: return provider2 == null
        Timber.d("isSameProvider : ${provider1 == provider2}")
        return provider1 == provider2
    }

    /**
     * Accepts the stored location only if it lies within the remote-config distance of the job
     * (always the case for flexible jobs) and is at most 60 s old. A coordinate of exactly 0.0 on
     * either axis rejects it, and missing job coordinates count as 0.0. A null stored location
     * also yields false: it falls back to the point (1.0, 1.0) with time 0, which counts as too
     * old whenever the distance check passes.
     */
    private fun checkValidityOfLastKnownLocation(): Boolean {
        Timber.d("checkValidityOfLastKnownLocation")
        val isDistanceRespected = if (mCurrentBestLocation?.latitude != 0.0 && mCurrentBestLocation?.longitude != 0.0) {
            Timber.d("checkValidityOfLastKnownLocation isDistanceRespected")
            isDistanceRespected(jobLocationBuild.jobLatitude ?: 0.0, jobLocationBuild.jobLongitude ?: 0.0, mCurrentBestLocation?.latitude ?: 1.0, mCurrentBestLocation?.longitude ?: 1.0, StudentApplication.getInstance().remoteConfigManager.getGeolocationDistanceMax(), jobLocationBuild.isFlexibleJob).let {
                val delta = System.currentTimeMillis() - (mCurrentBestLocation?.time ?: 0)
                Timber.d("checkValidityOfLastKnownLocation isDistanceRespected delta in ms: $delta")
                if (it && delta > TimeUnit.SECONDS.toMillis(60 * 1L)) { // If current time is superior to the location time, means the data is old.
                    Timber.d("checkValidityOfLastKnownLocation - last known position is too old")
                    false
                } else it
            }
        } else false
        Timber.d("checkValidityOfLastKnownLocation - value: $isDistanceRespected")
        return isDistanceRespected
    }

    private val mSnackMessageViewHandler = Handler(Looper.getMainLooper())
    /**
     * Timeout action: passing true means a failed validity check ends in locationCanceled.
     */
    private val mSnackMessageRunnable = {
        dismissSnackMessage(true)
    }
    /**
     * Each call posts another timeout runnable; an accepted fix in onLocationChanged removes all
     * of them.
     */
    private fun displaySnackMessage() {
        snackMessageView?.displayMessage(0, true, title = R.string.popup_geoloc_title, image = R.drawable.ic_satellite)
        mSnackMessageViewHandler.postDelayed(mSnackMessageRunnable, GEOLOC_TIMEOUT_S)
    }

    /**
     * Does nothing unless the message is shown. Otherwise it hides the message and either replays
     * a recent nearby stored location through onLocationChanged, where the 2 second throttle still
     * applies, or cancels.
     */
    private fun dismissSnackMessage(isLocationCanceledByTimeout: Boolean = false) {
        Timber.d("dismissSnackMessage - isLocationCanceledByTimeout: $isLocationCanceledByTimeout")
        if (snackMessageView?.isShown == true) {
            snackMessageView?.hide()
            if (checkValidityOfLastKnownLocation()) {
                mCurrentBestLocation?.let { onLocationChanged(it) }
            } else {
                cancelLocation(isLocationCanceledByTimeout)
            }
        }
    }

    companion object {

        fun isMockLocationOn(location: Location): Boolean {
            Timber.d("isMockLocationOn : ${location.isFromMockProvider}")
            return location.isFromMockProvider
        }

        /**
         * distanceBetween writes the distance in meters into results[0], and the comparison is
         * strict: with distanceMax 500, 350.2 passes and exactly 500.0 fails. Flexible jobs skip
         * the measurement, and callers that omit the flag get true.
         */
        fun isDistanceRespected(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double, distanceMax: Long, isFlexibleJob: Boolean = true): Boolean {
            Timber.d("isDistanceRespected - startLatitude: $startLatitude - startLongitude: $startLongitude - endLatitude: $endLatitude - endLongitude: $endLongitude")
            if (isFlexibleJob) return true
            val results = FloatArray(1)
            Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results)
            Timber.d("isDistanceRespected - Distance is: " + results.first())
            return results.first() < distanceMax
        }

        /**
         * These durations are stored in milliseconds. TWO_MINUTES is 120000 ms to match
         * Location.time deltas, and GEOLOC_ACCURACY is compared against truncated accuracy
         * differences.
         */
        private val GEOLOC_TIMEOUT_S = TimeUnit.SECONDS.toMillis(30)
        private val GEOLOC_INTERVAL_S = TimeUnit.SECONDS.toMillis(5)
        private const val GEOLOC_SMALLEST_DISPLACEMENT = 0.1f
        private val GEOLOC_FASTEST_INTERVAL_S = TimeUnit.SECONDS.toMillis(2)
        private const val GEOLOC_ACCURACY = 200 //Meter
        private const val TWO_MINUTES = 1000 * 60 * 2
    }
}
