/*
 * Describes one operation read from JSON, where every field may be null except the requirements
 * and tasks-after lists. The annotations map JSON names to properties, and generateAdapter makes
 * Moshi decode it through NetworkOperationJsonAdapter, which rejects a missing or null list.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class NetworkOperation(
    @Json(name = "required_before")
    val requiredBefore: DateTime?,
    @Json(name = "required_after")
    val requiredAfter: DateTime?,
    @Json(name = "alarm_range")
    val alarmRange: List<Date>?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "enabled")
    val enabled: Boolean?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "caption")
    val networkCaption: NetworkCaption?,
    @Json(name = "requirements")
    val requirements:List<String>,
    @Json(name = "tasks_after")
    val taskAfter:List<String>
)
