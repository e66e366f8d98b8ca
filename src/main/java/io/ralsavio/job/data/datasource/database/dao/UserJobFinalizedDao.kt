/*
 * Finalized user jobs. Single and batch upserts run as transactions, the jobs can be read as a
 * paged list, and presence can be checked by count for a user job id or a job id.
 */
package io.ralsavio.job.data.datasource.database.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized
import timber.log.Timber

@Dao
abstract class UserJobFinalizedDao : BaseDao<DBUserJobFinalized> {

    @Transaction
    override fun upsert(item: DBUserJobFinalized) {
        super.upsert(item)
    }

    /**
     * The whole batch commits together. Each item goes through the same insert-then-update step as
     * upsert.
     */
    @Transaction
    open fun upsertAllUserJobs(items: List<DBUserJobFinalized>) {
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
     * Latest date_begin first.
     */
    @Query("SELECT * FROM user_jobs_finalized ORDER BY date_begin DESC")
    abstract fun getAllUserJobsFinalizedPager(): DataSource.Factory<Int, DBUserJobFinalized>

    /**
     * The result is the number of matches. 0 means absent.
     */
    @Query("SELECT COUNT(*) FROM user_jobs_finalized WHERE user_job_id_finalized = :userJobId ")
    abstract fun isUserJobInFinalizedTable(userJobId: Int): Single<Int>

    /**
     * Presence check keyed on job_id. For example, two finalized rows sharing a job id give 2.
     */
    @Query("SELECT COUNT(*) FROM user_jobs_finalized WHERE job_id = :jobId ")
    abstract fun isUserJobInFinalizedTableWithJobId(jobId: Int): Single<Int>
}
