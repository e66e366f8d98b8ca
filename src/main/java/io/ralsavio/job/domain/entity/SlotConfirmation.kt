/*
 * Carries a job slot confirmation across a Parcel: job id, begin and end dates, place, and three
 * flags. Every field has a default, so SlotConfirmation() builds an empty instance. Dates travel
 * as Serializable and Booleans as 1/0 ints, and they are read back in the order they were written.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SlotConfirmation(
    val jobId: Int = 0,
    val dateBegin: Date? = null,
    val dateEnd: Date? = null,
    val displayHours: Boolean = true,
    val place: String? = "",
    val leader: Boolean = false,
    val backup: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.jobId)
        // writeSerializable accepts a null Date, and readSerializable returns it as null, so the
        // reader casts to Date?.
        parcel.writeSerializable(this.dateBegin)
        parcel.writeSerializable(this.dateEnd)
        parcel.writeInt(if (this.displayHours) 1 else 0)
        parcel.writeString(this.place)
        parcel.writeInt(if (this.leader) 1 else 0)
        parcel.writeInt(if (this.backup) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SlotConfirmation> {
        /**
         * The reads must mirror writeToParcel field for field. place can come back null even
         * though its default is an empty string.
         */
        override fun createFromParcel(parcel: Parcel): SlotConfirmation {
            return SlotConfirmation(
                jobId = parcel.readInt(),
                dateBegin = parcel.readSerializable() as Date?,
                dateEnd = parcel.readSerializable() as Date?,
                displayHours = parcel.readInt() != 0,
                place = parcel.readString(),
                leader = parcel.readInt() != 0,
                backup = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SlotConfirmation?>(size)
    }

}
