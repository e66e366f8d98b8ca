/*
 * Reads and writes a student's jobs by combining Retrofit calls on RalsaVioApi, three DAOs
 * (in-progress, finalized and job-detail tables) and a set of mappers between network, database
 * and domain models. List fetches go through getJobListWithParams. A map step then records the
 * server's item totals in in-memory counters before converting the jobs. Callers persist the
 * results afterwards with saveUserJobs or updateUserJob. Action endpoints all return a job detail
 * that mapNetworkUserJobDetail converts, and every network chain maps errors before retrying. The
 * type strings in the companion object pick both the API list type and the local table.
 */
package io.ralsavio.job.data.repository

import androidx.paging.DataSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.dao.UserJobDetailDao
import io.ralsavio.job.data.datasource.database.dao.UserJobFinalizedDao
import io.ralsavio.job.data.datasource.database.dao.UserJobInProgressDao
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetail
import io.ralsavio.job.data.datasource.database.model.DBUserJobFinalized
import io.ralsavio.job.data.datasource.database.model.DBUserJobInProgress
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.DEFAULT_FEEDBACK_ID
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAdditionalJobInfoStatus
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkBillingInfos
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkExpenseReport
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkQuizTurnCount
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentFeedback
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJob
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobDetail
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobReportHour
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobs
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.domain.entity.ExpenseReport
import io.ralsavio.job.domain.entity.QuizTurnCount
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.UserJobReportHour
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.UserJobRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * networkUserJobDetailMapper is the only constructor argument that is not kept as a property. It
 * is handed to BaseUserJobRepository, and the detail-returning API calls below rely on that when
 * they call mapNetworkUserJobDetail.
 */
class UserJobDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val userJobInProgressDao: UserJobInProgressDao,
    private val userJobFinalizedDao: UserJobFinalizedDao,
    private val userJobDetailDao: UserJobDetailDao,

    private val networkUserJobDataMapper: Mapper<NetworkUserJob, UserJob>,
    private val dbUserJobInProgressDataMapper: Mapper<DBUserJobInProgress, UserJob>,
    private val dbUserJobFinalizedDataMapper: Mapper<DBUserJobFinalized, UserJob>,
    private val userJobDataInProgressDBMapper: Mapper<UserJob, DBUserJobInProgress>,
    private val userJobFinalizedDataDbMapper: Mapper<UserJob, DBUserJobFinalized>,

    networkUserJobDetailMapper: Mapper<NetworkUserJobDetail, UserJobDetail>,
    private val dbUserJobDetailMapper: Mapper<DBUserJobDetail, UserJobDetail>,
    private val userJobDetailDataDbMapper: Mapper<UserJobDetail, DBUserJobDetail>,
    private val additionalJobInfoMapper: Mapper<AdditionalJobInfoStatus, NetworkAdditionalJobInfoStatus>,
    private val expenseReportMapper: Mapper<ExpenseReport, NetworkExpenseReport>,
    private val studentFeedbackMapper: Mapper<StudentFeedback, NetworkStudentFeedback>,
    private val networkStudentFeedbackMapper: Mapper<NetworkStudentFeedback, StudentFeedback>,

    private val quizTurnCountToNetworkMapper: Mapper<QuizTurnCount, NetworkQuizTurnCount>,
    private val userJobReportHourToNetworkMapper: Mapper<UserJobReportHour, NetworkUserJobReportHour>,
) : BaseUserJobRepository(networkUserJobDetailMapper), UserJobRepository {

    // Cache values
    private var mUserJobActionRequiredCount = 0
    // The three counters start at 0 and change only inside updateHydraValueFromApi, so they
    // reflect the last successful list response and stay 0 until one arrives. They are plain vars
    // with no synchronization, written from whatever thread runs the Rx map step.
    override fun getUserJobActionRequiredCount(): Int = mUserJobActionRequiredCount

    // Overwritten only by a finalized list fetch; an in-progress fetch leaves it untouched.
    private var mUserJobFinalizedCount = 0
    override fun getUserJobsFinalizedCount(): Int = mUserJobFinalizedCount

    // Overwritten only by an in-progress list fetch, never by a finalized one.
    private var mUserJobInProgressCount = 0
    override fun getUserJobsInProgressCount(): Int = mUserJobInProgressCount

    // The four check methods pass straight through to DAO queries, either by user job id or by job
    // id, and return the DAO's Int unchanged without interpreting it.
    override fun checkIfUserJobIsInProgressTable(userJobId: Int): Single<Int> {
        Timber.d("checkIfUserJobIsInProgressTable")
        return userJobInProgressDao.isUserJobInProgressTable(userJobId)
    }

    override fun checkIfUserJobIsInProgressTableWithJobId(jobId: Int): Single<Int> {
        Timber.d("checkIfUserJobIsInProgressTableWithJobId")
        return userJobInProgressDao.isUserJobInProgressTableWithJobId(jobId)
    }

    override fun checkIfUserJobIsInFinalizedTable(userJobId: Int): Single<Int> {
        Timber.d("checkIfUserJobIsInFinalizedTable")
        return userJobFinalizedDao.isUserJobInFinalizedTable(userJobId)
    }

    override fun checkIfUserJobIsInFinalizedTableWithJobId(jobId: Int): Single<Int> {
        Timber.d("checkIfUserJobIsInFinalizedTableWithJobId")
        return userJobFinalizedDao.isUserJobInFinalizedTableWithJobId(jobId)
    }

    //region FINALIZED JOBS
    override fun getUserJobsFinalizedPagerFromDb(): DataSource.Factory<Int, UserJob> {
        Timber.d("getUserJobsFinalizedPagerFromDb")
        // DataSource.Factory.map converts each row as the pager loads it, so paging works on
        // domain UserJob objects while the DAO still controls query order and page boundaries.
        return userJobFinalizedDao.getAllUserJobsFinalizedPager().map {
            mapDBUserJobInFinalized(it)
        }
    }

    override fun getUserJobsFinalizedFromApi(pageNumber: Int?, limit: Int?): Single<List<UserJob>> {
        Timber.d("getUserJobsFinalizedFromApi")
        // Passing false selects TYPE_FINALIZED. The counter update runs inside map, so it happens
        // only on a successful response and before mapping. A null job list becomes an empty
        // result rather than an error. defaultRetry sits after mapNetworkErrors, so a retry
        // resubscribes the whole chain: it repeats the request and runs the map, including the
        // counter update, again.
        return getJobListWithParams(false, pageNumber, limit)
            .map { networkUserJobs ->
                updateHydraValueFromApi(networkUserJobs, TYPE_FINALIZED)
                mapNetworkUserJobs(networkUserJobs.networkUserJobs ?: emptyList())
            }
            .mapNetworkErrors()
            .defaultRetry()
    }
    //endregion

    //region IN PROGRESS
    override fun getUserJobsInProgressPagerFromDb(): DataSource.Factory<Int, UserJob> {
        Timber.d("getUserJobsInProgressPagerFromDb")
        // Same lazy per-row mapping as the finalized pager, but over the in-progress table.
        return userJobInProgressDao.getAllUserJobsInProgressPager().map { dbUserJobInProgress ->
            mapDBUserJobInProgress(dbUserJobInProgress)
        }
    }

    override fun getUserJobInProgressFromDb(userJobId: Int): Single<UserJob> {
        Timber.d("getUserJobInProgressFromDb id: $userJobId")
        // Single-row lookup by user job id; whatever the DAO Single signals when the row is
        // missing is passed through unmapped.
        return userJobInProgressDao.getUserJobsInProgress(userJobId).map { mapDBUserJobInProgress(it) }
    }

    override fun getUserJobsInProgressFromApi(pageNumber: Int?, limit: Int?): Single<List<UserJob>> {
        Timber.d("getUserJobsInProgressFromApi")
        // Passing true selects TYPE_IN_PROGRESS; otherwise this is identical to the finalized
        // fetch, including the null-list-to-empty fallback and the retry behaviour.
        return getJobListWithParams(true, pageNumber, limit)
            .map { networkUserJobs ->
                updateHydraValueFromApi(networkUserJobs, TYPE_IN_PROGRESS)
                mapNetworkUserJobs(networkUserJobs.networkUserJobs ?: emptyList())
            }
            .mapNetworkErrors()
            .defaultRetry()
    }
    //endregion

    override fun saveUserJobs(userJobs: List<UserJob>, type: String, shouldDeleteOldItems: Boolean) {
        Timber.d("saveUserJobs - type: $type - shouldDeleteOldItems: $shouldDeleteOldItems - userJobs: ${userJobs.size}")
        // Only an exact match on TYPE_IN_PROGRESS reaches the in-progress table. Every other
        // string, TYPE_NOT_DEFINED included, is written to the finalized table.
        // shouldDeleteOldItems is forwarded only to the in-progress DAO, so it has no effect on
        // finalized saves.
        if (type == TYPE_IN_PROGRESS)
            userJobInProgressDao.upsertAllUserJobs(mapUserJobsInProgressToDb(userJobs), shouldDeleteOldItems)
        else
            userJobFinalizedDao.upsertAllUserJobs(mapUserJobsFinalizedToDb(userJobs))
    }

    override fun updateUserJob(userJob: UserJob, type: String, userJobDetail: UserJobDetail) {
        Timber.d("updateUserJob - type: $type")
        // The finalized branch moves the job. It deletes the in-progress row by userJob.id and
        // then upserts the finalized row, so a job that just finished does not stay listed in both
        // tables.
        if (type == TYPE_IN_PROGRESS) {
            userJobInProgressDao.upsert(mapUserJobInProgressToDb(userJob))
        } else {
            userJobInProgressDao.deleteUserJobsInProgressById(userJob.id)
            userJobFinalizedDao.upsert(mapUserJobFinalizedToDb(userJob))
        }

        // The detail row is stored with the same type string as the job row, for either branch,
        // keeping job and detail consistent about which list the job belongs to.
        saveUserJobDetail(userJobDetail, type)
    }

    //region USER JOB DETAIL
    override fun getUserJobDetailFromApi(userJobId: Int): Single<UserJobDetail> {
        Timber.d("getUserJobDetailFromApi id: $userJobId")
        // Lookup by user job id; the by-job-id variant below hits a different endpoint but maps
        // and retries the same way.
        return ralsaVioApi.getUserJobDetail(userJobId).map { mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()
    }

    override fun getUserJobDetailWithJobIdFromApi(jobId: Int): Single<UserJobDetail> {
        Timber.d("getUserJobDetailWithJobIdFromApi id: $jobId")
        return ralsaVioApi.getUserJobDetailWithJobId(jobId).map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors().defaultRetry()
    }

    override fun observeUserJobDetailFromDb(userJobId: Int): Flowable<List<UserJobDetail>> {
        Timber.d("observeUserJobDetailFromDb - id: $userJobId")
        // Each list emitted by the DAO Flowable is converted as a whole with the same order and
        // size, so an empty list stays empty instead of becoming an error.
        return userJobDetailDao.observeUserJobDetail(userJobId).map { mapDBUserJobDetail(it) }
    }

    override fun observeUserJobDetailWithJobIdFromDb(jobId: Int): Flowable<List<UserJobDetail>> {
        Timber.d("observeUserJobDetailWithJobIdFromDb - id: $jobId")
        return userJobDetailDao.observeUserJobDetailWithJobId(jobId).map { mapDBUserJobDetail(it) }
    }

    override fun updateUserJobDetail(userJobDetail: UserJobDetail) {
        Timber.d("updateUserJobDetail")
        // isInProgress is nullable, so both null and false fall to TYPE_FINALIZED; only an
        // explicit true stores the detail as in progress.
        saveUserJobDetail(userJobDetail, if (userJobDetail.isInProgress == true) TYPE_IN_PROGRESS else TYPE_FINALIZED)
    }

    // Despite its name, isInProgress here is one of the type strings, not a Boolean. It is passed
    // to the mapper alongside the detail.
    override fun saveUserJobDetail(userJobDetail: UserJobDetail, isInProgress: String) {
        Timber.d("saveUserJobDetail - id: ${userJobDetail.userJobId} - isInProgress: $isInProgress")
        userJobDetailDao.upsert(mapUserJobDetailToDb(userJobDetail, isInProgress))
    }
    //endregion

    override fun acceptToBeStaffed(userJobId: Int): Single<UserJobDetail> {
        Timber.d("acceptToBeStaffed id: $userJobId")
        // The staffing and backup actions each call one PUT endpoint with the user job id and
        // return the server's updated detail; nothing is written locally here.
        return ralsaVioApi.putBackupAutostaff(userJobId).map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors().defaultRetry()
    }

    override fun declineToBeStaffed(userJobId: Int): Single<UserJobDetail> {
        Timber.d("declineToBeStaffed id: $userJobId")
        return ralsaVioApi.putBackupNotAvailable(userJobId).map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors().defaultRetry()
    }

    override fun acceptToBeBackup(userJobId: Int): Single<UserJobDetail> {
        Timber.d("acceptToBeBackup id: $userJobId")
        return ralsaVioApi.putAcceptToBeBackup(userJobId).map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors().defaultRetry()
    }

    override fun changeAdditionalJobInfoStatus(
        userJobId: Int,
        additionalJobInfoStatus: AdditionalJobInfoStatus
    ): Single<UserJobDetail> {
        Timber.d("changeAdditionalJobInfoStatus id: $userJobId")
        // The domain status is converted to its network form before the request is built, so a
        // mapper failure throws when this method is called, before any Single exists.
        return ralsaVioApi.putAdditionalJobInfoStatus(
            userJobId,
            mapAdditionalJobInfoStatusToNetwork(additionalJobInfoStatus)
        )
            .map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun sendExpenseReport(
        userJobId: Int,
        expenseReport: ExpenseReport
    ): Single<UserJobDetail> {
        Timber.d("sendExpenseReport id: $userJobId")
        // Same pattern: the expense report is mapped eagerly, then the returned detail is
        // converted.
        return ralsaVioApi.putUserJobRefunds(userJobId, mapExpenseReportToNetwork(expenseReport))
            .map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun sendFeedback(
        studentFeedback: StudentFeedback,
        shouldUpdate: Boolean
    ): Single<StudentFeedback> {
        Timber.d("sendFeedback - shouldUpdate : $shouldUpdate")

        // The update path rebuilds StudentFeedback from only five fields, so any other values on
        // the input are replaced by the constructor's defaults before sending. A null feedbackId
        // falls back to DEFAULT_FEEDBACK_ID for the request path. The create path sends the input
        // object unchanged.
        return (if (shouldUpdate) {
            ralsaVioApi.putFeedback(
                studentFeedback.feedbackId ?: DEFAULT_FEEDBACK_ID,
                mapStudentFeedbackToNetwork(
                    StudentFeedback(
                        shouldUpdateRating = studentFeedback.shouldUpdateRating,
                        feeling = studentFeedback.feeling,
                        feedback = studentFeedback.feedback,
                        score = studentFeedback.score,
                        feedbackId = studentFeedback.feedbackId
                    )
                )
            )
        } else {
            ralsaVioApi.postFeedback(
                mapStudentFeedbackToNetwork(
                    studentFeedback
                )
            )
        })
            .map { mapNetworkStudentFeedback(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun sendQuizCount(quizTurnCount: QuizTurnCount): Single<ResponseBody> {
        Timber.d("sendQuizCount")
        // The raw ResponseBody is returned unconverted, so callers must read it themselves; it
        // still gets error mapping and retry.
        return ralsaVioApi.postQuizAnswers(mapNetworkQuizTurnCount(quizTurnCount))
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun sendUserJobReportHour(
        userJobId: Int,
        userJobReportHour: UserJobReportHour
    ): Single<UserJobDetail> {
        Timber.d("sendUserJobReportHour")
        return ralsaVioApi.putReportHour(userJobId, mapReportHourToNetwork(userJobReportHour))
            .map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun sendReportExtraHour(
        userJobId: Int,
        billingInfos: BillingInfos
    ): Single<UserJobDetail> {
        Timber.d("sendReportExtraHour")
        // The three billing endpoints below share mapReportExtraHourToNetwork and differ only in
        // the PATCH they call, each returning the updated detail.
        return ralsaVioApi.patchReportExtraHour(userJobId, mapReportExtraHourToNetwork(billingInfos))
            .map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun sendReportExtraHourContestation(
        userJobId: Int,
        billingInfos: BillingInfos
    ): Single<UserJobDetail> {
        Timber.d("sendReportExtraHourContestation")
        // Sends the same billing payload as the extra-hour report, but to the contestation
        // endpoint.
        return ralsaVioApi.patchReportExtraHourContestation(userJobId, mapReportExtraHourToNetwork(billingInfos))
            .map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun sendReportHourContestationValidation(
        userJobId: Int,
        billingInfos: BillingInfos
    ): Single<UserJobDetail> {
        Timber.d("sendReportHourContestationValidation")
        // Sends the same billing payload again, to the validation endpoint.
        return ralsaVioApi.patchReportHourContestationValidation(userJobId, mapReportExtraHourToNetwork(billingInfos))
            .map { mapNetworkUserJobDetail(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    private fun getJobListWithParams(
        inProgress: Boolean,
        pageNumber: Int?,
        limit: Int?
    ): Single<NetworkUserJobs> {
        Timber.d("getJobListWithParams")
        val type = if (inProgress) TYPE_IN_PROGRESS else TYPE_FINALIZED
        // The branch picks which arguments to name so that an absent value falls back to the API
        // method's own default. For example, pageNumber 2 with limit null calls getUserJobs(type,
        // page = 2), leaving limit at its default, while limit 20 with pageNumber null sends limit
        // 20 and page null.
        return when {
            pageNumber != null && limit != null -> ralsaVioApi.getUserJobs(
                type,
                limit = limit,
                page = pageNumber
            )
            pageNumber != null -> ralsaVioApi.getUserJobs(type, page = pageNumber)
            limit != null -> ralsaVioApi.getUserJobs(type, limit = limit, page = null)
            else -> ralsaVioApi.getUserJobs(type, page = null)
        }
    }

    private fun updateHydraValueFromApi(networkUserJobs: NetworkUserJobs, typeJobs: String) {
        Timber.d("updateHydraValueFromApi")
        // Any type other than TYPE_IN_PROGRESS updates the finalized counter. A missing
        // hydraTotalItems resets the counter to 0 rather than keeping the old value.
        if (typeJobs == TYPE_IN_PROGRESS) {
            mUserJobInProgressCount = networkUserJobs.hydraTotalItems ?: 0
        } else {
            mUserJobFinalizedCount = networkUserJobs.hydraTotalItems ?: 0
        }
        // The action-required count is overwritten on every list fetch of either type, so it
        // reflects whichever list loaded last; it becomes 0 when the custom block or its field is
        // null.
        mUserJobActionRequiredCount = networkUserJobs.hydraRalsaVioCustom?.countActionRequired ?: 0
    }

    private fun mapNetworkUserJobs(networkUserJobs: List<NetworkUserJob>): List<UserJob> {
        Timber.d("mapNetworkUserJobs")
        // The bound method reference maps one-to-one and keeps the server's order.
        return networkUserJobs.map(networkUserJobDataMapper::map)
    }

    private fun mapDBUserJobInProgress(dbUserJobInProgress: DBUserJobInProgress): UserJob {
        Timber.d("mapDBUserJobsInProgress")
        return dbUserJobInProgressDataMapper.map(dbUserJobInProgress)
    }

    private fun mapDBUserJobInFinalized(dbUserJobsFinalized: DBUserJobFinalized): UserJob {
        Timber.d("mapDBUserJobInFinalized")
        return dbUserJobFinalizedDataMapper.map(dbUserJobsFinalized)
    }

    private fun mapUserJobsInProgressToDb(userJobs: List<UserJob>): List<DBUserJobInProgress> {
        Timber.d("mapUserJobsInProgressToDb")
        // The list and single-item converters for both tables use the same injected mapper, so a
        // row saved singly matches one saved in bulk.
        return userJobs.map(userJobDataInProgressDBMapper::map)
    }

    private fun mapUserJobInProgressToDb(userJobs: UserJob): DBUserJobInProgress {
        Timber.d("mapUserJobInProgressToDb")
        return userJobDataInProgressDBMapper.map(userJobs)
    }

    private fun mapUserJobsFinalizedToDb(userJobs: List<UserJob>): List<DBUserJobFinalized> {
        Timber.d("mapUserJobsFinalizedToDb")
        return userJobs.map(userJobFinalizedDataDbMapper::map)
    }

    private fun mapUserJobFinalizedToDb(userJobs: UserJob): DBUserJobFinalized {
        Timber.d("mapUserJobFinalizedToDb")
        return userJobFinalizedDataDbMapper.map(userJobs)
    }

    private fun mapAdditionalJobInfoStatusToNetwork(additionalJobInfoStatus: AdditionalJobInfoStatus): NetworkAdditionalJobInfoStatus {
        Timber.d("mapAdditionalJobInfoStatusToNetwork")
        return additionalJobInfoMapper.map(additionalJobInfoStatus)
    }

    private fun mapExpenseReportToNetwork(expenseReport: ExpenseReport): NetworkExpenseReport {
        Timber.d("mapExpenseReportToNetwork")
        return expenseReportMapper.map(expenseReport)
    }

    private fun mapDBUserJobDetail(dbUserJobDetail: List<DBUserJobDetail>): List<UserJobDetail> {
        Timber.d("mapDBUserJobDetail")
        return dbUserJobDetail.map(dbUserJobDetailMapper::map)
    }

    private fun mapUserJobDetailToDb(
        userJobDetail: UserJobDetail,
        isInProgress: String
    ): DBUserJobDetail {
        Timber.d("mapUserJobDetailToDb")
        // This uses the two-argument form of map, passing the type string through so the stored
        // row records which list the detail belongs to.
        return userJobDetailDataDbMapper.map(userJobDetail, isInProgress)
    }

    private fun mapStudentFeedbackToNetwork(studentFeedback: StudentFeedback): NetworkStudentFeedback {
        Timber.d("mapStudentFeedbackToNetwork")
        return studentFeedbackMapper.map(studentFeedback)
    }

    private fun mapNetworkStudentFeedback(studentFeedback: NetworkStudentFeedback): StudentFeedback {
        Timber.d("mapNetworkStudentFeedback")
        return networkStudentFeedbackMapper.map(studentFeedback)
    }

    private fun mapNetworkQuizTurnCount(quizTurnCount: QuizTurnCount): NetworkQuizTurnCount {
        Timber.d("mapNetworkQuizTurnCount")
        return quizTurnCountToNetworkMapper.map(quizTurnCount)
    }

    private fun mapReportHourToNetwork(userJobReportHour: UserJobReportHour): NetworkUserJobReportHour {
        Timber.d("mapReportHourToNetwork")
        return userJobReportHourToNetworkMapper.map(userJobReportHour)
    }

    private fun mapReportExtraHourToNetwork(billingInfos: BillingInfos): NetworkBillingInfos {
        Timber.d("mapReportExtraHourToNetwork")
        // The billing copy is written out field by field instead of going through an injected
        // mapper, so any field added to BillingInfos must also be added here or it will not be
        // sent.
        return NetworkBillingInfos(
            dateBegin = billingInfos.dateBegin,
            dateEnd = billingInfos.dateEnd,
            breakTimeDisplay = billingInfos.breakTimeDisplay,
            breakTimeMinutes = billingInfos.breakTimeMinutes,
            minBreakTimeMinutes = billingInfos.minBreakTimeMinutes,
            dateBeginFromStudent = billingInfos.dateBeginFromStudent,
            dateEndFromStudent = billingInfos.dateEndFromStudent,
            breakTimeMinutesFromStudent = billingInfos.breakTimeMinutesFromStudent,
            additionalCosts = billingInfos.additionalCosts,
            additionalCostsFromStudent = billingInfos.additionalCostsFromStudent,
            totalAmountFromStudent = billingInfos.totalAmountFromStudent,
            explanationFromStudent = billingInfos.explanationFromStudent,
            studentContestation = billingInfos.studentContestation,
            studentApproval = billingInfos.studentApproval,
            explanationContactFromStudent = billingInfos.explanationContactFromStudent
        )
    }

    // TYPE_FINALIZED and TYPE_IN_PROGRESS are sent to getUserJobs as the list type and compared
    // with == to choose tables and counters. The comparison is exact and case-sensitive, so any
    // other string is treated as finalized.
    companion object {
        const val TYPE_FINALIZED = "finalized"
        const val TYPE_IN_PROGRESS = "in_progress"
        const val TYPE_NOT_DEFINED = "not_defined"
    }
}
