/*
 * Holds one time slot of a job offer: optional start and end dates, place, places left per role
 * and flags. The var fields let callers change the display and selection state in place.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code, so every constructor property, including the mutable
 * selection fields, is written to and restored from a Parcel.
 */
@Parcelize
data class JobOfferSlot(
    val jobId: Int,
    val dateBegin: Date?,
    val dateEnd: Date?,
    val place: String,
    val refererLeft: Int,
    val studentLeft: Int,
    val backupLeft: Int,
    val refererAmount: Int?,
    val studentsAmount: Int?,
    val refererInfos: String,
    val formation: Boolean,
    val mandatory: Boolean,
    var displayHours: Boolean,
    var choiceSelected: String = "",
    var isSelected: Boolean = false
) : Parcelable

/**
 * Role names kept as plain string constants, since choiceSelected is typed as a String rather than
 * an enum.
 */
const val CHOICE_REFERER = "referer"
const val CHOICE_STUDENT = "student"
const val CHOICE_BACKUP = "backup"
