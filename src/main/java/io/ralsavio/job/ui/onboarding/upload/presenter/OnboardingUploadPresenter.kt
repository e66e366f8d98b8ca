/*
 * Uploads a picture of an administrative document, saves its URL in the user's administrative
 * data, and then decides which screen comes next. uploadAttestationWithCompress checks the file's
 * size and type and compresses images before handing off to uploadMedia. uploadMedia stores the
 * returned URL in the recto slot, or in the verso slot once recto is filled. sendMediaInformation
 * then builds AdministrativeData from the onboarding type or paper type, or asks the view to
 * capture a second side. updateAdministrative saves the data and routes the user. Every Rx
 * subscription is added to mCompositeDisposable.
 */
package io.ralsavio.job.ui.onboarding.upload.presenter

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.domain.entity.AdministrativeData
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.COMPRESSION
import io.ralsavio.job.domain.entity.UPLOAD_FILE_SIZE_LIMIT_MB
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.onboarding.upload.view.OnboardingUploadView
import io.ralsavio.job.utils.extension.sizeInMb
import io.ralsavio.job.utils.extension.isImageFile
import io.ralsavio.job.utils.extension.isVideoFile
import io.ralsavio.job.utils.helper.CompressionHelper
import io.ralsavio.job.utils.helper.CompressionResult
import timber.log.Timber
import java.io.File

class OnboardingUploadPresenter<V : OnboardingUploadView> : BasePresenter<V>() {

  /**
   * This is lateinit, so calling uploadMedia before uploadAttestationWithCompress has set it
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var mMediaFile: File

  var mRectoPictureUri: String? = null
    get() = field
    set(mRecto) {
      if (mRecto != null) {
        field = mRecto
      }
    }
  var mVersoPictureUri: String? = null
    get() = field
    set(mVerso) {
      if (mVerso != null) {
        field = mVerso
      }
    }
  var isVersoView = false

  /**
   * Picks one of four outcomes for the file: refuse it as too big, refuse it as a video, compress
   * it and then upload, or upload it unchanged.
   */
  fun uploadAttestationWithCompress(
    context: Context,
    lifecycleScope: LifecycleCoroutineScope? = null,
    mArgIsSignupFlow: Boolean,
    mArgFromDeeplink: Boolean,
    argAdministrative: ArgAdministrative?,
    media: File
  ) {
    Timber.d("uploadAttestationWithCompress")
    mMediaFile = media
    val sizeInMb = mMediaFile.sizeInMb
    // Size is checked first, so an oversized video gets the too-big message rather than the
    // bad-format one.
    if (sizeInMb > UPLOAD_FILE_SIZE_LIMIT_MB) {
      mView?.showSnackFileTooBig()
    } else if (mMediaFile.isVideoFile()) {
      mView?.showSnackBadFormat()
    } else if (mMediaFile.isImageFile()) {
      // Compression runs asynchronously and reports back through the callback. On failure nothing
      // is uploaded.
      CompressionHelper().compressPicture(
        context = context,
        lifecycleScope = lifecycleScope,
        compressionResult = object : CompressionResult {
          override fun compressionFailed() {
            Timber.d("uploadAttestation - compressionFailed")
            Sentry.captureMessage("uploadAttestation - compressionFailed", SentryLevel.WARNING)
            mView?.compressionFailed()
          }

          override fun compressionSucceed(file: File) {
            Timber.d("uploadAttestation - compressionSucceed - filePath: ${file.absolutePath}")
            // Swapping in the compressed file means uploadMedia, which reads mMediaFile, sends the
            // smaller file rather than the original.
            mMediaFile = file
            uploadMedia(
              mArgIsSignupFlow = mArgIsSignupFlow,
              mArgFromDeeplink = mArgFromDeeplink,
              argAdministrative = argAdministrative
            )
          }
        },
        pictureFile = media,
        fileName = ATTESTATION_FILENAME,
        compressionValue = COMPRESSION
      )
    } else {
      // Files that are neither image nor video go up as they are, with no compression.
      uploadMedia(
        mArgIsSignupFlow = mArgIsSignupFlow,
        mArgFromDeeplink = mArgFromDeeplink,
        argAdministrative = argAdministrative
      )
    }
  }

  /**
   * The file is taken from mMediaFile rather than a parameter. The boolean flag passed to
   * showNetworkError tells the view that this step failed.
   */
  fun uploadMedia(
    mArgIsSignupFlow: Boolean,
    mArgFromDeeplink: Boolean,
    argAdministrative: ArgAdministrative?
  ) {
    Timber.d("uploadMedia")
    mView?.showLoading()
    mInteractor.mediaInteractor.uploadMedia(mMediaFile)
        .compose(mSchedulerProvider.ioToMainSingleScheduler())
        .subscribe({
          Timber.d("uploadMedia success")
          // The first successful upload fills recto and the next one fills verso. A third upload
          // would overwrite verso.
          if (mRectoPictureUri.isNullOrEmpty()) {
            mRectoPictureUri = it.mediaUri
          } else {
            mVersoPictureUri = it.mediaUri
          }
          sendMediaInformation(
              mArgIsSignupFlow = mArgIsSignupFlow,
              mArgFromDeeplink = mArgFromDeeplink,
              argAdministrative = argAdministrative
          )
        }, {
          Timber.e("uploadMedia doOnError ${it.message}")
          mView?.showNetworkError(error = it, uploadMedia = true)
        })
        .let { mCompositeDisposable.add(it) }
  }

