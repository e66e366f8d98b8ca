/*
 * Domain-layer entry point for a student's jobs, built on the inherited userJobRepository. Remote
 * list fetches save each page locally before emitting it, and the local paging factories and
 * counters read that stored data. Detail observation passes a database Flowable, an API Single and
 * a save callback to the inherited manageNetworkCallWithCache. Mutating calls forward to the
 * repository and write the returned detail back as a list row after the subscriber has received
 * it, through doAfterSuccess. The "in_progress" and "finalized" type strings and the refresh
 * timestamps in SPSharedPrefManager are state shared between the list and detail paths.
 */
package io.ralsavio.job.domain.interactor

import androidx.paging.DataSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.domain.entity.ExpenseReport
import io.ralsavio.job.domain.entity.QuizTurnCount
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.UserJobReportHour
import io.ralsavio.job.manager.SPSharedPrefManager
import okhttp3.ResponseBody
import timber.log.Timber
import java.util.Date

/**
 * Passes ralsaVioApi to BaseInteractor and also keeps it as a public property; every method here
 * reaches data only through userJobRepository.
 */
class UserJobInteractor constructor(val ralsaVioApi: RalsaVioApi) : BaseInteractor(ralsaVioApi) {
    /**
     * Each access of this property, and of the other count properties, calls the repository again
     * on the calling thread; the value is never cached.
     */
    val userJobActionRequiredCount: Int get() {
        Timber.d("getUserJobActionRequiredCount")
        return userJobRepository.getUserJobActionRequiredCount()
    }

    val userJobsFinalizedCount: Int get() {
        Timber.d("getUserJobsFinalizedCount")
        return userJobRepository.getUserJobsFinalizedCount()
    }

    /**
     * Gives a paging factory over the stored finalized rows, so pages saved by
     * getUserJobsFinalizedInRemote show up here.
     */
    val userJobsFinalizedPagerInLocal: DataSource.Factory<Int, UserJob> get() {
        Timber.d("getUserJobsFinalizedPagerInLocal")
        return userJobRepository.getUserJobsFinalizedPagerFromDb()
    }

    /**
     * Finalized pages are always saved with shouldDeleteOldItems false, so stored finalized rows
     * are never cleared on this path.
     */
    fun getUserJobsFinalizedInRemote(pageNumber: Int?, limit: Int?): Single<List<UserJob>> {
        Timber.d("getUserJobsFinalizedInRemote - pageNumber: $pageNumber")
        return userJobRepository.getUserJobsFinalizedFromApi(pageNumber, limit)
            .doOnSuccess { userJobs -> updateUserJobs(userJobs, false, false) }
    }

    val userJobsInProgressCount: Int get() {
        Timber.d("getUserJobsInProgressCount")
        return userJobRepository.getUserJobsInProgressCount()
    }

    /**
     * Old in-progress rows are cleared only when pageNumber is null; for example (null, 20)
     * replaces the stored list, while (2, 20) adds to it.
     */
    fun getUserJobsInProgressInRemote(pageNumber: Int?, limit: Int?): Single<List<UserJob>> {
        Timber.d("getUserJobsInProgressInRemote - pageNumber: $pageNumber")
        return userJobRepository.getUserJobsInProgressFromApi(pageNumber, limit)
            .doOnSuccess { userJobs -> updateUserJobs(userJobs, true, pageNumber == null) }
    }

    val userJobsInProgressPagerInLocal: DataSource.Factory<Int, UserJob> get() {
        Timber.d("getUserJobsInProgressPagerInLocal")
        return userJobRepository.getUserJobsInProgressPagerFromDb()
    }

    /**
     * The Int is whatever the repository query returns for this id; the four check methods differ
     * only in table and in matching by user job id or job id.
     */
    fun checkIfUserJobIsInProgressTable(userJobId: Int): Single<Int> {
        Timber.d("checkIfUserJobIsInProgressTable")
        return userJobRepository.checkIfUserJobIsInProgressTable(userJobId)
    }

    fun checkIfUserJobIsInProgressTableWithJobId(jobId: Int): Single<Int> {
        Timber.d("checkIfUserJobIsInProgressTableWithJobId")
        return userJobRepository.checkIfUserJobIsInProgressTableWithJobId(jobId)
    }

    fun checkIfUserJobIsInFinalizedTable(userJobId: Int): Single<Int> {
        Timber.d("checkIfUserJobIsInFinalizedTable")
        return userJobRepository.checkIfUserJobIsInFinalizedTable(userJobId)
    }

    fun checkIfUserJobIsInFinalizedTableJobId(jobId: Int): Single<Int> {
        Timber.d("checkIfUserJobIsInFinalizedTableJobId")
        return userJobRepository.checkIfUserJobIsInFinalizedTableWithJobId(jobId)
    }

