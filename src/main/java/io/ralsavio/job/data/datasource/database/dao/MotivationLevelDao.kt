/*
 * Keeps motivation levels as a replaceable set. The batch insert overwrites rows with matching
 * keys, the delete clears the table, and observers receive the full list.
 */
package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import io.ralsavio.job.data.datasource.database.model.DBMotivationLevel

@Dao
interface MotivationLevelDao {

    @Query("SELECT * FROM motivation_level")
    fun observeMotivationLevels(): Flowable<List<DBMotivationLevel>>

    /**
     * Stored rows that are absent from the list are kept, so clear the table first to replace the
     * whole set.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateMotivationLevels(dbMotivationLevels: List<DBMotivationLevel>)

    @Query("DELETE FROM motivation_level")
    fun deleteAllMotivationLevels()
}
