/*
 * Holds what the additional-info modal needs for one user job and makes it Parcelable, so it can
 * travel in an Intent or Bundle.
 */
package io.ralsavio.job.ui.missions.modal.additionalinfo.view

import android.os.Parcel
import android.os.Parcelable

data class ModalAdditionalInfoData(
        val userJobId: Int,
        val additionalJobInfoId: String,
        val type: String,
        val titleKey: String,
        val requirements: List<String>? = null,
        val link: String,
        val chatId: Long,
        val isCompleted: Boolean
) : Parcelable {

    /**
     * Fields must be written in exactly the order createFromParcel reads them back; any mismatch
     * shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeInt(userJobId)
        writeString(additionalJobInfoId)
        writeString(type)
        writeString(titleKey)
        // A null list is written so that createStringArrayList gives null back.
        writeStringList(requirements)
        writeString(link)
        writeLong(chatId)
        // Stored as an int, 1 or 0, and read back as true for any nonzero value.
        writeInt((if (isCompleted) 1 else 0))
    }

    class Creator : Parcelable.Creator<ModalAdditionalInfoData> {
        override fun createFromParcel(source: Parcel): ModalAdditionalInfoData = ModalAdditionalInfoData(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList(),
                source.readString()!!,
                source.readLong(),
                source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ModalAdditionalInfoData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalAdditionalInfoData> = Creator()
    }

    override fun describeContents(): Int {
        // No file descriptors are written to the parcel.
        return 0
    }
}
