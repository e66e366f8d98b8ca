/*
 * Parcelable job id and place with a list of ShiftChoices, all flattened into one Parcel. The
 * layout is id, then place, then the list length, then each choice written inline.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ShiftDate(
    val jobId: Int,
    val place: String,
    val choices: List<ShiftChoices>
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        // Count followed by each choice, as written by writeToParcel
        List(source.readInt()) { ShiftChoices.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(jobId)
        writeString(place)
        // The reader uses this count to rebuild the list; an empty list writes 0 and reads back as
        // an empty List.
        writeInt(choices.size)
        // Each choice writes straight into this same Parcel rather than as a nested Parcelable, so
        // no class name is stored.
        choices.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftDate> = object : Parcelable.Creator<ShiftDate> {
            override fun createFromParcel(source: Parcel): ShiftDate = ShiftDate(source)
            override fun newArray(size: Int): Array<ShiftDate?> = arrayOfNulls(size)
        }
    }
}
