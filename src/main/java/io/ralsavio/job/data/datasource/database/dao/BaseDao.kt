/*
 * Generic Room write operations shared by the job DAOs. Upsert is built from an insert that is
 * ignored on conflict, followed by an update, and the subclasses wrap it in a transaction.
 */
package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import timber.log.Timber

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(items: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(items: List<T>)

    @Delete
    fun delete(item: T)

    fun upsert(item: T) {
        Timber.d("upsert")
        val id = insertOrIgnore(item)
        // With IGNORE, the insert returns -1 when the key already exists. Only then is the stored
        // row overwritten by update, so a new row is written once.
        if (id == -1L) {
            update(item)
        }
    }
}
