/*
 * Parcelable holder for a job offer role choice; studentAmount and refererAmount have no defaults,
 * so every constructor call must pass them, even as null.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class ChooseRole(
        val jobOfferId: Int = 0,
        val isMultiple: Boolean = false,
        val state: Int = 0,
        val description: String = "",
        val dateBegin: Date? = null,
        val dateEnd: Date? = null,
        val studentAmount: Int?,
        val refererAmount: Int?
) : Parcelable
