/*
 * Wraps a Throwable as a NetworkException subtype by passing it to the parent constructor.
 */
package io.ralsavio.job.domain.entity

class ServerUnreachableException(error: Throwable) : NetworkException(error)
