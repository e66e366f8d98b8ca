/*
 * Parcelable value holding a total, a percent, a state and a list of feeling strings, so it can be
 * passed between Android components through a Parcel.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class GoodFeedbackResume(val total: Int,
                              val percent: Int,
                              val state: Int,
                              val feelings: MutableList<String>) : Parcelable{
    /**
     * Writes three ints and then the string list; createFromParcel must read them in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total)
        out.writeInt(percent)
        out.writeInt(state)
        out.writeStringList(feelings)
    }

    override fun describeContents(): Int= 0

    companion object CREATOR : Parcelable.Creator<GoodFeedbackResume> {

        /**
         * Reads the values by position, so the first three ints map back to total, percent and
         * state.
         */
        override fun createFromParcel(parcel: Parcel)= GoodFeedbackResume(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<GoodFeedbackResume?> = arrayOfNulls(size)
    }
}
