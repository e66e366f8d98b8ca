/*
 * One experience choice pairing a display title with its value, both nullable.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkExperienceType(

    @Json(name = "title")
    val title: String?,

    @Json(name = "value")
    val value: String?,
)
