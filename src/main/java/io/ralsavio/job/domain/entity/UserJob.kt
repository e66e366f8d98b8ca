/*
 * Holds one job entry for a user and makes it Parcelable so Android can pass it between
 * components. writeToParcel writes the fields in a fixed order, and Creator reads them back in
 * exactly that order, so the two lists must always change together. Two extension properties check
 * the job's type list for a given offer type.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class UserJob(
        var id: Int = 0,
        var actionRequired: Boolean = false,
        var actionLabel: String,
        var city: String,
        var customerName: String,
        val jobDate: Date?,
        var dateBegin: Date?,
        var dateEnd: Date?,
        var logo: String,
        var disabled: Boolean,
        var status: String,
        var statusLabel: String,
        var statusColor: String,
        var amount: Float,
        var displayHours: Boolean,
        val totalHours: Int,
        val jobTypes: List<String>?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans go in as ints, 1 for true and 0 for false, and are read back as "!= 0". Dates are
     * written as Serializable objects, so null dates survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        this.writeInt(id)
        this.writeInt(if (actionRequired) 1 else 0)
        this.writeString(actionLabel)
        this.writeString(city)
        this.writeString(customerName)
        this.writeSerializable(jobDate)
        this.writeSerializable(dateBegin)
        this.writeSerializable(dateEnd)
        this.writeString(logo)
        this.writeInt(if (disabled) 1 else 0)
        this.writeString(status)
        this.writeString(statusLabel)
        this.writeString(statusColor)
        this.writeFloat(amount)
        this.writeInt(if (displayHours) 1 else 0)
        this.writeInt(totalHours)
        this.writeStringList(jobTypes)
    }

    class Creator: Parcelable.Creator<UserJob> {
        /**
         * Each read must match the position of its write; the String fields use !!, so a null
         * string read from the parcel throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UserJob {
            return UserJob(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<UserJob?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserJob> = Creator()
    }

}

/**
 * A null jobTypes list yields false instead of throwing.
 */
val UserJob.isStudentHoursDeclarationType: Boolean
    get() = this.jobTypes?.contains(JobOfferType.TYPE_STUDENT_HOURS_DECLARATION.type) ?: false

val UserJob.isPoolCreationType: Boolean
    get() = this.jobTypes?.contains(JobOfferType.TYPE_POOL_CREATION.type) ?: false
