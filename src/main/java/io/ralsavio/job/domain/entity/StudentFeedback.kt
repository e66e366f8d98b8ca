package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class StudentFeedback(
    val shouldUpdateRating: Boolean = false,
    var feeling: String = "",
    var feedback: String = "",
    var score: Int = 0,
    var feedbackId: Int? = null,
    var userJobId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldUpdateRating) 1 else 0)
        parcel.writeString(feeling)
        parcel.writeString(feedback)
        parcel.writeInt(score)
        // Nullable Ints are written with a presence flag: null writes 0, and 42 writes 1 then 42.
        // The let block returns Unit, so the 0 branch runs only for null.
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
         * Each flag is read before its value; a flag of 0 means no value follows.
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
