package io.ralsavio.job.utils.extension

import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory
import io.ralsavio.job.domain.entity.HttpCallFailureException
import io.ralsavio.job.domain.entity.NoNetworkException
import io.ralsavio.job.domain.entity.ServerUnreachableException
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Turns the failures of a network call into the app's own exceptions, the ones the screens tell
 * apart: an HTTP error status gives HttpCallFailureException (with its code, wrapping the
 * HttpException), a server that cannot be reached or does not answer gives
 * ServerUnreachableException, any other I/O failure gives NoNetworkException. Other errors pass
 * unchanged.
 */
fun <T : Any> Single<T>.mapNetworkErrors(): Single<T> =
    onErrorResumeNext { Single.error(it.toNetworkException()) }

/**
 * Like mapNetworkErrors, but an HttpException passes unchanged so that its error body can still
 * be read (mapErrorBody).
 */
fun <T : Any> Single<T>.mapError(): Single<T> =
    onErrorResumeNext { Single.error(if (it is HttpException) it else it.toNetworkException()) }

/**
 * The error body of the response read as a T, or null when there is none or it is not a T.
 */
fun <T> HttpException.mapErrorBody(type: Class<T>): T? =
    runCatching {
        response()?.errorBody()?.string()?.let { RetrofitFactory.moshi.adapter(type).fromJson(it) }
    }.getOrNull()

private fun Throwable.toNetworkException(): Throwable = when (this) {
    is HttpException -> HttpCallFailureException(this, code())
    is ConnectException, is SocketTimeoutException -> ServerUnreachableException(this)
    is IOException -> NoNetworkException(this)
    else -> this
}