    /**
     * isInProgress is a String, not a Boolean, and is handed unchanged to saveUserJobDetail when
     * the API result is stored.
     */
    fun observeUserJobDetail(
        userJobId: Int,
        isInProgress: String
    ): Flowable<ResultState<UserJobDetail>> {
        Timber.d("observeUserJobDetail - userJobId: $userJobId - isInProgress: $isInProgress")
        val dbFlowable = userJobRepository.observeUserJobDetailFromDb(userJobId)
        val apiSingle = userJobRepository.getUserJobDetailFromApi(userJobId)
        // The lambda is the save step: it receives the UserJobDetail fetched from the API and
        // stores it with the given isInProgress tag.
        return manageNetworkCallWithCache(
            dbFlowable,
            apiSingle
        ) { userJob: UserJobDetail ->
            updateUserJobDetail(
                userJob,
                isInProgress
            )
        }
    }

    /**
     * Same flow as observeUserJobDetail, with both the database query and the API call keyed by
     * job id.
     */
    fun observeUserJobDetailWithJobId(
        jobId: Int,
        isInProgress: String
    ): Flowable<ResultState<UserJobDetail>> {
        Timber.d("observeUserJobDetail - jobId: $jobId - isInProgress: $isInProgress")
        val dbFlowable = userJobRepository.observeUserJobDetailWithJobIdFromDb(jobId)
        val apiSingle = userJobRepository.getUserJobDetailWithJobIdFromApi(jobId)
        return manageNetworkCallWithCache(
            dbFlowable,
            apiSingle
        ) { userJob: UserJobDetail ->
            updateUserJobDetail(
                userJob,
                isInProgress
            )
        }
    }

    /**
     * Because doOnSuccess runs before the value is delivered downstream, the detail is already
     * stored and tracked when the subscriber receives it.
     */
    fun getUserJobDetailFromNetwork(userJobId: Int, isInProgress: String): Single<UserJobDetail> {
        Timber.d("getUserJobDetailFromNetwork - userJobId: $userJobId - isInProgress:$isInProgress")
        return userJobRepository.getUserJobDetailFromApi(userJobId)
            .doOnSuccess { userJobDetail: UserJobDetail ->
                Timber.d("getUserJobDetailFromNetwork - doOnSuccess")
                updateUserJobDetail(userJobDetail, isInProgress)
            }
    }

    /**
     * Reads only the database; nothing is fetched or saved.
     */
    fun getUserJobDetailFromDb(userJobId: Int): Flowable<List<UserJobDetail>> {
        Timber.d("getUserJobDetailFromDb")
        return userJobRepository.observeUserJobDetailFromDb(userJobId)
    }

    /**
     * Saves the detail, then hands its tracking data to mixpanelManager; the safe call skips
     * tracking when that manager is null.
     */
    private fun updateUserJobDetail(userJobDetail: UserJobDetail, isInProgress: String) {
        Timber.d("updateUserJobDetail")
        userJobRepository.saveUserJobDetail(userJobDetail, isInProgress)
        StudentApplication.getInstance()
            .mixpanelManager?.updateUserJobDetailTracking(userJobDetail.tracking)
    }

    /**
     * doAfterSuccess means the caller gets the detail first and the list row is updated
     * afterwards, with the default "in_progress" type.
     */
    fun acceptToBeStaffed(userJobId: Int): Single<UserJobDetail> {
        Timber.d("acceptToBeStaffed")
        return userJobRepository.acceptToBeStaffed(userJobId)
            .doAfterSuccess { s: UserJobDetail -> updateUserJobFromDetail(s) }
    }

    fun declineToBeStaffed(userJobId: Int): Single<UserJobDetail> {
        Timber.d("declineToBeStaffed")
        return userJobRepository.declineToBeStaffed(userJobId)
            .doAfterSuccess { s: UserJobDetail -> updateUserJobFromDetail(s) }
    }

    fun acceptToBeBackup(userJobId: Int): Single<UserJobDetail> {
        Timber.d("acceptToBeStaffed")
        return userJobRepository.acceptToBeBackup(userJobId)
            .doAfterSuccess { s: UserJobDetail -> updateUserJobFromDetail(s) }
    }

    fun changeAdditionalJobInfoStatus(
        userJobId: Int,
        additionalJobInfoStatus: AdditionalJobInfoStatus
    ): Single<UserJobDetail> {
        Timber.d("changeAdditionalJobInfoStatus")
        return userJobRepository.changeAdditionalJobInfoStatus(userJobId, additionalJobInfoStatus)
            .doAfterSuccess { s: UserJobDetail -> updateUserJobFromDetail(s) }
    }

    fun sendExpenseReport(
        userJobId: Int,
        expenseReport: ExpenseReport
    ): Single<UserJobDetail> {
        Timber.d("sendExpenseReport")
        return userJobRepository.sendExpenseReport(userJobId, expenseReport)
            .doAfterSuccess { s: UserJobDetail -> updateUserJobFromDetail(s) }
    }

