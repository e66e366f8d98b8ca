/*
 * Holds one team member's display data and is Parcelable, so it can be passed in a Bundle or
 * Intent. Every field has a default, so Team() is valid.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class Team(
    val isCurrentUser: Boolean = false,
    val name: String? = null,
    val phone: String? = null,
    val picture: String? = null,
    val status: String? = null,
    val statusLabel: String? = null,
    val statusColor: String = "#FF000000",
    val type: String = "",
    val gender: String = "",
) : Parcelable
