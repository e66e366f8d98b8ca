/*
 * Implements JobOfferRepository by combining remote calls on RalsaVioApi with a local table of
 * pending declines kept through JobOfferDeclineDao. Each remote method builds a Single from the
 * API, converts the network model to a domain entity through an injected Mapper, then applies
 * mapNetworkErrors and defaultRetry in that order. The database methods convert between
 * JobOfferDecline and DBJobOfferDecline without those network operators. The only mutable state is
 * the student-like filter flag, which the job-offer list call writes and
 * getShouldDisplayStudentLikeFilter reads.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.dao.JobOfferDeclineDao
import io.ralsavio.job.data.datasource.database.model.DBJobOfferDecline
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferAccept
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferAcceptAnswer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferDetail
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferSlots
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOffers
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.JobOfferAccept
import io.ralsavio.job.domain.entity.JobOfferAcceptAnswer
import io.ralsavio.job.domain.entity.JobOfferDecline
import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.domain.entity.JobOfferSlots
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.JobOfferRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import okhttp3.ResponseBody
import timber.log.Timber

class JobOfferDataRepository constructor(
    private val ralsaVioApi: RalsaVioApi,
    private val jobOfferDeclineDao: JobOfferDeclineDao,
    private val networkJobOfferMapper: Mapper<NetworkJobOffers, List<JobOffer>>,
    private val networkJobOfferDetailMapper: Mapper<NetworkJobOfferDetail, JobOfferDetail>,
    private val networkJobOfferSlotsMapper: Mapper<NetworkJobOfferSlots, JobOfferSlots>,
    private val networkJobOfferAcceptAnswerMapper: Mapper<NetworkJobOfferAcceptAnswer, JobOfferAcceptAnswer>,
    private val jobOfferAcceptMapper: Mapper<JobOfferAccept, NetworkJobOfferAccept>,
    private val jobOfferDeclineToDbMapper: Mapper<JobOfferDecline, DBJobOfferDecline>,
    private val dbJobOfferDeclineMapper: Mapper<DBJobOfferDecline, JobOfferDecline>
) : JobOfferRepository {

    /**
     * Holds the value from the most recent job-offer list response that reached the map step; it
     * stays false until such a response arrives and is never reset.
     */
    private var displayStudentLikeFilter = false

    override fun getJobOffersFromApi(): Single<List<JobOffer>> {
        Timber.d("getJobOffersFromApi")
        return ralsaVioApi.getJobOffers()
            .map {
                // A missing field counts as false, so a response without it clears a true value
                // left by an earlier call. The write sits inside map, so it happens only when the
                // API emits, not when the Single is created.
                displayStudentLikeFilter = it.displayStudentLikeFilter ?: false
                mapNetworkJobOffers(it)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Reads the flag without subscribing to anything, so callers get a meaningful value only after
     * a Single from getJobOffersFromApi has emitted.
     */
    override fun getShouldDisplayStudentLikeFilter(): Boolean {
        return displayStudentLikeFilter
    }

    override fun getJobOfferDetailFromApi(jobOfferId: Int): Single<JobOfferDetail> {
        Timber.d("getJobOfferDetailFromApi")
        return ralsaVioApi.getJobOfferDetails(jobOfferId)
            .map { mapNetworkJobOfferDetail(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun getJobOfferSlotsFromApi(jobOfferId: Int): Single<JobOfferSlots> {
        Timber.d("getJobOfferSlotsFromApi")
        return ralsaVioApi.getJobOfferSlots(jobOfferId)
            .map { mapNetworkJobOfferSlots(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun acceptJobOffer(jobOfferId: Int, jobOfferAccept: JobOfferAccept): Single<JobOfferAcceptAnswer> {
        Timber.d("acceptJobOffer")
        // The request body is mapped eagerly when this method is called, not on subscription, so a
        // mapper exception is thrown to the caller here instead of travelling down the Single's
        // error path.
        return ralsaVioApi.putJobOffers(jobOfferId, mapJobOfferAccept(jobOfferAccept))
            .map { mapNetworkJobOfferAcceptAnswer(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    override fun declineJobOffer(jobOfferId: Int): Single<ResponseBody> {
        Timber.d("declineJobOffer")
        // Unlike the other remote calls, the raw response body is returned without any domain
        // mapping.
        return ralsaVioApi.deleteJobOffers(jobOfferId)
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Emits a freshly mapped domain list each time the DAO's Flowable emits; no error mapping or
     * retry is applied to this database stream.
     */
    override fun observeJobOfferShouldBeDeclineFromDb(): Flowable<List<JobOfferDecline>> {
        Timber.d("observeJobOfferShouldBeDeclineFromDb")
        return jobOfferDeclineDao.observeAllJobOfferDecline()
            .map { mapDBJobOfferDecline(it) }
    }

    override fun insertJobOfferDecline(jobOfferDecline: JobOfferDecline): Single<Long> {
        Timber.d("insertJobOfferDecline")
        // The emitted Long comes straight from the DAO insert; the entity is converted to its
        // database form first.
        return jobOfferDeclineDao.insertJobOfferDecline(mapJobOfferDeclineToDb(jobOfferDecline))
    }

    override fun deleteJobOfferDecline(jobOfferDecline: JobOfferDecline) {
        Timber.d("deleteJobOfferDecline")
        // The removal is invoked at call time and this method returns Unit, so unlike
        // insertJobOfferDecline no Single is handed to the caller.
        jobOfferDeclineDao.remove(mapJobOfferDeclineToDb(jobOfferDecline))
    }

    /**
     * Each private helper below logs and delegates to one injected mapper; the ones called inside
     * map turn a mapper exception into a stream error.
     */
    private fun mapJobOfferAccept(jobOfferAccept: JobOfferAccept): NetworkJobOfferAccept {
        Timber.d("mapJobOfferAccept")
        return jobOfferAcceptMapper.map(jobOfferAccept)
    }

    private fun mapNetworkJobOfferAcceptAnswer(networkJobOfferAcceptAnswer: NetworkJobOfferAcceptAnswer): JobOfferAcceptAnswer {
        Timber.d("mapNetworkJobOfferAcceptAnswer")
        return networkJobOfferAcceptAnswerMapper.map(networkJobOfferAcceptAnswer)
    }

    private fun mapNetworkJobOffers(networkJobOffers: NetworkJobOffers): List<JobOffer> {
        Timber.d("mapNetworkJobOffers")
        return networkJobOfferMapper.map(networkJobOffers)
    }

    private fun mapNetworkJobOfferDetail(networkJobOfferDetail: NetworkJobOfferDetail): JobOfferDetail {
        Timber.d("mapNetworkJobOfferDetail")
        return networkJobOfferDetailMapper.map(networkJobOfferDetail)
    }

    private fun mapNetworkJobOfferSlots(networkJobOfferSlots: NetworkJobOfferSlots): JobOfferSlots {
        Timber.d("mapNetworkJobOfferSlots")
        return networkJobOfferSlotsMapper.map(networkJobOfferSlots)
    }

    private fun mapJobOfferDeclineToDb(jobOfferDecline: JobOfferDecline): DBJobOfferDecline {
        Timber.d("mapJobOfferDeclineToDb")
        return jobOfferDeclineToDbMapper.map(jobOfferDecline)
    }

    private fun mapDBJobOfferDecline(dbJobOfferDecline: List<DBJobOfferDecline>): List<JobOfferDecline> {
        Timber.d("mapDBJobOfferDecline")
        // Maps element by element and keeps the DAO's order; an empty list yields an empty list.
        return dbJobOfferDecline.map { dbJobOfferDeclineMapper.map(it) }
    }
}
