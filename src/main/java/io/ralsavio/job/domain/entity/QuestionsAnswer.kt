/*
 * Holds one yes-or-no answer to a question identified by id, and flattens it into a Parcel as two
 * ints: the id, then the answer as 1 or 0.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class QuestionsAnswer (
    val id: Int,
    var answer: Boolean
): Parcelable {
    /**
     * Any non-zero second int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (answer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionsAnswer> {
        override fun createFromParcel(parcel: Parcel): QuestionsAnswer {
            return QuestionsAnswer(parcel)
        }

        override fun newArray(size: Int): Array<QuestionsAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
