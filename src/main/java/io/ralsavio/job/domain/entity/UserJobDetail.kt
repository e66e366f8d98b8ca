package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class UserJobDetail(
    val isInProgress: Boolean?,
    val userJobId: Int?,
    val actionRequired: Boolean = false,
    val actionLabel: String?,
    val operations: List<Operation>?,

    val bannerBackgroundColor: String?,
    val bannerDescription: String?,
    val bannerHelpUrl: String?,
    val bannerText: String?,
    val bannerTextColor: String?,

    val categoryColor: String?,
    val categoryDescription: String?,
    val categoryHelpUrl: String?,
    val categoryMedia: String?,
    val categoryName: String?,

    val customerName: String?,
    val jobDate: Date?,
    val dateBegin: Date?,
    val dateEnd: Date?,
    val jobId: Int,
    val additionalDescriptions: List<AdditionalDescription>,
    val additionalJobInfo: AdditionalJobInfo?,
    val logo: String?,
    val coordinate: Coordinate?,
    val place: String?,
    val streamChatChannelId: Long?,
    val disabled: Boolean?,
    val status: String?,
    val statusLabel: String?,
    val statusColor: String?,
    val team: List<Team>?,
    val totalAmount: Double?,
    val addressType: String?,
    val placeDetail: String?,
    val tracking: String,
    val countTotalStudentsStaffed: Int,
    val countTotalStudentsAsked: Int,
    val displayHours: Boolean,
    val displayPin: Boolean,
    val updatedAt: Date?,
    var studentFeedback: StudentFeedback,
    val reminderBanner: ReminderBanner?,
    val tags: List<Tag>?,
    val quiz: Quiz?,
    val hourPicking: List<HourPicking>?,
    val totalHours: Int,
    val duration: Float,
    val jobTypes: List<String>?,

    var billingInfos: BillingInfos?
): Parcelable {
    // Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
    // a field on one side only shifts every later read onto the wrong bytes, so both methods must
    // change together.
    private constructor(parcel: Parcel) : this(
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        parcel.readInt() != 0,
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> {
                // Lists carry a presence flag, then a size, then each element. An empty list is
                // written as 1, 0 and reads back as an empty list, not as null.
                val size = parcel.readInt()
                val list = mutableListOf<Operation>()
                repeat(size){ list.add(Operation.CREATOR.createFromParcel(parcel)) }
                list
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt(),
        mutableListOf<AdditionalDescription>().apply {
            // additionalDescriptions is non-null, so it has no presence flag: only the size and
            // then the elements.
            repeat(parcel.readInt()){ add(AdditionalDescription.CREATOR.createFromParcel(parcel)) }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> AdditionalJobInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> Coordinate.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readLong()
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                val list = mutableListOf<Team>()
                repeat(size){ list.add(Team.CREATOR.createFromParcel(parcel)) }
                list
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        StudentFeedback.CREATOR.createFromParcel(parcel),
        when (parcel.readInt()) {
            0 -> null
            else -> ReminderBanner.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                val list = mutableListOf<Tag>()
                repeat(size){ list.add(Tag.CREATOR.createFromParcel(parcel)) }
                list
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> Quiz.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                val list = mutableListOf<HourPicking>()
                repeat(size){ list.add(HourPicking.CREATOR.createFromParcel(parcel)) }
                list
            }
        },
        parcel.readInt(),
        parcel.readFloat(),
        parcel.createStringArrayList(),
        when (parcel.readInt()) {
            0 -> null
            else -> BillingInfos.CREATOR.createFromParcel(parcel)
        }
    )

    // Must mirror the parcel constructor field for field. See that constructor for the layout of
    // nullable values and lists.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (isInProgress) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // Booleans are written as 1 or 0. The reader treats any nonzero int as true.
                parcel.writeInt(if (isInProgress) 1 else 0)
            }
        }
        when (userJobId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(userJobId)
            }
        }
        // actionRequired is always written, even though it has a default, because the reader
        // always consumes one int for it.
        parcel.writeInt(if (actionRequired) 1 else 0)
        parcel.writeString(actionLabel)
        when (operations) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(operations.size)
                operations.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(bannerBackgroundColor)
        parcel.writeString(bannerDescription)
        parcel.writeString(bannerHelpUrl)
        parcel.writeString(bannerText)
        parcel.writeString(bannerTextColor)
        parcel.writeString(categoryColor)
        parcel.writeString(categoryDescription)
        parcel.writeString(categoryHelpUrl)
        parcel.writeString(categoryMedia)
        parcel.writeString(categoryName)
        parcel.writeString(customerName)
        parcel.writeSerializable(jobDate)
        parcel.writeSerializable(dateBegin)
        parcel.writeSerializable(dateEnd)
        parcel.writeInt(jobId)
        parcel.writeInt(additionalDescriptions.size)
        additionalDescriptions.forEach { it.writeToParcel(parcel, flags) }
        when (additionalJobInfo) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                additionalJobInfo.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(logo)
        when (coordinate) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                coordinate.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(place)
        when (streamChatChannelId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(streamChatChannelId)
            }
        }
        when (disabled) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (disabled) 1 else 0)
            }
        }
        parcel.writeString(status)
        parcel.writeString(statusLabel)
        parcel.writeString(statusColor)
        when (team) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(team.size)
                team.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (totalAmount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(totalAmount)
            }
        }
        parcel.writeString(addressType)
        parcel.writeString(placeDetail)
        parcel.writeString(tracking)
        parcel.writeInt(countTotalStudentsStaffed)
        parcel.writeInt(countTotalStudentsAsked)
        parcel.writeInt(if (displayHours) 1 else 0)
        parcel.writeInt(if (displayPin) 1 else 0)
        parcel.writeSerializable(updatedAt)
        studentFeedback.writeToParcel(parcel, flags)
        when (reminderBanner) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                reminderBanner.writeToParcel(parcel, flags)
            }
        }
        when (tags) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(tags.size)
                tags.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (quiz) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                quiz.writeToParcel(parcel, flags)
            }
        }
        when (hourPicking) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(hourPicking.size)
                hourPicking.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeInt(totalHours)
        parcel.writeFloat(duration)
        parcel.writeStringList(jobTypes)
        // billingInfos is a var, so Kotlin does not smart-cast it after the null check. The
        // non-null assertion below relies on that check.
        when (billingInfos) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                billingInfos!!.writeToParcel(parcel, flags)
            }
        }
    }

    // Returns 0 because no field is written as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserJobDetail> {
        override fun createFromParcel(parcel: Parcel): UserJobDetail {
            return UserJobDetail(parcel)
        }

        /**
         * Elements start as null. The platform fills them when it unparcels an array.
         */
        override fun newArray(size: Int): Array<UserJobDetail?> {
            return arrayOfNulls(size)
        }
    }
}
