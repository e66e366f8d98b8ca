/*
 * Holds one flow step with nullable type, completion, url, nested onboarding steps and
 * interstitial content, and carries it through a Parcel. The Parcel holds no field names, so
 * writeToParcel and createFromParcel must keep the same field order and flag layout. Nested steps
 * and content are written by their own writeToParcel and read by their own CREATOR, so their
 * formats must line up too.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class FlowStep(
    var type: String? = null,
    var completed: Boolean? = null,
    var url: String? = null,
    var onboardingSteps: List<OnboardingStep>? = null,
    var interstitialContent: InterstitialContent? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Nullable fields are prefixed with a presence flag (0 = null, 1 = present)
        val completed = completed
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (completed) 1 else 0)
        }
        parcel.writeString(url)
        val onboardingSteps = onboardingSteps
        if (onboardingSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many steps to read; an
            // empty list writes flag 1 and size 0 and comes back empty, not null.
            parcel.writeInt(onboardingSteps.size)
            for (step in onboardingSteps) {
                step.writeToParcel(parcel, flags)
            }
        }
        val interstitialContent = interstitialContent
        if (interstitialContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            interstitialContent.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowStep> {
        override fun createFromParcel(parcel: Parcel): FlowStep {
            return FlowStep(
                type = parcel.readString(),
                completed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                url = parcel.readString(),
                onboardingSteps = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<OnboardingStep>(size)
                    for (i in 0 until size) {
                        list.add(OnboardingStep.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                interstitialContent = if (parcel.readInt() != 0) InterstitialContent.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FlowStep?> {
            return arrayOfNulls(size)
        }
    }
}
