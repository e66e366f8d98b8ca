/*
 * Pairs a title with a flag saying whether it is in progress.
 */
package io.ralsavio.job.domain.entity

data class UserJobCountTitle(
    val inProgress: Boolean,
    val title: String
)
