package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelable set of flags and an optional date range; a no-argument construction gives false flags
 * and null dates.
 */
@Parcelize
data class Congrats(
        val isMultipleSlotSelected: Boolean = false,
        val dateBegin: Date? = null,
        val dateEnd: Date? = null,
        val autoValidated: Boolean = false
) : Parcelable
