package io.ralsavio.job.data.datasource.database.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized
import timber.log.Timber

@Dao
abstract class UserJobFinalizedDao : BaseDao<DBUserJobFinalized> {

    override fun upsert(item: DBUserJobFinalized) {
        super.upsert(item)
    }

    fun upsertAllUserJobs(items: List<DBUserJobFinalized>) {
        Timber.d("upsertAllUserJobs - ${items.size} ")
        for (i in items) {
            Timber.d("upsertAllUserJobs - i: ${i.userJobId}")
            try {
                val id = insertOrIgnore(i)
                if (id == -1L) {
                    update(i)
                }
            } catch (e: SQLiteConstraintException) {
                update(i)
            }
        }
    }

    /**
     * Highest userJobId first.
     */
    @Query("SELECT * FROM user_jobs_finalized ORDER BY userJobId DESC")
    abstract fun getAllUserJobsFinalizedPager(): DataSource.Factory<Int, DBUserJobFinalized>

    /**
     * LIMIT applies to the single COUNT row, so the result is the number of matches. 0 means
     * absent.
     */
    @Query("SELECT COUNT(userJobId) FROM user_jobs_finalized WHERE userJobId = :userJobId LIMIT 1")
    abstract fun isUserJobInFinalizedTable(userJobId: Int): Single<Int>

    @Query("SELECT COUNT(userJobId) FROM user_jobs_finalized WHERE jobId = :jobId LIMIT 1")
    abstract fun isUserJobInFinalizedTableWithJobId(jobId: Int): Single<Int>
}
