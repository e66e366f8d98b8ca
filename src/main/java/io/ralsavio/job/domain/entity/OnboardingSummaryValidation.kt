/*
 * Records the result of checking one summary type: type and status strings and an optional decline
 * reason. They are parcelled as three strings in that order.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class OnboardingSummaryValidation(
    val type: String,
    val status: String,
    val declinedReason: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(declinedReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingSummaryValidation> {
        override fun createFromParcel(parcel: Parcel): OnboardingSummaryValidation {
            return OnboardingSummaryValidation(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingSummaryValidation?> {
            return arrayOfNulls(size)
        }
    }
}
