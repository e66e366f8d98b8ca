package io.ralsavio.job.domain.interactor

import android.annotation.SuppressLint
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.User
import timber.log.Timber

/**
 * The type Base user interactor.
 *
 * @param ralsaVioApi the student pop api
 */
open class BaseUserInteractor(ralsaVioApi: RalsaVioApi) : BaseInteractor(ralsaVioApi) {

    /*
    * MARK: - PROTECTED METHOD
    */
    protected fun getUserId() = StudentSession.currentUser?.id ?: 0

    /**
     * Update user.
     *
     * @param user the user
     */
    @SuppressLint("CheckResult")
    protected fun updateUser(user: User) {
        Timber.d("updateUser")
        // The in-memory session is set before the user is persisted, so readers of StudentSession
        // see the new user from this point on.
        StudentSession.currentUser = user
        userRepository.saveUser(user)
    }
}
