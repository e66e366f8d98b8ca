/*
 * Room access to stored user addresses. Single and batch inserts replace any row whose key already
 * exists, and deletes match by primary key.
 */
package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import io.ralsavio.job.data.datasource.database.model.DBUserAddress

@Dao
interface AddressDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAddress(dbUserAddresses: DBUserAddress)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAllAddresses(dbUserAddresses: List<DBUserAddress>)

    /**
     * Removes the row whose primary key matches. If no row matches, the table is left unchanged.
     */
    @Delete
    fun deleteAddress(dbUserAddresses: DBUserAddress)

    /**
     * Emits again after every change to user_address.
     */
    @Query("SELECT * FROM user_address")
    fun observeAllAddresses(): Flowable<List<DBUserAddress>>
}
