/*
 * Holds a uri plus optional value and media strings.
 */
package io.ralsavio.job.domain.entity

data class HardSkillsValidation(
    val uri: String,
    val value: String?,
    val media: String?
)
