/*
 * Shows the image from the fragment's URI argument in a crop view and lets the user rotate it by
 * 90 degrees or cancel. On Finish it crops asynchronously and passes the bitmap, with the two
 * onboarding flags, to the presenter. The presenter answers through closeActivity,
 * showSummaryScreen or showNetworkError. Clicks stay blocked from the Finish tap until the crop
 * fails or one of the unblocking callbacks runs. The crop-complete listener is set only on Finish
 * and is cleared when the view is destroyed.
 */
package io.ralsavio.job.ui.profile.modal.picture.crop.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.canhub.cropper.CropImageView

import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentProfilePictureCropBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.picture.crop.presenter.CropProfilePicturePresenter
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

class CropProfilePictureFragment : BaseFragment<CropProfilePictureView, CropProfilePicturePresenter<CropProfilePictureView>>(
        "CropProfilePictureFragment"
), CropProfilePictureView
{
    // Read lazily on first access; it is null when there are no arguments or the key is absent,
    // and is passed to setImageUriAsync as is.
    private val mArgImageUri: Uri? by lazy { arguments?.getParcelable(CropProfilePictureFragment.ARG_IMAGE_URI) }
    // Defaults to false when the fragment has no arguments; the flag is forwarded to the presenter
    // with each upload.
    private val mArgFromOnboarding: Boolean by lazy { arguments?.getBoolean("arg_from_onboarding") ?: false }
    private val mArgFromOnboardingValidation: Boolean by lazy { arguments?.getBoolean("arg_from_onboarding_validation") ?: false }

    companion object
    {
        const val ARG_IMAGE_URI = "arg_image_uri"
        // Each Rotate tap adds this many degrees, so four taps bring the image back to its
        // starting orientation.
        private const val DEGREE_TO_ROTATE = 90
    }

    override fun init(state: Bundle?)
    {
        Timber.d("init")
        StudentApplication.instance.mixpanelManager?.eventChangeProfilePicDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View
    {
        Timber.d("onCreateView")
        setBinding(FragmentProfilePictureCropBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initButton()
        loadImage()
    }

    override fun onDestroyView()
    {
        // The listener is cleared before super so that an async crop still running when the view
        // goes away cannot call handleCropResult afterwards.
        Timber.d("onDestroyView")
        (mBinding as FragmentProfilePictureCropBinding).profilePictureCropCropImageView.setOnCropImageCompleteListener(null)
        super.onDestroyView()
    }

    private fun initButton()
    {
        Timber.d("initButton")
        with(mBinding as FragmentProfilePictureCropBinding) {
            // Cancel uses a plain listener and goes through the activity's back dispatcher, so any
            // registered back callbacks still run.
            profilePictureCropCancel.setOnClickListener { mParentActivity.onBackPressedDispatcher.onBackPressed() }
            profilePictureCropRotate.setSafeOnClickListener {
                profilePictureCropCropImageView.rotateImage(DEGREE_TO_ROTATE)
            }
            profilePictureCropFinish.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventChangeProfilePicSubmitted()
                // Clicks are blocked before the crop starts, so Rotate or another Finish cannot
                // act on the image while it is being cropped.
                blockClickOnView(true)
                // The listener is registered before croppedImageAsync so the result is delivered
                // here. Each Finish tap replaces the previous listener.
                profilePictureCropCropImageView.setOnCropImageCompleteListener { _, result -> handleCropResult(result) }
                profilePictureCropCropImageView.croppedImageAsync()
            }
        }
    }

    private fun loadImage()
    {
        Timber.d("loadImage - mArgImageUri: $mArgImageUri")
        (mBinding as FragmentProfilePictureCropBinding).profilePictureCropCropImageView.setImageUriAsync(mArgImageUri)
    }

    private fun handleCropResult(result: CropImageView.CropResult)
    {
        Timber.d("handleCropResult")
        // Clicks are unblocked first so the failure branch leaves the screen usable. The success
        // branch blocks them again for the upload.
        unblockClickOnView()
        val cropped = result.bitmap
        // Success needs both no error and a non-null bitmap. A missing bitmap with no error lands
        // in the else branch, where the message text reads "null".
        if (result.error == null && cropped != null)
        {
            // Stays blocked until the presenter calls closeActivity or showNetworkError, both of
            // which unblock.
            blockClickOnView(true)
            (mPresenter as CropProfilePicturePresenter<BaseView>).updateProfilePicture(context, cropped, mArgFromOnboarding, mArgFromOnboardingValidation)
        }
        else
        {
            Timber.e("Failed to crop image - ${result.error}")
            Toast.makeText(
                    mParentActivity,
                    "Image crop failed: ${result.error?.message}",
                    Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun initPresenter(): BasePresenter<BaseView>
    {
        Timber.d("initPresenter")
        // The presenter is typed on CropProfilePictureView, but the base class expects BaseView,
        // hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return CropProfilePicturePresenter<CropProfilePictureView>() as BasePresenter<BaseView>
    }

    override fun closeActivity()
    {
        Timber.d("closeActivity")
        // Unblocked before leaving so the view is not left disabled if the activity stays visible.
        unblockClickOnView()
        mParentActivity.leaveActivityAsModal()
    }

    override fun showSummaryScreen(onboardingSummaries: OnboardingSummaries)
    {
        Timber.d("showSummaryScreen")
        // The summaries travel as a navigation argument to the onboarding summary screen.
        findNavController().navigateSafely(
                CropProfilePictureFragmentDirections.actionOnboardingCropProfilePictureFragmentToOnboardingStepsSummaryFragment(onboardingSummaries)
        )
    }

    override fun showNetworkError(error: Throwable, fromOnboarding: Boolean, fromOnboardingValidation: Boolean)
    {
        Timber.e("showNetworkError")
        unblockClickOnView()
        // Branch conditions are checked in order, and the first true one wins.
        // The retry passed to showError depends on which branch matched.
        when
        {
            // With both flags true, the retry calls getOnboardingSummary. With both false, the
            // error is shown with no retry action.
            fromOnboarding -> showError(error) { (mPresenter as CropProfilePicturePresenter<BaseView>).getOnboardingSummary() }
            fromOnboardingValidation -> showError(error) { (mPresenter as CropProfilePicturePresenter<BaseView>).getOnboardingSummaryValidation() }
            else -> showError(error)
        }
    }
}
