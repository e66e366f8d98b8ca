/*
 * Carries a date, a break length in minutes, a duration and optional begin and end times, and
 * writes them into a Parcel, where each DateTime is stored through Java serialization.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class Declaration(
    val date: DateTime,
    val breakTimeMinutes: Int,
    val duration: Float,
    val hourBegin: DateTime?,
    val hourEnd: DateTime?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(date)
        writeInt(breakTimeMinutes)
        writeFloat(duration)
        writeSerializable(hourBegin)
        writeSerializable(hourEnd)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Declaration> {
        /**
         * Values are read in write order, and the nullable casts let missing begin or end times
         * come back as null.
         */
        override fun createFromParcel(parcel: Parcel): Declaration = Declaration(
            parcel.readSerializable() as DateTime,
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readSerializable() as DateTime?,
            parcel.readSerializable() as DateTime?
        )
        override fun newArray(size: Int): Array<Declaration?> = arrayOfNulls(size)
    }
}
