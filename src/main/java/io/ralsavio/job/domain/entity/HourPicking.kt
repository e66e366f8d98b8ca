/*
 * Holds an hour entry: a date, an optional duration, an enabled flag, a status text, optional
 * begin and end times and optional break minutes. It can be written to and read from an Android
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same field order. Nullable
 * numbers get a 0/1 presence flag first, and DateTime values go through Java serialization.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class HourPicking(
        val date: DateTime,
        val duration: Float?,
        val enabled: Boolean,
        val status: String,
        val hourBegin: DateTime?,
        val hourEnd: DateTime?,
        val breaktimeInMin: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        // A flag of 0 stands for null, and 1 means a float follows; the reader checks this flag
        // before it reads anything more.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(duration)
        }
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(status)
        parcel.writeSerializable(hourBegin)
        parcel.writeSerializable(hourEnd)
        if (breaktimeInMin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(breaktimeInMin)
        }
    }

    /**
     * Returning 0 means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HourPicking> {
        override fun createFromParcel(parcel: Parcel): HourPicking {
            return HourPicking(
                parcel.readSerializable() as DateTime,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HourPicking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HourPicking> = Creator()
    }

    /**
     * These string values are the ones the status field can be compared against; status itself is
     * a plain String, not this enum.
     */
    enum class HourPickingStatus(val value: String) {
        FILLED(value = "filled"),
        NO_WORKED(value = "no_worked"),
        TO_FILLED(value = "to_filled")
    }
}
