/*
 * Uploads a cropped profile picture and decides where the flow goes next. updateProfilePicture
 * writes the bitmap to a file and sends it through the user interactor. On success it fetches the
 * onboarding summary, fetches the summary validation or closes the screen, and the two fetch
 * methods report their results to the view. Every request goes through the same scheduler
 * transformer and is added to the shared composite disposable.
 */
package io.ralsavio.job.ui.profile.modal.picture.crop.presenter

import android.content.Context
import android.graphics.Bitmap

import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryValidation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.picture.crop.view.CropProfilePictureView
import io.ralsavio.job.utils.extension.bitmapToFile

import timber.log.Timber

class CropProfilePicturePresenter<V : CropProfilePictureView> : BasePresenter<V>() {

    companion object {
        private const val PICTURE_FILE_NAME = "picture"
    }

    /**
     * Requires mInteractor and mSchedulerProvider to be set, since !! throws otherwise. The bitmap
     * is written to the file named by PICTURE_FILE_NAME on the calling thread, while the call is
     * being built and before the upload is subscribed.
     */
    fun updateProfilePicture(context: Context?, bitmap: Bitmap, fromOnboarding: Boolean, fromOnboardingValidation: Boolean) {
        Timber.d("updateProfilePicture - fromOnboarding: $fromOnboarding - fromOnboardingValidation: $fromOnboardingValidation")
        val disposable = mInteractor!!
                .getUserInteractor()!!
                .updateProfilePicture(bitmap.bitmapToFile(context, PICTURE_FILE_NAME))
                .compose(mSchedulerProvider!!.ioToMainSingleScheduler())
                .subscribe({ user ->
                    Timber.d("updateProfilePicture success")
                    // Branch order sets precedence: when both flags are true, only the summary is
                    // fetched; when both are false, the activity closes right after the upload.
                    when {
                        fromOnboarding -> {
                            getOnboardingSummary()
                        }
                        fromOnboardingValidation -> {
                            getOnboardingSummaryValidation()
                        }
                        else -> {
                            mView?.closeActivity()
                        }
                    }
                }) { throwable ->
                    Timber.e("updateProfilePicture doOnError " + throwable.message)
                    // An upload failure ends the flow here, so neither follow-up request runs and
                    // the activity stays open.
                    mView?.showNetworkError(throwable)
                }
        // Added to the composite disposable so it can be disposed together with the presenter's
        // other requests.
        mCompositeDisposable?.add(disposable)
    }

    /**
     * Retrieve onboarding summary
     */
    fun getOnboardingSummary() {
        Timber.d("getOnboardingSummary")
        val disposable = mInteractor!!.getSignupInteractor()!!
                .getOnboardingSummary()
                .compose(mSchedulerProvider!!.ioToMainSingleScheduler())
                .subscribe({ onboardingSummaries: OnboardingSummaries ->
                    Timber.d("getOnboardingSummary - success")
                    mView?.showSummaryScreen(onboardingSummaries)
                }) { throwable: Throwable ->
                    Timber.e("getOnboardingSummary - error: " + throwable.message)
                    // A failed summary fetch passes true as the second argument, a flag
                    // combination that differs from the upload and validation error paths.
                    mView?.showNetworkError(throwable, true)
                }
        mCompositeDisposable?.add(disposable)
    }

    /**
     * Retrieve onboarding summary validation
     */
    fun getOnboardingSummaryValidation() {
        Timber.d("getOnboardingSummaryValidation")
        val disposable = mInteractor!!.getSignupInteractor()!!
                .getOnboardingSummaryValidation()
                .compose(mSchedulerProvider!!.ioToMainSingleScheduler())
                .subscribe({ onboardingSummariesValidation: List<OnboardingSummaryValidation> ->
                    Timber.d("getOnboardingSummaryValidation - success")
                    // The returned list is not inspected; any successful response closes the
                    // activity.
                    mView?.closeActivity()
                }) { throwable: Throwable ->
                    Timber.e("getOnboardingSummaryValidation - error: " + throwable.message)
                    mView?.showNetworkError(throwable, false, true)
                }

        mCompositeDisposable?.add(disposable)
    }
}
