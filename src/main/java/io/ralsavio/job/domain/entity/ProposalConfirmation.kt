/*
 * Carries a confirmation of a job offer proposal, with its question answers, slot confirmations,
 * optional shift answer, date range, hour count and tags, and flattens it into an Android Parcel
 * and rebuilds it from one. writeToParcel writes the fields in declaration order, and the parcel
 * constructor reads them back in that same order, so the two must always change together. Each
 * nullable list, and the shift answer, is preceded by an int flag: 0 means null and 1 means
 * present. Each list is also preceded by its size.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class ProposalConfirmation (
    val jobOfferId: Int = 0,
    val isForPoolCreation: Boolean = false,
    val questionsAnswers: List<QuestionsAnswer>? = null,
    val slotsConfirmation: List<SlotConfirmation>,
    val shiftAnswer: ShiftAnswer? = null,
    val dateBegin : Date? = null,
    val dateEnd : Date? = null,
    val nbHours : Int = 0,
    val tags: List<Tag>? = null
) : Parcelable {
    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them,
     * because reading any field out of order would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<QuestionsAnswer>().apply {
            // The element count follows the presence flag; for example, a list of two answers was
            // written as 1, 2, then each answer's own fields.
            repeat(parcel.readInt()) {
                val questionsAnswer = QuestionsAnswer.createFromParcel(parcel)
                add(questionsAnswer)
            }
        },
        ArrayList<SlotConfirmation>().apply {
            // Slot confirmations have no presence flag because the list is non-null, so an empty
            // list is just a count of 0.
            repeat(parcel.readInt()) {
                val slotConfirmation = SlotConfirmation.createFromParcel(parcel)
                add(slotConfirmation)
            }
        },
        if (parcel.readInt() == 0) null else ShiftAnswer.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<Tag>().apply {
            // Tags are read through the generic parcelableCreator lookup rather than a named
            // CREATOR field.
            repeat(parcel.readInt()) {
                val tag = parcelableCreator<Tag>().createFromParcel(parcel)
                add(tag)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jobOfferId)
        // The boolean travels as an int and is read back as true for any non-zero value.
        parcel.writeInt(if (isForPoolCreation) 1 else 0)
        if(questionsAnswers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionsAnswers.size)
            questionsAnswers.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(slotsConfirmation.size)
        slotsConfirmation.forEach { it.writeToParcel(parcel, flags) }
        if(shiftAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shiftAnswer.writeToParcel(parcel, flags)
        }
        // Dates are written as Serializable objects with no separate flag, and writeSerializable
        // handles a null date itself.
        parcel.writeSerializable(dateBegin)
        parcel.writeSerializable(dateEnd)
        parcel.writeInt(nbHours)
        if(tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find the Parcelable creator, and it delegates
     * to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ProposalConfirmation> {
        override fun createFromParcel(parcel: Parcel): ProposalConfirmation {
            return ProposalConfirmation(parcel)
        }

        override fun newArray(size: Int): Array<ProposalConfirmation?> {
            return arrayOfNulls(size)
        }
    }
}
