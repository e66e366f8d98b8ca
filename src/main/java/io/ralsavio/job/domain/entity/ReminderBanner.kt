/*
 * Parcels a banner's display data, where only the background color and the label are required and
 * the other four strings may be null.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ReminderBanner(
    val bgColor: String,
    val icon: String? = null,
    val label: String,
    val description: String? = null,
    val button: String? = null,
    val url: String? = null,
) : Parcelable {
    /**
     * Arguments follow writeToParcel's order. The two !! reads pair with the non-null bgColor and
     * label, which are always written as strings, and the other reads keep nulls as written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(icon)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(button)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReminderBanner> {
        override fun createFromParcel(parcel: Parcel): ReminderBanner {
            return ReminderBanner(parcel)
        }

        override fun newArray(size: Int): Array<ReminderBanner?> {
            return arrayOfNulls(size)
        }
    }
}
