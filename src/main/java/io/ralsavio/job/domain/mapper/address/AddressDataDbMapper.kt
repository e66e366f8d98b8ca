/*
 * Turns one AddressItem into a DBUserAddress row for local storage.
 */
package io.ralsavio.job.domain.mapper.address

import io.ralsavio.job.data.datasource.database.model.DBUserAddress
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.mapper.Mapper

class AddressDataDbMapper : Mapper<AddressItem, DBUserAddress> {
    /**
     * The Int id is stored as a String, and null text fields become empty strings. userId comes
     * from the session's current user, or 0 when no user is set. For example, an item with id 7
     * and a null city gives id "7" and city "".
     */
    override fun map(input: AddressItem, vararg params: String): DBUserAddress =
        DBUserAddress(
            id = input.id.toString(),
            userId = StudentSession.currentUser?.id ?: 0,
            street = input.street.orEmpty(),
            city = input.city.orEmpty(),
            zipCode = input.zipCode.orEmpty(),
            country = input.country.orEmpty(),
            countryCode = input.countryCode.orEmpty(),
            type = input.type.orEmpty(),
            active = input.active,
        )
}
