/*
 * Parcelable button of an interstitial: three strings and a flag, written and read in the order
 * title, action, target, externalTarget.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A button of an interstitial: its title, the action, and the target it opens (outside the app
 * when externalTarget).
 */
data class InterstitialAction(
    var title: String = "",
    var action: String = "",
    var target: String = "",
    var externalTarget: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(action)
        parcel.writeString(target)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (externalTarget) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InterstitialAction> {
        /**
         * The !! relies on the non-null fields having been written as non-null strings. A parcel
         * carrying null in one of these places makes the read throw.
         */
        override fun createFromParcel(parcel: Parcel) = InterstitialAction(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<InterstitialAction?> = arrayOfNulls(size)
    }
}
