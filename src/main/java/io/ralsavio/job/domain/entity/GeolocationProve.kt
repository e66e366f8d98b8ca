/*
 * Holds optional coordinates, messages and a picture, with checks on which of them are present.
 */
package io.ralsavio.job.domain.entity

import java.io.File

data class GeolocationProve(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val message: String? = null,
    val geolocMessage: String? = null,
    var pictureFile: File? = null
)

fun GeolocationProve.isFinishEarly(): Boolean {
    return longitude == null && latitude == null && pictureFile == null && !message.isNullOrEmpty()
}
fun GeolocationProve.isContainLocationInfo(): Boolean {
    // A coordinate of 0.0 counts as missing, so (0.0, 5.0) returns false.
    return (latitude != null && latitude != 0.0) && (longitude != null && longitude != 0.0)
}
