/*
 * Declares the signup and onboarding calls, each as one RxJava Single. Most take the user's Int id
 * and yield the updated User, so a caller can refresh its user from the result. The rest return
 * typed lookups such as summaries and pool data, or a raw ResponseBody.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.CalendlyCancellation
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryValidation
import io.ralsavio.job.domain.entity.SignupData
import io.ralsavio.job.domain.entity.SignupInterviewScheduled
import io.ralsavio.job.domain.entity.SignupPoolData
import io.ralsavio.job.domain.entity.SignupSendCode
import io.ralsavio.job.domain.entity.User
import okhttp3.ResponseBody

interface SignupOnboardingRepository {

    fun sendSignupCode(signupCode: SignupSendCode): Single<SignupSendCode>

    fun getSignupInterviewScheduled():  Single<List<SignupInterviewScheduled>>

    /**
     * Yields the updated User, as the other per-user steps do.
     */
    fun sendSignupData(idUser: Int,data: SignupData): Single<User>

    fun getSignupPoolData(idUser: Int): Single<SignupPoolData>

    fun getOnboardingSummary(id: Int): Single<OnboardingSummaries>

    fun getOnboardingSummaryValidation(id: Int): Single<List<OnboardingSummaryValidation>>

    fun refuseInterview(idUser: Int): Single<User>

    /**
     * Keys the interview by a String id, unlike the Int ids used elsewhere here, and yields only a
     * ResponseBody.
     */
    fun cancelInterview(interviewId: String, reasonChoices: CalendlyCancellation): Single<ResponseBody>

    fun signSpContract(idUser: Int): Single<User>

    /**
     * Sends the answers as a plain list of strings.
     */
    fun sendSignupQuestion(idUser: Int, userSignupQuestion: List<String>): Single<User>

    /**
     * The skipInsurance flag goes along with the user id.
     */
    fun acceptLifeInsurance(idUser: Int, skipInsurance: Boolean) : Single<User>

    fun markVideoAsSeen(idUser: Int): Single<User>

    /**
     * Yields a ResponseBody rather than a User, so the caller must fetch the user again to see any
     * change.
     */
    fun postSignupUpOutsideUe(idUser: Int): Single<ResponseBody>

    fun sendReasonSignupExcluded(id: Int, reason: String): Single<User>
}
