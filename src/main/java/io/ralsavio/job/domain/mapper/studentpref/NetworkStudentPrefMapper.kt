/*
 * Maps a whole list of network StudentLikeCustomer entries to domain entries by handing each
 * element to the injected single-item mapper. The result keeps the input's order and size, and an
 * empty list yields an empty list.
 */
package io.ralsavio.job.domain.mapper.studentpref

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentLikeCustomer
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkStudentPrefMapper(
    private val networkStudentLikeCustomerMapper: Mapper<NetworkStudentLikeCustomer, StudentLikeCustomer>
) : Mapper<List<NetworkStudentLikeCustomer>, List<StudentLikeCustomer>> {

    override fun map(input: List<NetworkStudentLikeCustomer>, vararg params: String): List<StudentLikeCustomer> =
        mapStudentLikeCustomers(input)


    private fun mapStudentLikeCustomers(networkStudentLikeCustomers: List<NetworkStudentLikeCustomer>): List<StudentLikeCustomer> {
        Timber.d("mapStudentLikeCustomers")
        // params is not forwarded, so each element is mapped with no extra arguments.
        return networkStudentLikeCustomers.map { customer ->
            networkStudentLikeCustomerMapper.map(customer)
        }
    }

}
