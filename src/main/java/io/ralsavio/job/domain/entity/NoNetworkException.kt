package io.ralsavio.job.domain.entity

/**
 * Exception thrown when user doesn't have network connection.
 */
class NoNetworkException(error: Throwable) : NetworkException(error)
