/*
 * Wraps a mutable list of OnboardingSummary so it can cross a Parcel. Each element writes its own
 * fields with no separator, so the reader calls OnboardingSummary's Parcel constructor once for
 * each counted element and depends on field order alone.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class OnboardingSummaries(
    var onboardingSummaries: List<OnboardingSummary> = emptyList()
) : Parcelable {
    // Size followed by the bare elements, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<OnboardingSummary>(size).apply {
                repeat(size) { add(OnboardingSummary.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reads the var once, so the count and the loop both use the same list even if the
        // property is reassigned.
        val onboardingSummaries = onboardingSummaries
        parcel.writeInt(onboardingSummaries.size)
        onboardingSummaries.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingSummaries> {
        override fun createFromParcel(parcel: Parcel): OnboardingSummaries {
            return OnboardingSummaries(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingSummaries?> {
            return arrayOfNulls(size)
        }
    }
}
