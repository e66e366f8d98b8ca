/*
 * Converts one network NetworkStudentLikeCustomer into the domain StudentLikeCustomer. It copies
 * id, type and countJobDone directly and hands the nested customer to mapCustomer, which copies
 * its four fields. The class holds no state, and params is not read.
 */
package io.ralsavio.job.domain.mapper.studentpref

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentLikeCustomer
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkStudentLikeCustomerMapper : Mapper<NetworkStudentLikeCustomer, StudentLikeCustomer> {

    override fun map(input: NetworkStudentLikeCustomer, vararg params: String) =
        StudentLikeCustomer(
            id = input.id,
            customer = mapCustomer(input.customer),
            type = input.type,
            countJobDone = input.countJobDone
        )

    /**
     * Logs through Timber on every call, so mapping a list of n entries logs n lines.
     */
    private fun mapCustomer(networkStudentLikeCustomers: NetworkStudentLikeCustomer.Customer): StudentLikeCustomer.Customer {
        Timber.d("mapCustomer")
        return StudentLikeCustomer.Customer(
            addressId = networkStudentLikeCustomers.addressId,
            id = networkStudentLikeCustomers.id,
            externalName = networkStudentLikeCustomers.externalName,
            logo = networkStudentLikeCustomers.logo)
    }

}
