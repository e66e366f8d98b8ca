/*
 * Loads one job offer detail and keeps it cached for the view. While nothing is cached,
 * getJobOfferDetail subscribes to the network request after a one-second delay and runs it through
 * the scheduler provider's io-to-main transformer. It stores the result before passing it to the
 * view, and later calls replay the cached value without a request. Failures go to the view unless
 * the status is 404. Each subscription is added to mCompositeDisposable.
 */
package io.ralsavio.job.ui.proposal.detail.presenter

import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.domain.interactor.JobOfferInteractor
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.proposal.detail.view.ProposalDetailView
import io.ralsavio.job.utils.extension.errorCode

import java.util.concurrent.TimeUnit

import timber.log.Timber

class ProposalDetailPresenter<V: ProposalDetailView>: BasePresenter<V>() {

    companion object {
        /**
         * Seconds to wait before the network request is subscribed, paired with TimeUnit.SECONDS
         * below.
         */
        private const val DELAY_FOR_DETAIL_DISPLAYED_S = 1L
    }

    // ================================================================================
    // region Members
    // ================================================================================

    // Data
    var mJobOfferDetail: JobOfferDetail? = null
    /**
     * Resolved once, when the presenter is constructed, from the base class's mInteractor.
     */
    private val mJobOfferInteractor: JobOfferInteractor = mInteractor.jobOfferInteractor

    // endregion Members



    // ================================================================================
    // region Network
    // ================================================================================

    fun isJobOfferDetailLoaded(): Boolean {
        return mJobOfferDetail != null
    }

    fun getJobOfferDetail(jobOfferId: Int) {
        Timber.d("getJobOfferDetail - jobOfferId: $jobOfferId")
        // Only an empty cache triggers a request.
        if (mJobOfferDetail == null) {
            mJobOfferInteractor.getJobOfferDetailFromNetwork(jobOfferId)
                    .delaySubscription(DELAY_FOR_DETAIL_DISPLAYED_S, TimeUnit.SECONDS)
                    .compose(mSchedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                            { jobOffersDetail ->
                                Timber.d("getJobOfferDetail success")
                                // The cache is filled before the view is notified, so
                                // isJobOfferDetailLoaded already returns true inside
                                // showJobOfferDetail.
                                mJobOfferDetail = jobOffersDetail
                                mView?.showJobOfferDetail(jobOffersDetail)
                            },
                            {  throwable ->
                                Timber.e("getJobOfferDetail doOnError ${throwable.message}")
                                // Every other status reaches showJobOfferDetailError, while a 404
                                // is only logged.
                                if (throwable.errorCode != HttpStatus.SC_NOT_FOUND) { // Do not show error when job offer does not exist anymore
                                    mView?.showJobOfferDetailError(throwable)
                                }
                            }
                    )
                    .run { mCompositeDisposable.add(this) }
        } else {
            // Cached path: the view gets the stored detail at once, with no delay and no thread
            // switch.
            mJobOfferDetail?.let { mView?.showJobOfferDetail(it) }
        }
    }

    // endregion Network

}
