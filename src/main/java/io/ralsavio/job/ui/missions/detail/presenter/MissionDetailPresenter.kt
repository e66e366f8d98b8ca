/*
 * Runs a mission detail screen. It checks whether a user job is in progress, finalized or neither,
 * streams the job's detail from the user job interactor, and chooses between a full, a light or no
 * display depending on how fresh the cached data is and whether an earlier error happened. It also
 * sends the mission step confirmations: ready for tomorrow, on my way, on site, finish and bill.
 * Each is a single request whose result replaces mUserJobDetail and goes to the view. On-site and
 * finish first compress an attached picture, if one is present, before they are sent. Every
 * subscription is added to mCompositeDisposable, and the view is only reached through the nullable
 * mView.
 */
package io.ralsavio.job.ui.missions.detail.presenter

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import io.reactivex.rxjava3.disposables.Disposable
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.entity.ReportHoursResume
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.interactor.BaseInteractor
import io.ralsavio.job.domain.interactor.UserJobInteractor
import io.ralsavio.job.manager.KochavaManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.detail.view.MissionDetailView
import io.ralsavio.job.utils.extension.exception
import io.ralsavio.job.utils.helper.CompressionHelper
import io.ralsavio.job.utils.helper.CompressionResult
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import java.io.File
import java.util.Calendar
import java.util.Date
import timber.log.Timber

/**
 * mUserJobDetail starts as the constructor value and is replaced only by confirmation results. The
 * detail streams in getUserJobDetail never write it, so feedback updates patch the last confirmed
 * or constructor detail.
 */
class MissionDetailPresenter<V : MissionDetailView>(var mUserJobDetail: UserJobDetail?) : BasePresenter<V>() {

    /**
     * Read once from mInteractor when the presenter is built and reused by every status check and
     * detail stream.
     */
    private val mUserJobInteractor: UserJobInteractor = mInteractor.userJobInteractor
    /**
     * Becomes true when a stream error still carries lastData, so that later fresh cached
     * emissions keep using the light display. It is reset to false only by a Success emission.
     */
    private var mShowLightUserJobDetail = false
    /**
     * Assigned at most once, by initFeedbackUpdate. The isInitialized check there is what keeps a
     * second getUser call from opening another bus listener.
     */
    private lateinit var mFeedbackDisposable: Disposable

    /**
     * jobId -1 is the sentinel for "not given", and a real jobId takes precedence. For example,
     * isMissionInProgress(userJobId = 12) leaves jobId at -1 and takes the user job path, while
     * isMissionInProgress(5, 12) ignores 12.
     */
    fun isMissionInProgress(jobId: Int = -1, userJobId: Int) {
        Timber.d("isMissionInProgress - jobId: $jobId - userJobId : $userJobId")
        if (jobId != -1) {
            isMissionInProgressWithJobId(jobId)
        } else {
            isMissionInProgressWithUserJobId(userJobId)
        }
    }

