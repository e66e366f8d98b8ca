/*
 * Converts one NetworkAddress from the API into an AddressItem, filling gaps with defaults.
 */
package io.ralsavio.job.domain.mapper.address

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddress
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.mapper.Mapper

class NetworkAddressMapper : Mapper<NetworkAddress, AddressItem> {
    /**
     * A missing id becomes 0, a missing active becomes false, and null text fields become empty
     * strings, so the item holds no nulls.
     */
    override fun map(input: NetworkAddress, vararg params: String): AddressItem =
        AddressItem(
            id = input.id ?: 0,
            street = input.street.orEmpty(),
            city = input.city.orEmpty(),
            zipCode = input.zipCode.orEmpty(),
            country = input.country.orEmpty(),
            countryCode = input.countryCode.orEmpty(),
            type = input.type.orEmpty(),
            active = input.active ?: false,
        )
}
