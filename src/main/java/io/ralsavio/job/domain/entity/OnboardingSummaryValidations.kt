/*
 * Wraps a list of OnboardingSummaryValidation so it can cross a Parcel. The reader presizes an
 * ArrayList from the stored count and then reads that many elements. Each element writes its three
 * strings with no separator, so field order alone keeps elements apart.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

/** List of [OnboardingSummaryValidation]s */
data class OnboardingSummaryValidations(
    val onboardingValidations: List<OnboardingSummaryValidation> = ArrayList(),
) : Parcelable {
    // Size followed by the bare elements, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<OnboardingSummaryValidation>(size).apply {
                repeat(size) { add(OnboardingSummaryValidation.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only 0, which reads back as an empty list.
        parcel.writeInt(onboardingValidations.size)
        onboardingValidations.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingSummaryValidations> {
        override fun createFromParcel(parcel: Parcel): OnboardingSummaryValidations {
            return OnboardingSummaryValidations(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingSummaryValidations?> {
            return arrayOfNulls(size)
        }
    }
}
