/*
 * Describes a paper type by id, value, label and a verso flag, and sends it through a Parcel as
 * three strings followed by an int. The Parcel constructor reads the fields in that same order.
 * hasVerso is stored as 1 or 0 and read back as true for any nonzero int.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PaperType(
    val id: String,
    val value: String,
    val label: String,
    val hasVerso: Boolean
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeInt(if (hasVerso) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaperType> {
        override fun createFromParcel(parcel: Parcel): PaperType {
            return PaperType(parcel)
        }

        override fun newArray(size: Int): Array<PaperType?> {
            return arrayOfNulls(size)
        }
    }
}
