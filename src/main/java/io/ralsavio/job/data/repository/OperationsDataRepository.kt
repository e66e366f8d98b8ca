/*
 * Turns job-operation actions on a user job into calls to RalsaVioApi and returns each result as
 * an RxJava Single. Every method follows the same chain: send the request, map the network payload
 * to a domain object, pass errors through mapNetworkErrors, then apply defaultRetry. Most actions
 * return the job's UserJobDetail, built by the base class's mapper; the hours resume has its own
 * mapper. Geolocation proofs travel the other way, from domain to network, before being sent.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkGeolocationProve
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMessage
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnMyWayExpected
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkReportHoursResume
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobDetail
import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.entity.ReportHoursResume
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.OperationsRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.formatDateTimeToString
import io.ralsavio.job.utils.extension.mapNetworkErrors
import io.ralsavio.job.utils.extension.toDateTime
import timber.log.Timber
import java.util.Date

/**
 * networkUserJobDetailMapper is not kept as a property here; it goes to BaseUserJobRepository,
 * whose mapNetworkUserJobDetail the action methods reach through super.
 */
class OperationsDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    networkUserJobDetailMapper: Mapper<NetworkUserJobDetail,io.ralsavio.job.domain.entity.UserJobDetail>,
    private val  geolocationProveMapper: Mapper<GeolocationProve,NetworkGeolocationProve>,
    private val networkReportHoursResumeMapper: Mapper<NetworkReportHoursResume,ReportHoursResume>
): BaseUserJobRepository(networkUserJobDetailMapper), OperationsRepository {
    override fun finalizeBill(userJobId: Int): Single<UserJobDetail> {
        // The log line runs when the method is called, not when the Single is subscribed, so it
        // appears even if the request is never started.
        Timber.d("finalizeBill")
        // Mapping sits before mapNetworkErrors and defaultRetry, so those operators also receive
        // any error thrown by the mapper, not only request failures.
        return ralsaVioApi.putUserJobOperationBill(userJobId).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()
    }

    override fun finishTheMission(userJobId: Int,prove: GeolocationProve): Single<UserJobDetail> {
        Timber.d("finishTheMission")
        // geolocationProveMapper.map runs eagerly as an argument, before any subscription, so a
        // mapper exception is thrown by this method directly instead of being emitted through the
        // Single.
        return ralsaVioApi.putUserJobOperationFinish(userJobId, geolocationProveMapper.map(prove)).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()
    }

    override fun notAvailableToBeBackup(userJobId: Int): Single<UserJobDetail> {
        Timber.d("notAvailableToBeBackup")
        return ralsaVioApi.putUserJobOperationBackupNotAvailable(userJobId).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()

    }

    override fun removeOfTheMission(userJobId: Int, message: String): Single<UserJobDetail> {
        Timber.d("removeOfTheMission")
        // The free-text message is wrapped in NetworkMessage and sent as the request body.
        return ralsaVioApi.putUserJobOperationWithdraw(userJobId, NetworkMessage(message)).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()

    }

    override fun cancelApplication(userJobId: Int): Single<UserJobDetail> {
        Timber.d("cancelApplication")
        return ralsaVioApi.putUserJobOperationCancelApplication(userJobId).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()

    }

    override fun availableToBeBackupTomorrow(userJobId: Int): Single<UserJobDetail> {
        Timber.d("availableToBeBackupTomorrow")
        return ralsaVioApi.putUserJobOperationBackupOkTomorrow(userJobId).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()
    }

    /**
     * A null onMyWayExpected still sends a body, with a null value. A non-null Date is sent as an
     * ISO 8601 timestamp with the default time zone's offset, for example "2030-06-05T07:00:00+02:00".
     */
    override fun readyForTomorrow(userJobId: Int,onMyWayExpected: Date?): Single<UserJobDetail> {
        Timber.d("readyForTomorrow")
        // The date is converted and formatted once, when the method is called, so every emission
        // of this Single carries the same string.
        return ralsaVioApi.putUserJobOperationReadyForTomorrow(userJobId,
            NetworkOnMyWayExpected(onMyWayExpected?.toDateTime()?.formatDateTimeToString())).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()
    }

    override fun onMyWay(userJobId: Int): Single<UserJobDetail> {
        Timber.d("onMyWay")
        return ralsaVioApi.putUserJobOperationOnMyWay(userJobId).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()

    }

    override fun onSite(userJobId: Int,prove: GeolocationProve): Single<UserJobDetail> {
        Timber.d("onSite")
        // Shares the eager geolocation mapping of finishTheMission, sent to the on-site operation
        // instead.
        return ralsaVioApi.putUserJobOperationOnSite(userJobId,geolocationProveMapper.map(prove)).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()

    }

    override fun getReportHoursResume(userJobId: Int): Single<ReportHoursResume> {
        Timber.d("getReportHoursResume")
        // Unlike the action methods, the result here is a ReportHoursResume, mapped by the private
        // helper rather than the base class.
        return ralsaVioApi.getReportHoursResume(userJobId).map { mapNetworkReportHoursResume(it) }.mapNetworkErrors().defaultRetry()
    }

    override fun sendReportHourConfirm(userJobId: Int): Single<UserJobDetail> {
        Timber.d("sendReportHourConfirm")

        // Confirming hours answers with the job's UserJobDetail, not with a resume.
        return ralsaVioApi.putReportHourConfirm(userJobId).map { super.mapNetworkUserJobDetail(it) }.mapNetworkErrors().defaultRetry()
    }

    /**
     * Converts the network resume into the domain ReportHoursResume.
     */
    private fun mapNetworkReportHoursResume(
        userJobReportHour: NetworkReportHoursResume
    ): ReportHoursResume {
        Timber.d("mapNetworkReportHoursResume")
        // Only logs and delegates to the injected mapper; no fields are adjusted here.
        return networkReportHoursResumeMapper.map(userJobReportHour)
    }

}
