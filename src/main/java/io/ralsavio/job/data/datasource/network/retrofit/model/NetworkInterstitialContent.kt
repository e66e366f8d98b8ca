/*
 * Holds one interstitial as received over the network, mapping snake_case JSON keys to camelCase
 * properties. Every property is nullable, so a payload that lacks any key still parses and callers
 * must handle the nulls.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * NetworkInterstitialContentJsonAdapter serves this class and repeats these Json names as string
 * literals.
 */
@JsonClass(generateAdapter = true)
data class NetworkInterstitialContent(
        @Json(name = "body")          val body: String?,
        @Json(name = "header")        val header: String?,
        @Json(name = "help_label")    val helpLabel: String?,
        @Json(name = "help_url")      val helpUrl: String?,
        @Json(name = "id")            val id: Int?,
        @Json(name = "image")         val image: String?,
        @Json(name = "level")         val level: String?,
        @Json(name = "subtitle")      val subtitle: String?,
        @Json(name = "title")         val title: String?,
        @Json(name = "type")          val type: String?,
        @Json(name = "actions")       val actions: List<NetworkInterstitialAction?>?,
        @Json(name = "tracking")      val tracking: Map<String, Any>?
)
