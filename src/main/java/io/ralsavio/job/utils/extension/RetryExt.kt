/*
 * Adds one shared retry policy to Single, Observable and Flowable. Each error is paired with an
 * attempt number from 1 to 4, and manageRetry decides whether that error may be retried. A retried
 * attempt resubscribes after a delay that grows linearly with the attempt number. If manageRetry
 * throws, the retry loop ends and the subscriber receives that throw as the stream's error.
 */
package io.ralsavio.job.utils.extension

import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.data.datasource.network.NetworkConstant
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Retries only 503 errors, at most three times: the fourth error gets the count 4, which
 * manageRetry passes on.
 */
fun <T : Any> Single<T>.defaultRetry(): Single<T> {
    // Zipping each error with the next number of the range gives the attempt count. A throw inside
    // the zipper errors the handler stream, which retryWhen passes downstream.
    return retryWhen { it
        .zipWith(Flowable.range(1, 4), BiFunction<Throwable, Int, Int> { error, retryCount ->
            manageRetry(error, retryCount)
        })
        .flatMap {
            // The delay is linear in the count, so the second retry waits twice as long as the
            // first and the third waits three times as long.
            val timer = it * NetworkConstant.DELAY_AMOUNT * NetworkConstant.DEFAULT_BACKOFF_MULTIPLIER
            Timber.d("defaultRetry - timer $timer")
            Flowable.timer(timer, TimeUnit.MILLISECONDS)
        }
    }
}

/**
 * Same policy as the Single version, using Observable's range and timer.
 */
fun <T : Any> Observable<T>.defaultRetry(): Observable<T> {
    return retryWhen { it
        .zipWith(Observable.range(1, 4), BiFunction<Throwable, Int, Int> { error, retryCount ->
            manageRetry(error, retryCount)
        })
        .flatMap {
            val timer = it * NetworkConstant.DELAY_AMOUNT * NetworkConstant.DEFAULT_BACKOFF_MULTIPLIER
            Timber.d("defaultRetry - timer $timer")
            Observable.timer(timer, TimeUnit.MILLISECONDS)
        }
    }
}

/**
 * Same policy again, for backpressured Flowable sources.
 */
fun <T : Any> Flowable<T>.defaultRetry(): Flowable<T> {
    return retryWhen { it
        .zipWith(Flowable.range(1, 4), BiFunction<Throwable, Int, Int> { error, retryCount ->
            manageRetry(error, retryCount)
        })
        .flatMap {
            val timer = it * NetworkConstant.DELAY_AMOUNT * NetworkConstant.DEFAULT_BACKOFF_MULTIPLIER
            Timber.d("defaultRetry - timer $timer")
            Flowable.timer(timer, TimeUnit.MILLISECONDS)
        }
    }
}

// Only 503 errors are retried; any other error is rethrown.
@Throws(Throwable::class)
private fun manageRetry(error: Throwable, retryCount: Int): Int {
    Timber.d("manageRetry - retryCount: $retryCount")
    // A 503 whose count is above DEFAULT_MAX_RETRY_COUNT falls through to the last branch and is
    // rethrown. The 401 branch differs only in its log line. The count returned here becomes the
    // delay factor.
    return if (error.getErrorCode() == HttpStatus.SC_SERVICE_UNAVAILABLE && retryCount <= NetworkConstant.DEFAULT_MAX_RETRY_COUNT) {
        Timber.d("manageRetry - retryCount")
        retryCount
    } else if (error.getErrorCode() == HttpStatus.SC_UNAUTHORIZED) {
        Timber.d("manageRetry - unauthorized")
        throw error
    } else {
        Timber.d("manageRetry - throw error")
        throw error
    }
}
