/*
 * Mutable, parcelable address that adapters can mark as selected. writeToParcel and CREATOR move
 * the nine constructor fields through a Parcel in one fixed order, and isActive is a second name
 * for active.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * An address of the student. isSelected is the adapters' selection state; isActive reads and
 * writes active.
 */
data class AddressItem(
    var id: Int = 0,
    var street: String? = null,
    var city: String? = null,
    var zipCode: String? = null,
    var country: String? = null,
    var countryCode: String? = null,
    var type: String? = null,
    var active: Boolean = false,
    var isSelected: Boolean = false,
) : Parcelable {

    /**
     * Without this JvmName, this setter and the setter of active would both compile to setActive
     * and clash on the JVM.
     */
    @set:JvmName("setIsActive")
    var isActive: Boolean
        get() = active
        set(value) { active = value }

    /**
     * Booleans are written as the ints 1 or 0. The order here must match createFromParcel field by
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(zipCode)
        parcel.writeString(country)
        parcel.writeString(countryCode)
        parcel.writeString(type)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddressItem> {
        /**
         * Reads the fields back in the order writeToParcel wrote them. Any nonzero int counts as
         * true, and the strings may come back null, which fits the nullable fields.
         */
        override fun createFromParcel(parcel: Parcel) = AddressItem(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AddressItem?> = arrayOfNulls(size)
    }
}
