/*
 * Mutable, Parcelable record of a user's schooling: school, field of study, start year and an
 * optional end year.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class HardSkillUserSchool(
    var school: String? = null,
    var studyField: String? = null,
    var startYear: Int = 0,
    var endYear: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(school)
        writeString(studyField)
        writeInt(startYear)
        // A 0/1 flag comes before endYear so that null can be told apart from any real year,
        // including 0. For example, 2020 is written as 1 followed by 2020.
        if (endYear == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(endYear as Int)
        }
    }

    companion object CREATOR : Parcelable.Creator<HardSkillUserSchool> {

        override fun createFromParcel(parcel: Parcel) = HardSkillUserSchool(
            school = parcel.readString(),
            studyField = parcel.readString(),
            startYear = parcel.readInt(),
            endYear = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
        )

        override fun newArray(size: Int): Array<HardSkillUserSchool?> = arrayOfNulls(size)
    }
}
