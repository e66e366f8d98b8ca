/*
 * Carries a titled description with optional tags and banner strings, and flattens it to an
 * Android Parcel by hand. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order: title, description, readMore as an int, the tags presence flag with size and items,
 * then the banner list. A field added or reordered in one must be mirrored in the other, or every
 * later read is misaligned.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AdditionalDescription(
        val title: String,
        val description: String,
        val readMore: Boolean,
        var tags: List<Tag>?,
        val descriptionBanners: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (readMore) 1 else 0)
        // A nullable list is written as a presence flag, then its size and items
        val tags = this.tags
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(descriptionBanners)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdditionalDescription> {
        override fun createFromParcel(parcel: Parcel): AdditionalDescription {
            // Title and description are non-null properties, so writeString never stored null and
            // the !! matches what was written.
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val readMore = parcel.readInt() != 0
            val tags: ArrayList<Tag>?
            if (parcel.readInt() == 0) {
                tags = null
            } else {
                val size = parcel.readInt()
                tags = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each Tag read must consume exactly what tag.writeToParcel wrote above, or
                    // the banner list read next is misaligned.
                    tags.add(parcelableCreator<Tag>().createFromParcel(parcel))
                    i++
                }
            }
            // The banner list is read last, matching writeStringList as the final write.
            return AdditionalDescription(title, description, readMore, tags, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<AdditionalDescription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalDescription> = Creator()
    }
}

const val TYPE_BANNER_CONTACT = "banner_contact"
