/*
 * Holds an extra-hours count and comment, both declared non-null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkExtraHours(
    @Json(name = "count")
    val count: Int,

    @Json(name = "comment")
    val comment: String,
)
