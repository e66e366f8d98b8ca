/*
 * Declares the mission steps a student reports for a userJob, each keyed by userJobId. Almost
 * every call yields the updated UserJobDetail as one RxJava Single.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.entity.ReportHoursResume
import io.ralsavio.job.domain.entity.UserJobDetail
import java.util.Date

interface OperationsRepository {
    fun onMyWay(userJobId: Int): Single<UserJobDetail>

    fun cancelApplication(userJobId: Int): Single<UserJobDetail>

    /**
     * Needs a GeolocationProve as well as the id, as finishTheMission does.
     */
    fun onSite(userJobId: Int, geolocationProve: GeolocationProve): Single<UserJobDetail>

    fun removeOfTheMission(userJobId: Int, comment: String): Single<UserJobDetail>

    fun finishTheMission(userJobId: Int, geolocationProve: GeolocationProve): Single<UserJobDetail>

    /**
     * The arrival time may be null.
     */
    fun readyForTomorrow(userJobId: Int, estimatedArrivalTime: Date?): Single<UserJobDetail>

    fun availableToBeBackupTomorrow(userJobId: Int): Single<UserJobDetail>

    fun notAvailableToBeBackup(userJobId: Int): Single<UserJobDetail>

    /**
     * Yields a ReportHoursResume instead of a UserJobDetail.
     */
    fun getReportHoursResume(userJobId: Int): Single<ReportHoursResume>

    fun sendReportHourConfirm(userJobId: Int): Single<UserJobDetail>

    fun finalizeBill(userJobId: Int): Single<UserJobDetail>
}
