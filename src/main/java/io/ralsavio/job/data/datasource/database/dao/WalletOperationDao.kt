package io.ralsavio.job.data.datasource.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBWalletOperation

@Dao
interface WalletOperationDao {

    /**
     * The source is invalidated on any change to wallet_operation, so paging reloads after
     * insertAll or deleteAll.
     */
    @Query("SELECT * FROM wallet_operation")
    fun getPagingWalletOperations(): PagingSource<Int, DBWalletOperation>

    /**
     * REPLACE overwrites operations already stored under the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(dbWalletOperations: List<DBWalletOperation>)

    @Query("SELECT COUNT() FROM wallet_operation")
    fun getCount(): Single<Int>

    @Query("DELETE FROM wallet_operation")
    fun deleteAll()
}
