/*
 * Holds one job offer and lets Android pass it between components by writing and reading its
 * fields through a Parcel. The Creator reads each value in exactly the order writeToParcel writes
 * it. Nothing in the stream names the fields, so adding, removing or reordering a field in one
 * method without the other shifts every later read. Booleans go out as ints, and the coordinates
 * list goes out as a count followed by its elements. The companion exposes Creator as the static
 * CREATOR field that Android looks up.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * choiceCount, studentCount and coordinates have defaults, so callers may omit them. Parcel reads
 * still always pass explicit values. As a data class, equals and copy cover every constructor
 * parameter, including the mutable coordinates list.
 */
data class JobOffer(
    val id: Int,
    val amount: Double?,
    val choiceCount: Int = 0,
    val customerName: String,
    val dateBegin: Date?,
    val dateEnd: Date?,
    val totalHours: Int,
    val declineAt: Date?,
    val logo: String,
    val multiple: Boolean,
    val opsMessage: String,
    val opsPicture: String,
    val place: String,
    val skillQuestions: SkillQuestions,
    val studentCount: Int = 0,
    val type: String,
    val slot: JobOfferSlot?,
    val autoValidated: Boolean,
    val categoryColor: String,
    val categoryDescription: String,
    val categoryHelpUrl: String,
    val categoryLogo: String,
    val categoryName: String,
    val categoryType: String,
    val tracking: String,
    val displayHours: Boolean,
    val dateExtraData: String?,
    val geoPoolExtraData: String?,
    val types: List<String>,
    val studentLiked: StudentLiked?,
    val customerId: String,
    val urgent: Boolean,
    val shiftDate: ShiftDate?,
    val coordinates: ArrayList<Coordinate> = ArrayList()
) : Parcelable {
    /**
     * Each read must mirror the matching write in writeToParcel, type for type and position for
     * position.
     */
    class Creator : Parcelable.Creator<JobOffer> {
    
        override fun createFromParcel(parcel: Parcel): JobOffer {
            val id = parcel.readInt()
            // The int flag decides whether a double follows. A flag of 1 followed by 12.5 yields
            // 12.5, while a flag of 0 means nothing more was written for amount.
            val amount = if(parcel.readInt() == 0) null else parcel.readDouble()
            val choiceCount = parcel.readInt()
            // The not-null assertion throws a NullPointerException if the stream holds a null
            // string for a non-nullable field.
            val customerName = parcel.readString()!!
            // Dates travel as Serializable objects. A null Date written by writeSerializable reads
            // back as null, so no presence flag is needed.
            val dateBegin = parcel.readSerializable() as Date?
            val dateEnd = parcel.readSerializable() as Date?
            val totalHours = parcel.readInt()
            val declineAt = parcel.readSerializable() as Date?
            val logo = parcel.readString()!!
            val multiple = parcel.readInt() != 0
            val opsMessage = parcel.readString()!!
            val opsPicture = parcel.readString()!!
            val place = parcel.readString()!!
            // SkillQuestions is not nullable, so it is read with no presence flag, matching the
            // direct write in writeToParcel.
            val skillQuestions = SkillQuestions.CREATOR.createFromParcel(parcel)
            val studentCount = parcel.readInt()
            val type = parcel.readString()!!
            // parcelableCreator resolves the CREATOR of JobOfferSlot at compile time, and the read
            // happens only after a flag of 1.
            val slot = if(parcel.readInt() == 0) null else parcelableCreator<JobOfferSlot>().createFromParcel(parcel)
            val autoValidated = parcel.readInt() != 0
            val categoryColor = parcel.readString()!!
            val categoryDescription = parcel.readString()!!
            val categoryHelpUrl = parcel.readString()!!
            val categoryLogo = parcel.readString()!!
            val categoryName = parcel.readString()!!
            val categoryType = parcel.readString()!!
            val tracking = parcel.readString()!!
            val displayHours = parcel.readInt() != 0
            val dateExtraData = parcel.readString()
            val geoPoolExtraData = parcel.readString()
            // This reads back the list written by writeStringList. The assertion fails if a null
            // list was written.
            val types = parcel.createStringArrayList()!!
            val studentLiked = if(parcel.readInt() == 0) null else parcelableCreator<StudentLiked>().createFromParcel(parcel)
            val customerId = parcel.readString()!!
            val urgent = parcel.readInt() != 0
            val shiftDate = if(parcel.readInt() == 0) null else ShiftDate.CREATOR.createFromParcel(parcel)
            // The element count comes first. With a count of 2, the loop reads exactly two
            // Coordinate records, and the list is presized to that capacity.
            val coordinatesSize = parcel.readInt()
            val coordinates: ArrayList<Coordinate> = ArrayList<Coordinate>(coordinatesSize)
            for(i in 0 until coordinatesSize) {
                coordinates.add(Coordinate.CREATOR.createFromParcel(parcel))
            }
            return JobOffer(
                id,
                amount,
                choiceCount,
                customerName, dateBegin,
                dateEnd,
                totalHours,
                declineAt,
                logo,
                multiple,
                opsMessage,
                opsPicture,
                place,
                skillQuestions,
                studentCount,
                type,
                slot,
                autoValidated,
                categoryColor,
                categoryDescription,
                categoryHelpUrl,
                categoryLogo,
                categoryName,
                categoryType,
                tracking,
                displayHours,
                dateExtraData,
                geoPoolExtraData,
                types,
                studentLiked,
                customerId,
                urgent,
                shiftDate,
                coordinates
            )
        }
    
        /**
         * Android uses this to allocate typed arrays when unparcelling arrays of offers.
         */
        override fun newArray(size: Int): Array<JobOffer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    // Nullable nested values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if(amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        }
        parcel.writeInt(choiceCount)
        parcel.writeString(customerName)
        parcel.writeSerializable(dateBegin)
        parcel.writeSerializable(dateEnd)
        parcel.writeInt(totalHours)
        parcel.writeSerializable(declineAt)
        parcel.writeString(logo)
        // Booleans are stored as 1 or 0, and the Creator turns any nonzero value back into true.
        parcel.writeInt((if(multiple) 1 else 0))
        parcel.writeString(opsMessage)
        parcel.writeString(opsPicture)
        parcel.writeString(place)
        // No presence flag is written here, which keeps this in step with the direct read in the
        // Creator.
        skillQuestions.writeToParcel(parcel, flags)
        parcel.writeInt(studentCount)
        parcel.writeString(type)
        if(slot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            slot.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (autoValidated) 1 else 0)
        parcel.writeString(categoryColor)
        parcel.writeString(categoryDescription)
        parcel.writeString(categoryHelpUrl)
        parcel.writeString(categoryLogo)
        parcel.writeString(categoryName)
        parcel.writeString(categoryType)
        parcel.writeString(tracking)
        parcel.writeInt((if(displayHours) 1 else 0))
        // writeString accepts null on its own, so these nullable strings need no presence flag.
        // readString returns null for them.
        parcel.writeString(dateExtraData)
        parcel.writeString(geoPoolExtraData)
        // This write pairs with createStringArrayList in the Creator.
        parcel.writeStringList(types)
        if(studentLiked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            studentLiked.writeToParcel(parcel, flags)
        }
        parcel.writeString(customerId)
        parcel.writeInt(if(urgent) 1 else 0)
        if(shiftDate == null) {
            parcel.writeInt(0)
        } else  {
            parcel.writeInt(1)
            shiftDate.writeToParcel(parcel, flags)
        }
        // The size must come before the elements so the Creator knows how many Coordinate records
        // to read.
        parcel.writeInt(coordinates.size)
        coordinates.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<JobOffer> = Creator()
    }
}
