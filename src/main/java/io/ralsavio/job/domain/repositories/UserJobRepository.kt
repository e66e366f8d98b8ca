/*
 * Declares userJob access across network and local store. The network calls yield a UserJobDetail
 * or a page of UserJobs as RxJava Singles. The save and update methods take the same types, so
 * results can be written straight into the store. Local reads come as Paging DataSource factories,
 * Flowable detail streams, Int existence checks and synchronous counts.
 */
package io.ralsavio.job.domain.repositories

import androidx.paging.DataSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.domain.entity.ExpenseReport
import io.ralsavio.job.domain.entity.QuizTurnCount
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.UserJobReportHour
import okhttp3.ResponseBody

interface UserJobRepository {

    /**
     * This and the next four sends each yield the refreshed UserJobDetail, which has the type
     * saveUserJobDetail takes.
     */
    fun sendUserJobReportHour(userJobId: Int, userJobReportHour: UserJobReportHour): Single<UserJobDetail>

    fun sendExpenseReport(userJobId: Int, expenseReport: ExpenseReport): Single<UserJobDetail>

    fun sendReportExtraHour(userJobId: Int, billing: BillingInfos): Single<UserJobDetail>

    fun sendReportExtraHourContestation(userJobId: Int, billing: BillingInfos): Single<UserJobDetail>

    fun sendReportHourContestationValidation(userJobId: Int, billing: BillingInfos, ): Single<UserJobDetail>

    /**
     * Both pageNumber and limit may be null.
     */
    fun getUserJobsInProgressFromApi(pageNumber: Int?, limit: Int?): Single<List<UserJob>>

    fun getUserJobsFinalizedFromApi(pageNumber: Int?, limit: Int?): Single<List<UserJob>>

    /**
     * Returns a DataSource.Factory for the androidx Paging library rather than an Rx type, so the
     * list is read page by page from the store.
     */
    fun getUserJobsInProgressPagerFromDb(): DataSource.Factory<Int, UserJob>

    fun getUserJobsFinalizedPagerFromDb(): DataSource.Factory<Int, UserJob>

    /**
     * This and the next two counts return a plain Int on the calling thread.
     */
    fun getUserJobActionRequiredCount() : Int

    fun getUserJobsInProgressCount()  : Int

    fun getUserJobsFinalizedCount()  : Int

    fun getUserJobDetailFromApi(userJobId: Int): Single<UserJobDetail>

    fun getUserJobDetailWithJobIdFromApi(jobId: Int): Single<UserJobDetail>

    /**
     * Yields an Int; this and the next three checks look up by userJobId or by jobId.
     */
    fun checkIfUserJobIsInFinalizedTable(userJobId: Int): Single<Int>

    fun checkIfUserJobIsInProgressTable(userJobId: Int): Single<Int>

    fun checkIfUserJobIsInFinalizedTableWithJobId(jobId: Int): Single<Int>

    fun checkIfUserJobIsInProgressTableWithJobId(jobId: Int): Single<Int>

    /**
     * The type is a String, and shouldDeleteOldItems decides whether earlier rows are cleared
     * first; it returns nothing.
     */
    fun saveUserJobs(userJobs: List<UserJob>, type: String, shouldDeleteOldItems: Boolean)

    /**
     * isInProgress is a String, not a Boolean.
     */
    fun saveUserJobDetail(userJobDetail: UserJobDetail, isInProgress: String)

    /**
     * Emits lists, so subscribers pick the detail themselves and must allow for an empty list.
     */
    fun observeUserJobDetailFromDb(userJobId: Int): Flowable<List<UserJobDetail>>

    fun observeUserJobDetailWithJobIdFromDb(jobId: Int): Flowable<List<UserJobDetail>>

    /**
     * shouldEditFeedback defaults to false, so callers can omit it for a new feedback.
     */
    fun sendFeedback(feedback: StudentFeedback, shouldEditFeedback: Boolean = false): Single<StudentFeedback>

    fun sendQuizCount(sendQuizCount: QuizTurnCount): Single<ResponseBody>

    fun acceptToBeStaffed(userJobId: Int): Single<UserJobDetail>

    fun declineToBeStaffed(userJobId: Int): Single<UserJobDetail>

    fun acceptToBeBackup(userJobId: Int): Single<UserJobDetail>

    fun getUserJobInProgressFromDb(userJobId: Int): Single<UserJob>

    /**
     * Takes both the UserJob and its updated detail together with the same String type used by
     * saveUserJobs.
     */
    fun updateUserJob(userJob: UserJob, type: String, updatedUserJobDetail: UserJobDetail)

    fun updateUserJobDetail(updatedUserJobDetail: UserJobDetail)

    fun changeAdditionalJobInfoStatus(userJobId: Int, additionalJobInfoStatus: AdditionalJobInfoStatus): Single<UserJobDetail>
}
