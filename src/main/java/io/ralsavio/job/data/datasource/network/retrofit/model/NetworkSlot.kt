/*
 * Holds one slot as read from JSON. Each property maps to the key in its @Json name, and every
 * property is nullable, so an absent or null key leaves it null rather than failing.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Because generateAdapter is set, Moshi looks up NetworkSlotJsonAdapter in this package and builds
 * it with its Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class NetworkSlot(
  @Json(name = "@id") val addressId: String?,
  @Json(name = "@type") val addressType: String?,
  @Json(name = "backup_left") val backupLeft: Int?,
  @Json(name = "date_begin") val dateBegin: DateTime?,
  @Json(name = "date_end") val dateEnd: DateTime?,
  @Json(name = "formation") val formation: Boolean?,
  @Json(name = "id") val id: Int?,
  @Json(name = "mandatory") val mandatory: Boolean?,
  @Json(name = "place") val place: String?,
  @Json(name = "referer_info") val refererInfo: String?,
  @Json(name = "referers_amount") val referersAmount: Float?,
  @Json(name = "referer_left") val referersLeft: Int?,
  @Json(name = "students_amount") val studentsAmount: Float?,
  @Json(name = "student_left") val studentsLeft: Int?,
  @Json(name = "display_hours") val displayHours: Boolean?,
)
