/*
 * Drives the expense report bottom sheet: it compresses the report's picture, uploads the report,
 * and loads device gallery pictures for display. Compression completes through a callback. Only on
 * success is the report's pictureFile swapped for the compressed file and the upload started. Rx
 * subscriptions go into mCompositeDisposable from the base presenter, and every result is
 * delivered through mView. When mView is null, results are dropped silently.
 */
package io.ralsavio.job.ui.missions.bottomsheet.expensereport.presenter

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import io.reactivex.rxjava3.core.Observable
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.domain.entity.ExpenseReport
import io.ralsavio.job.domain.entity.GalleryItem
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.view.BottomSheetExpenseReportView
import io.ralsavio.job.utils.helper.CompressionHelper
import io.ralsavio.job.utils.helper.CompressionResult
import io.ralsavio.job.utils.helper.ImageGalleryHelper
import java.io.File
import timber.log.Timber

class BottomSheetExpenseReportPresenter<V : BottomSheetExpenseReportView> : BaseBottomSheetPresenter<V>() {

    fun compressAndSendExpenseReport(context: Context, lifecycleScope: LifecycleCoroutineScope, userJobId: Int, expenseReport: ExpenseReport) {
        Timber.d("compressAndSendExpenseReport")
        // A new helper and listener are created on each call, so several calls start independent
        // compressions.
        val compressionHelper = CompressionHelper()
        val compressionResultListener = object : CompressionResult {
            override fun compressionFailed() {
                Timber.e("compressAndSendExpenseReport - compressionFailed")
                Sentry.captureMessage("compressionFailed", SentryLevel.WARNING)
                // On failure the report is never uploaded, and only the view is told about it.
                mView?.compressionFailed()
            }

            override fun compressionSucceed(file: File) {
                Timber.d("compressAndSendExpenseReport - compressionSucceed - filePath: ${file.absolutePath}")
                // This mutates the caller's ExpenseReport instance, so any reference the caller
                // kept now points to the compressed file.
                expenseReport.also { it.pictureFile = file }
                sendExpenseReportToServer(userJobId, expenseReport)
            }
        }
        compressionHelper.compressPicture(context, lifecycleScope, compressionResultListener, expenseReport.pictureFile)
    }

    private fun sendExpenseReportToServer(userJobId: Int, expenseReport: ExpenseReport) {
        Timber.d("sendExpenseReportToServer")
        // Holding the subscription in the composite means clearing it discards a pending upload
        // result.
        mCompositeDisposable.add(
            mInteractor.getUserJobInteractor()
                .sendExpenseReport(
                    userJobId,
                    expenseReport
                )
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("sendExpenseReportToServer success")
                        // The success value is whatever sendExpenseReport emits, passed through
                        // unchanged.
                        mView?.onSendExpenseReportSuccess(
                            it
                        )
                    },
                    { error ->
                        Timber.e("sendExpenseReportToServer doOnError ${error.message}")
                        mView?.onSendExpenseReportError(
                            error
                        )
                    }
                )
        )
    }

    fun getGalleryPicture(activity: Activity, fromCamera : Boolean) {
        Timber.d("getGalleryPicture")
        mCompositeDisposable.add(
            createGetGalleryObservable(activity)
                .compose(mSchedulerProvider.ioToMainObservableScheduler())
                .onErrorReturn { ArrayList() }
                .subscribe {
                    // fromCamera is not used here and is only forwarded to the view alongside the
                    // pictures.
                    mView?.displayGallery(it, fromCamera)
                }
        )
    }

    private fun createGetGalleryObservable(activity: Activity) : Observable<MutableList<GalleryItem>> {
        Timber.d("createGetGalleryObservable")
        // The helper's result is wrapped as an Observable so that it fits the observable scheduler
        // transformer used by the caller.
        return ImageGalleryHelper.getAllPicturePath(activity).toObservable()
    }
}
