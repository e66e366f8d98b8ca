/*
 * Holds an operation's date window, optional alarm dates, display fields, optional caption and two
 * string lists, and passes them between Android components through a Parcel. writeToParcel writes
 * the fields in declaration order, and the Parcel constructor must read them back in exactly that
 * order. Nullable parts (alarmRange and caption) are preceded by an int flag, 0 for null and 1 for
 * present.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Operation(
    val requiredBefore: Date?,
    val requiredAfter: Date?,
    val alarmRange: List<Date>? = null,
    val title: String,
    val type: String,
    val enabled: Boolean = true,
    val url: String,
    val caption: Caption? = null,
    val requirements: List<String>,
    val taskAfter: List<String>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else mutableListOf<Date>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readSerializable() as Date)
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Caption.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(requiredBefore)
        parcel.writeSerializable(requiredAfter)
        if (alarmRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alarmRange.size)
            for (date in alarmRange) {
                parcel.writeSerializable(date)
            }
        }
        parcel.writeString(title)
        parcel.writeString(type)
        // Written as 1 or 0; the constructor reads it back with != 0, so any nonzero int becomes
        // true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(url)
        if (caption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Caption writes its fields inline right after the flag, and Caption.CREATOR reads
            // them back from that same position.
            caption.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(requirements)
        parcel.writeStringList(taskAfter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Operation> {
        override fun createFromParcel(parcel: Parcel): Operation {
            return Operation(parcel)
        }

        override fun newArray(size: Int): Array<Operation?> {
            return arrayOfNulls(size)
        }
    }
}
