/*
 * Holds a cancellation reason and canceller, both defaulting to empty strings.
 */
package io.ralsavio.job.domain.entity

data class Cancellation(
    val cancelReason: String = "",
    val canceledBy: String = ""
)