    /**
     * A feedbackId of 0 or above means the feedback already exists and is patched; null or -1
     * sends it as new.
     */
    fun sendFeedback(
        userJobDetail: UserJobDetail,
        studentFeedback: StudentFeedback
    ): Single<StudentFeedback> {
        Timber.d("sendFeedback")
        val feedbackId = studentFeedback.feedbackId
        val shouldPatch = feedbackId != null && feedbackId > -1
        return userJobRepository.sendFeedback(studentFeedback, shouldPatch)
            .doAfterSuccess { feedback: StudentFeedback ->
                userJobDetail.studentFeedback = feedback
                updateUserJobFromDetail(userJobDetail)
            }
    }

    /**
     * Does nothing when userJobDetail.userJobId is null. The type defaults to "in_progress"; only
     * sendReportExtraHourContestation passes "finalized".
     */
    private fun updateUserJobFromDetail(userJobDetail: UserJobDetail, type: String = "in_progress") {
        Timber.d("updateUserJobFromDetail")
        userJobDetail.userJobId?.let {
            // Builds a list row from the detail, replacing nulls with defaults: empty strings,
            // false for disabled and 0.0f for amount. Note that place is stored as city, and a
            // null totalAmount gives an amount of 0.0f.
            val userJob = UserJob(
                id = it,
                actionRequired = userJobDetail.actionRequired,
                actionLabel = userJobDetail.actionLabel ?: "",
                city = userJobDetail.place ?: "",
                customerName = userJobDetail.customerName ?: "",
                jobDate = userJobDetail.jobDate,
                dateBegin = userJobDetail.dateBegin,
                dateEnd = userJobDetail.dateEnd,
                logo = userJobDetail.logo ?: "",
                disabled = userJobDetail.disabled ?: false,
                status = userJobDetail.status ?: "",
                statusLabel = userJobDetail.statusLabel ?: "",
                statusColor = userJobDetail.statusColor ?: "",
                amount = userJobDetail.totalAmount?.toFloat() ?: 0.00f,
                displayHours = userJobDetail.displayHours,
                totalHours = userJobDetail.totalHours,
                jobTypes = userJobDetail.jobTypes
            )

            // The full detail is passed along with the row, so the repository can update both.
            userJobRepository.updateUserJob(userJob, type, userJobDetail)
        }
    }

    /**
     * Shared by both remote list fetches; the isInProgress flag chooses the refresh timestamp key
     * and the type string used to store the rows.
     */
    private fun updateUserJobs(
        userJobs: List<UserJob>,
        isInProgress: Boolean,
        shouldDeleteOldItems: Boolean
    ) {
        Timber.d("updateUserJobs - size: ${userJobs.size}")

        if (isInProgress) {
            // Stores the current time in epoch milliseconds before saving, so the timestamp is
            // written even if the save then throws.
            SPSharedPrefManager.saveJobListInProgressRefreshTime(Date().time)
            userJobRepository.saveUserJobs(userJobs, "in_progress", shouldDeleteOldItems)
        } else {
            SPSharedPrefManager.saveJobListFinalizedRefreshTime(Date().time)
            userJobRepository.saveUserJobs(userJobs, "finalized", shouldDeleteOldItems)
        }
    }

    /**
     * The raw ResponseBody is returned as is; nothing is stored locally.
     */
    fun sendQuizTurnCount(quizTurnCount: QuizTurnCount): Single<ResponseBody> {
        Timber.d("sendQuizTurnCount")
        return userJobRepository.sendQuizCount(quizTurnCount)
    }

    /**
     * Like the other report calls, the returned detail updates the in-progress row only after the
     * subscriber has been notified.
     */
    fun sendUserJobReportHour(
        userJobId: Int,
        userJobReportHour: UserJobReportHour
    ): Single<UserJobDetail> {
        Timber.d("sendUserJobReportHour")
        return userJobRepository.sendUserJobReportHour(userJobId, userJobReportHour)
            .doAfterSuccess { s: UserJobDetail -> updateUserJobFromDetail(s) }
    }

    fun sendReportExtraHour(userJobId: Int, billingInfos: BillingInfos): Single<UserJobDetail> {
        Timber.d("sendReportExtraHour")
        return userJobRepository.sendReportExtraHour(userJobId, billingInfos)
            .doAfterSuccess { s: UserJobDetail -> updateUserJobFromDetail(s) }
    }

    /**
     * The only mutating call that writes the returned detail back under the "finalized" type.
     */
    fun sendReportExtraHourContestation(
        userJobId: Int,
        billingInfos: BillingInfos
    ): Single<UserJobDetail> {
        Timber.d("sendReportExtraHourContestation")
        return userJobRepository.sendReportExtraHourContestation(userJobId, billingInfos)
            .doAfterSuccess { s: UserJobDetail ->
                updateUserJobFromDetail(s, type = "finalized")
            }
    }

    /**
     * The validation result goes back under the default "in_progress" type, unlike the
     * contestation call above.
     */
    fun sendReportHourContestationValidation(
        userJobId: Int,
        billingInfos: BillingInfos
    ): Single<UserJobDetail> {
        Timber.d("sendReportHourContestationValidation")
        return userJobRepository.sendReportHourContestationValidation(userJobId, billingInfos)
            .doAfterSuccess { s: UserJobDetail -> updateUserJobFromDetail(s) }
    }
}
