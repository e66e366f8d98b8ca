/*
 * Wraps a Cancellation, defaulting to one with an empty reason and canceller.
 */
package io.ralsavio.job.domain.entity

data class CalendlyCancellation(
    val cancellation: Cancellation = Cancellation()
)
