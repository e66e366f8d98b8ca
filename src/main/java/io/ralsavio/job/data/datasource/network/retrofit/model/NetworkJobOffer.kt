/*
 * Describes one job offer as it is read from network JSON, with Moshi filling each property from
 * the key named in its Json annotation. Nullable properties become null when their key is missing.
 * The non-null ones (skill_questions, types, customer_id, urgent, pins) make the adapter throw
 * JsonDataException when absent or null. The DateTime fields need a Joda DateTime adapter
 * registered on the Moshi instance, since Moshi has none built in.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class NetworkJobOffer(
    @Json(name = "amount")
    val amount: Double?,
    @Json(name = "category")
    val networkCategory: NetworkCategory?,
    @Json(name = "choice_count")
    val choiceCount: Int?,
    @Json(name = "customer_name")
    val customerName: String?,
    @Json(name = "date_begin")
    val dateBegin: DateTime?,
    @Json(name = "date_end")
    val dateEnd: DateTime?,
    @Json(name = "declined_at")
    val declinedAt: DateTime?,
    @Json(name = "@id")
    val addressId: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "logo")
    val logo: String?,
    @Json(name = "multiple")
    val multiple: Boolean?,
    @Json(name = "ops_message")
    val opsMessage: String?,
    @Json(name = "ops_picture")
    val opsPicture: String?,
    @Json(name = "place")
    val place: String?,
    @Json(name = "skill_questions")
    val networkSkillQuestion: List<NetworkSkillQuestion>,
    @Json(name = "student_count")
    val studentCount: Int?,
    @Json(name = "@type")
    val addressType: String?,
    @Json(name = "job_slot")
    val jobSlot: NetworkSlot?,
    @Json(name = "auto_validated")
    val autoValidated: Boolean?,
    @Json(name="tracking")
    val tracking: Map<String, Any?>?,
    @Json(name = "display_hours")
    val displayHours: Boolean?,
    @Json(name = "date_extra_data")
    val dateExtraData: String?,
    @Json(name = "geo_pool_extra_data")
    val geoPoolExtraData: String?,
    @Json(name = "types")
    val types: List<String>,
    @Json(name = "total_hours")
    val totalHours: Float?,
    @Json(name="student_liked")
    val studentLiked: NetworkStudentLiked?,
    @Json(name="customer_id")
    val customerId: String,
    @Json(name="urgent")
    val urgent: Boolean,
    @Json(name="shift_data")
    val shiftDate: NetworkShiftDate?,
    @Json(name="pins")
    val networkPins: List<NetworkPin>
)
