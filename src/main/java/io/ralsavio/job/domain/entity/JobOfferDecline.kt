/*
 * Identifies a declined job offer by its integer id alone.
 */
package io.ralsavio.job.domain.entity

data class JobOfferDecline(
        val jobOfferId: Int
)
