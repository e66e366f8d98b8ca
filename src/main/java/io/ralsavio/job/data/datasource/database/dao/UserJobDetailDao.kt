/*
 * Job detail rows, looked up by user job id or by job id, with the inherited upsert run as one
 * transaction.
 */
package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Flowable
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetail

@Dao
abstract class UserJobDetailDao : BaseDao<DBUserJobDetail> {

    @Transaction
    override fun upsert(item: DBUserJobDetail) {
        super.upsert(item)
    }

    /**
     * Because of LIMIT 1, each emitted list holds zero or one row.
     */
    @Query("SELECT * FROM user_jobs_detail WHERE user_job_id = :userJobId LIMIT 1")
    abstract fun observeUserJobDetail(userJobId: Int): Flowable<List<DBUserJobDetail>>

    @Query("SELECT * FROM user_jobs_detail WHERE job_id = :jobId LIMIT 1")
    abstract fun observeUserJobDetailWithJobId(jobId: Int): Flowable<List<DBUserJobDetail>>
}
