/*
 * Plain holder for one team member's details; statusColor falls back to "#FF000000" when not
 * given, while type and gender are always required.
 */
package io.ralsavio.job.data.datasource.database.model

data class DBUserJobDetailTeam(
    val name: String?,
    val phone: String?,
    val picture: String?,
    val status: String?,
    val statusLabel: String?,
    val statusColor: String = "#FF000000",
    val type: String,
    val gender: String
)
