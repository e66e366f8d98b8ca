/*
 * Pairs an additional job info id with its status text, both optional, under snake_case JSON keys.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkAdditionalJobInfoStatus(
    @Json(name = "additional_job_info_id")
    val additionalJobInfoId: String?,
    @Json(name = "info_status")
    val infoStatus: String?
)
