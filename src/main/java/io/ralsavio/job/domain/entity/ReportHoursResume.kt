/*
 * Parcels a summary of reported hours: a float amount, an optional first day, a required last day
 * and a list of Declaration items. Dates go through Java serialization, and the declaration list
 * is written as a count followed by each item's own Parcel data.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class ReportHoursResume(
    val finalAmount: Float,
    val firstDay: DateTime?,
    val lastDay: DateTime,
    val declarations: List<Declaration>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime,
        parcel.readInt().let { size ->
            ArrayList<Declaration>(size).apply {
                for (i in 0 until size) {
                    add(Declaration.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(finalAmount)
        parcel.writeSerializable(firstDay)
        parcel.writeSerializable(lastDay)
        parcel.writeInt(declarations.size)
        declarations.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportHoursResume> {
        override fun createFromParcel(parcel: Parcel): ReportHoursResume {
            return ReportHoursResume(parcel)
        }

        override fun newArray(size: Int): Array<ReportHoursResume?> {
            return arrayOfNulls(size)
        }
    }
}
