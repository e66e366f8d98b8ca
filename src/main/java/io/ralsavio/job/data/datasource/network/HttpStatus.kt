/*
 * HTTP status codes as compile-time constants, so they can be compared with response codes or used
 * as when branches.
 */
package io.ralsavio.job.data.datasource.network

/**
 * http status const
 */
object HttpStatus {
    const val SC_OK = 200
    const val SC_NO_CONTENT = 204
    const val SC_RESET_CONTENT = 205
    const val SC_BAD_REQUEST = 400
    const val SC_UNAUTHORIZED = 401
    const val SC_NOT_FOUND = 404
    const val SC_CONFLICT = 409
    const val SC_UNPROCESSABLE_ENTITY = 422
    const val SC_SERVICE_UNAVAILABLE = 503
}
