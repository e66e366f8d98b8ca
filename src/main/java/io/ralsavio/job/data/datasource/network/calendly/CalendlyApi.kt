/*
 * Declares a Retrofit PUT that sends a cancellation body to a booking path keyed by interview id,
 * and returns the raw response as a Single.
 */
package io.ralsavio.job.data.datasource.network.calendly

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.calendly.entity.NetworkCalendlyCancellation
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Calendly API.
 */
interface CalendlyApi {
    
    /**
     * Cancel an interview.
     */
    @PUT("/api/booking/cancellations/{$INTERVIEW_ID}")
    fun cancelInterview(@Path(INTERVIEW_ID) interviewId: String, @Body calendlyCancellation: NetworkCalendlyCancellation): Single<ResponseBody>

    companion object {
        // Because it is const, it can fill both the path template and the Path name.
        private const val INTERVIEW_ID = "interview_id"
    }
}
