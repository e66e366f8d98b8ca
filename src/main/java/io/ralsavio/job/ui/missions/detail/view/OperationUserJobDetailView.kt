/*
 * Renders a mission's operations block from a UserJobDetail and turns each button click into a
 * presenter call, a bottom sheet, a navigation or an activity launch. manageView stores the detail
 * and, on its first run only, subscribes to RxBus mission-operation events and builds the
 * LocationHelper. It then hides every control and re-shows the primary or secondary control for
 * each operation, chosen by its type string. On-site and finish clicks either confirm at once for
 * home-office jobs or start geolocation, whose result comes back through the LocationListener
 * callbacks. A per-second countdown refreshes the time-left label, and destroyView cancels it,
 * releases the helper and the subscription, and drops the fragment and scope references.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.content.Context
import android.location.Location
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.fragment.findNavController
import com.skydoves.balloon.Balloon
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentMissionDetailBinding
import io.ralsavio.job.domain.entity.Caption
import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.entity.Operation
import io.ralsavio.job.domain.entity.OperationRequirements
import io.ralsavio.job.domain.entity.OperationTaskAfter
import io.ralsavio.job.domain.entity.TYPE_ALREADY_GONE
import io.ralsavio.job.domain.entity.TYPE_CANCELED
import io.ralsavio.job.domain.entity.TYPE_DISCLAIMED
import io.ralsavio.job.domain.entity.TYPE_FAILED
import io.ralsavio.job.domain.entity.TYPE_FINISHED_EARLY
import io.ralsavio.job.domain.entity.TYPE_TOO_FAR
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.hasBalance
import io.ralsavio.job.domain.entity.isContainLocationInfo
import io.ralsavio.job.domain.entity.isFinishEarly
import io.ralsavio.job.domain.entity.isFlexibleJob
import io.ralsavio.job.domain.entity.isHomeOfficeJob
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.ui.profile.balance.main.view.BalanceActivity
import io.ralsavio.job.ui.profile.modal.invoices.main.InvoiceActivity
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.missions.bottomsheet.alarm.view.BottomSheetAlarmFragment
import io.ralsavio.job.ui.missions.bottomsheet.comment.view.BottomSheetCommentFragment
import io.ralsavio.job.ui.missions.bottomsheet.geoloc.view.BottomSheetGeolocFragment
import io.ralsavio.job.ui.missions.bottomsheet.infos.view.BottomSheetInfosFragment
import io.ralsavio.job.ui.missions.bottomsheet.quiz.view.BottomSheetQuizMandatoryFragment
import io.ralsavio.job.ui.missions.bottomsheet.warningphone.view.BottomSheetPhoneWarningFragment
import io.ralsavio.job.ui.missions.detail.presenter.MissionDetailPresenter
import io.ralsavio.job.utils.DateUtils
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.formatToHoursAndMin
import io.ralsavio.job.utils.extension.getActivity
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.isInThePast
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.decreaseSmoothProgress
import io.ralsavio.job.utils.helper.LocationHelper
import io.ralsavio.job.utils.helper.LocationListener
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import io.ralsavio.job.utils.tooltip.Tooltip
import io.ralsavio.job.utils.tooltip.initCloseButton
import io.ralsavio.job.utils.tooltip.initMaxProgressBar
import io.ralsavio.job.utils.tooltip.setDescriptionWithMarkDown
import io.ralsavio.job.utils.tooltip.setTitle
import timber.log.Timber
import java.util.Calendar
import java.util.Date

/**
 * Holds the fragment and the coroutine scope as nullable vars so destroyView can null them. Every
 * helper below reaches them through safe calls, so after destroy those helpers do nothing.
 */
