/*
 * Stores paging remote keys for wallet operations. Keys are replaced in batch, fetched one by one
 * by operation id, and cleared all together.
 */
package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.ralsavio.job.data.datasource.database.model.DBWalletOperationRemoteKey

@Dao
interface WalletOperationRemoteKeyDao {

    /**
     * Blocking lookup that returns null when no key is stored for the id.
     */
    @Query("SELECT * FROM wallet_operation_remote_key WHERE id = :walletOperationId")
    fun getRemoteKeysByWalletOperationId(walletOperationId: Long): DBWalletOperationRemoteKey?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(remoteKey: List<DBWalletOperationRemoteKey>)

    @Query("DELETE FROM wallet_operation_remote_key")
    fun deleteAll()
}
