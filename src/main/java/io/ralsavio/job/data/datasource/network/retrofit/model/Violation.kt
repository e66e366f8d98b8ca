package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

/**
 * A violation reported for a property of a request
 */
data class Violation(
    @Json(name = "propertyPath") val propertyPath: String,
    @Json(name = "message") val message: String,
    @Json(name = "code") val code: String?
) {
    /**
     * Property paths a violation can refer to
     */
    enum class PropertyPathType(val type: String) {
        /**
         * type holds the raw string form of a propertyPath value.
         */
        SIRET("siret")
    }

    /**
     * code holds the raw string form of a violation code. Violation.code itself may be null.
     */
    enum class ViolationCode(val code: String) {
        ERROR_HIDDEN_SIRET("error_hidden_siret"),
        ERROR_EXPIRED_SIRET("error_expired_siret"),
        ERROR_UNKNOWN_SIRET("error_unknown_siret")
    }
}
