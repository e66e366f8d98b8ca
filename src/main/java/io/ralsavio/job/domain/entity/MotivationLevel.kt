/*
 * Parcelable score band whose inclusive range min to max maps to a level.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MotivationLevel(
    val min: Int = 0,
    val max: Int = 0,
    val level: Int = 0
) : Parcelable
