/*
 * Parcels a single answer option with its correctness flag, nested inside QuizQuestion's Parcel
 * data.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class QuizResponse(
    val correct: Boolean,
    val response: String
) : Parcelable {
    /**
     * Field order mirrors writeToParcel, flag first and then text, and swapping either side shifts
     * every later read in the enclosing quiz.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (correct) 1 else 0)
        parcel.writeString(response)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuizResponse> {
        override fun createFromParcel(parcel: Parcel): QuizResponse {
            return QuizResponse(parcel)
        }

        override fun newArray(size: Int): Array<QuizResponse?> {
            return arrayOfNulls(size)
        }
    }
}
