/*
 * Moshi model of an error body holding its "@context" and "@type" strings and a list of
 * violations.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSiretError(

    @Json(name = "@context")
    val context: String,

    @Json(name = "@type")
    val type: String,

    @Json(name = "violations")
    val violations: List<Violation>,
)
