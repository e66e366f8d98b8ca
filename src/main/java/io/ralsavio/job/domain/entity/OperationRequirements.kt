/*
 * Pairs each requirement constant with its lowercase string key.
 */
package io.ralsavio.job.domain.entity

enum class OperationRequirements(val requirement: String) {
    REQUIRED_QUIZ("required_quiz")
}
