/*
 * List form of single-address storage mapping: each AddressItem becomes a DBUserAddress row.
 */
package io.ralsavio.job.domain.mapper.address

import io.ralsavio.job.data.datasource.database.model.DBUserAddress
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.mapper.Mapper

class AddressesDataDbMapper : Mapper<List<AddressItem>, List<DBUserAddress>> {
    /**
     * Each row takes its userId from StudentSession.currentUser as it is built, falling back to 0
     * when there is none. The id is stored as a String and null text fields become empty strings.
     * An empty input gives an empty list.
     */
    override fun map(input: List<AddressItem>, vararg params: String): List<DBUserAddress> =
        input.map { addressItem ->
            DBUserAddress(
                id = addressItem.id.toString(),
                userId = StudentSession.currentUser?.id ?: 0,
                street = addressItem.street.orEmpty(),
                city = addressItem.city.orEmpty(),
                zipCode = addressItem.zipCode.orEmpty(),
                country = addressItem.country.orEmpty(),
                countryCode = addressItem.countryCode.orEmpty(),
                type = addressItem.type.orEmpty(),
                active = addressItem.active,
            )
        }
}
