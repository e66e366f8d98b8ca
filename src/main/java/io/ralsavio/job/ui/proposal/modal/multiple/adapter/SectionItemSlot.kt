/*
 * Represents a non-header list section that wraps one job offer slot and can be written to and
 * restored from a Parcel. Its header position is the position passed in, and its title is the
 * slot's job id as text.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.adapter

import android.os.Parcel
import android.os.Parcelable
import io.ralsavio.job.domain.entity.JobOfferSlot
import io.ralsavio.job.ui.widget.stickyheader.section.Section
import kotlinx.parcelize.parcelableCreator

class SectionItemSlot(
        private val position: Int,
        override val itemPosition: Int,
        override val item: JobOfferSlot
) : Section, Parcelable {
    override val isHeader: Boolean = false
    override val type: Int = 1
    override val headerPosition: Int = position
    override val title: String
        get() = item.jobId.toString()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format: two ints, then the slot's own fields. createFromParcel must
     * read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(itemPosition)
        item.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SectionItemSlot> {
        override fun createFromParcel(parcel: Parcel): SectionItemSlot {
            return SectionItemSlot(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcelableCreator<JobOfferSlot>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SectionItemSlot?> {
            return arrayOfNulls(size)
        }
    }
}
