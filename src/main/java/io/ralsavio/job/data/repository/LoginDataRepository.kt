/*
 * Implements LoginRepository with RalsaVioApi calls: a password-grant login that yields an
 * AccessToken and two student password resets, by phone and by mail, that yield a ResetPassword.
 * Each call maps its network model through an injected Mapper and ends with mapNetworkErrors and
 * then defaultRetry. The reset calls add a recovery step that turns HTTP error responses into
 * ResetPassword values when their body can be parsed, so callers receive those server replies as
 * data rather than as errors.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAccessToken
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkResetPassword
import io.ralsavio.job.domain.entity.AccessToken
import io.ralsavio.job.domain.entity.ResetPassword
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.LoginRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapError
import io.ralsavio.job.utils.extension.mapErrorBody
import io.ralsavio.job.utils.extension.mapNetworkErrors
import retrofit2.HttpException
import timber.log.Timber

class LoginDataRepository constructor(
    private val ralsaVioApi: RalsaVioApi,
    private val networkAccessTokenMapper: Mapper<NetworkAccessToken, AccessToken>,
    private val networkResetPasswordMapper: Mapper<NetworkResetPassword, ResetPassword>
) : LoginRepository {

    companion object {
        /**
         * Sent as the grant type in login, selecting the password grant that pairs with the email
         * and password arguments.
         */
        const val GRANT_TYPE_PASSWORD = "password"
    }

    override fun login(email: String, password: String, applicationType: String): Single<AccessToken> {
        Timber.d("login")
        // Arguments go positionally in this order: grant type, client id, client secret, email,
        // password, application type.
        return ralsaVioApi.postLogin(
            GRANT_TYPE_PASSWORD,
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET",
            email,
            password,
            applicationType
        )
            .map { mapNetworkAccessToken(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun resetPhoneStudentPassword(email: String): Single<ResetPassword> {
        Timber.d("resetPhoneStudentPassword")
        return ralsaVioApi.deletePhonePasswordStudent(email)
            .mapError()
            // HTTP error responses carry a NetworkResetPassword body
            .onErrorResumeNext { exception ->
                if (exception is HttpException && exception.code() >= 400) {
                    // Only errors that are still HttpException after mapError and have status 400
                    // or above are recovered. For example, a 404 whose body parses becomes a
                    // normal emission, while a 404 with an unparseable body becomes an
                    // IllegalStateException.
                    exception.mapErrorBody(NetworkResetPassword::class.java)
                        ?.let { body -> Single.just(body) }
                        ?: Single.error<NetworkResetPassword>(IllegalStateException("Failed mapping http body"))
                } else {
                    // Other errors, such as I/O failures, and HTTP codes below 400 pass through
                    // unchanged to mapNetworkErrors.
                    Single.error(exception)
                }
            }
            .map { mapNetworkResetPassword(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }


    /**
     * Same flow as resetPhoneStudentPassword but against the mail endpoint, so any change to the
     * recovery step has to be made in both methods.
     */
    override fun resetMailStudentPassword(email: String): Single<ResetPassword> {
        Timber.d("resetMailStudentPassword")
        return ralsaVioApi.deleteMailPasswordStudent(email)
            .mapError()
            // HTTP error responses carry a NetworkResetPassword body
            .onErrorResumeNext { exception ->
                if (exception is HttpException && exception.code() >= 400) {
                    exception.mapErrorBody(NetworkResetPassword::class.java)
                        ?.let { body -> Single.just(body) }
                        ?: Single.error<NetworkResetPassword>(IllegalStateException("Failed mapping http body"))
                } else {
                    Single.error(exception)
                }
            }
            .map { mapNetworkResetPassword(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Runs inside map, so a mapper exception becomes an error on the login Single.
     */
    private fun mapNetworkAccessToken(networkAccessToken: NetworkAccessToken): AccessToken {
        Timber.d("mapNetworkAccessToken")
        return networkAccessTokenMapper.map(networkAccessToken)
    }

    private fun mapNetworkResetPassword(networkResetPassword: NetworkResetPassword): ResetPassword {
        Timber.d("mapNetworkResetPassword")
        return networkResetPasswordMapper.map(networkResetPassword)
    }
}
