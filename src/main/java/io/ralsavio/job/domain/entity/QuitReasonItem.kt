/*
 * Holds a quit reason with its label and icon URL, all nullable, and parcels them as three strings
 * in declaration order.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class QuitReasonItem(
    var reason: String? = null,
    var label: String? = null,
    var iconUrl: String? = null,
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, and null strings round-trip as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(label)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's parcel machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<QuitReasonItem> {
        override fun createFromParcel(parcel: Parcel): QuitReasonItem {
            return QuitReasonItem(parcel)
        }

        override fun newArray(size: Int): Array<QuitReasonItem?> {
            return arrayOfNulls(size)
        }
    }
}
