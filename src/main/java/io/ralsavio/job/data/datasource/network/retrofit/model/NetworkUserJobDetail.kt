/*
 * Holds the full detail of one user job as read from JSON, with each property naming its JSON key
 * through @Json. Nested parts such as operations, banner, team, quiz, tags, hour picking and
 * billing info map to their own Network types. This gives a richer view of a job than the list
 * entry NetworkUserJob.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

const val DEFAULT_FEEDBACK_ID = -1
const val DEFAULT_FEEDBACK_SCORE = 0

/**
 * Only duration is non-null, with a default of 0f, so it is the only argument a caller may leave
 * out; every other argument must be passed, even when it is null. totalAmount is a Double here,
 * while NetworkUserJob holds the same key as a Float. tracking keeps an arbitrary JSON object as a
 * map; Moshi reads the nested values in it as maps, lists, strings, doubles and booleans.
 */
@JsonClass(generateAdapter = true)
data class NetworkUserJobDetail(
   @Json(name = "action")
   val networkAction: NetworkAction?,
   @Json(name = "operations")
   val networkOperations: List<NetworkOperation>?,
   @Json(name = "banner")
   val networkBanner: NetworkBanner?,
   @Json(name = "category")
   val networkCategory: NetworkCategory?,
   @Json(name = "@context")
   val addressContext: String?,
   @Json(name = "customer_name")
   val customerName: String?,
   @Json(name = "job_date")
   val jobDate: DateTime?,
   @Json(name = "date_begin")
   val dateBegin: DateTime?,
   @Json(name = "date_end")
   val dateEnd: DateTime?,
   @Json(name = "@id")
   val addressId: String?,
   @Json(name = "id")
   val userJobId: Int?,
   @Json(name = "information")
   val networkInformations: List<NetworkInformation>?,
   @Json(name = "job_id")
   val jobId: Int?,
   @Json(name = "additional_job_infos")
   val networkAdditionalJobInfo: NetworkAdditionalJobInfo?,
   @Json(name = "logo")
   val logo: String?,
   @Json(name = "status_label")
   val statusLabel: String?,
   @Json(name = "pin")
   val networkPin: NetworkPin?,
   @Json(name = "place")
   val place: String?,
   @Json(name = "stream_chat_channel_id")
   val streamChatChannelId: Long?,
   @Json(name = "disabled")
   val disabled: Boolean?,
   @Json(name = "status")
   val status: String?,
   @Json(name = "status_color")
   val statusColor: String?,
   @Json(name = "team")
   val networkTeam: List<NetworkTeam>?,
   @Json(name = "total_amount")
   val totalAmount: Double?,
   @Json(name = "@type")
   val addressType: String?,
   @Json(name = "place_detail")
   val placeDetail: String?,
   @Json(name = "tracking")
   val tracking: Map<String, Any>?,
   @Json(name = "count_total_students_staffed")
   val countTotalStudentsStaffed: Int?,
   @Json(name = "count_total_students_asked")
   val countTotalStudentsAsked: Int?,
   @Json(name = "display_hours")
   val displayHours: Boolean?,
   @Json(name = "display_pin")
   val displayPin: Boolean?,
   @Json(name = "student_feedback")
   val studentFeedback: NetworkStudentFeedback?,
   @Json(name = "reminder_banner")
   val reminderBanner: NetworkReminderBanner?,
   @Json(name = "tags")
   val tags: List<NetworkTag>?,
   @Json(name = "quiz")
   val quiz: NetworkQuiz?,
   @Json(name = "hour_picking")
   val hourPicking: List<NetworkHourPicking>?,
   @Json(name = "total_hours")
   val totalHours: Float?,
   @Json(name = "job_types")
   val jobTypes: List<String>?,
   @Json(name = "duration")
   val duration: Float = 0f,
   @Json(name = "billing_infos")
   val billingInfos: NetworkBillingInfos?
)
