/*
 * In-progress user jobs. A batch upsert can first prune rows missing from the batch, and single
 * jobs can be deleted. The table also provides a paged list ordered by job date, count-based
 * presence checks, and a single-row fetch.
 */
package io.ralsavio.job.data.datasource.database.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBUserJobInProgress
import timber.log.Timber

@Dao
abstract class UserJobInProgressDao : BaseDao<DBUserJobInProgress> {

    @Transaction
    override fun upsert(item: DBUserJobInProgress) {
        super.upsert(item)
    }

    @Transaction
    open fun upsertAllUserJobs(items: List<DBUserJobInProgress>, shouldDelete: Boolean = false) {
        Timber.d("upsertAllUserJobs - ${items.size} ")
        // The prune removes rows whose id is NOT in the batch. With stored ids 1, 2 and 3 and
        // items 2 and 4, row 2 is kept and updated and 4 is inserted. An empty batch clears the
        // table, since NOT IN an empty list matches every row.
        if (shouldDelete) {
            Timber.d("upsertAllUserJobs - delete item")
            this.deleteAllUserJobsInProgressByIds(items.map { it.userJobId })
        }
        for (i in items) {
            Timber.d("upsertAllUserJobs - i: ${i.userJobId}")
            try {
                val id = insertOrIgnore(i)
                if (id == -1L) {
                    update(i)
                }
            } catch (e: SQLiteConstraintException) {
                // A constraint error on insert falls back to update, so one item cannot abort the
                // transaction.
                update(i)
            }
        }
    }

    /**
     * Deletes one job by its in-progress id. If no row matches, the table is left unchanged.
     */
    @Query("DELETE FROM user_jobs_in_progress WHERE user_job_id_in_progress = :id ")
    abstract fun deleteUserJobsInProgressById(id: Int)

    @Query("DELETE FROM user_jobs_in_progress WHERE user_job_id_in_progress NOT IN (:ids)")
    abstract fun deleteAllUserJobsInProgressByIds(ids: List<Int>)

    /**
     * Pages are served oldest job_date first.
     */
    @Query("SELECT * FROM user_jobs_in_progress ORDER BY job_date ASC")
    abstract fun getAllUserJobsInProgressPager(): DataSource.Factory<Int, DBUserJobInProgress>

    /**
     * COUNT yields a single row. 0 means the job is absent.
     */
    @Query("SELECT COUNT(*) from user_jobs_in_progress where user_job_id_in_progress = :userJobId ")
    abstract fun isUserJobInProgressTable(userJobId: Int): Single<Int>

    @Query("SELECT COUNT(*) from user_jobs_in_progress where job_id = :jobId ")
    abstract fun isUserJobInProgressTableWithJobId(jobId: Int): Single<Int>


    /**
     * If no row matches, the Single fails instead of emitting.
     */
    @Query("SELECT * FROM user_jobs_in_progress where user_job_id_in_progress = :userJobId LIMIT 1")
    abstract fun getUserJobsInProgress(userJobId: Int): Single<DBUserJobInProgress>
}
