/*
 * Wraps each mission action a student can take on a user job (backup availability, cancelling,
 * readiness, travel, arrival, finishing, billing, confirming hours) around the matching
 * operationsRepository call, logging the call name with Timber first. Every call except the hours
 * resume returns the server's UserJobDetail and, on success, rebuilds a UserJob from it and hands
 * both to userJobRepository so the locally stored job follows the new state. Both repositories
 * come from BaseInteractor, which is built with the same API.
 */
package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.entity.ReportHoursResume
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.entity.UserJobDetail
import timber.log.Timber
import java.util.Date

class OperationsInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseInteractor(ralsaVioApi) {

    /**
     * Ne souhaite pas rentrer en backup
     */
    fun notAvailableToBeBackup(userJobId: Int): Single<UserJobDetail> {
        Timber.d("notAvailableToBeBackup")
        // doOnSuccess runs the local update before the subscriber receives the detail, so
        // observers of the stored job already see the new state; an exception thrown there turns
        // the Single into an error.
        return operationsRepository.notAvailableToBeBackup(userJobId).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    fun removeStudentOfTheMission(userJobId: Int, message: String): Single<UserJobDetail> {
        Timber.d("removeStudentOfTheMission")
        return operationsRepository.removeOfTheMission(userJobId, message).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    fun cancelApplication(userJobId: Int): Single<UserJobDetail> {
        Timber.d("cancelApplication")
        return operationsRepository.cancelApplication(userJobId).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    fun availableToBeBackupTomorrow(userJobId: Int): Single<UserJobDetail> {
        Timber.d("availableToBeBackupTomorrow")
        return operationsRepository.availableToBeBackupTomorrow(userJobId).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    /**
     * A null onMyWayExpected is passed through unchanged, leaving it to the repository to decide
     * what an absent time means.
     */
    fun readyForTomorrow(userJobId: Int, onMyWayExpected: Date? = null): Single<UserJobDetail> {
        Timber.d("readyForTomorrow")
        return operationsRepository.readyForTomorrow(userJobId, onMyWayExpected).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    fun onMyWay(userJobId: Int): Single<UserJobDetail> {
        Timber.d("onMyWay")
        return operationsRepository.onMyWay(userJobId).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    fun onSite(userJobId: Int, prove: GeolocationProve): Single<UserJobDetail> {
        Timber.d("onSite")
        return operationsRepository.onSite(userJobId, prove).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    fun finishTheMission(userJobId: Int, prove: GeolocationProve): Single<UserJobDetail> {
        Timber.d("finishTheMission")
        return operationsRepository.finishTheMission(userJobId, prove).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    fun finalizeBill(userJobId: Int): Single<UserJobDetail> {
        Timber.d("finalizeBill")
        // Only this action stores the job with type "finalized"; every other updating call uses
        // the default "in_progress".
        return operationsRepository.finalizeBill(userJobId).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail, "finalized")
        }
    }

    // HOURS

    fun getReportHoursResume(userJobId: Int): Single<ReportHoursResume> {
        Timber.d("getReportHoursResume")
        // Returns a read-only summary, so no local job update follows.
        return operationsRepository.getReportHoursResume(userJobId)
    }


    fun sendReportHourConfirm(userJobId: Int): Single<UserJobDetail> {
        Timber.d("sendReportHourConfirm")
        return operationsRepository.sendReportHourConfirm(userJobId).doOnSuccess { userJobDetail ->
            updateUserJobFromDetail(userJobDetail)
        }
    }

    /**
     * The type string is forwarded untouched to userJobRepository.updateUserJob and tells it which
     * state the job is stored under.
     */
    private fun updateUserJobFromDetail(userJobDetail: UserJobDetail?, type: String="in_progress"){
        Timber.d("updateUserJobFromDetail")
        // A null detail or a detail without userJobId is skipped silently, so nothing is written
        // and no error reaches the caller.
        val userJobDetail1=userJobDetail ?: return;
        userJobDetail1.userJobId ?: return;

        // The non-null assertion cannot fail because the line above returned on a null id; missing
        // text fields become empty strings, disabled becomes false and a missing totalAmount
        // becomes 0f.
        val userJob= UserJob(
            userJobDetail1.userJobId!!,
            userJobDetail1.actionRequired,
            userJobDetail1.actionLabel ?: "",
            userJobDetail1.place ?: "",
            userJobDetail1.customerName ?: "",
            userJobDetail1.jobDate,
            userJobDetail1.dateBegin,
            userJobDetail1.dateEnd,
            userJobDetail1.logo ?: "",
            userJobDetail1.disabled ?: false,
            userJobDetail1.status ?: "",
            userJobDetail1.statusLabel ?: "",
            userJobDetail1.statusColor ?: "",
            userJobDetail1.totalAmount?.toFloat() ?: 0f,
            userJobDetail1.displayHours,
            userJobDetail1.totalHours,
            userJobDetail1.jobTypes)
        // Both the mapped UserJob and the full detail are passed, so the repository can store the
        // list entry and the detail together.
        userJobRepository.updateUserJob(userJob, type, userJobDetail1)
    }
}
