/*
 * Parcelable time span with a float amount. ShiftDate writes and reads these inline within its own
 * Parcel, so this field order is also part of ShiftDate's format.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class ShiftChoices(
    val begin: DateTime,
    val end: DateTime,
    val amount: Float
) : Parcelable {

    /**
     * Each DateTime comes back through readSerializable and is cast, mirroring writeSerializable;
     * amount is read last because it was written last.
     */
    constructor(source: Parcel) : this(
        source.readSerializable() as DateTime,
        source.readSerializable() as DateTime,
        source.readFloat()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(begin)
        writeSerializable(end)
        writeFloat(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftChoices> = object : Parcelable.Creator<ShiftChoices> {
            override fun createFromParcel(source: Parcel): ShiftChoices = ShiftChoices(source)
            override fun newArray(size: Int): Array<ShiftChoices?> = arrayOfNulls(size)
        }
    }
}
