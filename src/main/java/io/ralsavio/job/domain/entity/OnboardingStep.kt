/*
 * Parcelable onboarding step with four nullable fields, written and read in the order type,
 * completed, label, url.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One step of the onboarding flow step: its type, whether it is done, its label and its URL.
 */
data class OnboardingStep(
    var type: String? = null,
    var completed: Boolean? = null,
    var label: String? = null,
    var url: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // writeValue is used instead of an int so that a null completed comes back as null rather
        // than false.
        parcel.writeValue(completed)
        parcel.writeString(label)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnboardingStep> {
        /**
         * Reads in the same order as writeToParcel. The Boolean cast matches the typed entry that
         * writeValue stored.
         */
        override fun createFromParcel(parcel: Parcel) = OnboardingStep(
            parcel.readString(),
            parcel.readValue(OnboardingStep::class.java.classLoader) as Boolean?,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OnboardingStep?> = arrayOfNulls(size)
    }
}
