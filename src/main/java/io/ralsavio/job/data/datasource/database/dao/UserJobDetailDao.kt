package io.ralsavio.job.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetail

@Dao
abstract class UserJobDetailDao : BaseDao<DBUserJobDetail> {

    /**
     * Delegates to BaseDao.upsert: insert, then update when the insert was ignored.
     */
    override fun upsert(item: DBUserJobDetail) {
        super.upsert(item)
    }

    /**
     * Emits an empty list when there is no detail for this userJobId.
     */
    @Query("SELECT * FROM user_job_details WHERE userJobId = :userJobId")
    abstract fun observeUserJobDetail(userJobId: Int): Flowable<List<DBUserJobDetail>>

    @Query("SELECT * FROM user_job_details WHERE jobId = :jobId")
    abstract fun observeUserJobDetailWithJobId(jobId: Int): Flowable<List<DBUserJobDetail>>
}
