/*
 * Parcelable id and status pair that Android can pass inside Intents and Bundles.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudentLiked(val id: String, val status: String) : Parcelable
