/*
 * Parcels an optional title and content as two nullable strings, which are read back in the same
 * order they were written.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Caption(
    val title: String? = null,
    val content: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Caption> = object : Parcelable.Creator<Caption> {
            // The order must match writeToParcel, title first and then content; readString
            // restores any null that writeString wrote.
            override fun createFromParcel(parcel: Parcel): Caption {
                return Caption(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Caption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
