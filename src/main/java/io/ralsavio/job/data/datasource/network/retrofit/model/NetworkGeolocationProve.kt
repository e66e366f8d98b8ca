package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

/**
 * JSON struct
 * {
  "latitude": 45,
  "longitude": 45,
  "picture": {
    "file_name": "picture.jpg",
    "content": "Y2FzdXJh"
  },
  "message": "",
  "geoloc_message": ""
}
 */
data class NetworkGeolocationProve(
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "picture")
    val networkGeolocationPicture: NetworkGeolocationPicture?,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "geoloc_message")
    val geolocMessage: String = "",
)
