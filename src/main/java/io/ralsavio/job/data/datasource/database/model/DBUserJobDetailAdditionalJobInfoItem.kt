/*
 * Holds one stored additional job-info entry; only completed can be changed after construction.
 */
package io.ralsavio.job.data.datasource.database.model

/**
 * Every parameter has a default, so a no-argument constructor is generated on the JVM.
 */
data class DBUserJobDetailAdditionalJobInfoItem(
    val id: String = "",
    val extraValueToDisplay: Double? = null,
    val link: String? = null,
    val linkCaption: String? = null,
    val mandatory: Boolean? = false,
    val name: String? = null,
    var completed: Boolean? = false,
    val requirements: List<String>? = null,
    val type: String? = null,
    val enabled: Boolean? = false
)
