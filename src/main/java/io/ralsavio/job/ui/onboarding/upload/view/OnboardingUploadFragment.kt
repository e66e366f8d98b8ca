/*
 * Shows an upload screen for one administrative document and lets the user send it as a picked
 * file, a gallery image (SIRET only) or camera pictures. Each source ends in a presenter call:
 * uploadAttestationWithCompress for files and images, or sendMediaInformation after the camera
 * stores its picture strings on the presenter. The presenter then drives this view back through
 * showVerso, the loading snack, navigation and showNetworkError. The recto/verso step is held in
 * the presenter's isVersoView, which onViewCreated, openCameraScreen and back handling all read.
 * The result launchers are created as property initializers, so they exist before the fragment is
 * started, as the Activity Result API requires.
 */
package io.ralsavio.job.ui.onboarding.upload.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingUploadBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.camera.view.CameraActivity
import io.ralsavio.job.ui.onboarding.upload.presenter.OnboardingUploadPresenter
import io.ralsavio.job.utils.extension.getFilePathFromUri
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

/**
 * Implements OnboardingUploadView so the presenter can call back into it. Each presenter access
 * casts mPresenter back to OnboardingUploadPresenter<BaseView>, matching the unchecked cast made
 * in initPresenter.
 */
class OnboardingUploadFragment : BaseFragment<OnboardingUploadView, OnboardingUploadPresenter<OnboardingUploadView>>(
    "OnboardingUploadFragment"
), OnboardingUploadView {

    /**
     * The document description. It is null when there are no arguments or no such key; then every
     * onboardingType comparison fails, the else branches run, and a null paper type id is written
     * as "null" inside the label keys.
     */
    private val argAdministrative: ArgAdministrative? by lazy {
        arguments?.getParcelable("arg_administrative")
    }

    /**
     * This flag and argIsSignup default to false when arguments are missing, and are only
     * forwarded to presenter calls.
     */
    private val argFromDeeplink: Boolean by lazy{
        arguments?.getBoolean("arg_from_deeplink") ?: false
    }

    private val argIsSignup: Boolean by lazy{
        arguments?.getBoolean("arg_is_signup") ?: false
    }

    private val launchForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // 99 is the result code returned by the camera screen once pictures were taken
        if (result.resultCode == CameraActivity.RESULT_CAMERA_PICTURE) {
            // Each extra is copied only when present, so a result without a verso extra leaves the
            // presenter's previous mVersoPictureUri unchanged before sendMediaInformation runs.
            Timber.d("registerForActivityResult - RESULT_CAMERA_PICTURE")
            result.data?.getStringExtra("result_extra_recto_picture")?.let {
                (mPresenter as OnboardingUploadPresenter<BaseView>).mRectoPictureUri = it
            }
            result.data?.getStringExtra("result_extra_verso_picture")?.let {
                (mPresenter as OnboardingUploadPresenter<BaseView>).mVersoPictureUri = it
            }
            (mPresenter as OnboardingUploadPresenter<BaseView>).sendMediaInformation(argIsSignup, argFromDeeplink, argAdministrative)
        }
    }

    private val documentPick: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uploadFile(uri)
    }

    private val imagePick: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            uploadFile(result.data?.data)
        }
    }

    /**
     * ---------
     * OVERRIDE
     * ---------
     */

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The concrete presenter is cast to the base type that BaseFragment expects; later calls
        // cast it back to reach the upload-specific members.
        return OnboardingUploadPresenter<OnboardingUploadView>() as BasePresenter<BaseView>
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // Sends exactly one analytics event. The onboarding type is checked before isVerso, so
        // SIRET and student card never report the ID events. With a null argument, the else branch
        // sends the ID event with an empty id. The safe call skips sending when mixpanelManager is
        // null.
        when {
            argAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type -> {
                StudentApplication
                    .instance
                    .mixpanelManager
                    ?.eventKbisTransitionDisplayed()
            }
            argAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type -> {
                StudentApplication
                    .instance
                    .mixpanelManager
                    ?.eventStudentProofUploadDisplayed()
            }
            argAdministrative?.isVerso == true -> StudentApplication
                .instance
                .mixpanelManager
                ?.eventIdVersoTransitionDisplayed(argAdministrative?.paperType?.id.orEmpty())
            else -> StudentApplication
                .instance
                .mixpanelManager
                ?.eventIdTransitionDisplayed(argAdministrative?.paperType?.id.orEmpty())
        }
    }

    /**
     * ----------------
     * LIFECYCLE
     * ----------------
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // Init the UI root view
        binding =
            io.ralsavio.job.databinding.FragmentOnboardingUploadBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // System back goes to the same handler as the header back button, so back on the verso
        // step returns to recto instead of leaving.
        mParentActivity.onBackPressed(true) { manageOnBackPressed() }
        // isVersoView lives in the presenter, so when the view is created with it already set, the
        // verso screen is rebuilt. initView is skipped because showVerso sets the title and
        // subtitle itself.
        if ((mPresenter as OnboardingUploadPresenter<BaseView>).isVersoView) {
            initHeader()
            initButton()
            showVerso()
        } else {
            showRectoView()
        }
    }

    /**
     * ---------
     * METHODS
     * ---------
     */
    private fun showRectoView() {
        // Resets to the recto step. Clearing isVersoView makes the next camera launch flagged as
        // recto and the next back press leave the modal.
        Timber.d("showRectoView")
        initHeader()
        initView()
        initButton()
        val presenter = mPresenter as OnboardingUploadPresenter<BaseView>
        presenter.mRectoPictureUri = ""
        presenter.isVersoView = false
    }

    private fun initHeader() {
        Timber.d("initHeader")
        val binding = mBinding as FragmentOnboardingUploadBinding
        // SIRET and student card use fixed string resources. Any other type builds a label key
        // from the paper type id, e.g. id "x" gives "onboarding_upload_x_header_title_recto",
        // which getLabelValue resolves.
        binding.onboardingUploadHeader.text =
                when {
                    argAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type -> {
                        R.string.onboarding_siret_kbis_proof_header_title.getResourceWithGender(
                            mParentActivity
                        )
                    }
                    argAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type -> {
                        R.string.onboarding_student_card_upload_header_title.getResourceWithGender(
                            mParentActivity)
                    }
                    else -> {
                        val uploadHeaderTitle = "onboarding_upload_${argAdministrative?.paperType?.id}_header_title_recto"
                        uploadHeaderTitle.getLabelValue(mParentActivity)
                    }
                }
        binding.onboardingUploadBack.setSafeOnClickListener {
            manageOnBackPressed()
        }
    }


    private fun initView() {
        Timber.d("initView")
        val binding = mBinding as FragmentOnboardingUploadBinding
        // Uses the same three-way split as initHeader, with recto title and description keys for
        // the generic case.
        when {
            argAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type -> {
                binding.onboardingUploadTitle.text = R.string.onboarding_siret_kbis_proof_title.getResourceWithGender(mParentActivity)
                binding.onboardingUploadSubtitle.text =
                    R.string.onboarding_siret_kbis_proof_description.getResourceWithGender(mParentActivity)
            }
            argAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type -> {
                binding.onboardingUploadTitle.text = R.string.onboarding_student_card_upload_title.getResourceWithGender(mParentActivity)
                binding.onboardingUploadSubtitle.text =
                    R.string.onboarding_student_card_upload_description.getResourceWithGender(mParentActivity)
            }
            else -> {
                val uploadTitle = "onboarding_upload_${argAdministrative?.paperType?.id}_title_recto"
                binding.onboardingUploadTitle.text = uploadTitle.getLabelValue(mParentActivity)

                val uploadDescription = "onboarding_upload_${argAdministrative?.paperType?.id}_description_recto"
                binding.onboardingUploadSubtitle.text = uploadDescription.getLabelValue(mParentActivity)
            }
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        val binding = mBinding as FragmentOnboardingUploadBinding
        // The gallery picker is offered only for SIRET; every other type gets the document picker
        // and the camera.
        if (argAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type) {
            binding.onboardingUploadPictureLibraryCta.visibility = View.VISIBLE
        } else {
            binding.onboardingUploadPictureLibraryCta.visibility = View.GONE
        }

        binding.onboardingUploadDocumentCta.apply {
            initProgressButtonView(
                text = R.string.upload_files_button.getResourceWithGender(mParentActivity),
                backgroundColor = ContextCompat.getColor(context, R.color.whiteSmoke),
                shouldGradient = false
            )
            setOnClickListener {
                documentPick.launch("*/*")
            }
        }

        binding.onboardingUploadPictureLibraryCta.apply {
            initProgressButtonView(
                text = R.string.upload_picture_button.getResourceWithGender(mParentActivity),
                backgroundColor = ContextCompat.getColor(context, R.color.whiteSmoke),
                shouldGradient = false
            )
            setOnClickListener {
                // ACTION_PICK on the external images collection returns the chosen image's URI in
                // result.data.data, which imagePick passes to uploadFile.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                imagePick.launch(intent)
            }
        }

        binding.onboardingUploadPictureCta.apply {
            initProgressButtonView(
                text = R.string.upload_camera_button.getResourceWithGender(mParentActivity),
                backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen),
                shouldGradient = false
            )
            setOnClickListener {
                openCameraScreen()
            }
        }
    }

    private fun openCameraScreen() {
        Timber.d("openCameraScreen")
        // The student card click event fires only on this camera path, not for the document
        // picker.
        if(argAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type) {
            StudentApplication.instance.mixpanelManager?.eventStudentProofUploadClicked()
        }
        // apply changes the lazily held argAdministrative instance itself, setting isRecto and
        // isVerso as opposites from the current step. Later reads of isVerso, such as in init, see
        // these values. A null argument passes null to newIntent.
        val argCamera = argAdministrative?.apply{
            isRecto = !(mPresenter as OnboardingUploadPresenter<BaseView>).isVersoView
            isVerso = (mPresenter as OnboardingUploadPresenter<BaseView>).isVersoView
        }
        launchForResult.launch(CameraActivity.newIntent(this.mParentActivity, argCamera))
    }

    private fun uploadFile(uri: Uri?) {
        // Resolves the picked URI to a path with getFilePathFromUri and converts it with toFile.
        // It shows the loading snack, then hands the file to the presenter with lifecycleScope, so
        // work launched there is cancelled when the fragment is destroyed. A null URI or
        // unresolved path does nothing, and no snack appears.
        Timber.d("uploadFile")
        uri?.let { file ->
            val path = file.getFilePathFromUri(mParentActivity)
            path?.let { filePath ->

                val file = filePath.toFile()
                showLoading()
                (mPresenter as OnboardingUploadPresenter<BaseView>).uploadAttestationWithCompress(mParentActivity, lifecycleScope, argIsSignup, argFromDeeplink, argAdministrative, file)
            }
        }
    }

    private fun manageOnBackPressed() {
        Timber.d("manageOnBackPressed")
        // On verso, back returns to the recto step; on recto it calls leaveFragmentModal on the
        // parent activity.
        if ((mPresenter as OnboardingUploadPresenter<BaseView>).isVersoView) {
            showRectoView()
        } else {
            mParentActivity.leaveFragmentModal()
        }
    }

    override fun showVerso() {
        // Sets isVersoView first, so later back presses and camera launches use verso. It then
        // replaces the header, title and subtitle with verso label keys built from the paper type
        // id. Button setup and gallery visibility stay as initButton left them.
        Timber.d("showVerso")
        (mPresenter as OnboardingUploadPresenter<BaseView>).isVersoView = true
        val binding = mBinding as FragmentOnboardingUploadBinding

        // header
        binding.onboardingUploadHeader.text =
            "onboarding_upload_${argAdministrative?.paperType?.id}_header_title_verso".getLabelValue(mParentActivity)

        // content
        binding.onboardingUploadTitle.text = "onboarding_upload_${argAdministrative?.paperType?.id}_title_verso".getLabelValue(mParentActivity)

        binding.onboardingUploadSubtitle.text = "onboarding_upload_${argAdministrative?.paperType?.id}_description_verso".getLabelValue(mParentActivity)

    }

    override fun showLoading() {
        Timber.d("showLoading")
        // isShown == false is false for a null view, so the loading message appears only when the
        // snack view exists and is hidden, and an already visible message is not replaced.
        // isInfinite keeps it up until hideLoading.
        if(getSnackMessageView()?.isShown == false) {
            getSnackMessageView()?.displayMessage(
                    0,
                    isInfinite = true,
                    title = R.string.popup_loading_title)
        }
    }

    override fun hideLoading() {
        Timber.d("hideLoading")
        hideSnackMessage()
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun closeActivity() {
        Timber.d("closeActivity")
        mParentActivity.finish()
    }

    override fun navigateToUpdateContractFragment() {
        Timber.d("navigateToUpdateContractFragment")
        findNavController().navigateSafely(R.id.action_onboardingUploadFragment_to_updateContractFragment)
    }

    override fun navigateToOnboardingStepsSummaryFragment(onboardingSummaries: OnboardingSummaries) {
        Timber.d("navigateToOnboardingStepsSummaryFragment")
        // The summaries travel under the key "arg_onboarding_summaries", which the destination has
        // to read with the same key.
        val bundle = bundleOf("arg_onboarding_summaries" to onboardingSummaries)
        findNavController().navigateSafely(R.id.action_onboardingUploadFragment_to_onboardingStepsSummaryFragment, bundle)
    }

    override fun navigateToSignupFreelanceScreen() {
        Timber.d("navigateToSignupFreelanceScreen")
        findNavController().navigateSafely(R.id.action_signupUploadFragment_to_signupFreelanceFragment)
    }

    override fun showSnackBadFormat() {
        Timber.d("showSnackBadFormat")
        // The format and size errors both use the non-infinite style with isAboveNavigation false,
        // differing only in the title.
        getSnackMessageView()?.displayMessage(
                1,
                isAboveNavigation = false,
                title = R.string.popup_bad_format)
    }

    override fun showSnackFileTooBig() {
        Timber.d("showSnackFileTooBig")
        getSnackMessageView()?.displayMessage(
                1,
                isAboveNavigation = false,
                title = R.string.popup_file_too_big)
    }

    override fun compressionFailed() {
        Timber.e("compressionFailed")
        // The loading snack is cleared before the generic error so the two messages do not
        // overlap.
        hideLoading()
        showUnknownError()
    }

    override fun showNetworkError(error: Throwable, uploadMedia: Boolean, updateAdministrative: Boolean, onboarding: Boolean, onboardingValidation: Boolean) {
        Timber.d("showNetworkError")
        hideLoading()
        // The flags are checked in the order uploadMedia, updateAdministrative, onboarding,
        // onboardingValidation. The first true one picks the presenter call placed in the lambda
        // given to showError. If none is true, the lambda does nothing. The upload and
        // media-information retries reuse the same fragment arguments as the first attempt.
        showError(error) {
            when {
                uploadMedia -> (mPresenter as OnboardingUploadPresenter<BaseView>).uploadMedia(argIsSignup, argFromDeeplink, argAdministrative)
                updateAdministrative -> (mPresenter as OnboardingUploadPresenter<BaseView>).sendMediaInformation(argIsSignup, argFromDeeplink, argAdministrative)
                onboarding -> (mPresenter as OnboardingUploadPresenter<BaseView>).getOnboardingSummary()
                onboardingValidation -> (mPresenter as OnboardingUploadPresenter<BaseView>).getOnboardingSummaryValidation()
            }
        }
    }


}
