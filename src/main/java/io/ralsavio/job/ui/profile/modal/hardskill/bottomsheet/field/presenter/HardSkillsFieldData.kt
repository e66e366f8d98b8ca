/*
 * Carries a share id, parent and child ids and an optional media URI through Android parcels;
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter

import android.os.Parcel
import android.os.Parcelable

data class HardSkillsFieldData(
    val shareId: Long?,
    val parentId: String?,
    val childrenId: String?,
    var mediaUri: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // A leading 0 marks a missing shareId
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes a flag before shareId so that a null Long survives the parcel: shareId 7 writes 1
     * then 7, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (shareId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(shareId)
        }
        parcel.writeString(parentId)
        parcel.writeString(childrenId)
        parcel.writeString(mediaUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks up this companion by the name CREATOR, and
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<HardSkillsFieldData> {
        override fun createFromParcel(parcel: Parcel): HardSkillsFieldData {
            return HardSkillsFieldData(parcel)
        }

        override fun newArray(size: Int): Array<HardSkillsFieldData?> {
            return arrayOfNulls(size)
        }
    }

}
