/*
 * A ConstraintLayout block that shows a job's date and hours, its place texts, and either a map or
 * a placeholder image. The caller drives it through initOrUpdateWithDetail, which stores the
 * coordinates and click listeners and then fills the date block, chooses between map and image,
 * fills the place texts and wires the buttons, in that order. When a map branch is taken, a
 * SupportMapFragment is put into R.id.detail_maps through the given FragmentManager, and
 * onMapReady later draws mCoordinate using mShouldDisplayPin. Detaching from the window drops the
 * listeners and the fragment reference.
 */
package io.ralsavio.job.ui.widget.jobdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.BlockJobDatePlaceBinding
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.formatToStringSp3
import io.ralsavio.job.utils.extension.formatToSpDate1
import io.ralsavio.job.utils.extension.formatToHourSchedule
import io.ralsavio.job.utils.extension.toDateTime
import io.ralsavio.job.utils.extension.formatJobDetailsDate
import io.ralsavio.job.utils.extension.overrideColorWithRes
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.helper.MapsHelper

import timber.log.Timber

/**
 * Implementing OnMapReadyCallback itself means the map result comes back to the same instance that
 * holds the coordinates and pin flag set by the latest update.
 */
class JobDatePlace @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,

) : ConstraintLayout(context, attrs, defStyle), OnMapReadyCallback {

    // VIEW BINDING
    private val mBinding = BlockJobDatePlaceBinding.inflate(LayoutInflater.from(context), this)

    // VAR
    private var mMapFragment: SupportMapFragment? = null
    /**
     * Set by manageMapsOrImage just before initMaps and read only later in onMapReady, so the
     * value in effect is the one from the most recent update when the callback arrives.
     */
    private var mShouldDisplayPin: Boolean = false

    // LISTENERS
    private var mListenerClickOnMap: ((List<Coordinate>) -> Unit)? = null
    private var mListenerClickOnAllPlacesButton: (() -> Unit)? = null
    private var mListenerClickOnDateHour: (() -> Unit)? = null

    // DATA
    private var mCoordinate: List<Coordinate>? = null

// --- LIFECYCLE ---

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        // With mMapFragment cleared, the next initMaps creates and commits a fresh fragment
        // instead of reusing the old one, and clicks arriving after this run no listener.
        destroy()
    }

// --- INFRA ---

    private fun destroy() {
        Timber.d("destroy")
        mListenerClickOnMap = null
        mListenerClickOnAllPlacesButton = null
        mListenerClickOnDateHour = null
        mMapFragment = null
    }

// --- PUBLIC ---

    fun initOrUpdateWithDetail(
        fragmentManager: FragmentManager,
        jobDatePlaceData: JobDatePlaceData,
        listenerClickOnMap: ((List<Coordinate>) -> Unit)? = null,
        listenerClickOnAllPlacesButton: (() -> Unit)? = null,
        listenerClickOnDateHour: (() -> Unit)? = null,
    ) {
        Timber.d("initOrUpdateWithDetail")
        // The coordinates and listeners must be stored before manageMapsOrImage and initButton
        // run, because onMapReady and the click lambdas read these fields rather than taking
        // parameters.
        mCoordinate = jobDatePlaceData.coordinates
        this.mListenerClickOnMap = listenerClickOnMap
        this.mListenerClickOnAllPlacesButton = listenerClickOnAllPlacesButton
        this.mListenerClickOnDateHour = listenerClickOnDateHour

        manageDate(jobDatePlaceData)
        manageMapsOrImage(fragmentManager, jobDatePlaceData)
        managePlaces(jobDatePlaceData.place, jobDatePlaceData.dateExtraData, jobDatePlaceData.geoPoolExtraData)
        initButton(isMultiple = jobDatePlaceData.isMultiple, choiceCount = jobDatePlaceData.choiceCount)
        requestLayout()
    }

