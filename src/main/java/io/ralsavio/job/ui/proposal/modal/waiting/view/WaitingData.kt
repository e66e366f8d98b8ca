/*
 * Carries a list of offer type strings between screens as a Parcelable.
 */
package io.ralsavio.job.ui.proposal.modal.waiting.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaitingData(
    val types: List<String> = ArrayList()
) : Parcelable
