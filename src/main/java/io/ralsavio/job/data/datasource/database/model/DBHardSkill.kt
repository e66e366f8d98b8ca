/*
 * A single hard skill whose Moshi JSON adapter is generated at build time. isLocked defaults to
 * false.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DBHardSkill(
    val id : String,
    val isLocked: Boolean = false,
    val title: String,
    val subTitle: String?,
    val certificate: String?,
    val propertyIri: String?
)
