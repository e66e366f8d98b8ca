package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentFeedback
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.mapper.Mapper

class NetworkStudentFeedbackMapper : Mapper<NetworkStudentFeedback, StudentFeedback> {

    override fun map(input: NetworkStudentFeedback, vararg params: String): StudentFeedback {
        // managing different id's returned:
        val id = if(input.feedbackId != null && input.feedbackId != 0) {
            input.feedbackId
        } else {
            input.id
        }
        // shouldUpdateRating is true only for a positive score; a missing score maps to 0 with it
        // false.
        return StudentFeedback(
            shouldUpdateRating = input.score != null && input.score > 0,
            feeling = input.feeling ?: "",
            feedback = input.feedback ?: "",
            score = input.score?: 0,
            feedbackId = id
        )
    }
}
