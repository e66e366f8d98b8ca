/*
 * Bundles question answers, slot confirmations and an optional shift answer for accepting an
 * offer.
 */
package io.ralsavio.job.domain.entity

data class JobOfferAccept(
        val questionAnswer:List<QuestionsAnswer>?,
        val slotAnswers:List<SlotConfirmation>,
        val shiftAnswer: ShiftAnswer?
)
