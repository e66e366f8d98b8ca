package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.AccessToken
import io.ralsavio.job.domain.entity.ResetPassword
import timber.log.Timber

class LoginInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseInteractor(ralsaVioApi) {

    fun login(
        email: String,
        password: String,
        applicationType: String
    ): Single<AccessToken> {
        Timber.d("login")
        // The session token is replaced only on success; a failed login leaves the current token
        // as it was.
        return loginRepository.login(email, password, applicationType)
            .doOnSuccess { StudentSession.setCurrentToken(it) }
    }

    /**
     * Takes an email even for the phone reset; the repository decides how the reset is sent.
     */
    fun resetPhoneStudentPassword(email: String): Single<ResetPassword> {
        Timber.d("resetPhoneStudentPassword")
        return loginRepository.resetPhoneStudentPassword(email)
    }

    fun resetMailStudentPassword(email: String): Single<ResetPassword> {
        Timber.d("resetMailStudentPassword")
        return loginRepository.resetMailStudentPassword(email)
    }

}
