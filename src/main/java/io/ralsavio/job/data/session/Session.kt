/*
 * Declares the session contract: storing a token and a user, saving them, checking or loading
 * login state, observing the user, and tearing down or logging out.
 */
package io.ralsavio.job.data.session

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.core.Flowable
import io.ralsavio.job.domain.entity.AccessToken
import io.ralsavio.job.domain.entity.User

/**
 * Interface defining the session operations in one place.
 */
interface Session {

    /**
     * Setters return the session so calls can be chained.
     */
    fun setCurrentToken(currentToken: AccessToken): Session

    fun save()

    fun isOpened(): Boolean?

    fun destroy()
    fun logout(
        redirectToLogin: Boolean,
        activity: AppCompatActivity? = null,
    )

    fun setCurrentUser(user: User?): Session
    fun observeCurrentUser(): Flowable<User>?
    fun getCurrentToken(): String?

    fun getCurrentUser(): User?
}