    private fun isMissionInProgressWithUserJobId(userJobId: Int) {
        Timber.d("isMissionInProgressWithUserJobId - userJobId : $userJobId")
        // Freshness cutoff is now minus the remote refresh interval. With 6 hours at 14:00 the
        // cutoff is 08:00, and cached detail updated after that counts as fresh enough to show.
        val fromDate = Calendar.getInstance()
        fromDate.add(Calendar.HOUR, -StudentApplication.getInstance().remoteConfigManager.getJobRefreshIntervalHours())
        // zipWith waits for both table counts. The combiner starts the detail stream as a side
        // effect and returns Unit, so the success callback below only logs, and the real results
        // arrive through getUserJobDetail.
        val disposable = mUserJobInteractor.checkIfUserJobIsInProgressTable(
            userJobId = userJobId
        )
            .zipWith(
                mUserJobInteractor.checkIfUserJobIsInFinalizedTable(
                    userJobId = userJobId
                )
            ) { inProgress: Int, finalized: Int ->
                when {
                    // inProgress is tested first, so a job counted in both tables is treated as
                    // "in_progress". With zero in both it falls to "not_defined".
                    inProgress > 0 -> getUserJobDetail(
                        userJobId = userJobId,
                        isInProgress = "in_progress",
                        fromDate = fromDate.time
                    )
                    finalized > 0 -> getUserJobDetail(
                        userJobId = userJobId,
                        isInProgress = "finalized",
                        fromDate = fromDate.time
                    )
                    else -> getUserJobDetail(
                        userJobId = userJobId,
                        isInProgress = "not_defined",
                        fromDate = fromDate.time
                    )
                }
            }
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("isMissionInProgressWithUserJobId success")
            }) { throwable ->
                Timber.e("isMissionInProgressWithUserJobId doOnError ${throwable.message}")

            }
        // Only this status-check Single is tracked here; the detail Flowable it starts is added
        // separately in getUserJobDetail.
        mCompositeDisposable.add(disposable)
    }

    /**
     * Same flow as the user job variant, but it queries the tables by jobId and passes jobId on,
     * so getUserJobDetail takes its jobId branch.
     */
    private fun isMissionInProgressWithJobId(jobId: Int) {
        Timber.d("isMissionInProgressWithJobId - jobId : $jobId")
        val fromDate = Calendar.getInstance()
        fromDate.add(Calendar.HOUR, -StudentApplication.getInstance().remoteConfigManager.getJobRefreshIntervalHours())
        val disposable = mUserJobInteractor.checkIfUserJobIsInProgressTableWithJobId(
            jobId = jobId
        )
            .zipWith(
                mUserJobInteractor.checkIfUserJobIsInFinalizedTableJobId(
                    jobId = jobId
                )
            ) { inProgress: Int, finalized: Int ->
                when {
                    inProgress > 0 -> getUserJobDetail(
                        jobId = jobId,
                        isInProgress = "in_progress",
                        fromDate = fromDate.time
                    )
                    finalized > 0 -> getUserJobDetail(
                        jobId = jobId,
                        isInProgress = "finalized",
                        fromDate = fromDate.time
                    )
                    else -> getUserJobDetail(
                        jobId = jobId,
                        isInProgress = "not_defined",
                        fromDate = fromDate.time
                    )
                }
            }
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("isMissionInProgressWithJobId success")
            }) { throwable ->
                Timber.e("isMissionInProgressWithJobId doOnError ${throwable.message}")
            }
        mCompositeDisposable.add(disposable)
    }

    /**
     * jobId -1 selects the userJobId query, and userJobId defaults to 0 only for calls that set
     * jobId. isInProgress is passed through unchanged as the status string that the interactor
     * observes by.
     */
    private fun getUserJobDetail(
        jobId: Int = -1,
        userJobId: Int = 0,
        isInProgress: String,
        fromDate: Date
    ) {
        Timber.d("getUserJobDetail - jobId: $jobId - userJobId : $userJobId - isInProgress: $isInProgress")
        val disposable = if (jobId != -1) {
            mUserJobInteractor.observeUserJobDetailWithJobId(
                jobId = jobId,
                isInProgress = isInProgress
            )
        } else {
            mUserJobInteractor.observeUserJobDetail(
                userJobId = userJobId,
                isInProgress = isInProgress
            )
        }

            .compose(mSchedulerProvider.ioToMainFlowableScheduler())
            .subscribe({ resultState ->
                Timber.d("getUserJobDetail success")
                // Success is treated as network data: it is shown in full, and it clears the light
                // mode set by an earlier error.
                if (resultState is BaseInteractor.ResultState.Success) {
                    Timber.d("getUserJobDetail ResultState.Success - id: ${resultState.data.userJobId} - status: ${resultState.data.status}")
                    mShowLightUserJobDetail = false
                    mView?.showUserJobDetail(userJobDetail = resultState.data, isFromNetwork = true)
                    mView?.stopShimmer()
                } else if (resultState is BaseInteractor.ResultState.Loading) {
                    // Loading carries locally stored data, which is shown only if its updatedAt is
                    // after fromDate. A null updatedAt counts as stale because the comparison is
                    // then not true.
                    Timber.d("getUserJobDetail ResultState.Loading - id: ${resultState.data.userJobId} - status: ${resultState.data.status}")
                    mView?.dismissError()
                    // Trace: updatedAt 10:00, cutoff 08:00, and a prior error set the flag, so the
                    // light view is shown. The same data without the flag takes the next branch
                    // and gets the full view marked as not from network.
                    if (resultState.data.updatedAt?.after(fromDate) == true && mShowLightUserJobDetail) {
                        Timber.d("getUserJobDetail from Db displayed with time ${resultState.data.updatedAt?.time}")
                        mView?.stopShimmer()
                        mView?.showLightUserJobDetail(userJobDetail = resultState.data)
                    } else if (resultState.data.updatedAt?.after(fromDate) == true) {
                        Timber.d("getUserJobDetail from Db displayed with time ${resultState.data.updatedAt?.time}")
                        mView?.stopShimmer()
                        mView?.showUserJobDetail(userJobDetail = resultState.data, isFromNetwork = false)
                    } else {
                        // Stale or undated cache: nothing is shown and the shimmer is not stopped,
                        // so the screen keeps loading until Success or an error arrives.
                        Timber.d("getUserJobDetail from Db not displayed")
                    }
                } else {
                    // Any emission that is neither Success nor Loading is handled as Error. The
                    // error is reported first, then the last known data, if any, is shown in light
                    // mode.
                    Timber.e("getUserJobDetail ResultState.throwable: ${(resultState as BaseInteractor.ResultState.Error).throwable} - id: ${resultState.lastData?.userJobId} - status: ${resultState.lastData?.status}")
                    manageError(resultState.throwable)
                    // Without lastData the screen keeps only the error from manageError. With it,
                    // the flag is set so that later fresh cached data also stays light.
                    if (resultState.lastData != null) {
                        mShowLightUserJobDetail = true
                        mView?.showLightUserJobDetail(userJobDetail = resultState.lastData)
                    }
                }
            }, { throwable ->
                Timber.e("getUserJobDetail doOnError ${throwable.message}")
                // Terminal stream failure: the Flowable ends, so no further detail updates come
                // from this subscription.
                manageError(throwable)
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Sends the error to Sentry through the exception extension and lets the view display it. It
     * is used for both Error states and stream failures.
     */
    private fun manageError(throwable: Throwable) {
        Timber.w("manageError")
        Sentry.captureException(throwable.exception)
        mView?.displayError(throwable)
    }

    /**
     * The feedback listener is registered before the user stream, so feedback events are handled
     * from the first getUser call on. Only observeOn is applied, so upstream threading is left to
     * the interactor.
     */
    fun getUser() {
        Timber.d("getUser")
        initFeedbackUpdate()
        val disposable = mInteractor.getUserInteractor()
                .observeUserFromLocal()
                .observeOn(mSchedulerProvider.mainThreadScheduler)
                .subscribe({
                    Timber.d("getUser doOnNext")
                    mView?.onUserUpdated(user = it)
                }) {
                    Timber.e("getUser doOnError ${it.message}")
                    mView?.displayUserError(it)
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * Each confirmation follows the same pattern: one request, scheduled by
     * ioToMainSingleScheduler, whose result replaces mUserJobDetail before the view is notified.
     * All of them share onConfirmedError for failures.
     */
    fun confirmReadyForTomorrow(userJobId: Int) {
        Timber.d("confirmReadyForTomorrow")
        val disposable = mInteractor.getOperationInteractor()
                .readyForTomorrow(userJobId)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("confirmReadyForTomorrow success")
                    mUserJobDetail = it
                    mView?.onConfirmedReadyForTomorrowSuccess(it)
                }) { throwable: Throwable ->
                    Timber.e(
                        "confirmReadyForTomorrow doOnError ${throwable.message}"
                    )
                    mView?.onConfirmedError(throwable)
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * isLate is not sent with the request; it is only passed back to the view with the result.
     */
    fun confirmOnMyWay(userJobId: Int, isLate: Boolean) {
        Timber.d("confirmOnMyWay")
        val disposable = mInteractor.getOperationInteractor()
                .onMyWay(userJobId)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("confirmOnMyWay success")
                    mUserJobDetail = it
                    mView?.onConfirmedOnMyWaySuccess(it, isLate)
                }) { throwable: Throwable ->
                    Timber.e(
                            "confirmOnMyWay doOnError ${throwable.message}"
                    )
                    mView?.onConfirmedError(throwable)
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * context and lifecycleScope are needed only when geolocationProve has a picture to compress.
     */
    fun confirmOnSite(
            context: Context? = null,
            lifecycleScope: LifecycleCoroutineScope? = null,
            userJobId: Int,
            geolocationProve: GeolocationProve
    ) {
        Timber.d("confirmOnSite")
        confirmWithGeolocationOrPicture("on_site", context, lifecycleScope, userJobId, geolocationProve)
    }

    /**
     * Reached only through sendGeolocationConfirmation, after any picture compression has
     * finished.
     */
    private fun onSiteConfirmation(
            userJobId: Int,
            geolocationProve: GeolocationProve
    ) {
        Timber.d("onSiteConfirmation")
        val disposable = mInteractor.getOperationInteractor()
                .onSite(userJobId, geolocationProve)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("onSiteConfirmation success")
                    mUserJobDetail = it
                    mView?.onConfirmedOnSiteSuccess(it)
                }) { throwable: Throwable ->
                    Timber.e(
                        "onSiteConfirmation doOnError ${throwable.message}"
                    )
                    mView?.onConfirmedError(throwable)
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * Uses the same picture-then-send path as confirmConfirmOnSite's flow, with type "finish".
     */
    fun confirmFinish(
            context: Context? = null,
            lifecycleScope: LifecycleCoroutineScope? = null,
            userJobId: Int,
            geolocationProve: GeolocationProve
    ) {
        Timber.d("confirmFinish")
        confirmWithGeolocationOrPicture("finish", context, lifecycleScope, userJobId, geolocationProve)
    }

    /**
     * Reached only through sendGeolocationConfirmation with type "finish".
     */
    private fun finishConfirmations(
            userJobId: Int,
            geolocationProve: GeolocationProve
    ) {
        Timber.d("finishConfirmations")
        val disposable = mInteractor.getOperationInteractor()
                .finishTheMission(userJobId, geolocationProve)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("finishConfirmations success")

                    // Kochava event
                    StudentSession.getCurrentUser()?.let {
                        // Fired on a successful finish only, and only when StudentSession has a
                        // current user.
                        KochavaManager.endMission(it)
                    }

                    mUserJobDetail = it
                    mView?.onConfirmedOnFinishedSuccess(it)
                }) { throwable: Throwable ->
                    Timber.e(
                            "finishConfirmations doOnError ${throwable.message}"
                    )
                    mView?.onConfirmedError(throwable)
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * Without a picture the request goes out at once. With one, sending waits for the compression
     * callback, and compressionSucceed swaps in the compressed file on the same GeolocationProve
     * before dispatch. A failed compression sends no request and only informs the view and Sentry.
     */
    private fun confirmWithGeolocationOrPicture(
            type: String,
            context: Context? = null,
            lifecycleScope: LifecycleCoroutineScope? = null,
            userJobId: Int,
            geolocationProve: GeolocationProve
    ) {
        Timber.d("confirmWithGeolocationOrPicture")
        if (geolocationProve.pictureFile == null) {
            sendGeolocationConfirmation(type, userJobId, geolocationProve)
        } else {
            // The let re-reads pictureFile because it is a mutable property and cannot be
            // smart-cast after the null check.
            geolocationProve.pictureFile?.let {

                val compressionHelper = CompressionHelper()
                compressionHelper.compressPicture(
                    context,
                    lifecycleScope,
                    object : CompressionResult {
                        override fun compressionFailed() {
                            Timber.d("confirmWithGeolocationOrPicture - compressionFailed")
                            Sentry.captureMessage("confirmWithGeolocationOrPicture - compressionFailed", SentryLevel.WARNING)
                            mView?.compressionFailed()
                        }

                        override fun compressionSucceed(file: File) {
                            Timber.d("confirmWithGeolocationOrPicture - compressionSucceed - filePath: ${file.absolutePath}")
                            geolocationProve.pictureFile = file
                            sendGeolocationConfirmation(type, userJobId, geolocationProve)
                        }
                    },
                    it
                )
            }

        }
    }

    /**
     * Dispatches on the type string. Only "on_site" and "finish" map to requests, and any other
     * value sends nothing.
     */
    private fun sendGeolocationConfirmation(
            type: String,
            userJobId: Int,
            geolocationProve: GeolocationProve) {
        Timber.d("sendGeolocationConfirmation")
        if (type == "on_site") {
            onSiteConfirmation(userJobId, geolocationProve)
        } else if (type == "finish") {
            finishConfirmations(userJobId, geolocationProve)
        }
    }

    /**
     * Finalizes the bill. The log tags say finalizeBill while the public method is confirmBill.
     */
    fun confirmBill(userJobId: Int) {
        Timber.d("confirmBill")
        val disposable = mInteractor.getOperationInteractor()
            .finalizeBill(userJobId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("finalizeBill success")
                mUserJobDetail = it
                mView?.onConfirmedBillSuccess(it)
            }) { throwable: Throwable ->
                Timber.e(
                    "finalizeBill doOnError ${throwable.message}"
                )
                mView?.onConfirmedError(throwable)
            }
        mCompositeDisposable.add(disposable)
    }

    /**
     * Unlike the confirmations, this one leaves mUserJobDetail unchanged and only hands the hours
     * summary to the view.
     */
    fun getReportHoursResume(userJobId: Int) {
        Timber.d("getReportHoursResume")
        val disposable = mInteractor
            .getOperationInteractor()
            .getReportHoursResume(userJobId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ reportHoursResume: ReportHoursResume ->
                Timber.d("getReportHoursResume success")
                mView?.onConfirmReportHoursGot(reportHoursResume)
            }, { throwable: Throwable ->
                Timber.e(
                    "getReportHoursResume doOnError ${throwable.message}"
                )
                mView?.onConfirmedError(throwable)
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Listens for feedback events on RxBus with no scheduler applied here. An event with feedback
     * patches studentFeedback on mUserJobDetail and redisplays it as network data. It is skipped
     * when either the feedback or mUserJobDetail is null.
     */
    private fun initFeedbackUpdate() {
        Timber.d("initFeedbackUpdate")
        if (!::mFeedbackDisposable.isInitialized) {
            mFeedbackDisposable = RxBus.listen(RxEvent.EventUpdateFeedback::class.java)
                    .subscribe { event ->
                        event.studentFeedback?.let { studentFeedback ->
                            mUserJobDetail?.let { userJobDetail ->
                                userJobDetail.studentFeedback = studentFeedback
                                mView?.showUserJobDetail(userJobDetail = userJobDetail, isFromNetwork = true)
                            }
                        }
                    }
            // Tracked with the other subscriptions so that it ends with them. The isInitialized
            // guard above checks only that the field was assigned, not whether this subscription
            // is still live.
            mCompositeDisposable.add(mFeedbackDisposable)
        }
    }
}
