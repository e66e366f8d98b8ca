/*
 * Maps a JobOfferAccept field by field into its request body and ignores params. Question answers
 * and the shift are optional and stay null when they are absent. The slot list is always mapped,
 * so an empty list of slots stays an empty list.
 */
package io.ralsavio.job.domain.mapper.joboffer

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferAccept
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkQuestionAnswer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkShiftAnswer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSlotAnswer
import io.ralsavio.job.domain.entity.JobOfferAccept
import io.ralsavio.job.domain.mapper.Mapper

/**
 * Turns the student's acceptance (question answers, chosen slots, chosen shift) into its request
 * body.
 */
class JobOfferAcceptMapper : Mapper<JobOfferAccept, NetworkJobOfferAccept> {
    /**
     * A null questionAnswer gives null here, not an empty list, so the body can tell "no answers"
     * apart from "zero answers".
     */
    override fun map(input: JobOfferAccept, vararg params: String) =
        NetworkJobOfferAccept(
            networkQuestionAnswers = input.questionAnswer?.map {
                // The answer's id is sent as questionId.
                NetworkQuestionAnswer(questionId = it.id, answer = it.answer)
            },
            networkSlotAnswers = input.slotAnswers.map {
                NetworkSlotAnswer(jobId = it.jobId, leader = it.leader)
            },
            networkShiftAnswer = input.shiftAnswer?.let {
                NetworkShiftAnswer(jobId = it.jobId, begin = it.begin, end = it.end)
            }
        )
}
