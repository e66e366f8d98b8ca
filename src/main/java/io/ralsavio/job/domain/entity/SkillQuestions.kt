/*
 * Wraps a list of skill questions for Parcel transport. The size goes first, then each question
 * through its own writeToParcel. Reading takes the count back and calls
 * SkillQuestion.createFromParcel that many times on the same parcel.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SkillQuestions(
    val skillQuestions: List<SkillQuestion>
): Parcelable {

    /**
     * The count must precede the elements because the reader sizes its loop from it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skillQuestions.size)
        skillQuestions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SkillQuestions> {
        override fun createFromParcel(parcel: Parcel) =
            SkillQuestions(
                skillQuestions = parcel.readInt().let { readInt ->
                    ArrayList<SkillQuestion>(readInt).run {
                        var i = 0
                        // Reads exactly the stored count of questions in sequence. For example, a
                        // count of 3 yields three consecutive SkillQuestion reads.
                        while (i != readInt) {
                            this.add(SkillQuestion.createFromParcel(parcel))
                            i++
                        }
                        this
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<SkillQuestions?>(size)
    }

}
