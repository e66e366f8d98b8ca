/*
 * Exposes an HTTP failure code, or -1 for any other throwable, and an Exception wrapping the
 * throwable, each as a property and as a getter function.
 */
package io.ralsavio.job.utils.extension

import io.ralsavio.job.domain.entity.HttpCallFailureException

@get:JvmName("errorCode")
val Throwable.errorCode: Int
    get() = if (this is HttpCallFailureException) code else UNKNOWN_CODE

fun Throwable.getErrorCode(): Int = errorCode

@get:JvmName("exception")
val Throwable.exception: Exception
    get() = Exception(this)

fun Throwable.getException(): Exception = exception

private const val UNKNOWN_CODE = -1
