/*
 * Parcelable question data carried in fragment and navigation argument bundles; validationType
 * picks the start screen.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FromQuestion(
    val type: String,
    val value: String,
    val title: String?,
    val validationType: String?,
) : Parcelable
