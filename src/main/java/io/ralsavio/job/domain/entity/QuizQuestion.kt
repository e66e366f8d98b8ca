/*
 * Writes one quiz question and its responses into a Parcel, called from Quiz.writeToParcel and
 * read back inside Quiz's Parcel constructor. The response count comes before the responses, and
 * reading must follow writing field for field.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class QuizQuestion(
    val question: String,
    val quizResponses: List<QuizResponse>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<QuizResponse>(size).apply {
                // Each QuizResponse reads its own fields from the shared Parcel position, so
                // responses must be read in the order they were written.
                for (i in 0 until size) {
                    val quizResponse = QuizResponse.CREATOR.createFromParcel(parcel)
                    add(quizResponse)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeInt(quizResponses.size)
        quizResponses.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuizQuestion> {
        override fun createFromParcel(parcel: Parcel): QuizQuestion {
            return QuizQuestion(parcel)
        }

        override fun newArray(size: Int): Array<QuizQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
