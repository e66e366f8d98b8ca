/*
 * Shows a list of coordinates on a Google map, in a screen with a teal action bar and navigation
 * bar and no presenter. Callers build the Intent with newIntent, which packs the coordinates as a
 * parcelable array list under one key. parseExtras reads that list back into mCoordinates. onStart
 * asks the map fragment for the map, and onMapReady hands the map and the list to MapsHelper. The
 * back press and the action bar's up arrow both leave through leaveActivityAsModal.
 */
package io.ralsavio.job.ui.map.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityJobMapBinding
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.toArrayList
import io.ralsavio.job.utils.helper.MapsHelper

import timber.log.Timber

class MapActivity : BaseActivity<BaseView, BasePresenter<BaseView>>("MapActivity"),
    OnMapReadyCallback {

    /**
     * Extras
     */
    private var mCoordinates: ArrayList<Coordinate>? = null

    /**
     * BaseActivity
     */

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        setBinding(ActivityJobMapBinding.inflate(layoutInflater))
        // setContentView takes its root from the binding stored on the line above.
        setContentView(mBinding?.root)
        // The back press goes through onFinishAnimation, so it leaves the same way as the up
        // arrow.
        onBackPressed(true) {
            onFinishAnimation()
        }
        showActionBar()
        addArrowBackInActionBar()
        changeColorOfActionBar(R.color.tealish)
        changeColorOfNavBar(R.color.tealish)
        parseExtras()
    }

    override fun onStart() {
        Timber.d("onStart")
        super.onStart()
        // The map is requested on every start, so onMapReady can run again after the screen
        // comes back.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_google) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Init
     */
    private fun parseExtras() {
        Timber.d("parseExtras")
        // With no extras, mCoordinates stays null, and onMapReady passes that null on to
        // MapsHelper as it is.
        intent?.extras?.let {
            // This reads the same key that newIntent writes.
            mCoordinates = it.getParcelableArrayList(INTENT_EXTRA_COORDINATE)
        }
    }

    /**
     * Event
     */
    private fun onFinishAnimation() {
        Timber.d("onFinishAnimation")
        leaveActivityAsModal()
    }

    // The action bar's back arrow leaves as the back press does.
    override fun onSupportNavigateUp(): Boolean {
        onFinishAnimation()
        return true
    }

    /**
     * OnMapReadyCallback
     */
    override fun onMapReady(map: GoogleMap) {
        Timber.d("onMapReady")
        MapsHelper.displayMultipleCoordinate(map, mCoordinates)
    }

    /**
     * No presenter for this screen
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    /**
     * Companion object to start the Activity
     */
    companion object {

        /**
         * Extras
         */
        private const val INTENT_EXTRA_COORDINATE = "coordinate"

        /**
         * Dedicated Extras 'Bundle' to start [MapActivity]
         */
        fun newIntent(context: Context?,
                      coordinates: List<Coordinate>): Intent {
            Timber.d("newIntent")
            // The list is converted with toArrayList because putParcelableArrayListExtra takes an
            // ArrayList.
            return Intent(context, MapActivity::class.java)
                .putParcelableArrayListExtra(INTENT_EXTRA_COORDINATE, coordinates.toArrayList())
        }
    }
}
