/*
 * Lets the user attach a document, a gallery image or a new camera photo to a hard skill, and
 * hands the chosen file to the presenter for upload. All three activity-result launchers feed
 * uploadFile, which turns the Uri into a File, shows a loading snack and starts the presenter's
 * upload on the fragment's lifecycle scope. The presenter answers through the view callbacks.
 * Success either returns the updated field data to the previous screen or moves forward to the
 * field screen. Errors clear the loading state and show a message.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.upload.view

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentHardSkillsUploadBinding
import io.ralsavio.job.domain.entity.Media
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter.HardSkillsFieldData
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.upload.presenter.HardSkillsUploadPresenter
import io.ralsavio.job.utils.extension.getFilePathFromUri
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import java.io.File
import timber.log.Timber

class HardSkillsUploadFragment : BaseFragment<HardSkillsUploadView, HardSkillsUploadPresenter<HardSkillsUploadView>>("HardSkillsUploadFragment"), HardSkillsUploadView {

    companion object {
        private const val PREFIX_PICTURE = "IMG_"
        /**
         * Key under which showNextScreen publishes its result; the listening screen reads the
         * field data from the "args_return_hardskill_field_data" entry of that bundle.
         */
        const val HARDSKILLS_UPLOAD_REQUEST_KEY = "hardskills_upload_request_key"
    }

    /**
     * Read once, on first access. When the argument is absent this stays null, so the header shows
     * no text and the subtitle is formatted with an empty string.
     */
    private val mArgHeaderTitle: String? by lazy {
        arguments?.getString("args_title")
    }

    private val mArgHardSkillsFieldData: HardSkillsFieldData? by lazy {
        arguments?.getParcelable("arg_hardskill_field_data")
    }

    private val mArgFromQuestion: FromQuestion? by lazy {
        arguments?.getParcelable("arg_from_question")
    }

    /**
     * Taken from the grandparent root bottom sheet, and -1 when this fragment is not hosted two
     * levels below RootHardSkillsBottomSheetFragment. It is only used as argViewType in the
     * forward navigation of showNextScreen.
     */
    private val mViewType: Int by lazy {
        when (parentFragment?.parentFragment) {
            is RootHardSkillsBottomSheetFragment -> {
                (parentFragment?.parentFragment as RootHardSkillsBottomSheetFragment).mRootViewType
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Lazy, so the temporary JPEG is created only when the camera is first launched after
     * permission is granted. The same Uri is reused for every later photo taken by this fragment
     * instance. FileProvider throws if no provider with this authority is configured to cover the
     * pictures directory.
     */
    private val mUriFile: Uri by lazy {
        val mFile: File = File.createTempFile(
            PREFIX_PICTURE,
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        FileProvider.getUriForFile(
            requireContext(),
            "io.ralsavio.job.provider",
            mFile
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentHardSkillsUploadBinding.inflate(inflater, container, false))
        return getMBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initView()
        initButton()
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. The callback gets true only when the camera saved the
     * photo to mUriFile, which launching already initialized.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) {
                uploadFile(mUriFile)
            }
        }

    /**
     * GetContent hands back null when the user cancels, and uploadFile then returns without doing
     * anything.
     */
    private val documentPick =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uploadFile(uri)
        }

    /**
     * The picked image's Uri arrives in the result intent's data. A cancelled pick (a result other
     * than RESULT_OK) is ignored.
     */
    private val imagePick =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                uploadFile(result.data?.data)
            }
        }

    private fun initHeader() {
        Timber.d("initHeader")
        with(getMBinding() as FragmentHardSkillsUploadBinding) {
            bottomSheetHardSkillsFieldUploadHeader.text = mArgHeaderTitle
            // Back is delegated to the root sheet's goBack, so the tap does nothing when the
            // fragment is not nested under that root.
            bottomSheetHardSkillsFieldUploadBack.setOnClickListener {
                when (parentFragment?.parentFragment) {
                    is RootHardSkillsBottomSheetFragment -> {
                        (parentFragment?.parentFragment as RootHardSkillsBottomSheetFragment).goBack()
                    }
                }
            }
        }
    }

    private fun initView() {
        Timber.d("initView")
        with(getMBinding() as FragmentHardSkillsUploadBinding) {
            bottomSheetHardSkillsFieldUploadSubtitle.text =
                R.string.hard_skills_upload_subtitle_degree.getResourceWithGender(
                    mParentActivity,
                    mArgHeaderTitle.orEmpty()
                )
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        with(getMBinding() as FragmentHardSkillsUploadBinding) {
            bottomSheetHardSkillsFieldUploadDocumentCta.apply {
                initProgressButtonView(
                    shouldGradient = false,
                    text = R.string.upload_files_button.getResourceWithGender(mParentActivity),
                    backgroundColor = ContextCompat.getColor(context, R.color.whiteSmoke)
                )
                setOnClickListener {
                    documentPick.launch("*/*")
                }
            }
            bottomSheetHardSkillsFieldUploadImageCta.apply {
                initProgressButtonView(
                    shouldGradient = false,
                    text = R.string.upload_picture_button.getResourceWithGender(mParentActivity),
                    backgroundColor = ContextCompat.getColor(context, R.color.whiteSmoke)
                )
                setOnClickListener {
                    // ACTION_PICK on the external images collection goes through
                    // StartActivityForResult rather than a typed contract, so the Uri is unpacked
                    // by hand in imagePick.
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).also {
                        imagePick.launch(it)
                    }
                }
            }
            bottomSheetHardSkillsFieldUploadPictureCta.apply {
                initProgressButtonView(
                    shouldGradient = false,
                    text = R.string.upload_camera_button.getResourceWithGender(mParentActivity),
                    backgroundColor = ContextCompat.getColor(context, R.color.armyGreen)
                )
                setOnClickListener {
                    // The camera is launched only from the permission callback, never directly
                    // from this click.
                    askCameraPermission(mParentActivity)
                }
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
                    // Touching mUriFile here creates the temp file on the first grant.
                    takePicture.launch(mUriFile)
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
                    // No rationale UI is shown; the request simply continues, so the system
                    // permission dialog still appears.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    private fun showLoading() {
        Timber.d("showLoading")
        // Marked infinite, so it stays up until finishNetworkCall calls hideLoading.
        getSnackMessageView()?.displayMessage(
            state = 0,
            isInfinite = true,
            title = R.string.popup_loading_title
        )
    }

    private fun hideLoading() {
        Timber.d("hideLoading")
        hideSnackMessage(animated = true)
    }

    /**
     * A null Uri, or one whose file path cannot be resolved, ends the call silently: no loading
     * snack, no error and no upload. Passing lifecycleScope ties the upload coroutine to this
     * fragment, so destroying the fragment cancels it.
     */
    private fun uploadFile(uri: Uri?) {
        Timber.d("uploadFile")
        uri ?: return
        val file = uri.getFilePathFromUri(mParentActivity)?.toFile() ?: return
        showLoading()
        @Suppress("UNCHECKED_CAST")
        (mPresenter as HardSkillsUploadPresenter<HardSkillsUploadView>).uploadAttestation(mParentActivity, lifecycleScope, file)
    }

    /**
     * Shared cleanup that every terminal presenter callback runs first: it re-enables clicks and
     * removes the loading snack.
     */
    private fun finishNetworkCall() {
        Timber.d("finishNetworkCall")
        unblockClickOnView()
        hideLoading()
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast lets the base class hold the presenter generically; uploadFile casts
        // it back to the concrete type.
        return HardSkillsUploadPresenter<HardSkillsUploadView>() as BasePresenter<BaseView>
    }

    override fun showNextScreen(hardSkillsMedia: Media) {
        Timber.e("showNextScreen")
        finishNetworkCall()
        // Without a question argument the upload edits existing field data and goes back. With
        // one, the flow continues forward to the field screen.
        when (val fromQuestion = mArgFromQuestion) {
            null -> {
                // The parcelled argument is updated in place with the uploaded media's Uri before
                // being returned. If the argument is missing, the result bundle carries null.
                mArgHardSkillsFieldData?.apply {
                    mediaUri = hardSkillsMedia.mediaUri
                }
                setFragmentResult(
                    HARDSKILLS_UPLOAD_REQUEST_KEY, bundleOf(
                        "args_return_hardskill_field_data" to mArgHardSkillsFieldData
                    )
                )
                findNavController().navigateUp()
            }
            else -> {
                // The forward route passes the root's view type and the same question, with an
                // empty experience type.
                findNavController().navigateSafely(
                    HardSkillsUploadFragmentDirections.actionHardSkillsUploadFragmentToHardSkillsFieldFragment(
                        argViewType = mViewType,
                        argFromQuestion = fromQuestion,
                        argExperienceType = ""
                    )
                )
            }
        }
    }

    /**
     * A failed compression is shown to the user as an unknown error, not a specific message.
     */
    override fun compressionFailed() {
        Timber.e("compressionFailed")
        finishNetworkCall()
        showUnknownError()
    }

    override fun showNetworkError(error: Throwable) {
        Timber.d("showNetworkError")
        finishNetworkCall()
        // The throwable goes to the base error display after loading is cleared.
        showError(error)
    }

    override fun showSnackBadFormat() {
        Timber.d("showSnackBadFormat")
        // Uses state 1 without the infinite flag, unlike the loading message, for a file rejected
        // as a bad format.
        getSnackMessageView()?.displayMessage(
            state = 1,
            title = R.string.popup_bad_format
        )
    }

    override fun showSnackFileTooBig() {
        Timber.d("showSnackFileTooBig")
        // Same non-infinite state-1 snack as the bad-format case, with the file-too-big text.
        getSnackMessageView()?.displayMessage(
            state = 1,
            title = R.string.popup_file_too_big
        )
    }
}
