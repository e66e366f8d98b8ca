package io.ralsavio.job.domain.entity

/**
 * Customer feedbacks
 */
data class CustomerFeedbacks (
        val customerFeedbacks: List<CustomerFeedback>
)
