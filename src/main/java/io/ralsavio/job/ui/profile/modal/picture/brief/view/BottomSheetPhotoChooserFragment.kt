/*
 * Lets the user take a camera photo or pick an image from the gallery, then closes the sheet and
 * navigates to a crop screen with that image's Uri. Taking a photo first asks for CAMERA
 * permission through Dexter, then launches the TakePicture contract on a temporary file exposed
 * through FileProvider. Picking launches an ACTION_PICK intent. Both result callbacks end in
 * manageEndPhotoTaken. The camera target Uri is kept in cameraUri and saved to instance state, so
 * the result can still be resolved after the fragment is recreated. Two boolean arguments choose
 * the title text and which navigation action and bundle are used.
 */
package io.ralsavio.job.ui.profile.modal.picture.brief.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetPhotoChooserBinding
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import java.io.File

import timber.log.Timber

class BottomSheetPhotoChooserFragment : BaseBottomSheetFragment<Any, Any>("BottomSheetPhotoChooserFragment") {

    companion object {
        private const val PERCENTAGE_BOTTOM_SHEET_PHOTO_CHOOSER = 0.3
        private const val PREFIX_PICTURE = "PIC_"
        private const val STATE_CAMERA_URI = "state_camera_uri"

        fun newInstance(fromOnboarding: Boolean, fromOnboardingValidation: Boolean) =
            BottomSheetPhotoChooserFragment().apply {
                arguments = bundleOf(
                    "arg_from_onboarding" to fromOnboarding,
                    "arg_from_onboarding_validation" to fromOnboardingValidation
                )
            }
    }

    private var cameraUri: Uri? = null

    /**
     * Built on first read. It reuses a restored cameraUri if there is one. Otherwise it creates an
     * empty PIC_*.jpg in the app's external Pictures directory and wraps it in a content Uri that
     * the camera app can write to. It stores that Uri in cameraUri so onSaveInstanceState can
     * persist it. Every later read returns the same Uri.
     */
    private val uriFile: Uri by lazy {
        cameraUri?.let { return@lazy it }
        val photoFile = File.createTempFile(
            PREFIX_PICTURE,
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        FileProvider.getUriForFile(
            requireContext(),
            "io.ralsavio.job.provider",
            photoFile
        ).also { cameraUri = it }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * the Activity Result API requires. This contract reports only a success flag, so the image
     * location is read back from uriFile.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            manageEndPhotoTaken(uriFile)
        }
    }

    private val imagePick =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK with no data Uri is ignored, and the sheet stays open.
                activityResult.data?.data?.let { uri ->
                    manageEndPhotoTaken(uri)
                }
            }
        }

    private val argFromOnboarding: Boolean by lazy {
        arguments?.getBoolean("arg_from_onboarding") ?: false
    }

    private val argFromOnboardingValidation: Boolean by lazy {
        arguments?.getBoolean("arg_from_onboarding_validation") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target before uriFile is first read. A photo result delivered after
        // recreation then points at the file the camera wrote to, not a new empty file.
        cameraUri = savedInstanceState?.getParcelable(STATE_CAMERA_URI)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraUri?.let { outState.putParcelable(STATE_CAMERA_URI, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")

        setBinding(FragmentBottomSheetPhotoChooserBinding.inflate(inflater, container, false))

        return getMBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? {
        return null
    }

    override fun initOffset(fragmentName: String): Double {
        return PERCENTAGE_BOTTOM_SHEET_PHOTO_CHOOSER
    }

    private fun initView() {
        Timber.d("initView")
        // The cast relies on the concrete binding that onCreateView passed to setBinding, so
        // initView must run after onCreateView.
        with(getMBinding() as FragmentBottomSheetPhotoChooserBinding) {
            // The profile title is used only when both flags are false. If either argument is
            // true, the onboarding title is used; for example, fromOnboarding=false with
            // validation=true still shows the onboarding text.
            photoChooserTitle.text =
                if (argFromOnboarding.not() && argFromOnboardingValidation.not()) R.string.profile_change_picture_upload_title.getResourceWithGender(
                    mParentActivity
                )
                else R.string.onboarding_change_picture_upload_title.getResourceWithGender(mParentActivity)

            photoChooserTake.setSafeOnClickListener {
                askCameraPermission(mParentActivity)
            }

            photoChooserUpload.setSafeOnClickListener {
                imagePick.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            }

            photoChooserCancel.setSafeOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun askCameraPermission(context: Context) {
        Timber.d("askCameraPermission")
        Dexter.withContext(context)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    Timber.d("Camera permission granted")
                    // The first grant reads uriFile here, which creates the temp file.
                    takePicture.launch(uriFile)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    Timber.e("Camera permission not granted")
                    Toast.makeText(
                        context,
                        R.string.permission_camera_not_granted.getResourceWithGender(mParentActivity),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    Timber.d("Camera permission should be shown")
                    // Goes straight on to the system prompt without showing any rationale of its
                    // own.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    private fun manageEndPhotoTaken(uri: Uri) {
        Timber.d("manageEndPhotoTaken - uri: $uri")
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved
        // when the result callback arrives.
        dismissAllowingStateLoss()
        navigateToCropFragment(uri)
    }

    private fun navigateToCropFragment(imageUri: Uri) {
        Timber.d("navigateToCropFragment")
        // The onboarding branch uses the onboarding crop action and always sends
        // arg_from_onboarding=true. The other branch uses the profile crop action and forwards the
        // validation flag instead. Both bundles carry the image Uri under arg_image_uri.
        if (argFromOnboarding) {
            findNavController().navigateSafely(
                R.id.action_onboardingBriefProfilePictureFragment_to_onboardingCropProfilePictureFragment,
                bundleOf(
                    "arg_image_uri" to imageUri,
                    "arg_from_onboarding" to true
                )
            )
        } else {
            findNavController().navigateSafely(
                R.id.action_briefProfilePictureFragment_to_cropProfilePictureFragment,
                bundleOf(
                    "arg_image_uri" to imageUri,
                    "arg_from_onboarding_validation" to argFromOnboardingValidation
                )
            )
        }
    }
}
