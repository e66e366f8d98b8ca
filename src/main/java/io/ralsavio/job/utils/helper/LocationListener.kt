/*
 * Receives either a new Location or notice that locating was cancelled.
 */
package io.ralsavio.job.utils.helper

import android.location.Location

interface LocationListener {

    fun onLocationChanged(location: Location)
    fun locationCanceled()

}
