/*
 * Gives job repositories a shared step that turns a NetworkUserJobDetail into a UserJobDetail with
 * an injected mapper.
 */
package io.ralsavio.job.data.repository

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobDetail
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

abstract class BaseUserJobRepository(
    private val networkUserJobDetailMapper: Mapper<NetworkUserJobDetail, UserJobDetail>
){

    /**
     * Protected, so only subclasses call it; it logs, then delegates to the mapper.
     */
    protected fun mapNetworkUserJobDetail(networkUserJobDetail: NetworkUserJobDetail): UserJobDetail {
        Timber.d("mapNetworkUserJobDetail")
        return networkUserJobDetailMapper.map(networkUserJobDetail)
    }
}
