package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A data class representing a scheduled signup interview.
 *
 * @property id The unique identifier of the interview.
 * @property interviewId The ID of the scheduled interview.
 * @property dateInterview The date of the interview.
 */
data class SignupInterviewScheduled(
    val id: String? = null,
    var interviewId: String? = null,
    val dateInterview: String? = null,
    var roomUrl: String? = null,
    val cancelUrl: String? = null,
    val rescheduleUrl: String? = null
) : Parcelable {

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return An integer representing the bitmask of the object's file descriptor categories.
     */
    override fun describeContents(): Int {
        // Only strings are written, so there are no file descriptors to report.
        return 0
    }

    /**
     * Flattens the object into a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order, and createFromParcel reads them back by
        // position, so any new field must be added at the same place in both methods. Null values
        // are written and read back as null.
        parcel.writeString(id)
        parcel.writeString(interviewId)
        parcel.writeString(dateInterview)
        parcel.writeString(roomUrl)
        parcel.writeString(cancelUrl)
        parcel.writeString(rescheduleUrl)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SignupInterviewScheduled> {
        /**
         * Generates a new instance of the SignupInterviewScheduled class from a Parcel.
         *
         * @param parcel The Parcel in which the object is being stored.
         * @return A new instance of the SignupInterviewScheduled class.
         */
        override fun createFromParcel(parcel: Parcel): SignupInterviewScheduled {
            // Arguments are positional and must follow the write order in writeToParcel.
            return SignupInterviewScheduled(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Creates a new array of the SignupInterviewScheduled class.
         *
         * @param size Size of the array.
         * @return An array of the SignupInterviewScheduled class.
         */
        override fun newArray(size: Int): Array<SignupInterviewScheduled?> {
            return arrayOfNulls(size)
        }
    }
}
