/*
 * Mutable, parcelable billing record for a mission. It holds the planned times, break and costs
 * alongside the times, break, costs, total, approval and explanations reported by the student. All
 * fifteen fields are nullable and go through writeValue and readValue, which tag each value with
 * its type so that nulls survive. createFromParcel casts the values back in the same order.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * The billing of a mission: the hours and costs of the job, and the values the student reported.
 */
data class BillingInfos(
    var dateBegin: DateTime? = null,
    var dateEnd: DateTime? = null,
    var breakTimeDisplay: Boolean? = null,
    var breakTimeMinutes: Int? = null,
    var minBreakTimeMinutes: Int? = null,
    var dateBeginFromStudent: DateTime? = null,
    var dateEndFromStudent: DateTime? = null,
    var breakTimeMinutesFromStudent: Int? = null,
    var additionalCosts: Float? = null,
    var additionalCostsFromStudent: Float? = null,
    var totalAmountFromStudent: Double? = null,
    var explanationFromStudent: String? = null,
    var studentContestation: String? = null,
    var studentApproval: Boolean? = null,
    var explanationContactFromStudent: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of this list is the parcel format, so adding or moving a field needs the same
        // change in createFromParcel. A joda DateTime is not a Parcel type, so writeValue stores
        // it as a Serializable.
        listOf(
            dateBegin, dateEnd, breakTimeDisplay, breakTimeMinutes, minBreakTimeMinutes,
            dateBeginFromStudent, dateEndFromStudent, breakTimeMinutesFromStudent, additionalCosts,
            additionalCostsFromStudent, totalAmountFromStudent, explanationFromStudent,
            studentContestation, studentApproval, explanationContactFromStudent
        ).forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BillingInfos> {
        override fun createFromParcel(parcel: Parcel): BillingInfos {
            // The class's own loader is passed so that readValue can resolve the serialized
            // DateTime class.
            val loader = BillingInfos::class.java.classLoader
            // Each cast must match the type written at the same position, or reading throws
            // ClassCastException. A value written as null is read back as null and passes the
            // nullable cast.
            return BillingInfos(
                parcel.readValue(loader) as DateTime?,
                parcel.readValue(loader) as DateTime?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as DateTime?,
                parcel.readValue(loader) as DateTime?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Float?,
                parcel.readValue(loader) as Float?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as String?
            )
        }

        override fun newArray(size: Int): Array<BillingInfos?> = arrayOfNulls(size)
    }
}
