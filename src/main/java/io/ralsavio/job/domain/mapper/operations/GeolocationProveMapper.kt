/*
 * Builds the network request body for a geolocation proof from the domain entity, attaching the
 * optional picture as Base64 text along with the coordinates and messages.
 */
package io.ralsavio.job.domain.mapper.operations

import android.util.Base64
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkGeolocationPicture
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkGeolocationProve
import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.mapper.Mapper

class GeolocationProveMapper : Mapper<GeolocationProve, NetworkGeolocationProve> {
    override fun map(input: GeolocationProve, vararg params: String): NetworkGeolocationProve {
        // With no picture file the network picture stays null; otherwise the whole file is read
        // into memory and encoded with Base64.DEFAULT, which wraps the output with line breaks.
        val picture = input.pictureFile?.let {
            NetworkGeolocationPicture(
                fileName = it.name,
                file = Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
            )
        }
        // Missing messages are sent as empty strings rather than null.
        return NetworkGeolocationProve(
            latitude = input.latitude,
            longitude = input.longitude,
            networkGeolocationPicture = picture,
            message = input.message ?: "",
            geolocMessage = input.geolocMessage ?: ""
        )
    }
}
