/*
 * Wraps the signup and onboarding calls of the repository from getSignupRepository and, when a
 * call succeeds, copies its result into local state before the caller receives it. Most calls that
 * return a User pass the server's user to updateUser. The signup token and onboarding data go to
 * SPSharedPrefManager, and the scheduled interview goes to StudentSession.signupData. Onboarding
 * summaries and validations are also published on RxBus. Side effects sit in doOnSuccess or
 * doFinally, so they run only once the returned Single is subscribed, and a failed call leaves
 * local state unchanged except in cancelInterview.
 */
package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.CalendlyCancellation
import io.ralsavio.job.domain.entity.OnboardingData
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryValidation
import io.ralsavio.job.domain.entity.OnboardingSummaryValidations
import io.ralsavio.job.domain.entity.SignupData
import io.ralsavio.job.domain.entity.SignupInterviewScheduled
import io.ralsavio.job.domain.entity.SignupPoolData
import io.ralsavio.job.domain.entity.SignupSendCode
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import okhttp3.ResponseBody
import timber.log.Timber

class SignupInteractor(
    val ralsaVioApi: RalsaVioApi,
) : BaseUserInteractor(ralsaVioApi) {

    /**
     * The stored signup token replaces whatever token the argument holds. A non-null token in the
     * reply overwrites the stored one, so each code request carries the token from the previous
     * reply, while a null reply token keeps the old one.
     */
    fun sendSignupCode(signupSendCode: SignupSendCode): Single<SignupSendCode> {
        Timber.d("sendSignupCode")
        return getSignupRepository()
            .sendSignupCode(signupSendCode.copy(token = SPSharedPrefManager.getSignupToken()))
            .doOnSuccess { dataSend ->
                dataSend.token?.let { newToken ->
                    SPSharedPrefManager.saveSignupToken(newToken)
                }
            }
    }

    fun sendSignupData(signupData: SignupData): Single<User> {
        Timber.d("sendSignupData")
        // getUserId() is read when this method is called, not when the Single is subscribed, so
        // the request targets the user who was current at call time.
        return getSignupRepository().sendSignupData(
            userId = getUserId(),
            signupData = signupData,
        ).doOnSuccess { user ->
            Timber.d("sendSignupData - doOnSuccess")
            updateUser(user)
        }
    }

    fun sendReasonSignupExcluded(reason: String): Single<User> {
        Timber.d("sendReasonSignupExcluded")
        return getSignupRepository().sendReasonSignupExcluded(
            userId = getUserId(),
            reason = reason,
        ).doOnSuccess { user ->
            Timber.d("sendReasonSignupExcluded - doOnSuccess")
            updateUser(user)
        }
    }

    /**
     * Nothing local is updated on success; the raw response body is handed straight to the caller.
     */
    fun subscribeOutsideEuInformation(): Single<ResponseBody> {
        Timber.d("subscribeOutsideEuInformation")
        return getSignupRepository().postSignupUpOutsideUe(userId = getUserId())
    }

    fun sendSignupQuestion(values: List<String>): Single<User> {
        Timber.d("sendReasonSignupExcluded")
        return getSignupRepository().sendSignupQuestion(
            userId = getUserId(),
            values = values,
        ).doOnSuccess { user ->
            Timber.d("sendReasonSignupExcluded - doOnSuccess")
            updateUser(user)
        }
    }

    fun getSignupPoolData(): Single<SignupPoolData> {
        Timber.d("getSignupPoolData")
        return getSignupRepository().getSignupPoolData(
            userId = getUserId(),
        ).doOnSuccess { signupPoolData ->
            Timber.d("getSignupPoolData - doOnSuccess")
            // With no current user the pool status is dropped and updateUser is not called.
            // Otherwise the session user is changed in place and then passed to updateUser.
            StudentSession.currentUser?.apply {
                subStatus = signupPoolData.statusPool
            }?.let { updateUser(it) }
        }
    }

    fun getSignupInterviewScheduled(): Single<List<SignupInterviewScheduled>> {
        Timber.d("getSignupInterviewScheduled")
        return getSignupRepository().getSignupInterviewScheduled().doOnSuccess { signupInterviewScheduled ->
            Timber.d("getSignupInterviewScheduled - doOnSuccess")
            // Only the first scheduled interview is kept in the session signup data. An empty list
            // clears it, and the empty list is still emitted.
            manageSignupData(signupInterviewScheduled.firstOrNull())
        }
    }

    fun refuseInterview(): Single<User> {
        Timber.d("refuseInterview")
        return getSignupRepository().refuseInterview(
            userId = getUserId(),
        ).doOnSuccess { user ->
            Timber.d("refuseInterview - doOnSuccess")
            updateUser(user)
        }
    }

    fun cancelInterview(
        interviewId: String,
    ): Single<ResponseBody> {
        Timber.d("cancelInterview")
        return getSignupRepository().cancelInterview(
            interviewId = interviewId,
            calendlyCancellation = CalendlyCancellation()
        ).doFinally {
            Timber.d("cancelInterview - doFinally")
            manageSignupData(null)
        }
    }

    private fun manageSignupData(signupInterviewScheduled: SignupInterviewScheduled?) {
        Timber.d("manageSignupData")

        // Changes the shared StudentSession.signupData object in place, then persists it with
        // save(). Passing null clears the stored interview.
        StudentSession.signupData.apply {
            calendlyInterview = signupInterviewScheduled
        }.save()
    }

    fun markVideoAsSeen(): Single<User> {
        Timber.d("markVideoAsSeen")
        return getSignupRepository().markVideoAsSeen(
            userId = getUserId(),
        ).doOnSuccess { user ->
            Timber.d("markVideoAsSeen - doOnSuccess")
            updateUser(user)
        }
    }

    fun getOnboardingSummary(): Single<OnboardingSummaries> {
        Timber.d("getOnboardingSummary - userId: ${getUserId()}")
        return getSignupRepository().getOnboardingSummary(userId = getUserId()).doOnSuccess { onboardingSummaries ->
            Timber.d("getOnboardingSummary - doOnSuccess")
            // The summaries are stored with the flag set to true and written to preferences before
            // the event is published on RxBus.
            SPSharedPrefManager.saveOnboardingData(OnboardingData(true, onboardingSummaries))
            RxBus.publish(RxEvent.EventUpdateOnboardingSummaries(onboardingSummaries))
        }
    }

    fun signSpContract(): Single<User> {
        Timber.d("signSpContract - userId: ${getUserId()}")
        return getSignupRepository().signSpContract(userId = getUserId()).doOnSuccess {
            Timber.d("signSpContract - doOnSuccess")
            updateUser(it)
        }
    }

    /**
     * skipInsurance defaults to false. Passing true sends the skip flag to the same endpoint, and
     * the user is still refreshed from the response.
     */
    fun acceptLifeInsurance(skipInsurance: Boolean = false): Single<User> {
        Timber.d("acceptLifeInsurance - userId: ${getUserId()}")
        return getSignupRepository().acceptLifeInsurance(getUserId(), skipInsurance).doOnSuccess {
            Timber.d("acceptLifeInsurance - doOnSuccess")
            updateUser(it)
        }
    }

    fun getOnboardingSummaryValidation(): Single<List<OnboardingSummaryValidation>> {
        Timber.d("getOnboardingSummaryValidation")
        return getSignupRepository().getOnboardingSummaryValidation(userId = getUserId())
            .doOnSuccess { onboardingSummaryValidations ->
                Timber.d("getOnboardingSummaryValidation - doOnSuccess")
                // The list is wrapped once, so the same OnboardingSummaryValidations instance is
                // both saved and published.
                val validations = OnboardingSummaryValidations(onboardingSummaryValidations)
                SPSharedPrefManager.saveOnboardingValidationData(validations)
                RxBus.publish(RxEvent.EventUpdateOnboardingValidation(validations))
            }
    }

    /**
     * Each constant carries a lowercase string form of an exclusion reason, for example
     * "outside_ue" for OUTSIDE_UE.
     */
    enum class ExcludedReason(val reason: String) {
        YOUNG("young"),
        OUTSIDE_UE("outside_ue")
    }
}
