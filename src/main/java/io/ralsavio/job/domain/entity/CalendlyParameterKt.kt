/*
 * Keeps private constants holding the two interview JSON key names.
 */
@file:JvmName("CalendlyParameterKt")

package io.ralsavio.job.domain.entity

private const val INTERVIEW_CONFIRMATION = "interview_confirmation"

private const val INTERVIEW_RESCHEDULE = "interview_reschedule"
