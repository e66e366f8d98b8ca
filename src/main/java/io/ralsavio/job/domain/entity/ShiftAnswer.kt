/*
 * Parcelable job id with begin and end DateTime values. The DateTimes travel as Java-serialized
 * objects, so reading casts them back. Both sides keep the order id, begin, end.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class ShiftAnswer(
    val jobId: Int,
    val begin: DateTime,
    val end: DateTime
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly; swapping the two serializable reads would
     * silently exchange begin and end.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readSerializable() as DateTime,
        source.readSerializable() as DateTime
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(jobId)
        writeSerializable(begin)
        writeSerializable(end)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftAnswer> = object : Parcelable.Creator<ShiftAnswer> {
            override fun createFromParcel(source: Parcel): ShiftAnswer = ShiftAnswer(source)
            override fun newArray(size: Int): Array<ShiftAnswer?> = arrayOfNulls(size)
        }
    }
}
