/*
 * Copies a domain AdditionalJobInfoStatus into its network model, renaming status to infoStatus.
 * The extra params are ignored.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAdditionalJobInfoStatus
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.domain.mapper.Mapper

class AdditionalJobInfoStatusToNetworkMapper:Mapper<AdditionalJobInfoStatus, NetworkAdditionalJobInfoStatus>{
    override fun map(input: AdditionalJobInfoStatus,
     vararg params: String
    ) = NetworkAdditionalJobInfoStatus(
        additionalJobInfoId = input.additionalJobInfoId,
        infoStatus = input.status,
    )

}
