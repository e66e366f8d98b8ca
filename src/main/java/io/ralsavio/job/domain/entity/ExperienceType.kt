/*
 * Pairs a nullable title with a nullable value and lets the pair be written to and rebuilt from a
 * Parcel.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ExperienceType(val title: String?, val value: String?) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExperienceType> {
        override fun createFromParcel(parcel: Parcel): ExperienceType {
            // Reads title then value, in the order writeToParcel writes them; changing either side
            // alone would swap the two fields.
            return ExperienceType(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ExperienceType?> {
            return arrayOfNulls(size)
        }
    }
}
