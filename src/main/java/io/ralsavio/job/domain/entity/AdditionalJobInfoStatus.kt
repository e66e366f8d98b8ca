package io.ralsavio.job.domain.entity

/**
 * The status ("seen", "filled") to record for one additional job info.
 */
data class AdditionalJobInfoStatus(
    val additionalJobInfoId: String,
    val status: String,
)
