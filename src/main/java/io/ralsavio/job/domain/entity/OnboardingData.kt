/*
 * Holds whether onboarding has begun and an optional set of summaries, and carries both across an
 * Android Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class OnboardingData(
    val isOnboardingStarted: Boolean = false,
    val onboardingSummaries: OnboardingSummaries? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else OnboardingSummaries.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as an int: 1 for true, 0 for false.
        parcel.writeInt(if (isOnboardingStarted) 1 else 0)
        onboardingSummaries.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingData> {
        override fun createFromParcel(parcel: Parcel): OnboardingData {
            return OnboardingData(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingData?> {
            return arrayOfNulls(size)
        }
    }
}
