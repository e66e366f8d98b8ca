/*
 * Carries a quiz, its questions and each question's responses through an Android Parcel as one
 * nested tree. writeToParcel writes the scalar fields, then a question count, then each question's
 * own data. The Parcel constructor reads them back in exactly that order through
 * QuizQuestion.CREATOR, so both sides must change together.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Quiz(
    val addressId: String,
    val id: String,
    val mandatory: Boolean,
    val name: String,
    val quizQuestions: List<QuizQuestion>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<QuizQuestion>(size).apply {
                // Reads exactly the count written by writeToParcel, and a count of zero gives an
                // empty list.
                for (i in 0 until size) {
                    val quizQuestion = QuizQuestion.CREATOR.createFromParcel(parcel)
                    add(quizQuestion)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(id)
        // Booleans travel as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(quizQuestions.size)
        quizQuestions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Quiz> {
        override fun createFromParcel(parcel: Parcel): Quiz {
            return Quiz(parcel)
        }

        override fun newArray(size: Int): Array<Quiz?> {
            return arrayOfNulls(size)
        }
    }
}
