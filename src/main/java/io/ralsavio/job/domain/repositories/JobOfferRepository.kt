/*
 * Declares job-offer access: fetching offers, slots and details and answering an offer each run as
 * a single RxJava Single. Pending declines are kept locally and streamed through a Flowable, with
 * insert and delete calls. One flag is read synchronously.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.JobOfferAccept
import io.ralsavio.job.domain.entity.JobOfferAcceptAnswer
import io.ralsavio.job.domain.entity.JobOfferDecline
import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.domain.entity.JobOfferSlots
import okhttp3.ResponseBody

interface JobOfferRepository {

    fun getJobOffersFromApi() : Single<List<JobOffer>>

    fun getJobOfferSlotsFromApi(jobOfferId: Int) : Single<JobOfferSlots>

    fun getJobOfferDetailFromApi(jobOfferId: Int) : Single<JobOfferDetail>

    fun acceptJobOffer(jobOfferId: Int, jobOfferAccept: JobOfferAccept) : Single<JobOfferAcceptAnswer>

    fun declineJobOffer(jobOfferId: Int) : Single<ResponseBody>

    /**
     * Streams lists of pending declines; subscribers must allow for an empty list.
     */
    fun observeJobOfferShouldBeDeclineFromDb(): Flowable<List<JobOfferDecline>>

    /**
     * The Single itself is nullable, so callers must check for null before subscribing.
     */
    fun insertJobOfferDecline(jobOfferDecline: JobOfferDecline): Single<Long>?

    fun deleteJobOfferDecline(jobOfferDecline: JobOfferDecline)

    /**
     * Plain Boolean read on the calling thread, with no Rx wrapper.
     */
    fun getShouldDisplayStudentLikeFilter(): Boolean
}
