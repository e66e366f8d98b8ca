/*
 * Carries a customer's external name and a logo string, both non-null.
 */
package io.ralsavio.job.domain.entity

data class FromCustomer(
    val externalName: String,
    val logo: String
)
