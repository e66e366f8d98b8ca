/*
 * Holds one billing record as it travels over the network, with one nullable property per
 * snake_case JSON key. A key missing from a payload simply leaves its property null.
 * NetworkBillingInfosJsonAdapter reads and writes it using the same key names.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class NetworkBillingInfos(
    @Json(name = "date_begin") val dateBegin: DateTime?,
    @Json(name = "date_end") val dateEnd: DateTime?,
    @Json(name = "break_time_display") val breakTimeDisplay: Boolean?,
    @Json(name = "break_time_minutes") val breakTimeMinutes: Int?,
    @Json(name = "min_break_time_minutes") val minBreakTimeMinutes: Int?,
    @Json(name = "date_begin_from_student") val dateBeginFromStudent: DateTime?,
    @Json(name = "date_end_from_student") val dateEndFromStudent: DateTime?,
    @Json(name = "break_time_minutes_from_student") val breakTimeMinutesFromStudent: Int?,
    @Json(name = "additional_costs") val additionalCosts: Float?,
    @Json(name = "additional_costs_from_student") val additionalCostsFromStudent: Float?,
    @Json(name = "total_amount_from_student") val totalAmountFromStudent: Double?,
    @Json(name = "explanation_from_student") val explanationFromStudent: String?,
    @Json(name = "student_contestation") val studentContestation: String?,
    @Json(name = "student_approval") val studentApproval: Boolean?,
    @Json(name = "explanation_contact_from_student") val explanationContactFromStudent: String?,
)
