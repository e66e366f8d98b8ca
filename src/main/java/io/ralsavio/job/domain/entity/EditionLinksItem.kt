/*
 * Holds optional display fields for a link (title, type, target, colours and icon URL) and writes
 * them into a Parcel as six strings.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Edition Link Item
 */
data class EditionLinksItem(
        var title: String ?= null,
        var type: String ?= null,
        var link: String ?= null,
        var backgroundColor: String ?= null,
        var textColor: String ?= null,
        var iconUrl: String ?= null) : Parcelable {

    /**
     * Writes the six strings in a fixed order; writeString accepts null, so fields left unset come
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(link)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditionLinksItem> {
        override fun createFromParcel(parcel: Parcel): EditionLinksItem {
            // Reads the strings back in the same order, so changing the order on either side would
            // put values into the wrong properties.
            return EditionLinksItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<EditionLinksItem?> {
            return arrayOfNulls(size)
        }
    }
}
