package io.ralsavio.job.utils.extension

import io.ralsavio.job.domain.entity.HttpCallFailureException

/**
 * Anything other than an HTTP call failure maps to -1.
 */
val Throwable.errorCode: Int
    get() = if (this is HttpCallFailureException) code else UNKNOWN_CODE

/**
 * Always wraps in a new Exception whose cause is this, even when this is already one.
 */
val Throwable.exception: Exception
    get() = Exception(this)

private const val UNKNOWN_CODE = -1
