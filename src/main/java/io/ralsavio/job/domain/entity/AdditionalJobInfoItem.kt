/*
 * Describes one job-info entry with many optional fields and serializes it to a Parcel field by
 * field. Nullable Double and Boolean values are preceded by a flag int, while strings and the
 * string list rely on Parcel's own null handling. The constructor call in createFromParcel reads
 * its arguments left to right, which must match the write order in writeToParcel exactly.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AdditionalJobInfoItem(
        val id: String = "",
        val extraValueToDisplay: Double? = null,
        val link: String? = null,
        val linkCaption: String? = null,
        val mandatory: Boolean? = false,
        val name: String? = null,
        var completed: Boolean? = false,
        val requirements: List<String>? = null,
        val type: String? = null,
        val enabled: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is non-null and written first; the reader applies !! to it.
        parcel.writeString(id)
        // Nullable primitives are written as a presence flag followed by the value
        val extraValueToDisplay = this.extraValueToDisplay
        if (extraValueToDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(extraValueToDisplay)
        }
        parcel.writeString(link)
        parcel.writeString(linkCaption)
        val mandatory = this.mandatory
        // Example: mandatory = true writes 1 then 1, false writes 1 then 0, and null writes only
        // 0, so a null value is one int shorter.
        if (mandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mandatory) 1 else 0)
        }
        parcel.writeString(name)
        val completed = this.completed
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (completed) 1 else 0)
        }
        // writeStringList handles a null list itself and createStringArrayList returns null for
        // it, so no presence flag is needed.
        parcel.writeStringList(requirements)
        parcel.writeString(type)
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdditionalJobInfoItem> {
        override fun createFromParcel(parcel: Parcel): AdditionalJobInfoItem {
            // Kotlin evaluates these arguments in order, so each flag readInt is consumed just
            // before the value it guards.
            return AdditionalJobInfoItem(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AdditionalJobInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This static CREATOR is also called directly by AdditionalJobInfo when it reads its
         * items.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalJobInfoItem> = Creator()
    }
}
