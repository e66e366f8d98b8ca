/*
 * Implements the signup and onboarding steps of SignupOnboardingRepository as thin RxJava Single
 * pipelines over the injected RalsaVioApi, plus one Calendly call. Each public method converts its
 * domain argument to a network model where needed, issues one request, and maps the reply back
 * with an injected Mapper or the inherited mapNetworkUser. It then chains mapNetworkErrors and
 * defaultRetry in that order. Calls that only acknowledge an action hand back the raw
 * ResponseBody. The class holds no state beyond its mappers and the two API clients, and it passes
 * the four user and feedback mappers straight on to BaseUserRepository.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBUser
import io.ralsavio.job.data.datasource.network.calendly.CalendlyApi
import io.ralsavio.job.data.datasource.network.calendly.entity.NetworkCalendlyCancellation
import io.ralsavio.job.data.datasource.network.calendly.entity.NetworkCancellation
import io.ralsavio.job.data.datasource.network.retrofit.ApiFactory
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAcceptInsurance
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFeedbacks
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnboardingSummaries
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnboardingSummaryValidations
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupData
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupExcludedReason
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupInterviewSchedules
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupPoolData
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupQuestionsAnswer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupSendCode
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUser
import io.ralsavio.job.domain.entity.CalendlyCancellation
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryValidation
import io.ralsavio.job.domain.entity.SignupData
import io.ralsavio.job.domain.entity.SignupInterviewScheduled
import io.ralsavio.job.domain.entity.SignupPoolData
import io.ralsavio.job.domain.entity.SignupSendCode
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.SignupOnboardingRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Implementation of [SignupOnboardingRepository]
 */
class SignupOnboardingDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val signupSendCodeToNetworkMapper: Mapper<SignupSendCode, NetworkSignupSendCode>,
    private val signupNetworkSendCodeMapper: Mapper<NetworkSignupSendCode, SignupSendCode>,
    private val signupSendDataToNetworkMapper: Mapper<SignupData, NetworkSignupData>,
    private val networkSignupPoolDataMapper: Mapper<NetworkSignupPoolData, SignupPoolData>,
    private val networkSignupInterviewScheduledDataMapper: Mapper<NetworkSignupInterviewSchedules,
        List<SignupInterviewScheduled>>,
    private val networkOnboardingSummaryItemMapper: Mapper<NetworkOnboardingSummaries, OnboardingSummaries>,
    private val networkOnboardingSummaryValidationMapper: Mapper<NetworkOnboardingSummaryValidations,
        List<OnboardingSummaryValidation>>,
    networkUserDataMapper: Mapper<NetworkUser, User>,
    dbUserDataMapper: Mapper<DBUser, User>,
    userDataDBMapper: Mapper<User, DBUser>,
    networkCustomerFeedbackDataMapper: Mapper<NetworkFeedbacks, CustomerFeedbacks>
) : BaseUserRepository(
    networkUserDataMapper,
    dbUserDataMapper,
    userDataDBMapper,
    networkCustomerFeedbackDataMapper
), SignupOnboardingRepository {

    /**
     * Calendly requests go through this client, taken from ApiFactory when the repository is
     * built, not through the injected ralsaVioApi. Only cancelInterview uses it.
     */
    private val mCalendlyApi: CalendlyApi = ApiFactory.getCalendlyApi()

    /**
     * Send signup code
     */
    override fun sendSignupCode(signupSendCode: SignupSendCode): Single<SignupSendCode> {
        // Every public method logs its name through Timber when it is called, not when the
        // returned Single is subscribed, so a Single that is built but never subscribed still
        // leaves a log line.
        Timber.d("sendSignupCode")
        // The outgoing mapping runs eagerly as an argument, so a mapper exception reaches the
        // caller as a thrown exception and not through the Single. The reply mapping inside map
        // runs per emission, so its failures do pass through mapNetworkErrors and defaultRetry.
        return ralsaVioApi.postSignupSendCodeToValidatePhone(mapSignupSendCodeToNetwork(signupSendCode))
            .map { mapNetworkSignupSendCode(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Return mapped NetworkSignupSendCode from SignupSendCode
     */
    private fun mapSignupSendCodeToNetwork(signupSendCode: SignupSendCode): NetworkSignupSendCode {
        // Wraps the injected mapper only to add a log line; the result is returned unchanged.
        Timber.d("mapSignupSendCodeToNetwork")
        return signupSendCodeToNetworkMapper.map(signupSendCode)
    }

    /**
     * Return mapped SignupSendCode from NetworkSignupSendCode
     */
    private fun mapNetworkSignupSendCode(signupSendCode: NetworkSignupSendCode): SignupSendCode {
        // Inverse of mapSignupSendCodeToNetwork, applied to the reply of
        // postSignupSendCodeToValidatePhone.
        Timber.d("mapSignupSendCodeToNetwork")
        return signupNetworkSendCodeMapper.map(signupSendCode)
    }

    /**
     * Send signup data
     */
    override fun sendSignupData(userId: Int, signupData: SignupData): Single<User> {
        Timber.d("sendSignupData")
        // userId travels as its own request argument beside the mapped body, and the NetworkUser
        // reply is converted by the inherited mapNetworkUser, so callers receive a User rather
        // than the signup data they sent.
        return ralsaVioApi.patchSignupSendUserData(userId, mapSignupDataToNetwork(signupData))
            .map { mapNetworkUser(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Return mapped NetworkSignupData from SignupData
     */
    private fun mapSignupDataToNetwork(signupData: SignupData): NetworkSignupData {
        // Like the other private map helpers, this only logs and delegates to the injected mapper.
        Timber.d("mapSignupDataToNetwork")
        return signupSendDataToNetworkMapper.map(signupData)
    }

    /**
     * Send the reason of the signup excluded
     */
    override fun sendReasonSignupExcluded(userId: Int, reason: String): Single<User> {
        Timber.d("sendReasonSignupExcluded")
        // The free-text reason is wrapped inline in NetworkSignupExcludedReason without a mapper,
        // and nothing here checks it, so an empty or blank string is sent as it is.
        return ralsaVioApi.putSignupExcluded(userId, NetworkSignupExcludedReason(reason)).map { mapNetworkUser(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Notify network that the signup comes from outside the UE
     */
    override fun postSignupUpOutsideUe(userId: Int): Single<ResponseBody> {
        Timber.d("postSignupUpOutsideUe")
        // No reply mapping is done. ResponseBody is a closeable OkHttp stream, so the subscriber
        // must read or close it.
        return ralsaVioApi.postSignupUpOutsideUe(userId)
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Send the answers of the signup question
     */
    override fun sendSignupQuestion(userId: Int, values: List<String>): Single<User> {
        Timber.d("sendSignupQuestion")
        // The answers are sent unchanged together with a fixed origin value, so every call through
        // this method is tagged SIGNUP_OLYMPIC_AVAILABILITY. An empty list is sent as it is.
        return ralsaVioApi.putSignupQuestion(
            userId, NetworkSignupQuestionsAnswer(
                values,
                NetworkSignupQuestionsAnswer.Origin.SIGNUP_OLYMPIC_AVAILABILITY.value
            )
        ).map { mapNetworkUser(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Get the data to fill the pool section network convert to data domain
     */
    override fun getSignupPoolData(userId: Int): Single<SignupPoolData> {
        Timber.d("getSignupPoolData")
        // Same pattern as the other reads: the request, then a private helper that logs and maps
        // the reply to the domain type, then error mapping and retry.
        return ralsaVioApi.getSignupPoolData(userId)
            .map { mapNetworkSignupPoolData(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Return mapped SignupPoolData from NetworkSignupPoolData
     */
    private fun mapNetworkSignupPoolData(signupData: NetworkSignupPoolData): SignupPoolData {
        Timber.d("mapNetworkSignupPoolData")
        return networkSignupPoolDataMapper.map(signupData)
    }

    /**
     * Get the scheduled signup interviews network convert to data domain
     */
    override fun getSignupInterviewScheduled(): Single<List<SignupInterviewScheduled>> {
        Timber.d("getSignupInterviewScheduled")
        // Unlike its neighbours this takes no userId. The whole reply object goes through one
        // mapper that yields the list, so whether an empty schedule becomes an empty list is up to
        // that mapper.
        return ralsaVioApi.getSignupInterviewScheduled()
            .map { networkSignupInterviewScheduledDataMapper.map(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Refuse the interview
     */
    override fun refuseInterview(userId: Int): Single<User> {
        Timber.d("refuseInterview")
        // Only userId is sent, with no body, and the User built from the reply is returned.
        return ralsaVioApi.putRefuseInterview(userId)
            .map { mapNetworkUser(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Cancel an interview
     */
    override fun cancelInterview(interviewId: String, calendlyCancellation: CalendlyCancellation): Single<ResponseBody> {
        // interviewId stays a String and is forwarded untouched, unlike the Int user ids used by
        // the RalsaVio calls.
        Timber.d("cancelInterview")
        // This goes to Calendly rather than to the RalsaVio API. Only cancellation.cancelReason
        // is read from calendlyCancellation and rewrapped in the network types. The raw
        // ResponseBody is returned unmapped.
        return mCalendlyApi.cancelInterview(interviewId, NetworkCalendlyCancellation(
            NetworkCancellation(
                calendlyCancellation.cancellation.cancelReason
            )
        ))
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Mark the video as seen
     */
    override fun markVideoAsSeen(userId: Int): Single<User> {
        Timber.d("markVideoAsSeen")
        // Only userId is sent. The returned User comes from the NetworkUser reply.
        return ralsaVioApi.putVideoAsSeen(userId)
            .map { mapNetworkUser(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Get the onboarding summary
     */
    override fun getOnboardingSummary(userId: Int): Single<OnboardingSummaries> {
        Timber.d("getOnboardingSummary")
        // The reply is converted in one step by networkOnboardingSummaryItemMapper, with no
        // private helper and no extra log line.
        return ralsaVioApi.getOnboardingSummary(userId)
            .map { networkOnboardingSummaryItemMapper.map(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Summary, sign contract
     */
    override fun signSpContract(userId: Int): Single<User> {
        Timber.d("signSpContract")
        // Calls putAcceptSpContract with only the userId, so no contract content is sent from
        // here.
        return ralsaVioApi.putAcceptSpContract(userId)
            .map { mapNetworkUser(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Summary, accept or skip life insurance
     */
    override fun acceptLifeInsurance(userId: Int, skipInsurance: Boolean): Single<User> {
        Timber.d("acceptLifeInsurance - skipInsurance: $skipInsurance")
        // One endpoint covers both choices, and the flag is sent unchanged. For example,
        // acceptLifeInsurance(7, true) logs "skipInsurance: true" and sends
        // NetworkAcceptInsurance(true) for user 7, while false sends NetworkAcceptInsurance(false)
        // to accept.
        return ralsaVioApi.putAcceptLifeInsurance(userId, NetworkAcceptInsurance(skipInsurance))
            .map { mapNetworkUser(it) }
            .mapNetworkErrors()
            .defaultRetry()

    }

    /**
     * Summary, get validation list
     */
    override fun getOnboardingSummaryValidation(userId: Int): Single<List<OnboardingSummaryValidation>> {
        Timber.d("getOnboardingSummaryValidation")
        // The whole validations reply becomes a list through a single mapper call, following the
        // same error mapping and retry order as the other calls.
        return ralsaVioApi.getOnboardingSummaryValidation(userId)
            .map { networkOnboardingSummaryValidationMapper.map(it) }
            .mapNetworkErrors()
            .defaultRetry()

    }
}
