/*
 * Holds an id, nine optional strings, an optional list of InterstitialAction items and a required
 * tracking string, and writes them all to an Android Parcel. Creator must read them back in
 * exactly the order they were written. That order is the int id, then the nine strings, then a
 * presence flag for the list, then a count and each item, and finally tracking. Each item is
 * written through its own writeToParcel and read back through InterstitialAction.CREATOR.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

class InterstitialContent(
        var id: Int = 0,
        var type: String? = null,
        var level: String? = null,
        var helpUrl: String? = null,
        var helpLabel: String? = null,
        var header: String? = null,
        var title: String? = null,
        var image: String? = null,
        var subtitle: String? = null,
        var body: String? = null,
        var actions: List<InterstitialAction>? = null,
        var tracking: String
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(type)
            writeString(level)
            writeString(helpUrl)
            writeString(helpLabel)
            writeString(header)
            writeString(title)
            writeString(image)
            writeString(subtitle)
            writeString(body)
            // A null list writes only the flag 0, while an empty list writes 1 and then a count of
            // 0, so the two cases come back distinct.
            if (actions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the items so the reader knows how many to read; for
                // example, two actions write 1, then 2, then each action's own fields.
                writeInt(actions?.size!!)
                actions?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // tracking is written last and is never null, which matches the reader's !! on the
            // final readString.
            writeString(tracking)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InterstitialContent> {
        override fun createFromParcel(parcel: Parcel): InterstitialContent {
            return InterstitialContent(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Items are written one after another with no per-item null marker
                    val size = parcel.readInt()
                    val list = ArrayList<InterstitialAction>(size)
                    for (i in 0 until size) {
                        // Each item reads its own fields from the shared parcel position, so items
                        // must be read in the same order they were written.
                        list.add(InterstitialAction.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InterstitialContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterstitialContent> = Creator()
    }
}
