package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.JobOfferAccept
import io.ralsavio.job.domain.entity.JobOfferAcceptAnswer
import io.ralsavio.job.domain.entity.JobOfferDecline
import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.domain.entity.JobOfferSlots
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.utils.extension.getErrorCode
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.joda.time.Instant
import timber.log.Timber

class JobOfferInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseInteractor(ralsaVioApi) {

    fun getJobOffersInRemote(): Single<List<JobOffer>> {
        Timber.d("getJobOffersInRemote")
        // Only the first database snapshot of pending declines is used, so the Single completes;
        // offers declined locally stay hidden even while the API still returns them.
        return jobOfferRepository.observeJobOfferShouldBeDeclineFromDb().firstOrError().zipWith(
            jobOfferRepository.getJobOffersFromApi(),
            { dbJobOfferDeclines: List<JobOfferDecline>, jobOffers: List<JobOffer> ->
                filter(
                    jobOffers,
                    false,
                    dbJobOfferDeclines
                )
            }
        ).doAfterSuccess {
            // Runs only after both the database read and the API call succeed, so a failed refresh
            // keeps the previous refresh time.
            SPSharedPrefManager.saveJobOfferRefreshTime(Instant.now().toDate().time)
        }
    }

    fun getJobOffersInLocal(
        shouldFilterCustomerLike: Boolean,
        jobOffers: List<JobOffer>
    ): Single<List<JobOffer>> {
        Timber.d("getJobOffersInLocal - shouldFilterCustomerLike: $shouldFilterCustomerLike")
        return jobOfferRepository.observeJobOfferShouldBeDeclineFromDb().firstOrError()
            .flatMap {
                Single.just(
                    filter(
                        jobOffers,
                        shouldFilterCustomerLike,
                        it
                    )
                )
            }
    }

    /**
     * Drops offers with a pending local decline. When shouldFilterCustomerLike is true it also
     * drops offers with no studentLiked or with UNLIKED status. An empty list returns empty.
     */
    private fun filter(
        jobOffers: List<JobOffer>,
        shouldFilterCustomerLike: Boolean,
        dbJobOfferDeclines: List<JobOfferDecline>
    ): List<JobOffer> {
        return jobOffers.asSequence()
            .filter {
                !shouldFilterCustomerLike || (it.studentLiked != null &&
                    it.studentLiked?.status != StudentLikeCustomer.StudentLikeType.UNLIKED.value)
            }
            .filter { jobOffer -> dbJobOfferDeclines.none { it.jobOfferId == jobOffer.id } }
            .toList()
    }

    fun shouldDisplayStudentLikeOnly(): Boolean {
        return jobOfferRepository.getShouldDisplayStudentLikeFilter()
    }

    fun acceptJobOffer(
        jobOfferId: Int,
        jobOfferAccept: JobOfferAccept
    ): Single<JobOfferAcceptAnswer> {
        Timber.d("acceptJobOffer")
        return jobOfferRepository.acceptJobOffer(jobOfferId, jobOfferAccept)
    }

    fun declineJobOffer(jobOfferId: Int): Single<ResponseBody> {
        Timber.d("declineJobOffer")
        return jobOfferRepository.declineJobOffer(jobOfferId)
            .doOnSuccess {
                deleteJobOfferDeclineInDb(jobOfferId)
            }
            .doOnError { throwable ->
                Timber.e("declineJobOffer - doOnError ${throwable.message}")
                // A 404 also clears the pending decline, so it is not retried forever. Other
                // errors keep the row for manageJobOfferShouldBeDecline, and the error still
                // reaches the caller.
                if (throwable.getErrorCode() == HttpStatus.SC_NOT_FOUND) {
                    deleteJobOfferDeclineInDb(jobOfferId)
                }
            }
    }

    fun getJobOfferDetailFromNetwork(jobOfferId: Int): Single<JobOfferDetail> {
        Timber.d("getJobOfferDetailFromNetwork")
        return jobOfferRepository.getJobOfferDetailFromApi(jobOfferId)
            .doOnSuccess {
                Timber.d("getJobOfferDetail - doOnNext")
                StudentApplication.instance.mixpanelManager?.updateJobOfferDetailTracking(it.tracking)
            }
    }

    fun getJobOfferSlots(jobOfferId: Int): Single<JobOfferSlots> {
        Timber.d("getJobOfferSlots")
        return jobOfferRepository.getJobOfferSlotsFromApi(jobOfferId)
    }

    fun manageJobOfferShouldBeDecline(): Completable {
        Timber.d("manageJobOfferShouldBeDecline")
        return jobOfferRepository.observeJobOfferShouldBeDeclineFromDb()
            .firstOrError()
            .flattenAsObservable { it }
            .flatMapCompletable { jobOfferDecline ->
                Timber.d("manageJobOfferShouldBeDecline - jobOfferId: ${jobOfferDecline.jobOfferId}")
                declineJobOffer(jobOfferDecline.jobOfferId)
                    .onErrorResumeNext {
                        // Each failure is swallowed so one offer cannot stop the others; its row
                        // stays stored for the next run unless the error was a 404. An empty list
                        // completes at once.
                        Single.just("".toResponseBody())
                    }
                    .ignoreElement()
            }
    }

    /**
     * The stored decline hides this offer from both list methods until declineJobOffer succeeds or
     * gets a 404.
     */
    fun addJobOfferDeclineInDb(jobOfferId: Int): Single<Long> {
        Timber.d("addJobOfferDeclineInDb")
        return jobOfferRepository.insertJobOfferDecline(JobOfferDecline(jobOfferId))
    }

    private fun deleteJobOfferDeclineInDb(jobOfferId: Int) {
        Timber.d("deleteJobOfferDeclineInDb")
        jobOfferRepository.deleteJobOfferDecline(JobOfferDecline(jobOfferId))
    }
}
