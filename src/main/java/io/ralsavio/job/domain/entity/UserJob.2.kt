package io.ralsavio.job.domain.entity

/**
 * Unlike the UserJobDetail version, the receiver is non-null; null jobTypes gives false.
 */
val UserJob.isStudentHoursDeclarationType: Boolean
    get() = this.jobTypes?.contains(JobOfferType.TYPE_STUDENT_HOURS_DECLARATION.type) ?: false

val UserJob.isPoolCreationType: Boolean
    get() = this.jobTypes?.contains(JobOfferType.TYPE_POOL_CREATION.type) ?: false
