/*
 * Parcelable nationality with a code, a label and the zoneEu flag.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Nationality(
        val code: String,
        val label: String,
        val zoneEu: Boolean
): Parcelable
