/*
 * Screens a picked file, compresses images and uploads the compressed recto, plus the verso for a
 * student card, then passes the resulting media URIs to the view. Control runs from
 * compressedMedia through the compression callback into uploadMedia, or into showVerso followed by
 * uploadRectoVersoMedia. The observable delegates on mMediaRecto and mMediaVerso decide when
 * sendMediaInformation fires. The compressed files, mAdministrative and mSkipVerso are shared
 * between these steps, so a compressed file must be stored before its upload starts.
 */
package io.ralsavio.job.ui.camera.presenter

import android.content.Context

import androidx.lifecycle.LifecycleCoroutineScope

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.COMPRESSION
import io.ralsavio.job.domain.entity.Media
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.UPLOAD_FILE_SIZE_LIMIT_MB
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.camera.view.CameraView
import io.ralsavio.job.utils.extension.sizeInMb
import io.ralsavio.job.utils.extension.isImageFile
import io.ralsavio.job.utils.extension.isVideoFile
import io.ralsavio.job.utils.helper.CompressionHelper
import io.ralsavio.job.utils.helper.CompressionResult

import java.io.File

import kotlin.properties.Delegates

import timber.log.Timber

class CameraPresenter<V : CameraView> : BasePresenter<V>() {
    /**
     * These are filled by the compression callback and read with !! by the uploads, so an upload
     * started before its file is stored throws.
     */
    private var mMediaRectoCompressed: java.io.File? = null
    private var mMediaVersoCompressed: java.io.File? = null
    /**
     * This is replaced on every compressedMedia call and picks both the compression branch and the
     * result slot in sendMediaInformation.
     */
    private var mAdministrative: ArgAdministrative? = null

    /**
     * uploadMedia sets this, and it lets a lone recto count as complete.
     */
    internal var mSkipVerso: Boolean = false

    // The result is sent as soon as every needed media has been uploaded
    internal var mMediaRecto: Media? by Delegates.observable(null) { p, old, new ->
        Timber.d("mMediaRecto")

        // && binds tighter than ||, so this means recto present and skipping, or both sides
        // present. For example, recto set with mSkipVerso false and no verso sends nothing.
        if (mMediaRecto != null && mSkipVerso || mMediaRecto != null && mMediaVerso != null) {
            sendMediaInformation()
        }
    }
        private set

    internal var mMediaVerso: Media? by Delegates.observable(null) { p, old, new ->
        Timber.d("mMediaVerso")

        // This side ignores mSkipVerso, so a verso upload sends only once the recto has also
        // arrived.
        if (mMediaVerso != null && mMediaRecto != null) {
            sendMediaInformation()
        }
    }
        private set

    fun clearRectoVerso() {
        Timber.d("compressedMedia")

        // Nulling through the delegates runs both observers, but with null values they send
        // nothing.
        mMediaRecto = null
        mMediaVerso = null
        mMediaRectoCompressed = null
        mMediaVersoCompressed = null
    }

    fun compressedMedia(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope? = null,
        isVersoScreen: Boolean = false,
        media: File,
        administrative: ArgAdministrative? = null
    ) {
        Timber.d("compressedMedia")

        mAdministrative = administrative

        // The checks run in order: size first, then videos are rejected, then an empty path is
        // reported to Sentry. A file that is neither a video nor an image passes every check and
        // nothing is done with it.
        if (media.sizeInMb > UPLOAD_FILE_SIZE_LIMIT_MB) {
            mView?.showSnackFileTooBig()
        } else if (media.isVideoFile()) {
            mView?.showSnackBadFormat()
        } else if (media.absolutePath.isNullOrEmpty()) {
            Sentry.captureException(Exception("File is null or empty: $media"))
        } else {
            if (media.isImageFile()) {
                CompressionHelper().compressPicture(
                    context = context,
                    lifecycleScope = lifecycleScope,
                    compressionResult = object : CompressionResult {
                        override fun compressionFailed() {
                            Timber.d("compressedMedia - compressionFailed")
                            Sentry.captureMessage("compressedMedia - compressionFailed", SentryLevel.WARNING)

                            mView?.compressionFailed()
                        }

                        override fun compressionSucceed(file: File) {
                            Timber.d("compressedMedia - compressionSucceed - filePath: ${file.absolutePath}")

                            // A card that is not a student card uploads its single recto at once
                            // with skipping on. For a student card, the first screen only stores
                            // the recto and asks for the verso, and the verso screen uploads both.
                            if (mAdministrative?.onboardingType != OnboardingSummaryType.STUDENT_CARD.type) {
                                mMediaRectoCompressed = file
                                uploadMedia(shouldSkipVerso = true)
                            } else if (isVersoScreen) {
                                mMediaVersoCompressed = file
                                uploadRectoVersoMedia()
                            } else {
                                mMediaRectoCompressed = file
                                mView?.showVerso()
                            }
                        }
                    },
                    pictureFile = media,
                    fileName = media.nameWithoutExtension,
                    compressionValue = COMPRESSION
                )
            }
        }
    }

    private fun uploadRectoVersoMedia() {
        Timber.d("uploadMedia")

        // Both requests start without waiting for each other, and whichever finishes second
        // triggers the send through the observers. uploadMedia() resets mSkipVerso to false here,
        // so the recto alone cannot complete.
        uploadMedia()
        uploadVersoMedia()
    }

    fun uploadMedia(shouldSkipVerso: Boolean = false) {
        Timber.d("uploadMedia - shouldSkipVerso: $shouldSkipVerso")

        mSkipVerso = shouldSkipVerso

        // This throws if no compressed recto has been stored yet.
        val disposable: Disposable = mInteractor.mediaInteractor.uploadMedia(file = mMediaRectoCompressed!!)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                Consumer { media: Media ->
                    Timber.d("uploadMedia recto success")

                    // This assignment runs the mMediaRecto observer, which may send the result.
                    mMediaRecto = media
                },
                Consumer { throwable: Throwable ->
                    Timber.e("uploadMedia recto doOnError ${throwable.message}")

                    mView?.showNetworkError(throwable, true)
                })

        // The subscription joins the presenter's other disposables in mCompositeDisposable.
        mCompositeDisposable.add(disposable)
    }

    fun uploadVersoMedia() {
        Timber.d("uploadVersoMedia")

        val disposable: Disposable = mInteractor.mediaInteractor.uploadMedia(file = mMediaVersoCompressed!!)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                Consumer { media: Media ->
                    Timber.d("uploadVersoMedia success")

                    // This assignment runs the mMediaVerso observer, which sends once the recto is
                    // also present.
                    mMediaVerso = media
                },
                Consumer { throwable: Throwable ->
                    Timber.e("uploadVersoMedia doOnError ${throwable.message}")

                    mView?.showNetworkError(throwable, false, true)
                })

        mCompositeDisposable.add(disposable)
    }

    internal fun sendMediaInformation() {
        Timber.d("sendMediaInformation")

        // A student card sends both sides. Otherwise the single uploaded recto is sent as front or
        // verso, depending on isRecto.
        if (mAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type) {
            mView?.sendAdministrativeResult(
                pathFront = mMediaRecto?.mediaUri ?: null,
                pathVerso = mMediaVerso?.mediaUri ?: null
            )
        } else if (mAdministrative != null && mAdministrative?.isRecto == true) {
            mView?.sendAdministrativeResult(pathFront = mMediaRecto?.mediaUri)
        } else {
            // This branch is also taken when mAdministrative is null, so the recto URI is then
            // sent as the verso.
            mView?.sendAdministrativeResult(pathVerso = mMediaRecto?.mediaUri)
        }
    }
}
