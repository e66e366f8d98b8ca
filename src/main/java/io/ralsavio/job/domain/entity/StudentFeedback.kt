/*
 * Holds the feedback a student gives when a job ends and moves it through a Parcel. It also maps
 * feeling codes to display text and to analytics labels. feelingToResourcesKey and
 * feelingToMixpanel both switch on the same FEELING_ constants. Any code outside that set yields
 * null from either one.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import android.content.Context
import io.ralsavio.job.R
import io.ralsavio.job.utils.extension.getResourceWithGender

/**
 * feeling is the value the two mapping functions below match against the FEELING_ constants.
 * feedbackId and userJobId are nullable and parcel with a presence flag.
 */
data class StudentFeedback(
    val shouldUpdateRating: Boolean = false,
    var feeling: String = "",
    var feedback: String = "",
    var score: Int = 0,
    var feedbackId: Int? = null,
    var userJobId: Int? = null
) : Parcelable {

    /**
     * The field order here is the contract that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldUpdateRating) 1 else 0)
        parcel.writeString(feeling)
        parcel.writeString(feedback)
        parcel.writeInt(score)
        // A nullable Int is written as a presence flag followed by its value. feedbackId 42 writes
        // 1 then 42, while null writes a single 0. This keeps the reader aligned.
        feedbackId?.let { parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        userJobId?.let { parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StudentFeedback> {
        /**
         * Kotlin evaluates each if condition before its branch, so the flag is consumed before the
         * optional value. The input 0 reads as null, and 1, 42 reads as 42. feeling and feedback
         * use !!, so a null string throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            StudentFeedback(
                shouldUpdateRating = parcel.readInt() != 0,
                feeling = parcel.readString()!!,
                feedback = parcel.readString()!!,
                score = parcel.readInt(),
                feedbackId = if (parcel.readInt() == 0) null else parcel.readInt(),
                userJobId = if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<StudentFeedback?>(size)
    }

}

/**
 * Feeling codes stored in StudentFeedback.feeling. Both mapping functions switch on these exact
 * strings.
 */
const val FEELING_POSITIVE_FORMATIVE = "positive_formative"
const val FEELING_POSITIVE_NETWORK = "positive_network"
const val FEELING_POSITIVE_TEAM = "positive_team"
const val FEELING_POSITIVE_INTERESTING = "positive_interesting"
const val FEELING_POSITIVE_GOOD_ATMOSPHERE = "positive_atmosphere"
const val FEELING_POSITIVE_BENEVOLENCE = "positive_benevolence"
const val FEELING_NEGATIVE_BORING = "negative_boring"
const val FEELING_NEGATIVE_DIFFICULT = "negative_difficult"
const val FEELING_NEGATIVE_RESPECT = "negative_respect"
const val FEELING_NEGATIVE_ATMOSPHERE = "negative_atmosphere"
const val FEELING_NEGATIVE_DISCRIMINATION = "negative_discrimination"
const val FEELING_NEGATIVE_OTHER = "negative_other"

/**
 * Chooses the string resource for each of the twelve feeling codes and resolves it with
 * getResourceWithGender using the given context. An unknown code returns null.
 */
fun feelingToResourcesKey(feeling: String, context: Context): String? {
    return when (feeling) {
        FEELING_POSITIVE_FORMATIVE -> R.string.job_ending_feedback_feeling_positive_formative.getResourceWithGender(context)
        FEELING_POSITIVE_NETWORK -> R.string.job_ending_feedback_feeling_positive_network.getResourceWithGender(context)
        FEELING_POSITIVE_TEAM -> R.string.job_ending_feedback_feeling_positive_team.getResourceWithGender(context)
        FEELING_POSITIVE_BENEVOLENCE -> R.string.job_ending_feedback_feeling_positive_benevolence.getResourceWithGender(context)
        FEELING_POSITIVE_GOOD_ATMOSPHERE -> R.string.job_ending_feedback_feeling_positive_atmosphere.getResourceWithGender(context)
        FEELING_POSITIVE_INTERESTING -> R.string.job_ending_feedback_feeling_positive_interesting.getResourceWithGender(context)
        FEELING_NEGATIVE_BORING -> R.string.job_ending_feedback_feeling_negative_boring.getResourceWithGender(context)
        FEELING_NEGATIVE_RESPECT -> R.string.job_ending_feedback_feeling_negative_respect.getResourceWithGender(context)
        FEELING_NEGATIVE_ATMOSPHERE -> R.string.job_ending_feedback_feeling_negative_atmosphere.getResourceWithGender(context)
        FEELING_NEGATIVE_DIFFICULT -> R.string.job_ending_feedback_feeling_negative_difficult.getResourceWithGender(context)
        FEELING_NEGATIVE_DISCRIMINATION -> R.string.job_ending_feedback_feeling_negative_discrimination.getResourceWithGender(context)
        FEELING_NEGATIVE_OTHER -> R.string.job_ending_feedback_feeling_negative_other.getResourceWithGender(context)
        else -> null
    }
}

/**
 * Rating steps from 0 to 5 as Float values.
 */
const val RATING_VALUE_ZERO = 0.0f
const val RATING_VALUE_ONE = 1.0f
const val RATING_VALUE_TWO = 2.0f
const val RATING_VALUE_THREE = 3.0f
const val RATING_VALUE_FOUR = 4.0f
const val RATING_VALUE_FIVE = 5.0f

/**
 * These labels are private, so they are reachable only through feelingToMixpanel.
 */
private const val MIXPANEL_FEELING_FORMATIVE = "Formative"
private const val MIXPANEL_FEELING_NETWORK = "Network"
private const val MIXPANEL_FEELING_TEAM = "Team"
private const val MIXPANEL_FEELING_INTERESTING = "Interesting"
private const val MIXPANEL_FEELING_GOOD_ATMOSPHERE = "Good Atmosphere"
private const val MIXPANEL_FEELING_BENEVOLENCE = "Benevolence"
private const val MIXPANEL_FEELING_BORING = "Boring"
private const val MIXPANEL_FEELING_DIFFICULT = "Difficult"
private const val MIXPANEL_FEELING_RESPECT = "Respect"
private const val MIXPANEL_FEELING_DISCRIMINATION = "Discrimination"
private const val MIXPANEL_FEELING_BAD_ATMOSPHERE = "Bad Atmosphere"
private const val MIXPANEL_FEELING_OTHER = "Other"

/**
 * Maps a feeling code to its analytics label. FEELING_POSITIVE_GOOD_ATMOSPHERE gives "Good
 * Atmosphere" and FEELING_NEGATIVE_ATMOSPHERE gives "Bad Atmosphere", so the two atmosphere codes
 * stay distinct. Any other string returns null.
 */
fun feelingToMixpanel(feeling: String): String? {
    return when (feeling) {
        FEELING_POSITIVE_FORMATIVE -> MIXPANEL_FEELING_FORMATIVE
        FEELING_POSITIVE_NETWORK -> MIXPANEL_FEELING_NETWORK
        FEELING_POSITIVE_TEAM -> MIXPANEL_FEELING_TEAM
        FEELING_POSITIVE_BENEVOLENCE -> MIXPANEL_FEELING_BENEVOLENCE
        FEELING_POSITIVE_GOOD_ATMOSPHERE -> MIXPANEL_FEELING_GOOD_ATMOSPHERE
        FEELING_POSITIVE_INTERESTING -> MIXPANEL_FEELING_INTERESTING
        FEELING_NEGATIVE_BORING -> MIXPANEL_FEELING_BORING
        FEELING_NEGATIVE_RESPECT -> MIXPANEL_FEELING_RESPECT
        FEELING_NEGATIVE_ATMOSPHERE -> MIXPANEL_FEELING_BAD_ATMOSPHERE
        FEELING_NEGATIVE_DIFFICULT -> MIXPANEL_FEELING_DIFFICULT
        FEELING_NEGATIVE_DISCRIMINATION -> MIXPANEL_FEELING_DISCRIMINATION
        FEELING_NEGATIVE_OTHER -> MIXPANEL_FEELING_OTHER
        else -> null
    }
}
