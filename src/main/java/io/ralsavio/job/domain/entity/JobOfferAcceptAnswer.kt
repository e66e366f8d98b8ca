/*
 * Wraps a single autoValidated flag and carries no other fields.
 */
package io.ralsavio.job.domain.entity

data class JobOfferAcceptAnswer(
        val autoValidated:Boolean
)
