/*
 * Carries a job's billing data: scheduled times, breaks and costs beside the student's reported
 * values, contestation and approval.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Codegen adapter; the Moshi instance also needs a Joda DateTime adapter, which Moshi lacks built
 * in.
 */
@JsonClass(generateAdapter = true)
data class DBUserJobDetailBillingInfos(
    val dateBegin: DateTime?,
    val dateEnd: DateTime?,
    val breakTimeDisplay: Boolean?,
    val breakTimeMinutes: Int?,
    val minBreakTimeMinutes: Int?,
    val dateBeginFromStudent: DateTime?,
    val dateEndFromStudent: DateTime?,
    val breakTimeMinutesFromStudent: Int?,
    val additionalCosts: Float?,
    val additionalCostsFromStudent: Float?,
    val totalAmountFromStudent: Double?,
    val explanationFromStudent: String?,
    val studentContestation: String?,
    val studentApproval: Boolean?,
    val explanationContactFromStudent: String?
)
