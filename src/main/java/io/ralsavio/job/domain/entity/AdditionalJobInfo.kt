/*
 * Groups an optional title with an optional list of AdditionalJobInfoItem entries and parcels them
 * manually. writeToParcel emits the title, then a null flag, the size and each item in turn.
 * Creator.createFromParcel reads them back in the same order and hands every item to
 * AdditionalJobInfoItem.CREATOR.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AdditionalJobInfo(
        val title: String?,
        val additionalJobInfoItems: List<AdditionalJobInfoItem>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A nullable list is written as a presence flag, then its size and items
        val additionalJobInfoItems = this.additionalJobInfoItems
        if (additionalJobInfoItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalJobInfoItems.size)
            for (item in additionalJobInfoItems) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdditionalJobInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalJobInfo {
            // Title is nullable here, so no !! is applied; writeString stores null and readString
            // returns it.
            val title = parcel.readString()
            val items: ArrayList<AdditionalJobInfoItem>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each item read consumes exactly the fields that item.writeToParcel wrote,
                    // keeping the next item's reads aligned.
                    items.add(AdditionalJobInfoItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return AdditionalJobInfo(title, items)
        }

        override fun newArray(size: Int): Array<AdditionalJobInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalJobInfo> = Creator()
    }
}
