/*
 * Room entity holding the previous and next page keys for one wallet operation; operationId is the
 * primary key, so each operation has at most one key row.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TABLE_WALLET_OPERATION_REMOTE_KEY)
class DBWalletOperationRemoteKey(
    @PrimaryKey
    @ColumnInfo(name = TABLE_WALLET_OPERATION_REMOTE_KEY_ID) val operationId: Long,
    @ColumnInfo(name = TABLE_WALLET_OPERATION_REMOTE_KEY_PREV) val prevKey: Int?,
    @ColumnInfo(name = TABLE_WALLET_OPERATION_REMOTE_KEY_NEXT) val nextKey: Int?
)
