package io.ralsavio.job.domain.mapper.address

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddress
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.mapper.Mapper

class AddressDataToNetworkMapper : Mapper<AddressItem, NetworkAddress> {
    /**
     * The ids (@id, @type, id) are always sent as null; only the address fields and the active
     * flag come from the item.
     */
    override fun map(input: AddressItem, vararg params: String): NetworkAddress =
        NetworkAddress(
            addressId = null,
            addressType = null,
            id = null,
            street = input.street,
            city = input.city,
            zipCode = input.zipCode,
            country = input.country,
            countryCode = input.countryCode,
            type = input.type,
            active = input.active,
        )
}
