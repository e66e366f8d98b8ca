/*
 * Maps scheduled signup interviews from the network into domain entities, copying their fields and
 * deriving an interview id from the cancel URL.
 */
package io.ralsavio.job.domain.mapper.signup

import android.net.Uri
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupInterviewSchedules
import io.ralsavio.job.domain.entity.SignupInterviewScheduled
import io.ralsavio.job.domain.mapper.Mapper

class NetworkSignupInterviewScheduledDataMapper :
    Mapper<NetworkSignupInterviewSchedules, List<SignupInterviewScheduled>> {
    override fun map(
        input: NetworkSignupInterviewSchedules,
        vararg params: String,
    ): List<SignupInterviewScheduled> {
        return input.networkSignupInterviewScheduled.map {
            SignupInterviewScheduled(
                id = it.id,
                interviewId = Uri.parse(it.cancelUrl).lastPathSegment,
                dateInterview = it.dateInterview,
                roomUrl = it.roomUrl,
                cancelUrl = it.cancelUrl,
                rescheduleUrl = it.rescheduleUrl
            )
        }
    }
}
