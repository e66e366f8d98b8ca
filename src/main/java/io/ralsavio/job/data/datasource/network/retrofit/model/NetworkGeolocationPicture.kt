package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

/**
 * JSON struct
 *   "picture": {
 *     "file_name": "picture.jpg",
 *     "content": "Y2FzdXJh"
 *   },
 */
data class NetworkGeolocationPicture(
    @Json(name = "file_name")
    val fileName: String?,
    @Json(name = "content")
    val file: String?,
)
