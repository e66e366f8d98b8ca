/*
 * Holds the full details of a job offer and lets Android pass it between components as a Parcel.
 * writeToParcel writes the fields in a fixed order, and the private Parcel constructor reads them
 * back in that same order, so the two must always change together. Lists go out as a count
 * followed by each element. Nullable nested objects go out as a 0/1 flag followed by the object
 * when the flag is 1. Creator and the CREATOR field let the Android framework rebuild instances
 * through the private constructor.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class JobOfferDetail(
    val id: Int,
    val dateBegin: Date?,
    val dateEnd: Date?,
    val multiple: Boolean,
    val coordinates: ArrayList<Coordinate> = arrayListOf(),
    val place: String,
    val choiceCount: Int,
    val categoryColor: String,
    val categoryHelpUrl: String,
    val categoryName: String,
    val additionalDescriptions: List<AdditionalDescription>,
    val tracking: String,
    val displayHours: Boolean,
    val displayPin: Boolean,
    val goodFeedbackResume: GoodFeedbackResume?,
    val reminderBanner: ReminderBanner?,
    val tags: List<Tag>?,
    val totalHours: Int
) : Parcelable {

    /**
     * Each read must match the type and position of the write in writeToParcel, because one
     * mismatch shifts every later read. The !! on strings throws if a null string was written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        ArrayList<Coordinate>().apply {
            // The count written first sets how many Coordinates are read, and a count of 0 gives
            // an empty list.
            repeat(parcel.readInt()) {
                add(Coordinate.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<AdditionalDescription>().apply {
            repeat(parcel.readInt()) {
                add(
                    AdditionalDescription.CREATOR.createFromParcel(parcel)
                )
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else GoodFeedbackResume.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ReminderBanner.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<Tag>().apply {
            // Tags have a presence flag and then a size. A null list (flag 0) therefore stays
            // distinct from an empty list (flag 1, size 0).
            repeat(parcel.readInt()) {
                // Each Tag is read through the creator that parcelableCreator finds for Tag, not
                // through a CREATOR field.
                add(parcelableCreator<Tag>().createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        // Dates go through Java serialization, and a null date is written and read back as null.
        writeSerializable(dateBegin)
        writeSerializable(dateEnd)
        writeInt(if (multiple) 1 else 0)
        writeInt(coordinates.size)
        coordinates.forEach { it.writeToParcel(parcel, flags) }
        writeString(place)
        writeInt(choiceCount)
        writeString(categoryColor)
        writeString(categoryHelpUrl)
        writeString(categoryName)
        writeInt(additionalDescriptions.size)
        additionalDescriptions.forEach { it.writeToParcel(parcel, flags) }
        writeString(tracking)
        writeInt(if (displayHours) 1 else 0)
        writeInt(if (displayPin) 1 else 0)

        // Flag 0 marks an absent object, and the reader checks this flag before it calls the
        // nested creator.
        if (goodFeedbackResume == null) {
            writeInt(0)
        } else {
            writeInt(1)
            goodFeedbackResume.writeToParcel(this, flags)
        }

        if (reminderBanner == null) {
            writeInt(0)
        } else {
            writeInt(1)
            reminderBanner.writeToParcel(this, flags)
        }

        if (tags == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, flags) }
        }

        writeInt(totalHours)
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of the requested size in which every entry is null.
     */
    class Creator : Parcelable.Creator<JobOfferDetail> {
        override fun createFromParcel(parcel: Parcel): JobOfferDetail {
            return JobOfferDetail(parcel)
        }

        override fun newArray(size: Int): Array<JobOfferDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobOfferDetail> = Creator()
    }

}
