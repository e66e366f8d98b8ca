/*
 * Looks up travel information between one origin and one destination through the Google Distance
 * Matrix API, with two independent flows. executeDistanceRequest sends one request, reads the
 * distance in meters and reports through DistanceCallback whether it is below the remote-config
 * maximum. executeDistanceTravelRequest fires driving, bicycling and transit requests at once;
 * each asynchronous callback stores its formatted duration, sets its done flag and calls
 * isResultReady. That check runs under the mRequestSucceed lock and notifies
 * DistanceApiTravelCallback once all three flags are set. All requests go through the one shared
 * GeoApiContext.
 */
package io.ralsavio.job.data.datasource.network.maps

import android.os.Build
import com.google.maps.DistanceMatrixApi
import com.google.maps.DistanceMatrixApiRequest
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.model.DistanceMatrix
import com.google.maps.model.TravelMode
import com.google.maps.model.Unit
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.utils.ApplicationUtils
import io.ralsavio.job.utils.DateUtils
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Origin and destination are passed unchanged as the request's origins and destinations; the
 * departure time only reaches requests built by getBaseDirectionsApiRequest.
 */
class DistanceApi(
    private var mOrigin: String,
    private var mDestination: String,
    private var mDepartureTime: DateTime
) {

    /**
     * MAX_QPS applies per GeoApiContext, and geoContext returns one context shared by every
     * instance, so all requests share the limit.
     */
    companion object {
        const val GOOGLE_API_KEY_META_DATA = "com.google.android.geo.API_KEY"
        private const val MAX_QPS = 3
        private const val API_CONNECT_TIMEOUT_IN_SECONDS = 10
        private const val API_READ_TIMEOUT_IN_SECONDS = 20
        private const val API_WRITE_TIMEOUT_IN_SECONDS = 20
        private const val API_MAX_RETRIES = 3
        /**
         * Sentinel distance: getDistance returns it when no distance can be read, and
         * checkIfDistanceIsRespected then answers false without consulting the remote maximum.
         */
        private const val BAD_DISTANCE = 1L
        /**
         * Threshold for isBelowMinNbRequestSucceed, compared against the count of travel requests
         * that reached onResult.
         */
        private const val MIN_NB_REQUEST_SUCCEED = 2
        @Volatile
        private var sharedGeoContext: GeoApiContext? = null
    }

    //INTERFACE
    interface DistanceApiTravelCallback {
        /**
         * Called once all three travel requests have finished, whether each succeeded or failed;
         * mResultReadyNotified stops a second call within the same executeDistanceTravelRequest
         * run.
         */
        fun onResultReady()
    }

    /**
     * For each executeDistanceRequest, onResult picks one of the two methods; a failed request is
     * reported as not respected.
     */
    interface DistanceCallback {
        fun onResultDistanceRespected()
        fun onResultDistanceNotRespected()
    }

    //ATTRIBUTE
    private var mDistanceApiTravelCallback: DistanceApiTravelCallback? = null
    private var mDistanceCallback: DistanceCallback? = null
    private var mWalkRequestDone = false
    @Volatile
    private var mBicyclingRequestDone = false
    /**
     * Each duration string stays empty until its request succeeds and the response holds a
     * readable duration; callers read these fields after onResultReady.
     */
    var mWalkTimeTravel: String = ""
    var mBicyclingTimeTravel: String = ""
    var mDrivingTimeTravel: String = ""
    var mTransitTimeTravel: String = ""
    /**
     * Overwritten by each executeDistanceRequest result and read only by
     * checkIfDistanceIsRespected.
     */
    private var mDistance: Long = BAD_DISTANCE
    @Volatile
    private var mDrivingRequestDone = false
    @Volatile
    private var mTransitRequestDone = false
    /**
     * Set under the lock by the first isResultReady call that sees every flag true, and reset when
     * a new travel request set starts.
     */
    private var mResultReadyNotified = false
    /**
     * Lock object guarding mNbRequestSucceed and mResultReadyNotified, so two callbacks finishing
     * together cannot both increment from the same value or both notify.
     */
    private val mRequestSucceed = Any()
    /**
     * Incremented only in onResult, never in onFailure, so it counts successful responses.
     */
    private var mNbRequestSucceed = 0
    /**
     * Example: driving and transit succeed but bicycling fails, so the count is 2 and this is
     * false; with only one success it is true.
     */
    val isBelowMinNbRequestSucceed: Boolean
        get() = mNbRequestSucceed < MIN_NB_REQUEST_SUCCEED

    /**
     * Only drops the listeners; requests already in flight still complete and update fields, but
     * their results are no longer delivered.
     */
    fun cleanCallback() {
        Timber.d("cleanCallback ")
        mDistanceApiTravelCallback = null
        mDistanceCallback = null
    }

    /**
     * Common request for the travel modes: metric units, this instance's endpoints, and the
     * departure time when the platform allows it. Each caller sets its own mode and callback.
     */
    private fun getBaseDirectionsApiRequest(): DistanceMatrixApiRequest {
        Timber.d("getBaseDirectionsApiRequest ")

        val distanceMatrixApiRequest: DistanceMatrixApiRequest =
            DistanceMatrixApi.newRequest(geoContext)
                .units(Unit.METRIC)
                .origins(mOrigin)
                .destinations(mDestination)

        // java.time.Instant exists only from API 26, so older devices send the request without a
        // departure time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            distanceMatrixApiRequest.departureTime(Instant.ofEpochMilli(mDepartureTime.millis))
        }

        return distanceMatrixApiRequest
    }

    /**
     * The first access reads the API key from manifest metadata and builds a context that later
     * accesses reuse. The host is the system property io.ralsavio.job.mapsUrl, by default
     * Google's.
     */
    private val geoContext: GeoApiContext
        get() = sharedGeoContext ?: synchronized(DistanceApi::class.java) {
            sharedGeoContext ?: GeoApiContext.Builder()
            .baseUrlOverride(System.getProperty("io.ralsavio.job.mapsUrl", "https://maps.googleapis.com"))
            .queryRateLimit(MAX_QPS)
            .apiKey(
                with(ApplicationUtils) {
                    StudentApplication.getInstance().applicationContext.getMetaDataValue(GOOGLE_API_KEY_META_DATA)
                }
            )
            .maxRetries(
                API_MAX_RETRIES
            )
            .connectTimeout(
                API_CONNECT_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS
            )
            .readTimeout(
                API_READ_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS
            )
            .writeTimeout(
                API_WRITE_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS
            )
            .build()
            .also { sharedGeoContext = it }
        }

    /**
     * Builds its own request instead of using getBaseDirectionsApiRequest, so it carries no mode
     * and no departure time. The callback is stored before the request starts, so its result can
     * reach the caller.
     */
    fun executeDistanceRequest(distanceCallback: DistanceCallback) {
        Timber.d("executeDistanceRequest ")

        mDistanceCallback = distanceCallback

        DistanceMatrixApi.newRequest(geoContext)
            .units(Unit.METRIC)
            .origins(mOrigin)
            .destinations(mDestination)
            .setCallback(object : PendingResult.Callback<DistanceMatrix> {
                override fun onResult(result: DistanceMatrix) {
                    Timber.d("executeDistanceRequest - onResult ")

                    // A response without a usable first element stores BAD_DISTANCE, which the
                    // check below treats as not respected.
                    mDistance = getDistance(result)

                    if (checkIfDistanceIsRespected()) {
                        if (mDistanceCallback != null) mDistanceCallback!!.onResultDistanceRespected()
                    } else {
                        if (mDistanceCallback != null) mDistanceCallback!!.onResultDistanceNotRespected()
                    }

                }

                override fun onFailure(e: Throwable) {
                    Timber.e("executeDistanceRequest - callback onFailure: $e")

                    if (mDistanceCallback != null) {
                        mDistanceCallback!!.onResultDistanceNotRespected()
                    } else {
                        Timber.e("executeDistanceRequest - callback onFailure distanceCallback is null")
                    }
                }
            })
    }

    /**
     * Stores the listener and clears the notified guard before launching, so a result arriving
     * early is checked against the new listener and guard.
     */
    fun executeDistanceTravelRequest(distanceApiTravelCallback: DistanceApiTravelCallback) {
        Timber.d("executeDistanceTravelRequest ")

        mDistanceApiTravelCallback = distanceApiTravelCallback
        synchronized(mRequestSucceed) { mResultReadyNotified = false }

        // The three requests run concurrently; their callbacks can arrive in any order, which is
        // why each one calls isResultReady.
        executeGetDrivingDistance()
        executeGetBicyclingDistance()
        executeGetTransitDistance()

    }

    /**
     * True only for a real distance strictly below the configured geolocationDistanceMax.
     */
    private fun checkIfDistanceIsRespected(): Boolean {
        Timber.d("checkIfDistanceIsRespected ")

        return if (mDistance != BAD_DISTANCE) {
            // Example: with a maximum of 5000, a distance of 4999 m is respected and 5000 m is
            // not.
            mDistance < StudentApplication.getInstance().remoteConfigManager.geolocationDistanceMax
        } else {
            false
        }
    }

    private fun executeGetWalkingDistance() {
        Timber.d("executeGetWalkingDistance ")

        val distanceMatrixApiRequest =
            getBaseDirectionsApiRequest()
        distanceMatrixApiRequest.mode(TravelMode.WALKING)
        distanceMatrixApiRequest
            .setCallback(object : PendingResult.Callback<DistanceMatrix> {
                override fun onResult(result: DistanceMatrix) {
                    Timber.d("executeGetWalkingDistance - onResult ")

                    mWalkTimeTravel = getDuration(result)
                    mWalkRequestDone = true

                    synchronized(mRequestSucceed) {
                        mNbRequestSucceed += 1
                    }

                    isResultReady()
                }

                override fun onFailure(e: Throwable) {
                    Timber.e("executeGetWalkingDistance - callback onFailure: $e")

                    mWalkRequestDone = true

                    isResultReady()
                }
            })
    }

    /**
     * Same pattern as the other modes: on failure the done flag is still set, so a failed mode
     * does not block onResultReady but leaves its duration empty.
     */
    private fun executeGetBicyclingDistance() {
        Timber.d("executeGetBicyclingDistance ")

        val distanceMatrixApiRequest =
            getBaseDirectionsApiRequest()
        distanceMatrixApiRequest.mode(TravelMode.BICYCLING)
        distanceMatrixApiRequest
            .setCallback(object : PendingResult.Callback<DistanceMatrix> {
                override fun onResult(result: DistanceMatrix) {
                    Timber.d("executeGetBicyclingDistance - onResult ")

                    // The flag is written before the count and readiness check so isResultReady
                    // sees this mode as finished.
                    mBicyclingTimeTravel = getDuration(result)
                    mBicyclingRequestDone = true

                    synchronized(mRequestSucceed) {
                        mNbRequestSucceed += 1
                    }

                    isResultReady()
                }

                override fun onFailure(e: Throwable) {
                    Timber.e("executeGetBicyclingDistance - callback onFailure: $e")

                    mBicyclingRequestDone = true

                    isResultReady()
                }
            })
    }

    private fun executeGetTransitDistance() {
        Timber.d("executeGetTransitDistance ")

        val distanceMatrixApiRequest =
            getBaseDirectionsApiRequest()
        distanceMatrixApiRequest.mode(TravelMode.TRANSIT)
        distanceMatrixApiRequest
            .setCallback(object : PendingResult.Callback<DistanceMatrix> {
                override fun onResult(result: DistanceMatrix) {
                    Timber.d("executeGetTransitDistance - onResult ")

                    mTransitTimeTravel = getDuration(result)
                    mTransitRequestDone = true

                    synchronized(mRequestSucceed) {
                        mNbRequestSucceed += 1
                    }

                    isResultReady()
                }

                override fun onFailure(e: Throwable) {
                    Timber.e("executeGetTransitDistance - callback onFailure: $e")

                    mTransitRequestDone = true

                    isResultReady()
                }
            })
    }

    /**
     * Driving reads durationInTraffic rather than duration, so mDrivingTimeTravel stays empty when
     * the response has no traffic duration.
     */
    private fun executeGetDrivingDistance() {
        Timber.d("executeGetDrivingDistance ")

        val distanceMatrixApiRequest =
            getBaseDirectionsApiRequest().apply {
                mode(TravelMode.DRIVING)
                setCallback(object : PendingResult.Callback<DistanceMatrix> {
                    override fun onResult(result: DistanceMatrix) {
                        Timber.d("executeGetDrivingDistance - onResult ")

                        mDrivingTimeTravel = getDurationInTraffic(result)
                        mDrivingRequestDone = true

                        synchronized(mRequestSucceed) {
                            mNbRequestSucceed += 1
                        }

                        isResultReady()
                    }

                    override fun onFailure(e: Throwable) {
                        Timber.e("executeGetDrivingDistance - callback onFailure: $e")

                        mDrivingRequestDone = true

                        isResultReady()
                    }
                })
            }
    }

    /**
     * Reads only the first row and first element, since each request has one origin and one
     * destination. Any null or empty level on the way returns an empty string.
     */
    private fun getDuration(distanceResponse: DistanceMatrix?): String {
        Timber.d("getDuration ")
        var duration = ""

        if (distanceResponse != null) {
            if (distanceResponse.rows != null && distanceResponse.rows.isNotEmpty()) {
                if (distanceResponse.rows[0].elements != null && distanceResponse.rows[0].elements.isNotEmpty()) {
                    // A duration is read only when the element also carries a distance; an element
                    // with a duration but no distance yields an empty string.
                    if (distanceResponse.rows[0].elements[0].distance != null) {
                        val durationObject = distanceResponse.rows[0].elements[0].duration
                        if (durationObject != null) {
                            duration = with(DateUtils) { durationObject.toString().formatTimeInHMin() }
                        }
                    }
                }
            }
        }

        return duration
    }

    /**
     * Same traversal as getDuration, but formats the element's durationInTraffic field.
     */
    private fun getDurationInTraffic(distanceResponse: DistanceMatrix?): String {
        Timber.d("getDurationInTraffic")
        var duration = ""

        if (distanceResponse != null) {
            if (distanceResponse.rows != null && distanceResponse.rows.isNotEmpty()) {
                if (distanceResponse.rows[0].elements != null && distanceResponse.rows[0].elements.isNotEmpty()) {
                    if (distanceResponse.rows[0].elements[0].distance != null) {
                        val durationObject = distanceResponse.rows[0].elements[0].durationInTraffic
                        if (durationObject != null) {
                            duration = with(DateUtils) { durationObject.toString().formatTimeInHMin() }
                        }
                    }
                }
            }
        }

        return duration
    }

    /**
     * Returns the first element's inMeters, or BAD_DISTANCE when the response, its rows, its
     * elements or the distance is missing or empty.
     */
    private fun getDistance(distanceResponse: DistanceMatrix?): Long {
        Timber.d("getDistance")
        var distance = BAD_DISTANCE

        if (distanceResponse != null) {
            if (distanceResponse.rows != null && distanceResponse.rows.isNotEmpty()) {
                if (distanceResponse.rows[0].elements != null && distanceResponse.rows[0].elements.isNotEmpty()) {
                    if (distanceResponse.rows[0].elements[0].distance != null) {
                        val distanceObject = distanceResponse.rows[0].elements[0].distance
                        distance = distanceObject.inMeters
                    }
                }
            }
        }


        return distance
    }

    /**
     * Called after every travel callback. Deciding and marking readiness inside one synchronized
     * block means only the last finishing callback can see all flags true with the guard still
     * clear.
     */
    private fun isResultReady() {
        Timber.d("isResultReady")
        // Example: transit finishes first, so ready is false. Driving then fails, and ready is
        // still false. Bicycling succeeds last, all three flags are true, the guard is set and
        // ready is true.
        val ready = synchronized(mRequestSucceed) {
            val allDone = mBicyclingRequestDone && mDrivingRequestDone && mTransitRequestDone
                && !mResultReadyNotified
            if (allDone) mResultReadyNotified = true
            allDone
        }
        // The listener is invoked outside the lock, so a slow onResultReady does not hold up other
        // callbacks waiting on mRequestSucceed.
        if (ready && mDistanceApiTravelCallback != null) {
            Timber.d("isResultReady - onResultReady")
            if (mDistanceApiTravelCallback != null) mDistanceApiTravelCallback!!.onResultReady()
        }
    }
}
