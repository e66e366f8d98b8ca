/*
 * Turns stored DBUserAddress rows back into AddressItem entities, one for one.
 */
package io.ralsavio.job.domain.mapper.address

import io.ralsavio.job.data.datasource.database.model.DBUserAddress
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.mapper.Mapper

/**
 * Translate DB Address model to App Address entity
 */
class DBAddressMapper : Mapper<List<DBUserAddress>, List<AddressItem>> {
    override fun map(input: List<DBUserAddress>, vararg params: String): List<AddressItem> {
        // toInt reverses the toString used when rows are written, so id "7" becomes 7. An id that
        // is not a decimal Int throws NumberFormatException and aborts the whole list. Text fields
        // and active are copied as stored.
        return input.map { dbAddress ->
            AddressItem(
                id = dbAddress.id.toInt(),
                street = dbAddress.street,
                city = dbAddress.city,
                zipCode = dbAddress.zipCode,
                country = dbAddress.country,
                countryCode = dbAddress.countryCode,
                type = dbAddress.type,
                active = dbAddress.active,
            )
        }
    }
}
