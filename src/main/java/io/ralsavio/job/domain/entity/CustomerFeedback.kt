package io.ralsavio.job.domain.entity

import java.util.Date

/**
 * Customer Feedback
 */
data class CustomerFeedback (
        val feedback: String,
        val fromCustomer: FromCustomer,
        val score: Float,
        val created: Date
)