  fun sendMediaInformation(
    mArgIsSignupFlow: Boolean,
    mArgFromDeeplink: Boolean,
    argAdministrative: ArgAdministrative?
  ) {
    Timber.d("sendMediaInformation")
    // SIRET only sends the recto URL, as the document.
    if (argAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type) {
      mView?.showLoading()
      updateAdministrative(
        mArgIsSignupFlow = mArgIsSignupFlow,
        mArgFromDeeplink = mArgFromDeeplink,
        argAdministrative = argAdministrative,
        administrativeData = AdministrativeData(
          siret = argAdministrative.siret,
          urlDocument = mRectoPictureUri
        )
      )
    } else if (argAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type) {
      mView?.showLoading()
      updateAdministrative(
        mArgIsSignupFlow = mArgIsSignupFlow,
        mArgFromDeeplink = mArgFromDeeplink,
        argAdministrative = argAdministrative,
        administrativeData = AdministrativeData(
          urlAttestationRecto = mRectoPictureUri,
          urlAttestationVerso = mVersoPictureUri
        )
      )
    } else if (argAdministrative?.paperType != null && !argAdministrative.paperType!!.hasVerso) {
      mView?.showLoading()
      updateAdministrative(
          mArgIsSignupFlow = mArgIsSignupFlow,
          mArgFromDeeplink = mArgFromDeeplink,
          argAdministrative = argAdministrative,
          administrativeData = AdministrativeData(
              nationality = argAdministrative.nationality?.code,
              paperType = argAdministrative.paperType?.value,
              paperExpirationDate = argAdministrative.paperExpirationDate,
              urlCni = mRectoPictureUri
          )
      )
    } else if (argAdministrative?.paperType != null && argAdministrative.paperType!!.hasVerso && (mVersoPictureUri.isNullOrEmpty())) {
      mView?.hideLoading()
      mView?.showVerso()
    } else {
      mView?.showLoading()
      updateAdministrative(
          mArgIsSignupFlow = mArgIsSignupFlow,
          mArgFromDeeplink = mArgFromDeeplink,
          argAdministrative = argAdministrative,
          administrativeData = AdministrativeData(
              nationality = argAdministrative?.nationality?.code,
              paperType = argAdministrative?.paperType?.value,
              paperExpirationDate = argAdministrative?.paperExpirationDate,
              urlCni = mRectoPictureUri,
              urlCniVerso = mVersoPictureUri
          )
      )
    }
  }

  /**
   * On success the branches are tried in priority order: signup flow, then deeplink, then settings
   * validation, then onboarding validation, and otherwise the summary fetch.
   */
  private fun updateAdministrative(
    mArgIsSignupFlow: Boolean,
    mArgFromDeeplink: Boolean,
    argAdministrative: ArgAdministrative?,
    administrativeData: AdministrativeData
  ) {
    Timber.d("updateAdministrative")
    mInteractor.administrativeInteractor.updateAdministrativeInformation(
        administrativeData
    )
      .compose(mSchedulerProvider.ioToMainSingleScheduler())
      .subscribe(
        {
          Timber.d("updateAdministrative - success")
          if (mArgIsSignupFlow) {
            mView?.navigateToSignupFreelanceScreen()
          } else if (mArgFromDeeplink) {
            mView?.closeActivity()
          } else if (argAdministrative?.isForSettingValidation == true) {
            mView?.navigateToUpdateContractFragment()
          } else if (argAdministrative?.isForOnboardingValidation == true) {
            getOnboardingSummaryValidation()
          } else {
            getOnboardingSummary()
          }
        },
        {
          Timber.e("updateAdministrative - throwable: ${it.message}")
          mView?.showNetworkError(
            error = it,
            updateAdministrative = true
          )
        }
      )
      .let { mCompositeDisposable.add(it) }
  }

  /**
   * Fetches the onboarding summary and passes it to the view to open the summary screen.
   */
  fun getOnboardingSummary() {
    Timber.d("getOnboardingSummary")
    mInteractor.signupInteractor.getOnboardingSummary()
      .compose(mSchedulerProvider.ioToMainSingleScheduler())
      .subscribe(
        {
          Timber.d("getOnboardingSummary - success")
          mView?.navigateToOnboardingStepsSummaryFragment(it)
        },
        {
          Timber.e("getOnboardingSummary - throwable: ${it.message}")
          mView?.showNetworkError(
            error = it,
            onboarding = true
          )
        }
      )
      .let { mCompositeDisposable.add(it) }
  }

  /**
   * Success only closes the activity; the returned value is not read.
   */
  fun getOnboardingSummaryValidation() {
    Timber.d("getOnboardingSummaryValidation")
    mInteractor.signupInteractor.getOnboardingSummaryValidation()
      .compose(mSchedulerProvider.ioToMainSingleScheduler())
      .subscribe(
        {
          Timber.d("getOnboardingSummaryValidation - success")
          mView?.closeActivity()
        },
        {
          Timber.e("getOnboardingSummaryValidation - throwable: ${it.message}")
          mView?.showNetworkError(
            error = it,
            onboardingValidation = true
          )
        }
      )
      .let { mCompositeDisposable.add(it) }
  }

  companion object {
    private const val ATTESTATION_FILENAME = "attestation"
  }
}
