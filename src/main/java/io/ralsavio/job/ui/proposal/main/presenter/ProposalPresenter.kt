package io.ralsavio.job.ui.proposal.main.presenter

import io.sentry.Sentry
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.domain.entity.StudentLiked
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.UserApprovedSubStatus
import io.ralsavio.job.domain.entity.UserDeclinedSubStatus
import io.ralsavio.job.domain.entity.UserPendingSubStatus
import io.ralsavio.job.domain.entity.UserStatus
import io.ralsavio.job.domain.entity.getCurrentLevel
import io.ralsavio.job.domain.entity.isSuspendedTemporaryMotivation
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.proposal.main.view.ProposalView
import io.ralsavio.job.utils.extension.errorCode
import io.ralsavio.job.utils.extension.exception
import org.joda.time.Instant
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProposalPresenter<V : ProposalView> : BasePresenter<V>() {

    private val mJobOfferInteractor =
        mInteractor.jobOfferInteractor

    var mJobOffersDeclined: List<JobOffer> = emptyList()
    private var mCurrentUser: User? = null
    private var mJobOffersWithoutDeclined: List<JobOffer> = emptyList()
    private var mMotivationLevels: List<MotivationLevel>? = null
    private var mMotivationScore: Int? = null

    private var mCurrentJobOffers: MutableList<JobOffer> = mutableListOf()

    init {
        mCurrentUser = StudentSession.getCurrentUser()
    }

    //region DATABASE
    fun getUserDataFromDb() {
        Timber.d("getUserDataFromDb")
        getMotivationLevelsFromDb()
        StudentSession.observeCurrentUser()?.observeOn(mSchedulerProvider.getMainThreadScheduler())?.let {
            val disposable = it.subscribe({ user ->
                Timber.d("getUserDataFromDb - success")
                // An unknown previous user counts as not available
                val hasToUpdateList = (mCurrentUser?.available ?: false) != user.available
                mCurrentUser = user
                mView?.onUserUpdated(user)
                if (hasToUpdateList) {
                    mView?.becameAvailable()
                    mView?.canRetrieveOffer()
                }
                manageUserMotivationData()
            }, { throwable ->
                Timber.e("getUserDataFromDb - throwable ${throwable.message}")
                mView?.showUserError(throwable)
                Sentry.captureException(throwable.exception)
            })
            mCompositeDisposable?.add(disposable)
        }
    }

    private fun getMotivationLevelsFromDb() {
        Timber.d("getMotivationLevelsFromDb")
        val disposable = mInteractor.motivationLevelInteractor.observeMotivationLevelsFromLocal()
                .observeOn(mSchedulerProvider.getMainThreadScheduler())
                .subscribe({ motivationLevels ->
                    Timber.d("getMotivationLevelsFromDb - success")
                    mMotivationLevels = motivationLevels
                    manageUserMotivationData()
            }, { throwable ->
                Timber.e("getMotivationLevelsFromDb - throwable ${throwable.message}")
                mView?.showUserError(throwable)
            })

        mCompositeDisposable?.add(disposable)
    }

    private fun manageUserMotivationData() {
        Timber.d("manageUserMotivationData")
        mMotivationLevels?.let { motivationLevels ->
            if (mCurrentUser?.subStatus == UserApprovedSubStatus.APPROVED_PROOF_VALIDATION.subStatus) {
                mView?.showMotivationEmoji(0, false,  false,  false, false, false,  true)
            } else if (mCurrentUser?.subStatus == UserDeclinedSubStatus.DECLINED_PENDING_INTERVIEW.subStatus) {
                mView?.showMotivationEmoji(0, true,  false,  false, false, false,  false)
            } else if (mCurrentUser?.subStatus == UserPendingSubStatus.PENDING_INTERVIEW_PAST.subStatus) {
                mView?.showMotivationEmoji(0, false,  true,  false, false, false,  false)
            } else if (mCurrentUser?.status == UserStatus.PENDING.value && StudentSession.getSignupData().calendlyInterview != null) {
                mView?.showMotivationEmoji(0, false,  false,  true, false, false,  false)
            } else if (mCurrentUser?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_LIMITED.subStatus) {
                mView?.showMotivationEmoji(0, false,  false,  false, false, true,  false)
            } else if (mCurrentUser?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_CLOSE.subStatus) {
                mView?.showMotivationEmoji(0, false,  false,  false, true, false,  false)
            } else if (motivationLevels.isNotEmpty()){
                if (mMotivationScore != mCurrentUser?.motivationScore) {
                    mMotivationScore = mCurrentUser?.motivationScore
                    mView?.showMotivationEmoji(
                        getCurrentLevel(
                            mCurrentUser?.motivationScore ?: 0,
                            motivationLevels
                        ).level
                    )
                }
            }
        }
    }


    fun available() {
        Timber.d("available")
        val disposable = mInteractor.userInteractor.available()
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("available success")
                mView?.onPauseCanceled()
            }, { throwable ->
                Timber.e("available doOnError ${throwable.message}")
                mView?.onPauseCanceledError(throwable)
            })
        mCompositeDisposable?.add(disposable)
    }

    fun getRemoteJobOffersWithFilter(filterOffer: Boolean = false) {

        Timber.d("getRemoteJobOffersWithFilter - filterOffer: $filterOffer")
        var observable = mJobOfferInteractor.getJobOffersInRemote()
            .delay(LOADING_DELAY_S, TimeUnit.SECONDS)
        if (StudentSession.getCurrentUser()?.isSuspendedTemporaryMotivation() == true) {
           observable = observable
               .timeout(TIMEOUT_S, TimeUnit.SECONDS)
        }

        val disposable = observable.compose(mSchedulerProvider.ioToMainSingleScheduler())
            .doFinally {
                if (mJobOfferInteractor.shouldDisplayStudentLikeOnly()) {
                    mView?.showFilter(filterOffer)
                }
            }
            .subscribe({ jobOffers ->
                Timber.d("getRemoteJobOffersWithFilter success size: ${jobOffers.size}")
                mCurrentJobOffers = jobOffers.toMutableList()
                if (filterOffer) {
                    getLocalJobOffersWithFilter(displayDeclinedJobOffers = false, filterOffer = true)
                } else {
                    manageDeclineProposalNotSentToServer()
                    mJobOffersWithoutDeclined = jobOffers.filter { it.declineAt == null }
                    mJobOffersDeclined = jobOffers.filter { it.declineAt != null }
                    mView?.updateJobOffers(mJobOffersWithoutDeclined)
                    mView?.dismissLoading()
                }
            }, { throwable ->
                Timber.e("getRemoteJobOffersWithFilter throwable ${throwable.message}")
                mView?.showNewJobOffersError(throwable)
            })
        mCompositeDisposable?.add(disposable)
    }

    fun getLocalJobOffersWithFilter(
        displayDeclinedJobOffers: Boolean = false,
        filterOffer: Boolean = false
    ) {
        Timber.d("getLocalJobOffersWithFilter - mCurrentJobOffers: ${mCurrentJobOffers.size}")
        val disposable = mJobOfferInteractor
            .getJobOffersInLocal(filterOffer, mCurrentJobOffers)
            .delaySubscription(SWITCH_DELAY_MS, TimeUnit.MILLISECONDS)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ jobOfferList ->
                Timber.d("getLocalJobOffersWithFilter success size: ${jobOfferList.size}")
                mJobOffersWithoutDeclined = jobOfferList.filter { it.declineAt == null }
                mJobOffersDeclined = jobOfferList.filter { it.declineAt != null }
                Timber.d("getLocalJobOffersWithFilter doOnSuccess " +
                        "mNewProposal: ${mJobOffersWithoutDeclined.size} - mDeclineProposal: ${mJobOffersDeclined.size}")
                val updatedJobs = if (displayDeclinedJobOffers) mJobOffersDeclined else mJobOffersWithoutDeclined
                mView?.updateJobOffers(updatedJobs)
                mView?.dismissLoading()
            }, { throwable ->
                Timber.e("getLocalJobOffersWithFilter throwable ${throwable.message}")
            })

        mCompositeDisposable?.add(disposable)
    }


    //endregion

    //region DECLINE PROPOSAL
    fun declineProposal(jobOfferId: Int) {
        Timber.d("declineProposal - jobOfferId: $jobOfferId")
        // Offers still listed as not declined are first stored as declined locally
        if (mJobOffersWithoutDeclined.isEmpty() || mJobOffersWithoutDeclined.none { it.id == jobOfferId }) {
            return declineJobOffer(jobOfferId)
        }

        val disposable = mJobOfferInteractor.addJobOfferDeclineInDb(jobOfferId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("declineProposal success")
                declineJobOffer(jobOfferId)
            }, { throwable ->
                Timber.e("declineProposal doOnError ${throwable.message}")
            })

        mCompositeDisposable?.add(disposable)
    }


    private fun declineJobOffer(jobOfferId: Int) {
        Timber.d("declineJobOffer")
        val disposable = mJobOfferInteractor.declineJobOffer(jobOfferId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("declineJobOffer success")
            }, { throwable ->
                Timber.e("declineJobOffer doOnError ${throwable.message}")
                if (throwable.errorCode==HttpStatus.SC_NOT_FOUND) {
                    mView?.showDeclineNoMoreExist()
                }
            })
        mCompositeDisposable?.add(disposable)
    }

    fun isProposalAvailable() : Boolean {
        Timber.d("isProposalAvailable")
        return mJobOffersDeclined.isNotEmpty() || mJobOffersWithoutDeclined.isNotEmpty()
    }

    private fun manageDeclineProposalNotSentToServer() {
        Timber.d("manageDeclineProposalNotSentToServer")
        val disposable =
            mJobOfferInteractor.manageJobOfferShouldBeDecline()
                .compose(mSchedulerProvider.ioCompletableScheduler())
                .subscribe({
                    Timber.d("manageDeclineProposalNotSentToServer success")
                }, { throwable ->
                    Timber.e("manageDeclineProposalNotSentToServer doOnError ${throwable.message}")
                })
        mCompositeDisposable?.add(disposable)
    }

    fun manageRefreshOnResume(jobOffers: List<JobOffer>?) {
        Timber.d("manageRefreshOnResume")
        val timeDiff =
            Instant.now().toDate().time - SPSharedPrefManager.jobOfferRefreshTime
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
        if (jobOffers.isNullOrEmpty() || minutes >= StudentApplication.instance.remoteConfigManager.jobOfferRefreshIntervalMin) {
            mView?.forceLoading()
        }
    }

    //endregion
    //region JOB PREF
    fun likeStudentPref(customerId: String) {
        Timber.d("likeStudentPref - customerId: $customerId")
        val disposable = mInteractor.studentPrefInteractor
            .likeStudentLikeCustomersFromApi(customerId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ studentPrefUpdate ->
                Timber.d("likeStudentPref success")
                var index = mCurrentJobOffers.indexOfFirst { it.customerId == customerId }
                mCurrentJobOffers[index] = mCurrentJobOffers[index].copy(
                    studentLiked = mCurrentJobOffers[index].studentLiked?.copy(
                        status = StudentLikeCustomer.StudentLikeType.LIKED.value
                    )
                )
                mView?.studentLikeCustomerInfoUpdated(
                    StudentLiked(
                        id = studentPrefUpdate.id,
                        status = studentPrefUpdate.type
                    )
                )
            }, { throwable ->
                Timber.e("likeStudentPref doOnError ${throwable.message}")
                mView?.studentLikeNetworkError(throwable)
            })
        mCompositeDisposable?.add(disposable)
    }

    fun unlikeStudentPref(
        displayDeclinedJobOffers: Boolean = false,
        filterOffer: Boolean = false,
        studentLikeCustomerId: String
    ) {
        Timber.d("unlikeStudentPref - : $studentLikeCustomerId")
        val disposable = mInteractor.studentPrefInteractor
            .deleteStudentLikeCustomersFromApi(studentLikeCustomerId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("unlikeStudentPref success")
                val index = mCurrentJobOffers.indexOfFirst { it.studentLiked?.id == studentLikeCustomerId }
                if (index >= 0) {
                    mCurrentJobOffers[index] = mCurrentJobOffers[index].copy(
                        studentLiked = mCurrentJobOffers[index].studentLiked?.copy(
                            status = StudentLikeCustomer.StudentLikeType.UNLIKED.value
                        )
                    )
                }
                mView?.resetVariables()
                getLocalJobOffersWithFilter(displayDeclinedJobOffers, filterOffer)
            }, { throwable ->
                Timber.e("unlikeStudentPref doOnError $throwable")
                mView?.studentLikeNetworkError(throwable)
            })
        mCompositeDisposable?.add(disposable)

    }
    //endregion

    companion object {
        private const val LOADING_DELAY_S = 2L
        private const val TIMEOUT_S = 3L
        private const val SWITCH_DELAY_MS = 300L
    }
}
