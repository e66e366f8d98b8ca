/*
 * Describes the JSON body of one job offer's detail as Moshi reads it, with each property bound to
 * a JSON key by its @Json name. Nested objects map to other Network* types, and "tracking" stays
 * an untyped map whose values Moshi fills with plain JSON types, numbers as Double.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * The generated adapter throws JsonDataException when "id", "pins" or "types" is absent or null,
 * since only those are non-nullable. Moshi has no built-in Joda DateTime adapter, so the Moshi
 * instance needs one registered to read the two date fields.
 */
@JsonClass(generateAdapter = true)
data class NetworkJobOfferDetail(
  @Json(name = "@id") val addressId: String?,
  @Json(name = "@type") val addressType: String?,
  @Json(name = "@context") val addressContext: String?,
  @Json(name = "amount") val amount: Double?,
  @Json(name = "category") val networkCategory: NetworkCategory?,
  @Json(name = "choice_count") val choiceCount: Int?,
  @Json(name = "customer_name") val customerName: String?,
  @Json(name = "date_begin") val dateBegin: DateTime?,
  @Json(name = "date_end") val dateEnd: DateTime?,
  @Json(name = "id") val id: Int,
  @Json(name = "information") val networkInformations: List<NetworkInformation>?,
  @Json(name = "logo") val logo: String?,
  @Json(name = "multiple") val multiple: Boolean?,
  @Json(name = "ops_message") val opsMessage: String?,
  @Json(name = "ops_picture") val opsPicture: String?,
  @Json(name = "pins") val networkPins: List<NetworkPin>,
  @Json(name = "place") val place: String?,
  @Json(name = "student_count") val studentCount: Int?,
  @Json(name = "tracking") val tracking: Map<String, Any?>?,
  @Json(name = "display_hours") val displayHours: Boolean?,
  @Json(name = "display_pin") val displayPin: Boolean?,
  @Json(name = "good_feedback_resume") val networkGoodFeedbackResume: NetworkGoodFeedbackResume?,
  @Json(name = "reminder_banner") val reminderBanner: NetworkReminderBanner?,
  @Json(name = "tags") val tags: List<NetworkTag>?,
  @Json(name = "types") val jobTypes: List<String>,
  @Json(name = "total_hours") val totalHours: Float?
)
