/*
 * Declares login, yielding an AccessToken, and two password-reset calls, each as one RxJava
 * Single.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.AccessToken
import io.ralsavio.job.domain.entity.ResetPassword

interface LoginRepository {
    fun login(email: String, password: String, applicationType: String): Single<AccessToken>

    fun resetMailStudentPassword(email: String) : Single<ResetPassword>

    /**
     * Takes an email argument even though it is the phone reset.
     */
    fun resetPhoneStudentPassword(email: String) : Single<ResetPassword>
}
