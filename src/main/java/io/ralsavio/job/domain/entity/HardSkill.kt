/*
 * Immutable skill record: id, lock flag, title, and optional subtitle, certificate and property
 * reference.
 */
package io.ralsavio.job.domain.entity

data class HardSkill(
    val id: String,
    val isLocked: Boolean,
    val title: String,
    val subTitle: String?,
    val certificate: String?,
    val propertyIri: String?
)
