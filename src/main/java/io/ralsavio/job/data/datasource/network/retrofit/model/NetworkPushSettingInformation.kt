/*
 * Moshi model that holds app and device details together with a push token under snake_case JSON
 * keys; every field is a nullable String, so any of them may be missing.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkPushSettingInformation(
  @Json(name = "app_id") val appId: String?,
  @Json(name = "app_version") val appVersion: String?,
  @Json(name = "device_identifier") val deviceIdentifier: String?,
  @Json(name = "device_model") val deviceModel: String?,
  @Json(name = "device_name") val deviceName: String?,
  @Json(name = "device_version") val deviceVersion: String?,
  @Json(name = "os") val os: String?,
  @Json(name = "token") val token: String?
)
