/*
 * Runs a bottom sheet where a worker files an expense report in steps: an amount, then a reason,
 * then a proof picture. The footer Next and Back buttons move an integer state field between
 * steps, and an ExpenseReportView helper swaps the visible layout for each step. Picking a reason
 * asks for storage and camera permissions, then has the presenter load gallery pictures into a
 * single-selection RecyclerView managed by a SelectionTracker. The confirm button sends the
 * amount, the reason key and the selected picture file to the presenter. The presenter reports
 * back through the success, error and compression-failed callbacks.
 */
package io.ralsavio.job.ui.missions.bottomsheet.expensereport.view

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetExpenseReportBinding
import io.ralsavio.job.domain.entity.ExpenseReport
import io.ralsavio.job.domain.entity.GalleryItem
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.camera.view.CameraActivity
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.adapter.GalleryItemDetailsLookup
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.adapter.GalleryItemKeyProvider
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.adapter.PictureGalleryAdapter
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.presenter.BottomSheetExpenseReportPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.showSoftKeyboard
import io.ralsavio.job.utils.helper.CameraHelper
import timber.log.Timber
import java.io.File

/**
 * Acts as both the MVP view and the dialog fragment, and reaches its layout by casting the base
 * class's mBinding to the expense-report binding.
 */
class BottomSheetExpenseReportFragment : BaseBottomSheetFragment<BottomSheetExpenseReportView, BottomSheetExpenseReportPresenter<BottomSheetExpenseReportView>>("BottomSheetExpenseReportFragment"), BottomSheetExpenseReportView {

