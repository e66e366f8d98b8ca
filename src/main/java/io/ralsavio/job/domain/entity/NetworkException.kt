package io.ralsavio.job.domain.entity

/**
 * Generic network exception.
 */
open class NetworkException(error: Throwable) : RuntimeException(error)
