/*
 * Defines the user_address table, which holds addresses tied to a user row through user_id. The
 * foreign key points at TABLE_USER_ID of DBUserEmbedded and cascades both ways. Deleting a user
 * deletes its addresses, and changing a user's id rewrites user_id here. An explicitly named index
 * on user_id supports the lookups DBUser runs to fill its address list.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

const val TABLE_USER_ADDRESS_TABLE_NAME = "user_address"
const val TABLE_USER_ADDRESS_ID = "id"
const val TABLE_USER_ADDRESS_USER_ID = "user_id"
const val TABLE_USER_ADDRESS_STREET = "street"
const val TABLE_USER_ADDRESS_CITY = "city"
const val TABLE_USER_ADDRESS_ZIP_CODE = "zip_code"
const val TABLE_USER_ADDRESS_COUNTRY = "country"
const val TABLE_USER_ADDRESS_COUNTRY_CODE = "country_code"
const val TABLE_USER_ADDRESS_TYPE = "type"
const val TABLE_USER_ADDRESS_ACTIVE = "active"

/**
 * This resolves to index_user_address_user_id, which is the index_<table>_<column> pattern.
 */
const val INDEX_USER_USER_ADDRESS_USER_ID = "index_${TABLE_USER_ADDRESS_TABLE_NAME}_${TABLE_USER_ADDRESS_USER_ID}"

@Entity(tableName = TABLE_USER_ADDRESS_TABLE_NAME,
    foreignKeys = [ForeignKey(entity = DBUserEmbedded::class, parentColumns = [TABLE_USER_ID], childColumns = [TABLE_USER_ADDRESS_USER_ID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [
        Index(value = [TABLE_USER_ADDRESS_USER_ID], name = INDEX_USER_USER_ADDRESS_USER_ID)
    ]
)
/**
 * id is a caller-supplied string key; userId defaults to 0 and must match an existing user row, or
 * the foreign key rejects the insert.
 */
class DBUserAddress(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = TABLE_USER_ADDRESS_ID)
    var id: String = "",
    @ColumnInfo(name = TABLE_USER_ADDRESS_USER_ID)
    var userId: Int = 0,
    @ColumnInfo(name = TABLE_USER_ADDRESS_STREET)
    var street: String = "",
    @ColumnInfo(name = TABLE_USER_ADDRESS_CITY)
    var city: String = "",
    @ColumnInfo(name = TABLE_USER_ADDRESS_ZIP_CODE)
    var zipCode: String = "",
    @ColumnInfo(name = TABLE_USER_ADDRESS_COUNTRY)
    var country: String = "",
    @ColumnInfo(name = TABLE_USER_ADDRESS_COUNTRY_CODE)
    var countryCode: String = "",
    @ColumnInfo(name = TABLE_USER_ADDRESS_TYPE)
    var type: String = "",
    @ColumnInfo(name = TABLE_USER_ADDRESS_ACTIVE)
    var active: Boolean = false
)
