/*
 * A network failure that also keeps an integer code next to the wrapped cause.
 */
package io.ralsavio.job.domain.entity

class HttpCallFailureException(error: Throwable, val code: Int):NetworkException(error)
