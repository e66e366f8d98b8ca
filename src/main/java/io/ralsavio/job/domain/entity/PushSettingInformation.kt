/*
 * Groups app, device, OS and push token details, all nullable strings that default to null, plus
 * an Android OS name constant.
 */
package io.ralsavio.job.domain.entity

data class PushSettingInformation(
    val appId: String? = null,
    val appVersion: String? = null,
    val deviceIdentifier: String? = null,
    val deviceModel: String? = null,
    val deviceName: String? = null,
    val deviceVersion: String? = null,
    val os: String? = null,
    val token: String? = null,
)

const val OS_ANDROID = "android"
