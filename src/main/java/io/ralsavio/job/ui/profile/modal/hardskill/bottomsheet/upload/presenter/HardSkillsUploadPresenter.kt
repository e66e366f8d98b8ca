/*
 * Validates a picked attestation file and uploads it for the hard-skills upload view. Files over
 * the size limit are rejected, and so are videos. Images are compressed first, and any other file
 * is uploaded as is. The upload's result goes back to the view either as the next screen or as a
 * network error.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.upload.presenter

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.domain.entity.COMPRESSION
import io.ralsavio.job.domain.entity.UPLOAD_FILE_SIZE_LIMIT_MB
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.upload.view.HardSkillsUploadView
import io.ralsavio.job.utils.extension.sizeInMb
import io.ralsavio.job.utils.extension.isImageFile
import io.ralsavio.job.utils.extension.isVideoFile
import io.ralsavio.job.utils.helper.CompressionHelper
import io.ralsavio.job.utils.helper.CompressionResult
import java.io.File
import timber.log.Timber

class HardSkillsUploadPresenter<V : HardSkillsUploadView>() : BasePresenter<V>() {

    fun uploadAttestation(context: Context, lifecycleScope: LifecycleCoroutineScope? = null, media: File) {
        Timber.d("uploadAttestation")
        // Size is checked before type, so an oversized video gets the too-big message rather than
        // the bad-format one.
        if(media.sizeInMb > UPLOAD_FILE_SIZE_LIMIT_MB)
            mView?.showSnackFileTooBig()
        else if (media.isVideoFile()) mView?.showSnackBadFormat()
        else if (media.isImageFile())
            // Compression runs asynchronously, and upload starts only from the success callback; a
            // failure is logged to Sentry as a warning and reported to the view without uploading.
            CompressionHelper().compressPicture(context, lifecycleScope, object : CompressionResult{
                override fun compressionFailed() {
                    Timber.d("uploadAttestation - compressionFailed")
                    Sentry.captureMessage("uploadAttestation - compressionFailed", SentryLevel.WARNING)
                    mView?.compressionFailed()
                }

                override fun compressionSucceed(file: File) {
                    Timber.d("uploadAttestation - compressionSucceed - filePath: ${file.absolutePath}")
                    upload(file)
                }

            }, media, ATTESTATION_FILENAME, COMPRESSION)
        else
           upload(media)
    }

    /**
     * Shared by the compressed and uncompressed paths; if the view is null when a callback fires,
     * the result is dropped.
     */
    private fun upload(file: File){
        Timber.d("upload")
        val disposable = mInteractor.mediaInteractor.uploadMedia(file)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ hardSkillsMedia ->
                Timber.d("upload success")
                mView?.showNextScreen(hardSkillsMedia)
            }, { throwable ->
                Timber.e("upload doOnError " + throwable.message)
                mView?.showNetworkError(throwable)
            })
        // Kept in the composite disposable so the pending request can be disposed together with
        // the presenter's other subscriptions.
        mCompositeDisposable.add(disposable)
    }

    companion object {
        private const val ATTESTATION_FILENAME = "attestation"
    }
}
