package io.ralsavio.job.utils.helper

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.utils.DeviceUtils
import timber.log.Timber
import kotlin.math.min

/**
 * @see displaySingleCoordinate - Display only one [Coordinate] on the map.
 */
object MapsHelper {

    private const val MAPS_ZOOM_LEVEL = 10f
    private const val PADDING_PERCENTAGE = 10
    private const val PREFIX_MAP_URI = "geo:"

    fun displaySingleCoordinate(map: GoogleMap, coordinate: Coordinate, shouldDisplayMarker: Boolean = true) {
        Timber.d("displaySingleCoordinate")
        val position = LatLng(coordinate.latitude, coordinate.longitude)
        if (shouldDisplayMarker) {
            map.addMarker(MarkerOptions().position(position))
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, MAPS_ZOOM_LEVEL))
    }

    /**
     * Expects at least one coordinate: LatLngBounds.Builder.build() throws when no position was
     * included, which happens when the list is null or empty.
     */
    fun displayMultipleCoordinate(map: GoogleMap, coordinates: List<Coordinate>?, shouldHadMarker: Boolean = true) {
        Timber.d("displayMultipleCoordinate")
        val boundsBuilder = LatLngBounds.Builder()
        var centralPosition: LatLng? = null
        var areAllIdentical = true
        coordinates?.forEach { coordinate ->
            val position = LatLng(coordinate.latitude, coordinate.longitude)
            // Each position is compared only with the previous one. Equality carries along the
            // list, so the flag stays true only if every position matches. A single coordinate
            // also counts as identical.
            if (centralPosition != null && position != centralPosition) {
                areAllIdentical = false
            }
            centralPosition = position
            if (shouldHadMarker) {
                map.addMarker(MarkerOptions().position(position).title(coordinate.address))
            }
            boundsBuilder.include(position)
        }
        val bounds = boundsBuilder.build()
        // newLatLngBounds with padding needs the map's laid-out size, so the camera waits until
        // the map has loaded.
        map.setOnMapLoadedCallback {
            if (areAllIdentical) {
                // Here we know that every position is the same: we can't go the usual way,
                // so we move the camera to that position with a default zoom level
                centralPosition?.run { map.moveCamera(CameraUpdateFactory.newLatLngZoom(this, MAPS_ZOOM_LEVEL)) }
            } else {
                // Here we known that at least one position is different from others. So, we go on the
                // usual way: populating the bounds with every position and make the camera go through.
                val padding = min(DeviceUtils.getScreenWidth(),
                                                          DeviceUtils.getScreenHeight()) / PADDING_PERCENTAGE
                // Padding is a tenth of the shorter screen side. For example, a 1080x1920 screen
                // gives 108 px on each edge.
                try {
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
                } catch (exception: Exception) {
                    Timber.e("displayMultipleCoordinate - exception : $exception")
                }
            }
        }
    }

    fun getUri(coordinate: Coordinate): String {
        Timber.d("getUri")
        // Latitude 48.85 and longitude 2.35 give "geo:48.85,2.35?q=48.85,2.35", without
        // spaces.
        return "$PREFIX_MAP_URI${coordinate.latitude},${coordinate.longitude}" +
                "?q=${coordinate.latitude},${coordinate.longitude}"
    }

}
