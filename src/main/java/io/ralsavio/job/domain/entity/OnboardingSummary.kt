/*
 * Holds one onboarding step: type and status strings and an enabled flag, parcelled as two strings
 * and then an int.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class OnboardingSummary(
    val type: String,
    val status: String,
    val enabled: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingSummary> {
        override fun createFromParcel(parcel: Parcel): OnboardingSummary {
            return OnboardingSummary(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingSummary?> {
            return arrayOfNulls(size)
        }
    }
}