// --- INFRA ---

    private fun manageDate(jobDatePlaceData: JobDatePlaceData) {
        Timber.d("manageDate")
        mBinding.apply {
            // The order of the checks decides precedence: hiding wins even for an
            // hours-declaration job, so a multiple job of that type still shows no date block.
            if (jobDatePlaceData.hideDate || jobDatePlaceData.isMultiple || jobDatePlaceData.isPoolCreationType()) {
                detailDateAndHour.visibility = GONE
            } else if ((jobDatePlaceData.isStudentHoursDeclarationType()) && (!jobDatePlaceData.isInProgress)) {
                detailDateAndHour.visibility = VISIBLE
                detailDateText.text =
                    jobDatePlaceData.dateBegin?.formatToStringSp3()
                detailHourText.text = TimeUtils.formatMinToStringHourWithText(jobDatePlaceData.duration, context)
            } else if (jobDatePlaceData.isStudentHoursDeclarationType()) {
                detailDateAndHour.visibility = VISIBLE
                // A missing begin or end date becomes an empty string through orEmpty, so the
                // range text is still formatted with a blank part instead of failing.
                detailDateText.text = R.string.hours_declaration_job_detail_date.getResourceWithGender(context, jobDatePlaceData.dateBegin?.formatToSpDate1().orEmpty(), jobDatePlaceData.dateEnd?.formatToSpDate1().orEmpty())
                detailHourText.text = R.string.hours_declaration_no_hours_mentionned_text.getResourceWithGender(context)
            } else {
                detailDateAndHour.visibility = VISIBLE
                // When hours are not shown, only the begin date appears and the hour line falls
                // back to the flexible-hours string.
                if (jobDatePlaceData.shouldDisplayHours) {
                    detailDateText.text = jobDatePlaceData.dateBegin?.toDateTime()?.formatJobDetailsDate(context)
                    detailHourText.text = jobDatePlaceData.dateBegin.formatToHourSchedule(
                        dateEnd = jobDatePlaceData.dateEnd
                    )
                } else {
                    detailDateText.text = jobDatePlaceData.dateBegin?.formatToStringSp3()
                    detailHourText.text = R.string.job_infos_hours_flexible.getResourceWithGender(context)
                }
            }
        }
    }

    private fun manageMapsOrImage(fragmentManager: FragmentManager, jobDatePlaceData: JobDatePlaceData) {
        Timber.d("manageMapsOrImage")
        // This is reset on every call so that a pinned map from an earlier update cannot leave the
        // marker on for a flexible-place update.
        mShouldDisplayPin = false
        mBinding.apply {
            if (jobDatePlaceData.isPoolCreationType()) {
                Timber.d("manageMapsOrImage -  type Pool Creation")
                detailNoLocationImage.setImageResource(R.drawable.img_pool)
            } else if (jobDatePlaceData.isFlexiblePlaceType()) {
                Timber.d("manageMapsOrImage -  type flexible")
                // A flexible place still gets a map but keeps mShouldDisplayPin false, so the
                // coordinates are drawn without a marker.
                initMaps(fragmentManager)
                detailNoLocationImage.visibility = INVISIBLE
                detailMapsContainer.visibility = VISIBLE
                // The map branches show the map container, hide the placeholder and return early.
                return@apply
            } else if (jobDatePlaceData.isHomeOfficeType()) {
                Timber.d("manageMapsOrImage - type home office")
                // Only a gender of "f" picks the female image; any other value, or no current
                // user, falls to the male image.
                detailNoLocationImage.setImageResource(if (StudentSession.currentUser?.gender ==  "f") R.drawable.img_maps_home_office_f else R.drawable.img_maps_home_office_m)
            } else {
                mShouldDisplayPin = true
                initMaps(fragmentManager)
                detailNoLocationImage.visibility = INVISIBLE
                detailMapsContainer.visibility = VISIBLE
                // Returning here skips the last two lines, which only the pool-creation and
                // home-office branches reach to show the image and hide the map.
                return@apply
            }
            detailNoLocationImage.visibility = VISIBLE
            detailMapsContainer.visibility = INVISIBLE
        }
    }

    private fun managePlaces(place: String?, dateExtraData: String?, geoPoolExtraData: String?) {
        Timber.d("managePlaces")
        mBinding.apply {
            when {
                // Extra data takes precedence over place, so a non-blank date or geo text means
                // the plain place is ignored. If only the geo text is set, the detailPlace views
                // are not touched and keep whatever state the layout or an earlier call left.
                !dateExtraData.isNullOrBlank() || !geoPoolExtraData.isNullOrBlank() -> {
                    if (!dateExtraData.isNullOrBlank()) {
                        detailPlace.visibility = VISIBLE
                        detailPlace.setText(R.string.job_offer_pool_when.getResourceWithGender(context))
                        detailPlaceText.visibility = VISIBLE
                        detailPlaceText.text = dateExtraData
                    }
                    if (!geoPoolExtraData.isNullOrBlank()) {
                        detailWhere.visibility = VISIBLE
                        detailWhere.text = R.string.job_offer_pool_where.getResourceWithGender(context)
                        detailWhereText.visibility = VISIBLE
                        detailWhereText.text = geoPoolExtraData
                    }
                }

                // Only null or empty falls through this check, so a place made only of whitespace
                // is still shown.
                !place.isNullOrEmpty() -> {
                    detailPlace.visibility = VISIBLE
                    detailPlaceText.visibility = VISIBLE
                    detailPlaceText.text = place
                }

                else -> {
                    detailPlace.visibility = INVISIBLE
                    detailPlaceText.visibility = INVISIBLE
                    return
                }
            }
        }
    }

    private fun initMaps(fragmentManager: FragmentManager) {
        Timber.d("initMaps")
        try {
            // The fragment is created once per attached lifetime; later updates just ask the
            // existing fragment for its map again, which reruns onMapReady with the newly stored
            // coordinates.
            if (mMapFragment == null) {
                val options = GoogleMapOptions().apply {
                    // This Maps SDK option ties the map view's lifecycle to the fragment's view
                    // lifecycle.
                    useViewLifecycleInFragment(true)
                }
                val mapFragment = SupportMapFragment.newInstance(options)
                // commitAllowingStateLoss lets the transaction run even after the host has saved
                // its state, accepting that the transaction may be lost if that state is restored.
                fragmentManager.beginTransaction().replace(R.id.detail_maps, mapFragment).commitAllowingStateLoss()
                mapFragment.getMapAsync(this@JobDatePlace)
                mMapFragment = mapFragment
            } else {
                mMapFragment?.getMapAsync(this@JobDatePlace)
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so the update still goes on with managePlaces
            // and initButton.
            Timber.e("initMaps $e")
        }
    }

    private fun initButton(isMultiple: Boolean, choiceCount: Int) {
        Timber.d("initButton")
        mBinding.apply {
            // The lambdas read the listener field at click time, so a later update or destroy
            // changes what runs without registering again.
            detailDateText.setOnClickListener { mListenerClickOnDateHour?.invoke() }
            detailHourText.setOnClickListener { mListenerClickOnDateHour?.invoke() }
            // When isMultiple is false the button's visibility is left unchanged here. For a
            // choiceCount of 3, the string argument is "3".
            if (isMultiple) {
                detailAllPlacesButton.isVisible = true
                detailAllPlacesButton.text = R.string.cta_multiple_choice.getResourceWithGender(detailAllPlacesButton.context, choiceCount.toString())
                detailAllPlacesButton.background =
                    ContextCompat.getDrawable(detailAllPlacesButton.context, R.drawable.card_proposal_detail_button)?.overrideColorWithRes(ContextCompat.getColor(detailAllPlacesButton.context, R.color.hawkesBlue))
                detailAllPlacesButton.setOnClickListener {
                    mListenerClickOnAllPlacesButton?.invoke()
                }
            }
        }
    }

    // --- OTHER ---

    override fun onMapReady(map: GoogleMap) {
        Timber.d("onMapReady")
        when {
            // onMapReady picks a drawing mode from the list size: null draws nothing, one entry
            // draws a single point, and more than one draws them all.
            mCoordinate == null -> {
                // No coordinates: nothing to display on the map
            }
            mCoordinate?.size == 1 -> {
                mCoordinate?.let { coordinate ->
                    MapsHelper.displaySingleCoordinate(map = map, coordinate = coordinate.first(), shouldDisplayMarker = mShouldDisplayPin)
                    // A click reports a one-element list holding that single coordinate, matching
                    // the list type the multi-coordinate branch passes.
                    map.setOnMapClickListener { mListenerClickOnMap?.invoke(listOf(coordinate.first())) }
                }
            }
            // Null was already caught by the first branch, so the !! here only sees a list. An
            // empty list matches no branch, so the map is left untouched.
            mCoordinate?.size!! > 1 -> {
                mCoordinate?.let { coordinate ->
                    MapsHelper.displayMultipleCoordinate(map = map, coordinate, shouldHadMarker = mShouldDisplayPin)
                    map.setOnMapClickListener { mListenerClickOnMap?.invoke(coordinate) }
                }
            }
        }
    }
}
