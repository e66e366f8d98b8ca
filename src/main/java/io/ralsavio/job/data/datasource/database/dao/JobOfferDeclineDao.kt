/*
 * Stores declined job offers. The first copy of a key is kept on insert, removals match by key,
 * and observers get the full list each time the table changes.
 */
package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBJobOfferDecline

/**
 * Data Access Object for the job_offer_decline table.
 */
@Dao
interface JobOfferDeclineDao {

    @Query("SELECT * FROM job_offer_decline")
    fun observeAllJobOfferDecline(): Flowable<List<DBJobOfferDecline>>

    /**
     * Under IGNORE, a decline whose key is already stored is skipped, and the Single then emits -1
     * instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertJobOfferDecline(dbJobOfferDecline: DBJobOfferDecline): Single<Long>

    @Delete
    fun remove(dbJobOfferDecline: DBJobOfferDecline)
}