    companion object {
        /**
         * Argument key for the user job id that is sent with the report.
         */
        const val ARGS_USER_JOB_ID = "user_job_id"
        /**
         * Share of the screen that the sheet covers, returned by initOffset.
         */
        const val PERCENTAGE_BOTTOM_SHEET_EXPENSE_REPORT = 0.95
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"
        /**
         * Step values for mCurrentState: Next moves from BEGINNING to AFTER_AMOUNT, a reason click
         * moves to AFTER_REASON, and Next again moves to AFTER_PROOF, while Back walks the same
         * chain in reverse.
         */
        private const val STATE_BEGINNING = -1
        private const val STATE_AFTER_AMOUNT = 0
        private const val STATE_AFTER_REASON = 1
        private const val STATE_AFTER_PROOF = 2

        /**
         * Puts the job id in the arguments so that it is still there after the fragment is
         * recreated.
         */
        fun newInstance(userJobId: Int) =
            BottomSheetExpenseReportFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_USER_JOB_ID, userJobId)
                }
            }

    }

    /**
     * Null only when the fragment has no arguments; if the key is missing, getInt returns 0.
     */
    private val mUserJobId by lazy { arguments?.getInt(ARGS_USER_JOB_ID) }
    private var mExpenseResultView: ExpenseReportView? = null

    private var mPictureGalleryAdapter: PictureGalleryAdapter? = null
    private var mTracker: SelectionTracker<GalleryItem>? = null
    /**
     * Placeholder until a reason button is clicked; since it matches no key, getEmojiChosen falls
     * through to the "other" string.
     */
    private var mCurrentReason = "❓"
    private var mCurrentState = STATE_BEGINNING

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        // The style has to be set before super.onCreate, because the dialog is built with the
        // theme that is in place at that point.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeReport)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // Analytics event sent each time the view is created.
        StudentApplication.instance.mixpanelManager?.eventJobRefundDisplayed()

        // Makes the keyboard resize the sheet window rather than cover the amount field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setBinding(FragmentBottomSheetExpenseReportBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Releases the adapter and lets the view helper clean up before the fragment goes away.
        mPictureGalleryAdapter = null
        mExpenseResultView?.destroyView()
        super.onDestroy()
    }

    /**
     * Initialize view
     */
    private fun initView() {
        Timber.d("initView")
        // The adapter's callback asks the view helper to show the gallery items, so the list
        // appears once the adapter has data.
        mPictureGalleryAdapter = PictureGalleryAdapter { mExpenseResultView?.displayGalleryItems() }

        // The helper wraps the binding and always starts on the amount step.
        mExpenseResultView = ExpenseReportView((mBinding as FragmentBottomSheetExpenseReportBinding)).apply {
            setBeginningView()
        }

        initClickListeners()
        initEditText()

       (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportAmountSelector.expenseReportAmountCurrent.text = with(CurrencyUtils) { "".addCurrencySymbol() }
    }

    /**
     * Tracker on the gallery items list
     */
    private fun initTracker() {
        Timber.d("initTracker")
        // Builds the tracker only once, because reason changes and Back from the proof step call
        // this again. If the adapter is null, the elvis return below leaves mTracker null.
        if (mTracker == null) {
            mTracker = SelectionTracker.Builder(
                TRACKER_SELECTION_ID,
                (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportProofRecycler,
                mPictureGalleryAdapter?.let { GalleryItemKeyProvider(it) } ?: return,
                GalleryItemDetailsLookup((mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportProofRecycler),
                StorageStrategy.createParcelableStorage(GalleryItem::class.java)
            ).withSelectionPredicate(mSelectionPredicate).build().apply {
                // The observer is attached here, so selection changes only reach the UI after the
                // tracker exists.
                addObserver(mSelectionObserver)
            }
            // Gives the adapter the tracker so that it can show each item's selection state.
            mPictureGalleryAdapter?.tracker = mTracker
        }
    }

    /**
     * Show the soft keyboard on the amount field
     */
    private fun initEditText() {
        Timber.d("initEditText")
        context?.showSoftKeyboard((mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit)
    }

    /**
     * Init the click listeners
     */
    private fun initClickListeners() {
        Timber.d("initClickListeners")
        initNextButtonClickListeners()
        initBackButtonClickListeners()
        initConfirmationButtonClickListeners()
    }

    /**
     * Init the next button click listeners
     */
    private fun initNextButtonClickListeners() {
        Timber.d("initNextButtonClickListeners")
        (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetFooter.blockEndingCtaNext.setOnClickListener { view ->
            when (mCurrentState) {
                STATE_BEGINNING -> {
                    // True when the amount field is blank; in that case the click is ignored and
                    // the sheet stays on the amount step.
                    val isAmountSet = (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit.text.isNullOrBlank()
                    if (isAmountSet) return@setOnClickListener
                    mCurrentState = STATE_AFTER_AMOUNT
                    context?.hideSoftKeyboard(view)
                    mExpenseResultView?.setAfterAmountView()

                    // One listener serves all four reason buttons and maps the clicked view's id
                    // to a reason key; any other id maps to "refund_other". The listeners are set
                    // again each time the amount step is left.
                    val onClick = View.OnClickListener {
                        mCurrentReason = when (it.id) {
                            (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportReasonSelector.expenseReportTransport.id -> "refund_transport"
                            (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportReasonSelector.expenseReportFood.id -> "refund_meal"
                            (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportReasonSelector.expenseReportEquipment.id -> "refund_material"
                            else -> "refund_other"
                        }
                        // The state changes before the gallery is shown and the permission check
                        // runs.
                        mCurrentState = STATE_AFTER_REASON
                        displayAfterReasonView()
                        // Loads gallery pictures once both storage and camera permissions are
                        // granted.
                        checkPermission(showCamera = false, showGallery = true, fromCamera = false)
                    }

                    (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportReasonSelector.expenseReportTransport.setOnClickListener(onClick)
                    (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportReasonSelector.expenseReportFood.setOnClickListener(onClick)
                    (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportReasonSelector.expenseReportEquipment.setOnClickListener(onClick)
                    (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportReasonSelector.expenseReportOther.setOnClickListener(onClick)

                }
                // Next does nothing in AFTER_AMOUNT or AFTER_PROOF, because only these two states
                // have a branch.
                STATE_AFTER_REASON -> {
                    mCurrentState = STATE_AFTER_PROOF
                    // Shows the proof summary with the string for the chosen reason.
                    mExpenseResultView?.setAfterProofView(getEmojiChosen())
                }
            }
        }
    }

    /**
     * Click listeners on the back button of the bottom sheet
     */
    private fun initBackButtonClickListeners() {
        Timber.d("initBackButtonClickListeners")
        (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetFooter.blockEndingCtaBack.setOnClickListener { view ->
            Timber.d("initBackButtonClickListeners - mCurrentState: $mCurrentState")
            // Back does nothing in STATE_BEGINNING.
            when (mCurrentState) {
                STATE_AFTER_PROOF -> {
                    // Reads whether Next was enabled before it is updated, so the bounce below
                    // only plays when Next goes from disabled to enabled.
                    val isNextButtonEnabled = (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetFooter.blockEndingCtaNext.isEnabled
                    // True when the tracker exists and has at least one selected item.
                    val isACheckboxChecked = mTracker?.selection!=null && !mTracker?.selection!!.isEmpty

                    (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetFooter.blockEndingCtaNext.isSelected = isACheckboxChecked
                    (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetFooter.blockEndingCtaNext.isEnabled = isACheckboxChecked

                    if (isACheckboxChecked && !isNextButtonEnabled) {
                        (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetFooter.blockEndingCtaNext.animateBounce(mParentActivity)
                    }

                    mCurrentState = STATE_AFTER_REASON
                    displayAfterReasonView()
                    // The gallery is loaded again on the way back, so any new pictures show up.
                    checkPermission(showCamera = false, showGallery = true, fromCamera = false)
                }
                STATE_AFTER_REASON -> {
                    context?.hideSoftKeyboard(view)
                    mCurrentState = STATE_AFTER_AMOUNT
                    mExpenseResultView?.setAfterAmountView()
                }
                STATE_AFTER_AMOUNT -> {
                    mCurrentState = STATE_BEGINNING
                    mExpenseResultView?.setBeginningView()
                    // Gives the keyboard back to the user for the amount step.
                    context?.showSoftKeyboard(view)

                }
            }

        }
    }

    /**
     * Click listener on the confirm expense report button
     */
    private fun initConfirmationButtonClickListeners() {
        Timber.d("initConfirmationButtonClickListeners")
        (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportProofConfirmationButton.setOnClickListener { view ->
            blockClickOnView(false)
            (view as ProgressButtonView).animateProgress()

            // Turns the amount text into a float after swapping a comma for a dot, for example
            // "12,50" becomes "12.50", which becomes 12.5.
            val amountExpenseReport = (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportAmountSelector.expenseReportAmountEdit
                .text.toString().trim().replace(",", ".").toFloat()

            // The analytics event is sent before the checks for a selected picture and a job id.
            StudentApplication.instance.mixpanelManager?.eventJobRefundAdded(amountExpenseReport, mCurrentReason)
            // Since selection is single, the first selected item is the proof. The send stops here
            // if no picture is selected or if there is no job id.
            val path = mTracker?.selection?.firstOrNull()?.path ?: return@setOnClickListener
            (mPresenter as BottomSheetExpenseReportPresenter<BaseBottomSheetView>).compressAndSendExpenseReport(mParentActivity, lifecycleScope, mUserJobId ?: return@setOnClickListener, ExpenseReport(amountExpenseReport, mCurrentReason, File(path)))
        }
    }

    /**
     * Display the gallery for uploading a picture
     */
    private fun displayAfterReasonView() {
        Timber.d("displayAfterReasonView")
        // Runs only when the adapter exists. The previous selection is read before initTracker, so
        // on the first visit it is null.
        mPictureGalleryAdapter?.let {
            val itemSelected = mTracker?.selection?.firstOrNull()
            mExpenseResultView?.setAfterReasonView(getEmojiChosen(), it, itemSelected)
            initTracker()
        }
    }

    /**
     * Method called to check if permission is granted to get the expense proof picture
     */
    private fun checkPermission(showCamera: Boolean, showGallery: Boolean, fromCamera: Boolean) {
        Timber.d("checkPermission")
        // Asks for storage and camera permissions together. READ_MEDIA_IMAGES is added only from
        // API 33 on.
        Dexter.withContext(context)
            .withPermissions(
                if(Build.VERSION.SDK_INT >=33) {
                    listOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.CAMERA
                    )
                } else {
                    listOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                    )
                }
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(deniedPermissionReport: MultiplePermissionsReport) {
                    var isPermissionStorageDenied = false
                    var isPermissionCameraDenied = false

                    deniedPermissionReport.deniedPermissionResponses.forEach { permissionDeniedResponse ->
                        when {
                            // Because && binds tighter than ||, this counts READ_MEDIA_IMAGES on
                            // any API level and READ_EXTERNAL_STORAGE only below 33. A denied
                            // WRITE_EXTERNAL_STORAGE is not counted.
                            Build.VERSION.SDK_INT < 33 && android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissionDeniedResponse.requestedPermission.name, true) ||
                                    android.Manifest.permission.READ_MEDIA_IMAGES.equals(permissionDeniedResponse.requestedPermission.name, true) -> {
                                isPermissionStorageDenied = true
                                Timber.d("checkPermission - isPermissionStorageDenied = true")
                            }
                            android.Manifest.permission.CAMERA.equals(permissionDeniedResponse.requestedPermission.name, true) -> {
                                isPermissionCameraDenied = true
                            }
                        }
                    }

                    when {
                        // Both the camera path and the gallery path need storage and camera
                        // permissions. When both are missing, only the storage message is shown.
                        !isPermissionStorageDenied && !isPermissionCameraDenied && showCamera -> {
                            Timber.d("checkPermission - initGalleryAdapter showCamera")
                            launchForResult.launch(CameraActivity.newIntent(mParentActivity))
                        }
                        !isPermissionStorageDenied && !isPermissionCameraDenied && showGallery -> {
                            Timber.d("checkPermission - initGalleryAdapter showGallery")
                            (mPresenter as BottomSheetExpenseReportPresenter<BaseBottomSheetView>).getGalleryPicture(mParentActivity, fromCamera)
                        }
                        isPermissionStorageDenied -> {
                            Timber.d("checkPermission - permission not granted for storage")
                            Toast.makeText(context, R.string.permission_storage_not_granted.getResourceWithGender(mParentActivity), Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            Timber.d("checkPermission - permission not granted for camera")
                            Toast.makeText(context, R.string.permission_camera_not_granted.getResourceWithGender(mParentActivity), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest?>, token: PermissionToken) {
                    Timber.d("checkPermission - continuePermissionRequest")
                    // Continues straight to the system prompt without showing a custom rationale.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires to be before the fragment is created.
     */
    val launchForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // 1051 is the result code returned by the picture capture screen
        if (it.resultCode == CameraHelper.REQUEST_PICTURE_CAPTURE){
            Timber.d("registerForActivityResult - REQUEST_PICTURE_CAPTURE")
            // The captured picture path is read from the "picture_capture" extra.
            val currentPicturePath = it.data?.extras?.getString("picture_capture")
            // Media-scans the new file so the gallery query can find it, then reloads the gallery
            // with fromCamera true so that displayGallery selects the first item.
            MediaScannerConnection.scanFile(context, arrayOf(currentPicturePath), null,
                MediaScannerConnection.OnScanCompletedListener { path, uri ->
                    Timber.d("file $path was scanned successfully: $uri")
                    checkPermission(showCamera = false, showGallery = true, fromCamera = true)
                })

        }
    }

    /**
     * launch the camera in order to take a picture of the expense proof
     */
    private fun launchCamera() {
        Timber.d("launchCamera")
        // Runs the permission check in camera mode, which opens CameraActivity once the
        // permissions are granted.
        checkPermission(showCamera = true, showGallery = false, fromCamera = false)
    }

    /**
     * Tracker observer over the tracker selection changed in order to update the ui according to the selection
     */
    private val mSelectionObserver = object : SelectionTracker.SelectionObserver<GalleryItem>() {
        override fun onSelectionChanged() {
            // On each selection change, the proof-step button state is updated with the selected
            // item, or with null after a deselect.
            mExpenseResultView?.checkCtaDuringAfterReasonState(mTracker?.selection?.firstOrNull())
        }

    }

    /**
     * Helper method to get the emoji of the chosen reason
     */
    private fun getEmojiChosen() = when (mCurrentReason) {
        "refund_transport" -> R.string.job_ending_refund_new_transport.getResourceWithGender(mParentActivity)
        "refund_meal" -> R.string.job_ending_refund_new_meal.getResourceWithGender(mParentActivity)
        "refund_material" -> R.string.job_ending_refund_new_material.getResourceWithGender(mParentActivity)
        else -> R.string.job_ending_refund_new_other.getResourceWithGender(mParentActivity)
    }

    /**
     * Limits selection to a single real picture.
     */
    private val mSelectionPredicate = object : SelectionTracker.SelectionPredicate<GalleryItem>() {
        override fun canSetStateForKey(key: GalleryItem, nextState: Boolean): Boolean {
            Timber.d("canSetStateForKey - id : ${key.imageUri}")
            // A key with no image URI and a blank path does not hold a picture: tapping it starts
            // the camera flow, clears the selection and refuses the change.
            return if (key.imageUri == null && key.path.isBlank()) {
                launchCamera()
                mTracker?.clearSelection()
                false
            } else true
        }

        // With a single selection, the one selected item is the one firstOrNull returns.
        override fun canSelectMultiple(): Boolean = false

        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = true
    }

    /*****
     * View -> Presenter
     */
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // Unchecked cast, so that the generic presenter fits the base class's signature.
        return BottomSheetExpenseReportPresenter<BottomSheetExpenseReportView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }

    /*****
     * Presenter -> View
     */
    override fun displayGallery(galleryItems: List<GalleryItem>, fromCamera: Boolean) {
        Timber.d("displayGallery")
        (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportProofRecycler.post {
            mPictureGalleryAdapter?.galleryItemsList = galleryItems
            // After a camera capture, selects the first item in the order the presenter returned,
            // as long as the list is not empty.
            if(fromCamera && galleryItems.isNotEmpty()) mTracker?.select((galleryItems.first()))
        }
    }

    override fun onSendExpenseReportSuccess(userJobDetail: UserJobDetail) {
        Timber.d("onSendExpenseReportSuccess")
        // Lets the user click again and stops the button's progress animation before the sheet
        // closes.
        unblockClickOnView()
        (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportProofConfirmationButton.clearAnimation()
        // Closes without throwing even if the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onSendExpenseReportError(error: Throwable) {
        Timber.e("onSendExpenseReportError")
        unblockClickOnView()
        (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportProofConfirmationButton.clearAnimation()
        // The sheet stays open on the proof step so the user can try the send again.
        showError(error)
    }

    override fun compressionFailed() {
        Timber.e("compressionFailed")
        unblockClickOnView()
        (mBinding as FragmentBottomSheetExpenseReportBinding).bottomSheetExpenseReportProofConfirmationButton.clearAnimation()
        // Shows a generic error, since a compression failure carries no Throwable to show.
        showUnknownError()
    }

    override fun initOffset(fragmentName: String): Double {
        // Returns the fixed 0.95 share whatever fragmentName is.
        return PERCENTAGE_BOTTOM_SHEET_EXPENSE_REPORT
    }
}
