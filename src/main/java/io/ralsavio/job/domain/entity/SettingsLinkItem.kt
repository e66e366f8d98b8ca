/*
 * Six nullable strings that an Android Parcel can carry between components. A Parcel stores values
 * by position, not by name, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order. CREATOR is the entry point Android uses to rebuild an instance.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SettingsLinkItem(
    var title: String? = null,
    var type: String? = null,
    var link: String? = null,
    var backgroundColor: String? = null,
    var textColor: String? = null,
    var iconUrl: String? = null
) : Parcelable {

    /**
     * Reads the fields in declaration order, matching writeToParcel; a null written with
     * writeString reads back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(type)
            writeString(link)
            writeString(backgroundColor)
            writeString(textColor)
            writeString(iconUrl)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which the Parcelable contract
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsLinkItem> = object : Parcelable.Creator<SettingsLinkItem> {
            override fun createFromParcel(source: Parcel): SettingsLinkItem {
                return SettingsLinkItem(source)
            }

            override fun newArray(size: Int): Array<SettingsLinkItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
