/*
 * Describes one paper type option read from JSON, with a flag for whether it has a verso.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkPaperType(
    @Json(name = "id")
    val id: String,
    @Json(name = "value")
    val value: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "has_verso")
    val hasVerso: Boolean
)
