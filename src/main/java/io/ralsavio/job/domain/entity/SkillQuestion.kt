/*
 * Holds one skill question and moves it through an Android Parcel one field at a time. The CREATOR
 * companion rebuilds it by reading the fields back in the same order.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SkillQuestion(
    var index: Int,
    val id: Int,
    val label: String,
    val type: String,
    val mandatory: Boolean,
    val propertyIri: String,
    val validationType: String?
): Parcelable {

    /**
     * The write order must match createFromParcel exactly. The Boolean is stored as an int, 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.index)
        parcel.writeInt(this.id)
        parcel.writeString(this.label)
        parcel.writeString(this.type)
        parcel.writeInt(if (this.mandatory) 1 else 0)
        parcel.writeString(this.propertyIri)
        parcel.writeString(this.validationType)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SkillQuestion> {
        /**
         * label, type and propertyIri are asserted non-null with !!, so a null string there
         * throws. Only validationType may come back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            SkillQuestion(
                index = parcel.readInt(),
                id = parcel.readInt(),
                label = parcel.readString()!!,
                type = parcel.readString()!!,
                mandatory = parcel.readInt() != 0,
                propertyIri = parcel.readString()!!,
                validationType = parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<SkillQuestion?>(size)
    }

}
