/*
 * Unwraps the address list from a NetworkAddresses response and converts each entry into an
 * AddressItem, using the same defaults as the single-address network mapper.
 */
package io.ralsavio.job.domain.mapper.address

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddress
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddresses
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkAddressesMapper : Mapper<NetworkAddresses, List<AddressItem>> {
    override fun map(input: NetworkAddresses, vararg params: String): List<AddressItem> {
        // A null networkAddress list is treated as empty, so the result is an empty list rather
        // than an error.
        val networkAddressItems = input.networkAddress.orEmpty()
        return mapAddressItems(networkAddressItems)
    }

    private fun mapAddressItems(networkAddressItems: List<NetworkAddress>): List<AddressItem> {
        Timber.d("mapAddressItems")

        // Each entry gets id 0 when it has none and active false when that is missing. For
        // example, an entry with only street set maps to id 0, an empty city, zip code, country,
        // country code and type, and active false.
        val result = networkAddressItems.map { addressEntity ->
            AddressItem(
                id = addressEntity.id ?: 0,
                street = addressEntity.street.orEmpty(),
                city = addressEntity.city.orEmpty(),
                zipCode = addressEntity.zipCode.orEmpty(),
                country = addressEntity.country.orEmpty(),
                countryCode = addressEntity.countryCode.orEmpty(),
                type = addressEntity.type.orEmpty(),
                active = addressEntity.active ?: false,
            )
        }

        return result
    }
}
