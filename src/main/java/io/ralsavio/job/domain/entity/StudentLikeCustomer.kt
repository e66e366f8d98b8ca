/*
 * Immutable record pairing a customer's details with a like type string and a count of jobs done.
 */
package io.ralsavio.job.domain.entity

data class StudentLikeCustomer(
    val id: String,
    val type: String,
    val customer: Customer,
    val countJobDone: Int
) {
    data class Customer(
        val addressId: String,
        val id: Int,
        val externalName: String,
        val logo: String?
    )

    /**
     * Maps each like state to its lowercase string value.
     */
    enum class StudentLikeType(val value: String) {
        UNLIKED("unliked"),
        LIKED("liked");
    }
}
