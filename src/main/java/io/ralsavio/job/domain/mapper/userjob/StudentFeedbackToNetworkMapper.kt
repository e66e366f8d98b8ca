package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentFeedback
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.mapper.Mapper

class StudentFeedbackToNetworkMapper : Mapper<StudentFeedback, NetworkStudentFeedback> {

    /**
     * Plain field copy with no defaults: nulls pass through unchanged. userJobId is sent as
     * pk_userjob, and the params are ignored.
     */
    override fun map(input: StudentFeedback, vararg params: String): NetworkStudentFeedback {
        return NetworkStudentFeedback(
            feedback = input.feedback,
            feeling = input.feeling,
            feedback_id = input.feedbackId,
            pk_userjob = input.userJobId,
            score = input.score,
        )
    }

}
