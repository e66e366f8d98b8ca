/*
 * Runs a CameraX capture screen that either hands one photo path straight back to the caller or,
 * when an administrative argument is in the intent, walks the user through recto and verso shots
 * with a preview-and-confirm step. init asks for the camera permission through Dexter, and only a
 * grant leads to updateCameraUi and setUpCamera. setUpCamera waits on the provider future, picks a
 * lens and binds preview and capture use cases to this activity's lifecycle. takePhoto saves to a
 * file on a single-thread executor and sends the result either to returnFilePath or to
 * showCameraViewResult, whose confirm button hands the file to the presenter. The CameraView
 * overrides at the end (showVerso, sendAdministrativeResult and the error handlers) move the
 * screen on, with isVersoScreenDisplayed as the flag that back handling, confirmation and
 * showVerso share.
 */
package io.ralsavio.job.ui.camera.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.google.common.util.concurrent.ListenableFuture
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityCameraBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.camera.presenter.CameraPresenter
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.margin
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.pxToDp
import io.ralsavio.job.utils.extension.scale
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.helper.CameraHelper

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

/**
 * Every cast of mPresenter to CameraPresenter<BaseView> below depends on initPresenter returning a
 * CameraPresenter.
 */
class CameraActivity :
    BaseActivity<CameraView, CameraPresenter<CameraView>>("CameraActivity"),
    CameraView {

    companion object {
        /**
         * Result code set by sendAdministrativeResult, whose intent carries the recto and verso
         * paths under the two keys below; either path may be null.
         */
        const val RESULT_CAMERA_PICTURE       = 99
        const val RESULT_EXTRA_RECTO_PICTURE  = "result_extra_recto_picture"
        const val RESULT_EXTRA_VERSO_PICTURE  = "result_extra_verso_picture"
        private const val RATIO_4_3_VALUE  = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        /**
         * A null argAdministrative is still stored under the same key, so mArgAdministrative reads
         * back null and the screen runs in the single-photo mode that returns a file path.
         */
        fun newIntent(
            context          : Context,
            argAdministrative: ArgAdministrative? = null
        ): Intent {
            return Intent(context, CameraActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("arg_administrative", argAdministrative)
            }
        }
    }

    /**
     * Read once, on first access, under the key written by newIntent; all administrative branching
     * in this class depends on this value.
     */
    private val mArgAdministrative: ArgAdministrative? by lazy {
        intent?.extras?.getParcelable("arg_administrative")
    }

    /**
     * True selects the recto/verso flow with a confirmation preview; false makes takePhoto return
     * the file at once through returnFilePath.
     */
    private val mForAdministrativeDoc: Boolean by lazy {
        mArgAdministrative != null
    }

    /**
     * Only the SIRET and STUDENT_CARD types get the skip button on the verso screen in showVerso;
     * any other type, or a null argument, gets no skip button.
     */
    private val mCanSkipVerso: Boolean by lazy {
        mArgAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type ||
            mArgAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type
    }

    /**
     * Executor on which takePicture runs its save callbacks, so those callbacks are off the UI
     * thread; shut down in onDestroy.
     */
    private lateinit var cameraExecutor            : ExecutorService
    private lateinit var mOutputDirectory          : File
    private lateinit var mCameraProviderFuture     : ListenableFuture<ProcessCameraProvider>
    /**
     * Null until the provider future completes; bindCameraUseCases throws while it is null, and
     * hasBackCamera and hasFrontCamera return false.
     */
    private          var mCameraProvider           : ProcessCameraProvider? = null
    private lateinit var mImagePreview             : Preview
    private lateinit var mImageCapture             : ImageCapture
    /**
     * Overwritten once the provider is ready and flipped by the switch button; a change only takes
     * effect through bindCameraUseCases.
     */
    private          var mLensFacing               : Int  = CameraSelector.LENS_FACING_BACK
    /**
     * Set to true only by showVerso and back to false by showRectoAdministrativeView; read by
     * manageBackPressed and passed to compressedMedia on confirmation.
     */
    private          var isVersoScreenDisplayed    : Boolean = false

    // ── init ──────────────────────────────────────────────────────────────────

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        setBinding(ActivityCameraBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        // Analytics event for the displayed upload screen
        if (mArgAdministrative != null) {
            // STUDENT_CARD sends its own event and SIRET sends none; every other type picks the
            // recto or verso event by isVerso, with an empty id when paperType is missing.
            when (mArgAdministrative?.onboardingType) {
                OnboardingSummaryType.SIRET.type -> { }
                OnboardingSummaryType.STUDENT_CARD.type -> {
                    StudentApplication.instance.mixpanelManager
                        ?.eventStudentProofUploadScreenDisplayed()
                }
                else -> {
                    val paperId = mArgAdministrative?.paperType?.id ?: ""
                    if (mArgAdministrative?.isVerso == true) {
                        StudentApplication.instance.mixpanelManager
                            ?.eventIdVersoUploadDisplayed(paperId)
                    } else {
                        StudentApplication.instance.mixpanelManager
                            ?.eventIdUploadDisplayed(paperId)
                    }
                }
            }
        }

        // Routes the system back action through the same handler as the header arrow, so the
        // preview and the verso screen are closed before the activity finishes.
        onBackPressed(true) { manageBackPressed() }

        // The executor and output directory are set up before the permission request, so they are
        // in place by the time the capture button is wired in setUpCamera.
        mCameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraExecutor        = Executors.newSingleThreadExecutor()
        mOutputDirectory      = CameraHelper.getOutputDirectory(this)

        // The camera is only set up from the permission callback, but the recto layout is applied
        // right away; a denial simply finishes the activity.
        askCameraPermission()
        if (mForAdministrativeDoc) {
            showRectoAdministrativeView()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // The isInitialized guards let onDestroy run even if init never reached these assignments.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        if (::mCameraProviderFuture.isInitialized) mCameraProviderFuture.cancel(true)
        super.onDestroy()
    }

    // ── Views administratives ─────────────────────────────────────────────────

    private fun showRectoAdministrativeView() {
        // Called on first display and again when back leaves the verso screen, so it resets the
        // flag, header, description and skip button that showVerso changed.
        Timber.d("showRectoAdministrativeView")
        initHeader()
        isVersoScreenDisplayed = false
        (mBinding as ActivityCameraBinding).apply {
            cameraDescription.visibility = View.VISIBLE
            // SIRET and STUDENT_CARD use fixed string resources; other types build a label key
            // from the paperType id and isVerso, e.g. id x with isVerso false looks up
            // camera_upload_x_description_recto.
            cameraDescription.text = when {
                mArgAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type ->
                    R.string.camera_upload_siret_kbis_description_recto.getResourceWithGender(this@CameraActivity)
                mArgAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type ->
                    R.string.camera_upload_administrative_doc_description_recto.getResourceWithGender(this@CameraActivity)
                mArgAdministrative?.isVerso == true ->
                    "camera_upload_${mArgAdministrative?.paperType?.id}_description_verso".getLabelValue(this@CameraActivity)
                else ->
                    "camera_upload_${mArgAdministrative?.paperType?.id}_description_recto".getLabelValue(this@CameraActivity)
            }
            // Connects the bottom of the preview to the top of the description, so the preview
            // ends where the text begins.
            val constraintSet = ConstraintSet()
            constraintSet.clone(root)
            constraintSet.connect(
                cameraPreview.id, ConstraintSet.BOTTOM,
                cameraDescription.id, ConstraintSet.TOP
            )
            constraintSet.applyTo(root)
            // The framing overlay is hidden only for SIRET documents.
            cameraOverlay.visibility =
                if (mArgAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type)
                    View.GONE else View.VISIBLE
            cameraSwitchButton.visibility = View.GONE
            // The capture button is resized from the camera_capture_button dimension, and its
            // bottom margin is set from a separate dimension.
            cameraCaptureButton.layoutParams =
                (cameraCaptureButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = this@CameraActivity.pxToDp(resources.getDimension(R.dimen.camera_capture_button))
                    width  = this@CameraActivity.pxToDp(resources.getDimension(R.dimen.camera_capture_button))
                }
            cameraCaptureButton.margin(
                bottom = resources.getDimension(R.dimen.camera_capture_button_margin_bottom)
            )
            // The skip button appears only through showVerso, so every return to the recto hides
            // it again.
            cameraCtaNext.visibility = View.GONE
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as ActivityCameraBinding).cameraHeader.apply {
            root.visibility       = View.VISIBLE
            headerBack.visibility = View.VISIBLE
            // The header arrow goes through the same handler as the system back action.
            headerBack.setOnClickListener { manageBackPressed() }
            // Same type-then-isVerso branching as the description text, so a paperType id x on the
            // verso reads camera_upload_x_header_title_verso.
            headerTitle.text = when {
                mArgAdministrative?.onboardingType == OnboardingSummaryType.SIRET.type ->
                    R.string.camera_upload_siret_kbis_header_title_recto.getResourceWithGender(this@CameraActivity)
                mArgAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type ->
                    R.string.camera_upload_administrative_doc_header_title_recto.getResourceWithGender(this@CameraActivity)
                mArgAdministrative?.isVerso == true ->
                    "camera_upload_${mArgAdministrative?.paperType?.id}_header_title_verso".getLabelValue(this@CameraActivity)
                else ->
                    "camera_upload_${mArgAdministrative?.paperType?.id}_header_title_recto".getLabelValue(this@CameraActivity)
            }
        }
    }

    /**
     * clearRectoVerso runs on every back press except one that only closes the result preview. On
     * the recto screen back finishes the activity. On the verso screen it returns to the recto.
     */
    private fun manageBackPressed() {
        Timber.d("manageBackPressed")
        hideSnackMessage()
        val binding = mBinding as ActivityCameraBinding
        if (!binding.cameraResultGroup.isVisible) (mPresenter as CameraPresenter<BaseView>).clearRectoVerso()
        // Order matters: while a result is shown, back only closes the preview and neither
        // finishes the activity nor returns to the recto.
        when {
            binding.cameraResultGroup.isVisible -> hideCameraViewResult()
            !isVersoScreenDisplayed               -> finish()
            else                                  -> showRectoAdministrativeView()
        }
    }

    // ── Affichage résultat capture ────────────────────────────────────────────

    private fun showCameraViewResult(photoFile: File, photoUri: Uri?) {
        Timber.d("showCameraViewResult - photoUri: $photoUri")
        val binding = mBinding as ActivityCameraBinding
        binding.cameraResult.apply {
            // When the result view is not yet attached, the same request is put off to
            // onViewAttachedToWindow, and that listener removes itself so the load runs once.
            if (isAttachedToWindow) {
                val requestBuilder = ImageRequest.Builder(context).data(photoUri.toString())
                    .target(this)
                requestBuilder.listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) = Unit
                    override fun onStart(request: ImageRequest) = Unit
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Timber.w("showWithCoil - ${result.throwable}")
                    }
                    // In both branches, only a successful load hides the capture button, shows the
                    // result group and clears the progress started in takePhoto.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        Timber.d("showCameraViewResult onSuccess")
                        hideProgress()
                        binding.cameraCaptureButton.visibility = View.INVISIBLE
                        binding.cameraResultGroup.visibility   = View.VISIBLE
                    }
                })
                Coil.imageLoader(context).enqueue(requestBuilder.build())
                // The confirm button's scale() starts as soon as the request is enqueued, not when
                // the image has loaded.
                binding.cameraResultValidButton.scale()
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        val requestBuilder = ImageRequest.Builder(context).data(photoUri.toString())
                            .target(this@apply)
                        requestBuilder.listener(object : ImageRequest.Listener {
                            override fun onCancel(request: ImageRequest) = Unit
                            override fun onStart(request: ImageRequest) = Unit
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                Timber.w("showWithCoil - ${result.throwable}")
                            }
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                Timber.d("showCameraViewResult onSuccess")
                                hideProgress()
                                binding.cameraCaptureButton.visibility = View.INVISIBLE
                                binding.cameraResultGroup.visibility   = View.VISIBLE
                            }
                        })
                        Coil.imageLoader(context).enqueue(requestBuilder.build())
                        binding.cameraResultValidButton.scale()
                    }
                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        }
        // The listeners are set on the UI thread. They
        // are replaced on every capture, so each click acts on the latest photoFile.
        runOnUiThread {
            // Confirming passes the file, the argument, the lifecycle scope and the current
            // isVersoScreenDisplayed value to compressedMedia; progress stays on until a callback
            // such as showVerso or compressionFailed hides it.
            binding.cameraResultValidButton.setSafeOnClickListener {
                hideSnackMessage()
                showProgress()
                (mPresenter as CameraPresenter<BaseView>).compressedMedia(
                    this,
                    lifecycleScope,
                    isVersoScreenDisplayed,
                    photoFile,
                    mArgAdministrative
                )
            }
            // Undo only swaps the views back; this handler does nothing with the photo file.
            binding.cameraResultUndoButton.setSafeOnClickListener {
                hideCameraViewResult()
            }
        }
    }

    private fun hideCameraViewResult() {
        Timber.d("hideCameraViewResult")
        (mBinding as ActivityCameraBinding).apply {
            // INVISIBLE rather than GONE keeps the group's space in the layout while it is hidden.
            cameraResultGroup.visibility   = View.INVISIBLE
            cameraCaptureButton.visibility = View.VISIBLE
        }
    }

    // ── Permission ────────────────────────────────────────────────────────────

    private fun askCameraPermission() {
        Timber.d("askCameraPermission")
        // Grant and denial are the two outcomes handled: a grant sets up the camera, and a denial
        // shows a toast and finishes the activity.
        Dexter.withContext(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    Timber.d("Camera permission granted")
                    (mBinding as ActivityCameraBinding).cameraPreview.post {
                        // Runs through the preview view's message queue on the UI thread;
                        // updateCameraUi goes first, so the switch button stays disabled until
                        // updateCameraSwitchButton runs.
                        updateCameraUi()
                        setUpCamera()
                    }
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    Timber.e("Camera permission not granted")
                    Toast.makeText(
                        this@CameraActivity,
                        R.string.permission_camera_not_granted.getResourceWithGender(this@CameraActivity),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    Timber.d("Camera permission should be shown")
                    // Goes straight on to the system dialog without showing any rationale.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    private fun updateCameraUi() {
        Timber.d("updateCameraUi")
        (mBinding as ActivityCameraBinding).cameraSwitchButton.apply {
            // Stays disabled until updateCameraSwitchButton finds both lenses.
            isEnabled = false
            setOnClickListener {
                // Toggles between the two lenses: front becomes back and any other value becomes
                // front, then the use cases are rebound.
                mLensFacing = if (CameraSelector.LENS_FACING_FRONT == mLensFacing)
                    CameraSelector.LENS_FACING_BACK
                else
                    CameraSelector.LENS_FACING_FRONT
                bindCameraUseCases()
            }
        }
    }

    // ── Caméra CameraX ────────────────────────────────────────────────────────

    private fun setUpCamera() {
        Timber.d("setUpCamera")
        // The provider listener runs on the main executor; it picks the back lens first, then the
        // front, and throws if neither exists. The capture button gets its handler only here,
        // after the permission grant.
        mCameraProviderFuture = ProcessCameraProvider.getInstance(this)
        mCameraProviderFuture.addListener(Runnable {
            mCameraProvider = mCameraProviderFuture.get()
            mLensFacing = when {
                hasBackCamera()  -> CameraSelector.LENS_FACING_BACK
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            updateCameraSwitchButton()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
        (mBinding as ActivityCameraBinding).cameraCaptureButton.setOnClickListener {
            takePhoto()
        }
    }

    private fun bindCameraUseCases() {
        Timber.d("bindCameraUseCases")
        (mBinding as ActivityCameraBinding).apply {
            // New Preview and ImageCapture objects are built on each call, so takePhoto always
            // uses the ImageCapture from the latest call.
            mImagePreview = Preview.Builder().build().apply {
                setSurfaceProvider(cameraPreview.surfaceProvider)
            }
            // Capture favours low latency over quality, and the flash is set to automatic.
            mImageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                .build()
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(mLensFacing)
                .build()
            // Throws if the provider future has not completed yet.
            val cameraProvider = mCameraProvider
                ?: throw IllegalStateException("Camera initialization failed.")
            try {
                // unbindAll clears the previous lens's use cases before rebinding; a binding
                // failure is only logged, not rethrown.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this@CameraActivity, cameraSelector, mImagePreview, mImageCapture
                )
            } catch (exc: Exception) {
                Timber.e("Use case binding failed - $exc")
            }
        }
    }

    private fun aspectRatio(width: Int, height: Int): Int {
        Timber.d("aspectRatio")
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE))
            AspectRatio.RATIO_4_3
        else
            AspectRatio.RATIO_16_9
    }

    private fun takePhoto() {
        Timber.d("takePhoto")
        (mBinding as ActivityCameraBinding).apply {
            // Progress disables the capture button, so another capture can't start until
            // hideProgress runs.
            showProgress()
            // The target file comes from CameraHelper, in the directory fetched in init.
            val photoFile = CameraHelper.createFile(mOutputDirectory)
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(ImageCapture.Metadata())
                .build()
            // The callbacks run on cameraExecutor, not the UI thread, so every UI change below is
            // posted back to the main thread.
            mImageCapture.takePicture(
                outputOptions,
                cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exception: ImageCaptureException) {
                        Timber.e("onError")
                        // On failure, progress is cleared so the user can retry, and the exception
                        // message is shown in a long toast.
                        cameraPreview.post {
                            hideProgress()
                            Toast.makeText(
                                this@CameraActivity,
                                "Photo capture failed: ${exception.message}",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        Timber.d("onImageSaved")
                        // The administrative flow shows the saved image for confirmation;
                        // otherwise the file path goes straight back and the activity closes
                        // without a preview.
                        if (mForAdministrativeDoc)
                            runOnUiThread { showCameraViewResult(photoFile, outputFileResults.savedUri) }
                        else
                            returnFilePath(photoFile)
                    }
                })
        }
    }

    private fun updateCameraSwitchButton() {
        Timber.d("updateCameraSwitchButton")
        // Switching is enabled only when both lenses exist; if the camera info cannot be read, the
        // button stays disabled.
        try {
            (mBinding as ActivityCameraBinding).cameraSwitchButton.isEnabled =
                hasBackCamera() && hasFrontCamera()
        } catch (e: CameraInfoUnavailableException) {
            Timber.e("updateCameraSwitchButton - exception: $e")
            (mBinding as ActivityCameraBinding).cameraSwitchButton.isEnabled = false
        }
    }

    private fun hasBackCamera(): Boolean {
        Timber.d("hasBackCamera")
        // Returns false instead of failing while the provider is still null.
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        Timber.d("hasFrontCamera")
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    private fun returnFilePath(photoFile: File) {
        // Called from the capture callback on cameraExecutor, so setResult and finish are posted
        // to the main thread; the path is returned under the picture_capture key with
        // CameraHelper.REQUEST_PICTURE_CAPTURE as the result code.
        Timber.d("returnFilePath")
        (mBinding as ActivityCameraBinding).cameraPreview.post {
            setResult(
                CameraHelper.REQUEST_PICTURE_CAPTURE,
                Intent().apply { putExtra("picture_capture", photoFile.absolutePath) }
            )
            finish()
        }
    }

    // ── Progress ──────────────────────────────────────────────────────────────

    private fun showProgress() {
        Timber.d("showProgress")
        (mBinding as ActivityCameraBinding).apply {
            cameraCaptureProgressBar.visibility = View.VISIBLE
            cameraCaptureButton.isEnabled       = false
        }
    }

    private fun hideProgress() {
        // Called by the load success, capture error and every presenter callback below to undo
        // showProgress and re-enable capture.
        Timber.d("hideProgress")
        (mBinding as ActivityCameraBinding).apply {
            cameraCaptureProgressBar.visibility = View.GONE
            cameraCaptureButton.isEnabled       = true
        }
    }

    // ── Contrat MVP ───────────────────────────────────────────────────────────

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Every later cast of mPresenter to CameraPresenter<BaseView> depends on this returning a
        // CameraPresenter.
        return CameraPresenter<CameraView>() as BasePresenter<BaseView>
    }

    override fun sendAdministrativeResult(rectoPicture: String?, versoPicture: String?) {
        Timber.d("sendResult")
        // Both paths are passed on as given, including nulls, and the activity finishes with
        // RESULT_CAMERA_PICTURE.
        setResult(
            RESULT_CAMERA_PICTURE,
            Intent().apply {
                putExtra(RESULT_EXTRA_RECTO_PICTURE,  rectoPicture)
                putExtra(RESULT_EXTRA_VERSO_PICTURE, versoPicture)
            }
        )
        finish()
    }

    override fun showVerso() {
        Timber.d("showVerso")
        // Closes the recto preview and switches the header and description to the verso texts,
        // which are the same for every document type.
        hideCameraViewResult()
        (mBinding as ActivityCameraBinding).apply {
            cameraHeader.headerTitle.text =
                R.string.camera_upload_administrative_doc_header_title_verso.getResourceWithGender(this@CameraActivity)
            cameraDescription.text =
                R.string.camera_upload_administrative_doc_description_verso.getResourceWithGender(this@CameraActivity)
            // For SIRET and STUDENT_CARD, the skip button calls uploadMedia(true) with progress
            // shown, and only STUDENT_CARD logs a skip event.
            if (mCanSkipVerso) {
                cameraCtaNext.apply {
                    visibility = View.VISIBLE
                    isEnabled  = true
                    isSelected = true
                    setSafeOnClickListener {
                        if (mArgAdministrative?.onboardingType == OnboardingSummaryType.STUDENT_CARD.type) {
                            StudentApplication.instance.mixpanelManager
                                ?.eventStudentProofVersoSkipped()
                        }
                        showProgress()
                        (mPresenter as CameraPresenter<BaseView>).uploadMedia(true)
                    }
                }
            }
        }
        // From here on, back returns to the recto, and the next confirmation passes true to
        // compressedMedia.
        isVersoScreenDisplayed = true
        // Clears any progress still shown, such as the one started when the recto was confirmed.
        hideProgress()
    }

    override fun compressionFailed() {
        Timber.e("compressionFailed")
        hideProgress()
        showUnknownError()
    }

    override fun showSnackBadFormat() {
        Timber.d("showSnackBadFormat")
        hideProgress()
        // Clears progress and shows the bad-format message through the shared snack view;
        // showSnackFileTooBig does the same with the file-too-big message.
        getSnackMessageView()?.displayMessage(1, false, false, false, R.string.popup_bad_format)
    }

    override fun showSnackFileTooBig() {
        Timber.d("showSnackFileTooBig")
        hideProgress()
        getSnackMessageView()?.displayMessage(1, false, false, false, R.string.popup_file_too_big)
    }

    override fun showNetworkError(error: Throwable, rectoMedia: Boolean, versoMedia: Boolean) {
        Timber.d("showNetworkError")
        hideProgress()
        // The retry re-uploads the recto when rectoMedia is true, otherwise the verso when
        // versoMedia is true; recto wins when both are set, and the retry does nothing when both
        // are false.
        showError(error) {
            when {
                rectoMedia -> (mPresenter as CameraPresenter<BaseView>).uploadMedia()
                versoMedia -> (mPresenter as CameraPresenter<BaseView>).uploadVersoMedia()
                else       -> Unit
            }
        }
    }
}
