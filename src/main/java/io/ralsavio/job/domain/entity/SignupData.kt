/*
 * Holds the signup form fields in a mutable data class and moves them across Android Parcels.
 * writeToParcel writes strings directly and writes each nullable Boolean or nested interview
 * object as an int presence flag followed by its value. Creator.createFromParcel reads the same
 * fields back in the same order into the constructor's positional arguments. The write order and
 * the constructor's parameter order must stay identical, since Parcel data carries no field names.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SignupData(
        var email: String? = null,
        var phone: String? = null,
        var lastname: String? = null,
        var firstname: String? = null,
        var gender: String? = null,
        var birthday: String? = null,
        var marketingProvenance: String? = null,
        var sponsorCode: String? = null,
        var independent: Boolean? = null, // null, false, true
        var address: String? = null,
        var street: String? = null,
        var city: String? = null,
        var zipCode: String? = null,
        var country: String? = null,
        var countryCode: String? = null,
        var newsletterSubscribed: Boolean? = null, // null, false, true
        var trackingEnabled: Boolean? = null, // null, false, true
        var calendlyInterview: SignupInterviewScheduled? = null,
        var isInterviewVideosAlreadySeen: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.email)
        parcel.writeString(this.phone)
        parcel.writeString(this.lastname)
        parcel.writeString(this.firstname)
        parcel.writeString(this.gender)
        parcel.writeString(this.birthday)
        parcel.writeString(this.marketingProvenance)
        parcel.writeString(this.sponsorCode)
        // Writes 1 and then 1 or 0 for true or false, or a single 0 for null; for example false
        // becomes 1,0 and null becomes 0.
        this.independent?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(this.address)
        parcel.writeString(this.street)
        parcel.writeString(this.city)
        parcel.writeString(this.zipCode)
        parcel.writeString(this.country)
        parcel.writeString(this.countryCode)
        this.newsletterSubscribed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        this.trackingEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The nested interview writes its own fields straight after the flag, so its Creator must
        // read them back in that same order.
        this.calendlyInterview?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        this.isInterviewVideosAlreadySeen?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SignupData> = Creator()
    }

    // Nullable values are read as a presence flag followed by the value itself
    class Creator : Parcelable.Creator<SignupData> {
        override fun createFromParcel(parcel: Parcel): SignupData {
            // Arguments are positional, so each read must line up with the matching write in
            // writeToParcel; reordering a field in one place shifts every later value.
            return SignupData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else SignupInterviewScheduled.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the given size holding only nulls.
         */
        override fun newArray(size: Int): Array<SignupData?> {
            return arrayOfNulls(size)
        }
    }
}
