package io.ralsavio.job.domain.mapper.address

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddress
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.mapper.Mapper

class AddressesDataToNetworkMapper : Mapper<List<AddressItem>, List<NetworkAddress>> {
    /**
     * Unlike AddressDataToNetworkMapper, the item id is sent as id, so that the server knows which
     * address each active flag is for; @id and @type stay null.
     */
    override fun map(input: List<AddressItem>, vararg params: String): List<NetworkAddress> =
        input.map { addressItem ->
            NetworkAddress(
                addressId = null,
                addressType = null,
                id = addressItem.id,
                street = addressItem.street,
                city = addressItem.city,
                zipCode = addressItem.zipCode,
                country = addressItem.country,
                countryCode = addressItem.countryCode,
                type = addressItem.type,
                active = addressItem.active,
            )
        }
}
