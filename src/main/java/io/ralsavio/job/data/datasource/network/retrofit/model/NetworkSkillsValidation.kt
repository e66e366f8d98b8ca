/*
 * Moshi maps a skill validation: a required object URI plus optional value and media strings.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSkillsValidation(
    @Json(name = "object") val uri: String,
    @Json(name = "value") val value: String?,
    @Json(name = "media") val media: String?
)
