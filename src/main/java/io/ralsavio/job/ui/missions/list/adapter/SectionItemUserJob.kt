/*
 * Wraps one UserJob as an item row (never a header) in a sticky-header section list, keeping the
 * index of the header it belongs to and its own position. It is Parcelable: writeToParcel writes
 * the header position, then the item position, then the job, and CREATOR reads them back in that
 * order.
 */
package io.ralsavio.job.ui.missions.list.adapter

import android.os.Parcel
import android.os.Parcelable

import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.ui.widget.stickyheader.section.Section

class SectionItemUserJob(
    override val headerPosition: Int,
    override val itemPosition: Int,
    private var userJob: UserJob
) : Section, Parcelable {

    // Headers section won't be displayed as this section is item section
    override val title: String
        get() = ""

    /**
     * Every item row reports the fixed type 1.
     */
    override val type: Int
        get() = 1

    // Headers section won't be displayed as this section is item section
    override val isHeader: Boolean
        get() = false

    override val item: UserJob
        get() = userJob

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(headerPosition)
        parcel.writeInt(itemPosition)
        // The job is written after both ints, so CREATOR must read the two ints before handing the
        // parcel to UserJob.CREATOR.
        userJob.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionItemUserJob> = object : Parcelable.Creator<SectionItemUserJob> {
            override fun createFromParcel(parcel: Parcel): SectionItemUserJob {
                // Kotlin evaluates arguments left to right, so the first readInt fills
                // headerPosition and the second fills itemPosition.
                return SectionItemUserJob(
                    parcel.readInt(), parcel.readInt(),
                    UserJob.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SectionItemUserJob?> {
                return arrayOfNulls(size)
            }

        }
    }
}
