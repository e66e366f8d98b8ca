/*
 * Pairs an optional image Uri with a required path string and lets it cross a Parcel, the Uri
 * written before the path.
 */
package io.ralsavio.job.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class GalleryItem(val imageUri: Uri?, val path: String): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryItem> {
        override fun createFromParcel(parcel: Parcel): GalleryItem {
            return GalleryItem(
                parcel.readParcelable(GalleryItem::class.java.classLoader),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GalleryItem?> {
            return arrayOfNulls(size)
        }
    }
}
