/*
 * Parcelable flag with an optional ShiftAnswer. A Parcel has no built-in null marker for this, so
 * an int marker precedes the answer. The reader parses an answer only when that marker is
 * non-zero.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ShiftQuestion(
    val canBeThereEarlier: Boolean = false,
    val shiftAnswer: ShiftAnswer? = null
) : Parcelable {

    /**
     * Any non-zero first int means true; if the second int is 0, takeIf yields null and no
     * ShiftAnswer is read.
     */
    constructor(source: Parcel) : this(
        source.readInt() != 0,
        source.readInt()
            .takeIf { it != 0 }
            ?.let { ShiftAnswer.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // compareTo(false) gives 1 for true and 0 for false, so true is stored as 1.
        writeInt(canBeThereEarlier.compareTo(false))
        if (shiftAnswer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shiftAnswer.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftQuestion> = object : Parcelable.Creator<ShiftQuestion> {
            override fun createFromParcel(source: Parcel): ShiftQuestion = ShiftQuestion(source)
            override fun newArray(size: Int): Array<ShiftQuestion?> = arrayOfNulls(size)
        }
    }
}
