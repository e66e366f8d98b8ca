package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentFeedback
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.mapper.Mapper

class StudentFeedbackToNetworkMapper : Mapper<StudentFeedback, NetworkStudentFeedback> {

    /**
     * Plain field copy with no defaults: nulls pass through unchanged. userJobId is sent as
     * user_job_id, and the params are ignored.
     */
    override fun map(input: StudentFeedback, vararg params: String): NetworkStudentFeedback {
        return NetworkStudentFeedback(
            feedback = input.feedback,
            feeling = input.feeling,
            feedbackId = input.feedbackId,
            userJobId = input.userJobId,
            score = input.score,
        )
    }

}