class OperationUserJobDetailView(
    private val fragmentMissionDetailBinding: FragmentMissionDetailBinding,
    private var missionDetailFragment: MissionDetailFragment?,
    private val mPresenter: MissionDetailPresenter<MissionDetailView>,
    private var mLifecycleScope: LifecycleCoroutineScope?,
    private val mResolutionForResult: ActivityResultLauncher<IntentSenderRequest>,
) : LocationListener {

    /**
     * Taken from the operations block's root view on first use, so the binding must be inflated
     * before any method here reads it.
     */
    private val mContext by lazy { fragmentMissionDetailBinding.blockOperations.root.context }
    /**
     * The latest detail passed to manageView. Until then it is null, and most branches fall
     * through their safe calls without effect.
     */
    private var mUserJobDetail: UserJobDetail? = null
    /**
     * Created once in initOperationDisposable. It is lateinit, so destroyView checks isInitialized
     * before disposing it.
     */
    private lateinit var mOperationDisposable: Disposable
    /**
     * Assigned only in initGeolocationHelper, and only if the fragment was non-null on the first
     * manageView call.
     */
    private lateinit var mGeolocationHelper: LocationHelper
    /**
     * Filled from a finish-early event and attached as the message of every later GeolocationProve
     * built here, whether from the event path or from onLocationChanged.
     */
    private var mFinishEarlyMessage: String? = null
    /**
     * At most one timer is live, because startCountDownTimer cancels the previous one before
     * creating another.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Reused by getIconTimeLeft, which overwrites its time before each read.
     */
    private var mCalendarBefore: Calendar = Calendar.getInstance()
    /**
     * Set on every primary click that has a userJobId. launchTaskAfter reads it to decide on a
     * follow-up sheet.
     */
    private var lastOperationClicked: Operation? = null
    /**
     * Kept so that closeBottomSheetGeolocation can dismiss the sheet from outside.
     */
    private var mCurrentBottomSheetFragment: BottomSheetGeolocFragment? = null

    /**
     * Can be called repeatedly with fresh details. Each operation type is routed to the primary or
     * the secondary display, and types not listed are ignored. For example, operations [on_my_way,
     * withdraw] show the primary button for on_my_way and the secondary button for withdraw.
     * Several primary types share one button, so the last one in the list decides its text and
     * state.
     */
    fun manageView(userJobDetail: UserJobDetail?) {
        Timber.d("manageView")
        mUserJobDetail = userJobDetail
        // Only the first call subscribes and builds the location helper, so the helper keeps the
        // job coordinates of the first detail it saw.
        initOperationDisposable()
        fragmentMissionDetailBinding.blockOperations.root.visibility = View.VISIBLE
        with(fragmentMissionDetailBinding.blockOperations) {
            // Hides everything first so that controls from an earlier call stay hidden unless the
            // current operations show them again.
            missionDetailConfirmationButton.visibility = View.GONE
            missionDetailConfirmationSecondaryButton.visibility = View.GONE
            missionDetailConfirmationSecondaryText.visibility = View.GONE
            missionDetailFinishEarlyContainer.blockJobDetailFinishEarlyContainer.visibility =
                View.GONE

            // A null detail or a null operations list leaves the whole block hidden, except for
            // the root made visible above.
            mUserJobDetail?.operations?.forEach { operation ->
                when (operation.type) {
                    "ready_for_tomorrow_early_morning",
                    "on_site",
                    "bill",
                    "student_declaration_billing",
                    "invoices",
                    "on_my_way",
                    "on_my_way_late",
                    "ready_for_tomorrow",
                    "backup_ok_tomorrow",
                    -> displayPrimaryButton(operation)

                    "finish" -> {
                        // finish becomes a secondary action with a running countdown on a tealish
                        // background only while the status is on-site confirmed. In any other
                        // status it is a primary button on white.
                        if (mUserJobDetail?.status == "user_job_on_site_confirmed") {
                            startCountDownTimer()
                            displaySecondary(operation)
                            fragmentMissionDetailBinding.blockOperations.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tealish))
                        } else {
                            displayPrimaryButton(operation)
                            fragmentMissionDetailBinding.blockOperations.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                        }
                    }

                    "withdraw",
                    "help_invoices",
                    "withdraw_early",
                    "text",
                    "cancel_application",
                    "help_bill",
                    "backup_not_available",
                    -> displaySecondary(operation)
                }
            }
        }
    }

    /**
     * Can run before manageView, because the isInitialized checks skip a helper or subscription
     * that was never created.
     */
    fun destroyView() {
        Timber.d("destroyView")
        stopTimer()
        missionDetailFragment = null
        mLifecycleScope = null
        if (::mGeolocationHelper.isInitialized) {
            mGeolocationHelper.onDestroy()
        }
        if (::mOperationDisposable.isInitialized && !mOperationDisposable.isDisposed) {
            mOperationDisposable.dispose()
        }
    }

    /**
     * Works out an icon and a state, then hands both to initProgressButtonView. State is 3 when
     * there is a caption, 0 when the operation is enabled, 1 when it is disabled and not a bill,
     * and 3 when it is a disabled bill. For example, a disabled bill without a caption fails the
     * second branch, so it gets icon 3, state 3 and a listener.
     */
    private fun displayPrimaryButton(operation: Operation) {
        Timber.d("displayPrimaryButton")
        with(fragmentMissionDetailBinding.blockOperations.missionDetailConfirmationButton) {
            // Stops any view animation left running on the button before it is rendered again.
            clearAnimation()
            visibility = View.VISIBLE

            val label = operation.title.getLabelValue(mContext)
            var backgroundColor = ContextCompat.getColor(mContext, R.color.tealish)
            // A time icon is computed only when the detail has exactly two operations and this one
            // is enabled with a requiredBefore deadline. Otherwise the icon stays null unless a
            // branch below sets it to 3.
            var icon: Int? = if (mUserJobDetail?.operations?.size == 2 && operation.requiredBefore != null && operation.enabled) {
                getIconTimeLeft(operation)
            } else {
                null
            }

            // Billing-related types end the countdown. invoices also switches the button
            // background to whiteSmoke.
            when (operation.type) {
                "bill" -> {
                    stopTimer()
                }

                "invoices" -> {
                    stopTimer()
                    backgroundColor = ContextCompat.getColor(mContext, R.color.whiteSmoke)
                }
            }

            val state: Int
            when {
                operation.caption != null -> {
                    icon = 3
                    // Deferred with post, so the tooltip is built and the listener bound only
                    // after this method and initProgressButtonView have finished.
                    post {
                        initPrimaryButtonListener(operation, initToolTip(operation.caption, operation.requiredBefore, operation.requiredAfter))
                    }
                    state = 3
                }

                // Enabled operations of any type get a listener. Disabled non-bill operations get
                // state 1 and no new listener here.
                operation.type != "bill" || operation.enabled -> {
                    if (operation.enabled) {
                        initPrimaryButtonListener(operation)
                        state = 0
                    } else {
                        state = 1
                    }
                }

                else -> {
                    icon = 3
                    initPrimaryButtonListener(operation)
                    state = 3
                }
            }

            initProgressButtonView(
                state,
                text = label,
                backgroundColor = backgroundColor,
                icon = icon,
            )
        }
    }

    /**
     * Chooses between the secondary button and the plain text line by type. Only the text type
     * fills the text line, and it gets no click handler.
     */
    private fun displaySecondary(operation: Operation) {
        Timber.d("displaySecondary")
        with(fragmentMissionDetailBinding.blockOperations) {
            when (operation.type) {
                "finish" -> {
                    missionDetailConfirmationSecondaryButton.visibility = View.VISIBLE
                    // Uses the gender-aware resource rather than the operation's own title, with
                    // white text for the tealish background set by manageView.
                    missionDetailConfirmationSecondaryButton.text = R.string.cta_already_done.getResourceWithGender(mContext)
                    missionDetailConfirmationSecondaryButton.setTextColor(ContextCompat.getColor(mContext, R.color.white))

                    missionDetailFinishEarlyContainer.blockJobDetailFinishEarlyContainer.visibility = View.VISIBLE
                    missionDetailFinishEarlyContainer.missionDetailFinishEarlyCustomer.text = mUserJobDetail?.customerName

                    // Fills the time-left label straight away so it is not blank until the first
                    // countdown tick a second later.
                    updateTimeLeft()
                    ImageUtils.displayImageFromUrlWithPlaceHolder(
                        mUserJobDetail?.logo,
                        missionDetailFinishEarlyContainer.missionDetailFinishEarlyLogo,
                        R.color.squash,
                    )
                    initSecondaryButtonListener(operation)
                }

                "withdraw",
                "withdraw_early",
                "cancel_application",
                "backup_not_available",
                -> {
                    missionDetailConfirmationSecondaryButton.visibility = View.VISIBLE
                    missionDetailConfirmationSecondaryButton.text = operation.title.getLabelValue(mContext)
                    initSecondaryButtonListener(operation)
                }

                "help_invoices",
                "help_bill",
                -> {
                    // The button's visibility comes from shouldDisplayView only when a user is in
                    // session. Without one it stays GONE as set by manageView, though its text and
                    // listener are still set.
                    StudentSession.currentUser?.let {
                        missionDetailConfirmationSecondaryButton.visibility = it.shouldDisplayView()
                    }
                    missionDetailConfirmationSecondaryButton.text = operation.title.getLabelValue(mContext)
                    initSecondaryButtonListener(operation)
                }

                "text" -> {
                    missionDetailConfirmationSecondaryText.visibility = View.VISIBLE
                    missionDetailConfirmationSecondaryText.text = operation.title.getLabelValue(mContext)
                }
            }
        }
    }

    /**
     * A click does nothing unless the detail has a userJobId. The branches run in a fixed order:
     * tooltip first, then requirements, then type. For bills the order matters: an enabled bill
     * with billingInfos opens the billing summary, an enabled bill without them calls confirmBill,
     * and a disabled bill opens the report info sheet.
     */
    private fun initPrimaryButtonListener(operation: Operation, tooltip: Balloon? = null) {
        Timber.d("initPrimaryButtonListener")
        with(fragmentMissionDetailBinding.blockOperations) {
            missionDetailConfirmationButton.setOnClickListener {
                mUserJobDetail?.userJobId?.let { userJobId ->
                    lastOperationClicked = operation
                    when {
                        // The tooltip is shown above the button, shifted left by the progress CTA
                        // x offset and up by the tooltip_offset_y dimension.
                        tooltip != null -> tooltip.showAlignTop(
                            missionDetailConfirmationButton,
                            xOff = -Tooltip.getProgressCtaXOffset(mContext).toInt(),
                            yOff = -mContext.resources.getDimensionPixelOffset(R.dimen.tooltip_offset_y),
                        )
                        // Any requirement takes the click before the type branches. Only the quiz
                        // requirement has an effect, so any other requirement makes the click do
                        // nothing.
                        operation.requirements.isNotEmpty() -> {
                            manageRequirements(operation)
                        }
                        operation.type == "backup_ok_tomorrow" -> {
                            StudentApplication.instance.mixpanelManager?.updateConfirmationTracking(operation.type, operation.requiredBefore)
                            mUserJobDetail?.let { showBackupConfirmationModal(it) }
                        }
                        operation.type == "ready_for_tomorrow" -> {
                            StudentApplication.instance.mixpanelManager?.updateConfirmationTracking(operation.type, operation.requiredBefore)
                            // The progress animation and click blocking start before the presenter
                            // request, so the button shows work in progress while the request
                            // runs.
                            launchProgressPrimaryButton()
                            mPresenter.confirmReadyForTomorrow(userJobId)
                        }
                        operation.type == "ready_for_tomorrow_early_morning" -> {
                            StudentApplication.instance.mixpanelManager?.updateConfirmationTracking(operation.type, operation.requiredBefore)
                            showAlarmBottom(userJobId, operation.alarmRange)
                        }
                        operation.type == "on_my_way_late" -> {
                            StudentApplication.instance.mixpanelManager?.updateConfirmationTracking(operation.type, operation.requiredBefore)
                            launchProgressPrimaryButton()
                            mPresenter.confirmOnMyWay(userJobId, true)
                        }
                        operation.type == "on_my_way" -> {
                            StudentApplication.instance.mixpanelManager?.updateConfirmationTracking(operation.type, operation.requiredBefore)
                            launchProgressPrimaryButton()
                            mPresenter.confirmOnMyWay(userJobId, false)
                        }
                        // Home-office jobs confirm at once with an empty GeolocationProve. Other
                        // jobs start a location request, whose outcome arrives later in
                        // onLocationChanged or locationCanceled.
                        operation.type == "on_site" || operation.type == "finish" -> {
                            StudentApplication.instance.mixpanelManager?.updateConfirmationTracking(operation.type, operation.requiredBefore)
                            if (mUserJobDetail?.isHomeOfficeJob == true) {
                                confirmGeolocation(GeolocationProve())
                            } else {
                                mGeolocationHelper.startGeolocation()
                            }
                        }
                        operation.type == "student_declaration_billing" -> {
                            StudentApplication.instance.mixpanelManager?.eventDeclarationBillMyWeekButtonClicked()
                            launchProgressPrimaryButton()
                            mPresenter.getReportHoursResume(userJobId)
                        }
                        operation.type == "bill" && operation.enabled && mUserJobDetail?.billingInfos != null -> {
                            mUserJobDetail?.let { showBillingModal(it) }
                        }
                        operation.type == "bill" && operation.enabled -> {
                            mPresenter.confirmBill(userJobId)
                        }
                        operation.type == "bill" -> {
                            showInfoBottom(BottomSheetInfosFragment.TYPE_ANIMATION_REPORT)
                        }
                        // Users with a balance open BalanceActivity, and everyone else opens
                        // InvoiceActivity.
                        operation.type == "invoices" && StudentSession.currentUser?.hasBalance() == true -> {
                            mContext.startActivity(BalanceActivity.newIntent(mContext))
                        }
                        operation.type == "invoices" -> {
                            mContext.startActivity(InvoiceActivity.newIntent(mContext))
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates the primary button's progress and calls the fragment's blockClickOnView(false), the
     * same call displayLoader makes before a geolocation confirmation.
     */
    private fun launchProgressPrimaryButton() {
        Timber.d("launchProgressPrimaryButton")
        fragmentMissionDetailBinding.blockOperations.missionDetailConfirmationButton.animateProgress()
        missionDetailFragment?.blockClickOnView(false)
    }

    /**
     * For the help types the when branch does nothing, and the block after it opens operation.url
     * in a modal web view. That happens only when the context resolves to an activity.
     */
    private fun initSecondaryButtonListener(operation: Operation) {
        Timber.d("initSecondaryButtonListener")
        with(fragmentMissionDetailBinding.blockOperations.missionDetailConfirmationSecondaryButton) {
            setSafeOnClickListener {
                when (operation.type) {
                    "finish" -> {
                        StudentApplication.instance.mixpanelManager?.updateConfirmationTracking(operation.type, operation.requiredBefore)
                        StudentApplication.instance.mixpanelManager?.eventJobEarlyEndClicked()
                        showCommentBottom(TYPE_FINISHED_EARLY)
                    }
                    "help_invoices",
                    "help_bill",
                    -> Unit
                    "withdraw" -> {
                        StudentApplication.instance.mixpanelManager?.eventWithdrawClicked()
                        showCommentBottom(TYPE_DISCLAIMED)
                    }
                    "withdraw_early" -> {
                        StudentApplication.instance.mixpanelManager?.eventWithdrawClicked()
                        showCommentBottom(TYPE_CANCELED)
                    }
                    "cancel_application" -> {
                        StudentApplication.instance.mixpanelManager?.eventWithdrawClicked()
                        showInfoBottom(BottomSheetInfosFragment.TYPE_LEAVE)
                    }
                    "backup_not_available" -> {
                        StudentApplication.instance.mixpanelManager?.eventWithdrawClicked()
                        showInfoBottom(BottomSheetInfosFragment.TYPE_BACKUP_NOT_AVAILABLE)
                    }
                }
                mContext.getActivity()?.let { activity ->
                    if (operation.type == "help_invoices" ||
                        operation.type == "help_bill"
                    ) {
                        activity.startActivityAsModal(LinkWebviewActivity.newIntent(mContext, link = operation.url))
                    }
                }
            }
        }
    }

    /**
     * Only the quiz requirement is acted on, and any other requirement value is ignored.
     */
    private fun manageRequirements(operation: Operation) {
        Timber.d("manageRequirements")
        if (operation.requirements.contains(OperationRequirements.REQUIRED_QUIZ.requirement)) {
            showQuizBottom()
        }
    }

    /**
     * Looks only at the first taskAfter entry of the last primary-clicked operation. It does
     * nothing when no primary click has happened yet.
     */
    fun launchTaskAfter() {
        Timber.d("launchTaskAfter ")
        if (lastOperationClicked?.taskAfter?.firstOrNull() == OperationTaskAfter.DISPLAY_MODAL_NO_PHONE.task) {
            showNoPhoneBottom()
        }
    }

    /**
     * This and the other show helpers go through missionDetailFragment?.run, so they do nothing
     * after destroyView. Each one uses the fragment's childFragmentManager with a fixed tag.
     */
    private fun showCommentBottom(type: Int) {
        Timber.d("showCommentBottom")
        missionDetailFragment?.run {
            BottomSheetCommentFragment
                .newInstance(
                    type = type,
                    userJobId = mUserJobDetail?.userJobId,
                )
                .show(childFragmentManager, "BottomSheetCommentFragment")
        }
    }

    private fun showInfoBottom(type: Int) {
        Timber.d("showInfoBottom")
        missionDetailFragment?.run {
            BottomSheetInfosFragment
                .newInstance(
                    type = type,
                    userJobDetail = mUserJobDetail,
                )
                .show(childFragmentManager, "BottomSheetInfosFragment")
        }
    }

    private fun showQuizBottom() {
        Timber.d("showQuizBottom")
        missionDetailFragment?.run {
            BottomSheetQuizMandatoryFragment()
                .show(childFragmentManager, "BottomSheetQuizMandatoryFragment")
        }
    }

    private fun showAlarmBottom(userJobId: Int, alarmRange: List<Date>?) {
        Timber.d("showAlarmBottom")
        // An address string is built only when exactly one of the user's addresses is active. Zero
        // or several active addresses, or no user, give an empty string.
        val userAddresses = StudentSession.currentUser?.addresses?.let {
            val filteredAddresses = it.filter { address -> address.active }

            if (filteredAddresses.size == 1) {
                "${filteredAddresses.first().street} ${filteredAddresses.first().zipCode} ${filteredAddresses.first().city}"
            } else {
                ""
            }
        } ?: ""

        missionDetailFragment?.run {
            BottomSheetAlarmFragment
                .newInstance(
                    userJobId = userJobId,
                    scheduleBegin = mUserJobDetail?.dateBegin?.time ?: 0L,
                    destinationAddress = mUserJobDetail?.coordinate?.address ?: "",
                    studentAddress = userAddresses,
                    list = alarmRange?.map { it.time.toString() },
                )
                .show(childFragmentManager, "BottomSheetAlarmFragment")
        }
    }

    private fun showNoPhoneBottom() {
        Timber.d("showNoPhoneBottom")
        missionDetailFragment?.run {
            BottomSheetPhoneWarningFragment()
                .show(childFragmentManager, "BottomSheetPhoneWarningFragment")
        }
    }

    /**
     * Picks the sheet type: a cancelled location request gives TYPE_FAILED. Otherwise the choice
     * depends on getOperationTypeForGeolocation, so TYPE_TOO_FAR is used when an on_site operation
     * exists and TYPE_ALREADY_GONE when none does. The snack message is hidden afterwards.
     */
    private fun showGeolocationBottom(isLocationCanceled: Boolean, distance: Long) {
        Timber.d("showGeolocationBottom")
        val operationType = getOperationTypeForGeolocation()
        val type = when {
            isLocationCanceled -> TYPE_FAILED
            operationType == "on_site" -> TYPE_TOO_FAR
            else -> TYPE_ALREADY_GONE
        }
        missionDetailFragment?.run {
            mCurrentBottomSheetFragment = BottomSheetGeolocFragment.newInstance(
                type = type,
                userJobId = mUserJobDetail?.userJobId ?: 0,
                state = operationType,
                coordinate = mUserJobDetail?.coordinate,
                distance = distance,
                isFlexibleJob = mUserJobDetail?.isFlexibleJob == true,
            )
            // The sheet is kept in mCurrentBottomSheetFragment so that closeBottomSheetGeolocation
            // can dismiss it later.
            mCurrentBottomSheetFragment?.show(childFragmentManager, "BottomSheetGeolocFragment")
        }
        missionDetailFragment?.hideSnackMessage(true)
    }

    private fun showBackupConfirmationModal(userJobDetail: UserJobDetail) {
        Timber.d("showBackupConfirmationModal")
        missionDetailFragment?.run {
            findNavController().navigateSafely(
                MissionDetailFragmentDirections.actionMissionDetailFragmentToBackupConfirmationFragment(
                    argUserJobDetail = userJobDetail,
                ),
            )
        }
    }

    private fun showBillingModal(userJobDetail: UserJobDetail) {
        Timber.d("showBillingModal")
        missionDetailFragment?.run {
            findNavController().navigateSafely(
                MissionDetailFragmentDirections.actionMissionDetailFragmentToMissionBillingSummaryFragment(
                    argUserJobDetail = userJobDetail,
                ),
            )
        }
    }

    /**
     * The deadline is requiredBefore, else dateEnd, else the current time. It returns 1 when the
     * Calendar set to that deadline is not in the past, and 0 otherwise. For example, at 10:00 a
     * requiredBefore of 10:30 gives 1.
     */
    private fun getIconTimeLeft(operation: Operation): Int {
        val requiredBefore = operation.requiredBefore ?: mUserJobDetail?.dateEnd ?: Date()
        mCalendarBefore.timeInMillis = requiredBefore.time
        return if (!mCalendarBefore.isInThePast()) 1 else 0
    }

    /**
     * Each call reformats dateEnd itself and does not use the timer's remaining millis. A null
     * dateEnd sets the text to null.
     */
    private fun updateTimeLeft() {
        Timber.d("updateTimeLeft")
        fragmentMissionDetailBinding.blockOperations.missionDetailFinishEarlyContainer.missionDetailFinishEarlyTimeLeftValue.text =
            mUserJobDetail?.dateEnd?.formatToHoursAndMin()
    }

    /**
     * The duration is dateEnd minus now. For example, dateEnd 18:00 at 17:15 gives 2,700,000 ms,
     * which is about 2,700 one-second ticks, each refreshing the label. A dateEnd already in the
     * past gives a non-positive duration, and CountDownTimer then goes straight to onFinish.
     */
    private fun startCountDownTimer() {
        Timber.d("startCountDownTimer")
        mUserJobDetail?.dateEnd?.let { end ->
            val start = Date().time
            val timeLeft = end.time - start
            // Cancels any running timer first, so repeated manageView calls with a finish
            // operation do not stack timers.
            mCountDownTimer?.let { stopTimer() }
            mCountDownTimer = object : CountDownTimer(timeLeft, COUNT_DOWN_INTERVAL) {

                override fun onTick(millisUntilFinished: Long) {
                    updateTimeLeft()
                }

                override fun onFinish() {
                    Timber.d("startCountDownTimer - onFinish")
                }
            }
            mCountDownTimer?.start()
        }
    }

    private fun stopTimer() {
        Timber.d("stopTimer")
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    /**
     * Returns null when there is no caption, through the return inside with, or when the fragment
     * has already been released. The balloon is bound to the fragment's view lifecycle. Its
     * progress bar decreases over 6000 ms once the balloon is initialized. The description label
     * gets requiredAfter and then requiredBefore as hour-and-minute strings, with an empty string
     * for either one that is absent.
     */
    private fun initToolTip(captionInfo: Caption?, requiredBefore: Date?, requiredAfter: Date?): Balloon? {
        return with(captionInfo ?: return null) {
            missionDetailFragment?.let { missionDetailFragment ->
                Tooltip.getTooltipOperationBalloon(
                    context = mContext,
                    lifecycleOwner = missionDetailFragment.viewLifecycleOwner,
                ).apply {
                    val maxProgressBar = initMaxProgressBar()
                    setOnBalloonInitializedListener {
                        Timber.d("setOnBalloonInitializedListener")
                        StudentApplication.instance.mixpanelManager?.eventJobDetailCaptionDisplayed()
                        maxProgressBar.decreaseSmoothProgress(durationMs = 6000, percentMax = 100)
                    }
                    initCloseButton()
                    setTitle(title?.getLabelValue(mContext))
                    setDescriptionWithMarkDown(
                        content?.getLabelValue(
                            mContext,
                            requiredAfter?.let { DateUtils.formatTimeInHourMin(mContext, it, false) }.orEmpty(),
                            requiredBefore?.let { DateUtils.formatTimeInHourMin(mContext, it, false) }.orEmpty(),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Events whose operationType is 6 or 1, or 4 with a prove, go on to confirmation, and every
     * other event opens the comment sheet with TYPE_ALREADY_GONE. For a home-office job, an event
     * without a prove does nothing. For other jobs, a finish-early prove stores its message and
     * restarts geolocation, so the real coordinates come from onLocationChanged. Any other prove
     * is rebuilt with the stored finish-early message; a null prove becomes all-null fields plus
     * that message.
     */
    private fun initOperationDisposable() {
        Timber.d("initOperationDisposable")
        if (!::mOperationDisposable.isInitialized) {
            mOperationDisposable = RxBus.listen(RxEvent.EventMissionOperation::class.java).subscribe {
                if (
                    it.operationType == 6 ||
                    it.operationType == 1 ||
                    (it.operationType == 4 && it.geolocationProve != null)
                ) {
                    if (mUserJobDetail?.isHomeOfficeJob == true) {
                        Timber.d("initOperationDisposable - isHomeOfficeJob")
                        it.geolocationProve?.let { geolocationProve -> confirmGeolocation(geolocationProve) }
                    } else {
                        if (it.geolocationProve?.isFinishEarly() == true) {
                            Timber.d("initOperationDisposable - isFinishEarly")
                            mFinishEarlyMessage = it.geolocationProve?.message
                            mGeolocationHelper.startGeolocation()
                        } else {
                            Timber.d("initOperationDisposable - else")
                            val geolocationProve = GeolocationProve(
                                latitude = it.geolocationProve?.latitude,
                                longitude = it.geolocationProve?.longitude,
                                message = mFinishEarlyMessage,
                                geolocMessage = it.geolocationProve?.geolocMessage,
                                pictureFile = it.geolocationProve?.pictureFile,
                            )
                            confirmGeolocation(geolocationProve)
                        }
                    }
                } else {
                    showCommentBottom(TYPE_ALREADY_GONE)
                }
            }
            // Built inside the first-run guard, so it is created once, after the subscription,
            // using the coordinates of the detail current at that moment.
            initGeolocationHelper()
        }
    }

    /**
     * Must follow a manageView call that built the helper, because the lateinit access throws
     * before that.
     */
    fun startGeolocation() {
        Timber.d("startGeolocation")
        mGeolocationHelper.startGeolocation()
    }

    /**
     * Passes this object as the listener, so location results come back to onLocationChanged and
     * locationCanceled. A missing flexible flag defaults to false.
     */
    private fun initGeolocationHelper() {
        Timber.d("initGeolocationHelper")
        missionDetailFragment?.let {
            mGeolocationHelper = LocationHelper(
                context = it.mParentActivity,
                resolutionForResult = mResolutionForResult,
                snackMessageView = it.getSnackMessageView(),
                locationManager = this,
                jobLocationBuild = LocationHelper.Builder()
                    .jobLatitude(mUserJobDetail?.coordinate?.latitude)
                    .jobLongitude(mUserJobDetail?.coordinate?.longitude)
                    .isFlexibleJob(mUserJobDetail?.isFlexibleJob ?: false)
                    .build(),
            )
        }
    }

    /**
     * getOperationTypeForGeolocation returns only on_site or finish, so exactly one presenter call
     * runs on each confirmation. A missing userJobId is sent as 0.
     */
    private fun confirmGeolocation(geolocationProve: GeolocationProve) {
        Timber.d("confirmGeolocation")
        displayLoader(geolocationProve)

        val operationType = getOperationTypeForGeolocation()
        val userJobId = mUserJobDetail?.userJobId ?: 0

        if (operationType == "on_site") {
            mPresenter.confirmOnSite(mContext, mLifecycleScope, userJobId, geolocationProve)
        } else if (operationType == "finish") {
            mPresenter.confirmFinish(mContext, mLifecycleScope, userJobId, geolocationProve)
        }
    }

    /**
     * Blocks clicks on every confirmation. The loading snack appears only when no snack is already
     * visible and the prove carries no location info.
     */
    private fun displayLoader(geolocationProve: GeolocationProve) {
        Timber.d("displayLoader")
        missionDetailFragment?.blockClickOnView(false)
        missionDetailFragment?.getSnackMessageView()?.let { snackMessageView ->
            if (snackMessageView.visibility != View.VISIBLE && !geolocationProve.isContainLocationInfo()) {
                missionDetailFragment?.getSnackMessageView()?.displayMessage(0, true, title = R.string.popup_loading_title)
            }
        }
    }

    /**
     * Returns on_site if any operation has that type, and finish otherwise, even when the list
     * contains no finish operation.
     */
    private fun getOperationTypeForGeolocation(): String {
        Timber.d("getOperationTypeForGeolocation")
        return mUserJobDetail?.operations?.find { it.type == "on_site" }?.type
            ?: "finish"
    }

    /**
     * Uses dismissAllowingStateLoss, so the dismissal does not throw if the fragment's state has
     * already been saved.
     */
    fun closeBottomSheetGeolocation() {
        Timber.d("closeBottomSheetGeolocation")
        mCurrentBottomSheetFragment?.dismissAllowingStateLoss()
        mCurrentBottomSheetFragment = null
    }

    /**
     * A mock location is only logged: no confirmation is made and no sheet is shown. Otherwise the
     * distance check uses the remote-config maximum and the flexible flag, and missing job
     * coordinates count as 0.0. Passing the check confirms with the device coordinates and any
     * stored finish-early message.
     */
    override fun onLocationChanged(location: Location) {
        Timber.d("onLocationChanged : latitude ${location.latitude} - longitude ${location.longitude}")
        when {
            LocationHelper.isMockLocationOn(location) -> {
                Timber.d("onLocationChanged - Mock location")
            }

            LocationHelper.isDistanceRespected(
                mUserJobDetail?.coordinate?.latitude ?: 0.0,
                mUserJobDetail?.coordinate?.longitude ?: 0.0,
                location.latitude,
                location.longitude,
                StudentApplication.instance.remoteConfigManager.getGeolocationDistanceMax(),
                mUserJobDetail?.isFlexibleJob == true,
            ) -> {
                Timber.d("onLocationChanged - Distance respected")
                StudentApplication.instance.mixpanelManager?.addLocationIssueToConfirmationTracking(
                    hadIssue = false,
                )
                confirmGeolocation(
                    GeolocationProve(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        message = mFinishEarlyMessage,
                        geolocMessage = null,
                        pictureFile = null,
                    ),
                )
            }

            else -> {
                Timber.d("onLocationChanged - Too far or Already gone")
                StudentApplication.instance.mixpanelManager?.addLocationIssueToConfirmationTracking(
                    hadIssue = true,
                )

                // The distance in metres lands in results[0] and is truncated when converted to
                // Long, so 1523.7 m is passed to the sheet as 1523.
                val results = FloatArray(1)
                Location.distanceBetween(
                    mUserJobDetail?.coordinate?.latitude ?: 0.0,
                    mUserJobDetail?.coordinate?.longitude ?: 0.0,
                    location.latitude,
                    location.longitude,
                    results,
                )
                showGeolocationBottom(false, results.first().toLong())
            }
        }
    }

    /**
     * Records a location issue and opens the geolocation sheet as TYPE_FAILED with a distance of
     * 0.
     */
    override fun locationCanceled() {
        Timber.d("locationCanceled")
        StudentApplication.instance.mixpanelManager?.addLocationIssueToConfirmationTracking(true)
        showGeolocationBottom(true, 0)
    }

    companion object {
        /**
         * Tick interval of the time-left countdown, so the label is refreshed once a second.
         */
        private const val COUNT_DOWN_INTERVAL = 1000L
    }
}
