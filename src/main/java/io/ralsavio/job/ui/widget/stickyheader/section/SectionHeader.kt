/*
 * Represents a header row in a sectioned list: it reports itself as a header with no item position
 * and exposes its title as the item. It writes headerPosition and then title to a Parcel, and the
 * private constructor reads them back in that same order.
 */
package io.ralsavio.job.ui.widget.stickyheader.section

import android.os.Parcel
import android.os.Parcelable

class SectionHeader(override val headerPosition: Int, override var title: String) : Section, Parcelable {

    override val isHeader: Boolean
        get() = true

    override val item: Any?
        get() = title

    override val itemPosition: Int
        get() = Section.NO_POSITION

    override val type: Int
        get() = Section.HEADER

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(headerPosition)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionHeader> {
            override fun createFromParcel(parcel: Parcel): SectionHeader {
                return SectionHeader(parcel)
            }

            override fun newArray(size: Int): Array<SectionHeader?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; reordering either side would swap
     * the int and the string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
    )
}
