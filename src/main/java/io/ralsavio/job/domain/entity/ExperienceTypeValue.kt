/*
 * Fixes the three experience kinds and the string value each carries.
 */
package io.ralsavio.job.domain.entity

enum class ExperienceTypeValue(val value: String) {
    STUDENT_JOB("student_job"),
    VOLUNTEER("volunteer"),
    INTERNSHIP_OR_ALTERNATED_TRAINING("internship_or_alternated_trainning")
}
