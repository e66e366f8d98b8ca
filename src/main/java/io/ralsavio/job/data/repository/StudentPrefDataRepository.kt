/*
 * Reads, adds and removes a student's liked customers on the RalsaVio API as RxJava Singles. It
 * uses one injected mapper for list replies and another for a single created item. Each method
 * issues one request and chains mapNetworkErrors, then defaultRetry, after any mapping. Deletion
 * returns the raw ResponseBody instead.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkLikeCustomer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentLikeCustomer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentLikeCustomers
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.PrefRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Implementation of [PrefRepository]
 */
class StudentPrefDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val networkStudentPrefMapper: Mapper<List<NetworkStudentLikeCustomer>, List<StudentLikeCustomer>>,
    private val networkStudentLikeCustomerMapper: Mapper<NetworkStudentLikeCustomer, StudentLikeCustomer>
) : PrefRepository {

    /**
     * Get the list of student's like customers from network convert to data domain
     */
    override fun getListStudentLikeCustomersFromApi(): Single<List<StudentLikeCustomer>> {
        Timber.d("getListStudentLikeCustomersFromApi")
        // The reply is a wrapper, and only its networkStudentLikeCustomer field is read and handed
        // to the list mapper. No user id is sent from here.
        return ralsaVioApi.getListStudentLikeCustomers()
            .map { mapNetworkStudentLikeCustomers(it.networkStudentLikeCustomer) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Add a like customer for a student
     */
    override fun likeStudentLikeCustomersFromApi(likeCustomerId: String): Single<StudentLikeCustomer> {
        Timber.d("likeStudentLikeCustomersFromApi")
        // The customer id is wrapped in NetworkLikeCustomer. The created entry comes back as a
        // single NetworkStudentLikeCustomer, so the single-item mapper is used here and not the
        // list one.
        return ralsaVioApi.postStudentLikeCustomers(NetworkLikeCustomer(likeCustomerId))
            .map { networkStudentLikeCustomerMapper.map(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Delete a like customer for a student
     */
    override fun deleteStudentLikeCustomersFromApi(id: String): Single<ResponseBody> {
        Timber.d("deleteStudentLikeCustomersFromApi")
        // Unlike the add call, the id goes into the request unwrapped and nothing is mapped. The
        // caller receives the raw ResponseBody and must read or close it.
        return ralsaVioApi.deleteStudentLikeCustomers(id)
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Return mapped List of StudentLikeCustomer from List of NetworkStudentLikeCustomer
     */
    private fun mapNetworkStudentLikeCustomers(
        networkStudentLikeCustomers: List<NetworkStudentLikeCustomer>
    ): List<StudentLikeCustomer> {
        // Delegates the whole list to networkStudentPrefMapper, so element order and the result
        // for an empty list are whatever that mapper produces.
        Timber.d("mapNetworkStudentLikeCustomers")
        return networkStudentPrefMapper.map(networkStudentLikeCustomers)
    }
}
