/*
 * Shows a bottom sheet with one of several information panels about a student's job, picked by an
 * integer type. newInstance stores the type and an optional UserJobDetail in the fragment
 * arguments. onViewCreated reads them back in parseArgs, then initView dispatches to a per-type
 * init method that fills the one shared layout binding with titles, images, texts and button
 * actions. The leave panels send a request through the presenter, and the presenter answers
 * through the view callbacks at the bottom: a success closes the sheet, an error restores the
 * button. Flags set during init and clicks decide which analytics events onDestroy sends.
 */
package io.ralsavio.job.ui.missions.bottomsheet.infos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentBottomSheetInfosBinding
import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.domain.entity.extension.picture
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.missions.bottomsheet.infos.presenter.BottomSheetInfosPresenter
import io.ralsavio.job.ui.missions.modal.backupconfirmation.view.BackupConfirmationFragment
import io.ralsavio.job.ui.profile.modal.payment.view.PaymentInfoActivity
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.launchAgendaAction
import io.ralsavio.job.utils.extension.launchMailAction
import io.ralsavio.job.utils.extension.getDrawableIdWithName
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

/**
 * Implements BottomSheetInfosView so that the presenter's results come back to the callback
 * methods near the end of this class.
 */
class BottomSheetInfosFragment : BaseBottomSheetFragment<BottomSheetInfosView, BottomSheetInfosPresenter<BottomSheetInfosView>>("BottomSheetInfosFragment"), BottomSheetInfosView {

    /**
     * Set to true only by initLeaveView and never set back to false in this class. If it is true
     * when the fragment is destroyed, onDestroy sends eventWithdrawCanceled.
     */
    private var mShouldSentCanceledEvent: Boolean = false
    /**
     * The default 0 matches no TYPE constant. If the arguments are missing, initView therefore
     * fills nothing and the layout keeps its inflated defaults.
     */
    private var mType: Int = 0
    /**
     * Stays null when newInstance got no detail. Readers use safe calls with fallbacks, such as an
     * empty team list or a userJobId of 0.
     */
    private var mUserJobDetail: UserJobDetail? = null
    /**
     * Only onAddToCalendar clears this flag. If the start panel is closed without tapping its
     * calendar CTA, the flag stays true and onDestroy reports the calendar as skipped.
     */
    private var mShouldTriggerCalendarSkippedEvent: Boolean = true

    companion object {

        /**
         * Number of trailing characters cut from the supervisor name in initStartView. For
         * example, "Abc De" has length 6, so range 4..6 is removed, leaving "Abc ", which is
         * trimmed to "Abc".
         */
        private const val CROP_LENGTH = 2
        private const val ARGS_USER_JOB_DETAIL = "user_job_detail"

        // TYPE MISSIONS
        const val ARGS_TYPE = "type"
        /**
         * initView maps these values to init methods. TYPE_BACKUP_NOT_AVAILABLE reuses the leave
         * panel with backupNotAvailable = true, and TYPE_ON_TIME_TOMORROW reuses the on-time panel
         * with the tomorrow text.
         */
        const val TYPE_START = 1
        const val TYPE_TOO_LATE = 2
        const val TYPE_ON_TIME = 3
        const val TYPE_SEE_YOU_TOMORROW = 4
        const val TYPE_ON_THE_ROAD = 5
        const val TYPE_LATE = 6
        const val TYPE_LEAVE = 7
        const val TYPE_BACKUP_NOT_AVAILABLE = 8
        const val TYPE_BACKUP_READY = 9
        const val TYPE_ANIMATION_REPORT = 10
        const val TYPE_TOO_LATE_EXTRA = 11
        const val TYPE_ON_TIME_TOMORROW = 12
        const val TYPE_IBAN = 13
        const val TYPE_MOTIVATION_SCORE = 14

        /**
         * Passes type and detail through the arguments Bundle rather than fields, so Android can
         * restore them when it recreates the fragment. A null detail is stored as null and read
         * back as null.
         */
        fun newInstance(type: Int, userJobDetail: UserJobDetail? = null): BottomSheetInfosFragment {
            val fragment = BottomSheetInfosFragment()
            val args: Bundle = Bundle()
            args.putInt(ARGS_TYPE, type)
            args.putParcelable(ARGS_USER_JOB_DETAIL, userJobDetail)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself. setBinding stores the binding as mBinding, and every init method casts
        // it back to FragmentBottomSheetInfosBinding.
        setBinding(FragmentBottomSheetInfosBinding.inflate(inflater, container, false))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // parseArgs must run before initView, because every init method reads mType and
        // mUserJobDetail.
        parseArgs()
        initView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")

        if (mShouldSentCanceledEvent) {
            StudentApplication.instance.mixpanelManager?.eventWithdrawCanceled()
        }

        // The calendar-skipped event applies only to the normal start panel. The backup variant of
        // that panel offers no calendar action; its CTA only dismisses.
        if (mType == TYPE_START && mUserJobDetail?.status != "user_job_pending_backup") {
            if (mShouldTriggerCalendarSkippedEvent) {
                StudentApplication.instance.mixpanelManager?.eventCalendarSkipped()
            }
        }

        super.onDestroy()
    }

    /**
     * Read type and job detail from fragment args
     */
    private fun parseArgs() {
        Timber.d("parseArgs")
        // When there are no arguments, both fields keep their defaults (type 0, no detail).
        if (arguments != null) {
            // getInt returns 0 when the key is absent, which again selects no panel.
            mType = arguments!!.getInt(ARGS_TYPE)
            mUserJobDetail = arguments!!.getParcelable(ARGS_USER_JOB_DETAIL)
        }
    }

    /**
     * Init view all
     */
    private fun initView() {
        Timber.d("initView")
        // There is no else branch, so any value without a case leaves the view untouched.
        when (mType) {
            TYPE_START -> initStartView()
            TYPE_TOO_LATE -> initTooLateView()
            TYPE_ON_TIME -> initOnTimeView()
            TYPE_SEE_YOU_TOMORROW -> initSeeYouTomorrowView()
            TYPE_ON_THE_ROAD -> initOnTheRoadView()
            TYPE_LATE -> initLateView()
            TYPE_LEAVE -> initLeaveView(false)
            TYPE_BACKUP_NOT_AVAILABLE -> initLeaveView(true)
            TYPE_ANIMATION_REPORT -> initAnimationReportView()
            TYPE_TOO_LATE_EXTRA -> initTooLateExtraView()
            TYPE_ON_TIME_TOMORROW -> initOnTimeView(true)
            TYPE_IBAN -> initIbanView()
            TYPE_MOTIVATION_SCORE -> initMotivationScoreView()
        }
    }

    /**
     * Init view START JOB
     */
    private fun initStartView() {
        Timber.d("initStartView")
        StudentApplication.instance.mixpanelManager?.eventJobStartDisplayed()

        // getOps receives the job's team list, or an empty list when there is no detail. It may
        // return null, so every later use of ops goes through a safe call.
        val ops: Team? = (mPresenter as BottomSheetInfosPresenter<BaseBottomSheetView>).getOps(mUserJobDetail?.team ?: arrayListOf())
        var opsName = ops?.name

        // Drop the last CROP_LENGTH characters of the supervisor name
        if (!opsName.isNullOrEmpty() && opsName.length - CROP_LENGTH >= 0) {
            opsName = opsName.removeRange(opsName.length - CROP_LENGTH, opsName.length).trim()
        }

        (mBinding as FragmentBottomSheetInfosBinding).apply {
            // The status string chooses between the backup variant, whose CTA only dismisses, and
            // the normal start variant, whose CTA opens the calendar action.
            if (mUserJobDetail?.status == "user_job_pending_backup") {
                bottomSheetInfosTitle.text = R.string.job_details_start_as_backup_title.getResourceWithGender(mParentActivity)
                bottomSheetInfosDescriptionText.text = R.string.job_details_start_as_backup_text.getResourceWithGender(mParentActivity, opsName)
                bottomSheetInfosCta.setOnClickListener { dismissAllowingStateLoss() }
                bottomSheetInfosCta.initProgressButtonView(text = R.string.job_details_start_as_backup_go.getResourceWithGender(mParentActivity))
            } else {
                bottomSheetInfosTitle.text = R.string.job_details_start_title.getResourceWithGender(mParentActivity)
                bottomSheetInfosDescriptionText.text = R.string.job_details_start_text.getResourceWithGender(mParentActivity, opsName)
                bottomSheetInfosCta.setOnClickListener { onAddToCalendar() }
                bottomSheetInfosCta.initProgressButtonView(text = R.string.job_details_start_go.getResourceWithGender(mParentActivity))
            }

            // This panel shows the supervisor and student photo group instead of the single
            // illustration, so the image and separators are hidden.
            bottomSheetInfosImage.visibility = View.GONE
            bottomSheetInfosTopSeparator.visibility = View.GONE
            bottomSheetInfosBottomSeparator.visibility = View.GONE
            bottomSheetInfosSupervisorGroup.visibility = View.VISIBLE

            // When no ops was found, null is passed as the URL together with the img_placeholder
            // resource.
            ImageUtils.displayImageFromUrlWithPlaceHolder(ops?.picture,
                    bottomSheetInfosSupervisorPhoto,
                    R.drawable.img_placeholder)

            // The student's placeholder drawable is looked up by a name read from
            // SPSharedPrefManager, not by a fixed resource id.
            ImageUtils.displayImageFromUrlWithPlaceHolder(
                    StudentSession.currentUser?.picture,
                    bottomSheetInfosStudentPhoto,
                    mParentActivity.getDrawableIdWithName(SPSharedPrefManager.defaultProfilePlaceholder))

            bottomSheetInfosDescriptionSubtitle.text = R.string.job_details_start_subtitle.getResourceWithGender(mParentActivity, StudentSession.currentUser?.firstName)
            // The signature shows the full supervisor name, while the description above uses the
            // cropped opsName.
            bottomSheetInfosSignature.text = ops?.name
            bottomSheetInfosLink.text = R.string.job_details_start_question.getResourceWithGender(mParentActivity)

            // setSafeOnClickListener is used here, unlike the plain listeners elsewhere. The help
            // link is read from remote config for the current user and opened in a modal web view.
            bottomSheetInfosLink.setSafeOnClickListener {
                mParentActivity.startActivityAsModal(LinkWebviewActivity.newIntent(mParentActivity, shouldCloseAsModal = true, link = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomPrepareMission.toString()))
            }

            // The link's visibility changes only when a current user exists. Otherwise it keeps
            // its layout default.
            StudentSession.currentUser?.let {
                bottomSheetInfosLink.setVisibility(it.shouldDisplayView())
            }
        }
    }

    /**
     * Init view TOO LATE JOB
     */
    private fun initTooLateView() {
        Timber.d("initTooLateView")
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            bottomSheetInfosTitle.text = R.string.job_details_too_late_title.getResourceWithGender(mParentActivity)
            bottomSheetInfosImage.setImage(R.drawable.img_baloon)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_details_too_late_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.job_details_too_late_text.getResourceWithGender(mParentActivity)

            // The whiteSmoke background styles the CTA differently from the default button, as in
            // the late panel. Its only action is to dismiss; dismissAllowingStateLoss also works
            // after the state has been saved.
            bottomSheetInfosCta.initProgressButtonView(text = R.string.cta_ok.getResourceWithGender(mParentActivity), backgroundColor = ContextCompat.getColor(bottomSheetInfosCta.context, R.color.whiteSmoke))
            bottomSheetInfosCta.setOnClickListener { dismissAllowingStateLoss() }

            // The too-late panel offers no secondary link, so it is hidden.
            bottomSheetInfosLink.visibility = View.GONE
        }
    }

    /**
     * Init view ON TIME JOB
     */
    private fun initOnTimeView(isTomorrow: Boolean = false) {
        Timber.d("initOnTimeMissionDayView")
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            bottomSheetInfosTitle.text = R.string.job_details_time_title.getResourceWithGender(mParentActivity)
            bottomSheetInfosImage.setImage(R.drawable.img_watch)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_details_time_subtitle.getResourceWithGender(mParentActivity)
            // Only the description differs between TYPE_ON_TIME and TYPE_ON_TIME_TOMORROW; the
            // title, image and button are shared.
            bottomSheetInfosDescriptionText.text = (if (isTomorrow) R.string.job_details_time_tomorrow_text else R.string.job_details_time_text).getResourceWithGender(mParentActivity)

            bottomSheetInfosCta.initProgressButtonView(text = R.string.cta_ok.getResourceWithGender(mParentActivity), backgroundColor = ContextCompat.getColor(bottomSheetInfosCta.context, R.color.whiteSmoke))
            bottomSheetInfosCta.setOnClickListener { dismissAllowingStateLoss() }

            bottomSheetInfosLink.visibility = View.GONE
        }
    }

    /**
     * Init view SEE YOU TOMORROW JOB
     */
    private fun initSeeYouTomorrowView() {
        Timber.d("initSeeYouTomorrowView")
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            // The title is formatted with the current user's first name, which is null when there
            // is no session user.
            bottomSheetInfosTitle.text = R.string.job_details_see_you_tomorrow_title.getResourceWithGender(mParentActivity, StudentSession.currentUser?.firstName)
            bottomSheetInfosImage.setImage(R.drawable.img_smile_sun)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_details_see_you_tomorrow_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.job_details_see_you_tomorrow_text.getResourceWithGender(mParentActivity)

            bottomSheetInfosCta.initProgressButtonView(text = R.string.cta_ok.getResourceWithGender(mParentActivity), backgroundColor = ContextCompat.getColor(bottomSheetInfosCta.context, R.color.whiteSmoke))
            bottomSheetInfosCta.setOnClickListener { dismissAllowingStateLoss() }

            bottomSheetInfosLink.visibility = View.GONE
        }
    }

    /**
     * Init view ON THE ROAD JOB
     */
    private fun initOnTheRoadView() {
        Timber.d("initOnTheRoadView")
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            // Like the see-you-tomorrow title, this one takes the user's first name as a format
            // argument.
            bottomSheetInfosTitle.text = R.string.job_details_on_the_road_title.getResourceWithGender(mParentActivity, StudentSession.currentUser?.firstName)
            bottomSheetInfosImage.setImage(R.drawable.img_rocket)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_details_on_the_road_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.job_details_on_the_road_text.getResourceWithGender(mParentActivity)

            bottomSheetInfosCta.initProgressButtonView(text = R.string.job_details_on_the_road_ok.getResourceWithGender(mParentActivity), backgroundColor = ContextCompat.getColor(bottomSheetInfosCta.context, R.color.whiteSmoke))
            bottomSheetInfosCta.setOnClickListener { dismissAllowingStateLoss() }

            bottomSheetInfosLink.visibility = View.GONE
        }
    }

    /**
     * Init view LATE JOB
     */
    private fun initLateView() {
        Timber.d("initLateView")
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            bottomSheetInfosTitle.text = R.string.job_details_late_title.getResourceWithGender(mParentActivity)
            bottomSheetInfosImage.setImage(R.drawable.img_alarm)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_details_late_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.job_details_late_text.getResourceWithGender(mParentActivity)

            // No backgroundColor is given here, so the progress button keeps its default color,
            // unlike the whiteSmoke panels.
            bottomSheetInfosCta.initProgressButtonView(text = R.string.job_details_late_ok.getResourceWithGender(mParentActivity))
            bottomSheetInfosCta.setOnClickListener { dismissAllowingStateLoss() }

            bottomSheetInfosLink.visibility = View.GONE
        }
    }

    /**
     * Init view LEAVE JOB
     */
    private fun initLeaveView(backupNotAvailable: Boolean) {
        Timber.d("initLeaveView")

        // The flag is set as soon as the panel is displayed, so any later destruction of this
        // fragment sends the withdraw-canceled event.
        mShouldSentCanceledEvent = true
        StudentApplication.instance.mixpanelManager?.eventWithdrawDisplayed()

        (mBinding as FragmentBottomSheetInfosBinding).apply {
            bottomSheetInfosTitle.text = R.string.job_details_leave_title.getResourceWithGender(mParentActivity)
            bottomSheetInfosImage.setImage(R.drawable.img_green_leaf)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_details_leave_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.job_details_leave_text.getResourceWithGender(mParentActivity)

            // The warmPink background marks this CTA as the one that leaves the job.
            bottomSheetInfosCta.initProgressButtonView(text = R.string.job_details_leave_go.getResourceWithGender(mParentActivity), backgroundColor = ContextCompat.getColor(bottomSheetInfosCta.context, R.color.warmPink))

            bottomSheetInfosCta.setOnClickListener {
                // Clicks are blocked while the request runs. closeBottomSheet and showErrorMessage
                // are the only places in this class that call unblockClickOnView.
                blockClickOnView(false)

                // The request depends first on backupNotAvailable and then on status. A
                // "user_job_pending" job cancels the application; any other status withdraws. With
                // no detail, userJobId 0 is sent.
                if (backupNotAvailable) {
                    (mPresenter as BottomSheetInfosPresenter<BaseBottomSheetView>).notAvailableToBeBackup(mUserJobDetail?.userJobId ?: 0)
                } else {
                    if (mUserJobDetail?.status == "user_job_pending") {
                        (mPresenter as BottomSheetInfosPresenter<BaseBottomSheetView>).cancelApplication(mUserJobDetail?.userJobId ?: 0)
                    } else {
                        (mPresenter as BottomSheetInfosPresenter<BaseBottomSheetView>).withdraw(mUserJobDetail?.userJobId ?: 0)
                    }
                }

                // The progress animation starts after the request is issued. Both closeBottomSheet
                // and showErrorMessage stop it with clearAnimation.
                bottomSheetInfosCta.animateProgress()
            }

            // The link text depends on the variant, but both variants simply dismiss the sheet
            // without sending a request.
            bottomSheetInfosLink.text = (if (backupNotAvailable) R.string.job_details_backup_stay else R.string.job_details_leave_stay).getResourceWithGender(mParentActivity)
            bottomSheetInfosLink.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * Init view ANIMATION REPORT JOB
     */
    private fun initAnimationReportView() {
        Timber.d("initAnimationReportView")
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            bottomSheetInfosTitle.text = R.string.job_ending_report_sheet_title.getResourceWithGender(mParentActivity)
            bottomSheetInfosImage.setImage(R.drawable.img_notes)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_ending_report_sheet_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.job_ending_report_sheet_description.getResourceWithGender(mParentActivity)
            // The report panel uses the separate arrow button; the progress CTA and the link are
            // hidden below.
            bottomSheetInfosCtaWithArrow.text = R.string.job_ending_report_sheet_cta.getResourceWithGender(mParentActivity)

            bottomSheetInfosLink.visibility = View.GONE
            bottomSheetInfosCta.visibility = View.GONE
            bottomSheetInfosCtaWithArrow.visibility = View.VISIBLE // Display button with arrow

            bottomSheetInfosCtaWithArrow.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * Init view TOO LATE EXTRA JOB
     */
    private fun initTooLateExtraView() {
        Timber.d("initTooLateExtraView")
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            bottomSheetInfosTitle.text = R.string.job_ending_extra_sheet_title.getResourceWithGender(mParentActivity)
            bottomSheetInfosImage.setImage(R.drawable.img_locker)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_ending_extra_sheet_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.job_ending_extra_sheet_description.getResourceWithGender(mParentActivity)
            // In this panel the link is the only action, so it is made visible while the CTA is
            // hidden.
            bottomSheetInfosLink.text = R.string.job_ending_extra_sheet_link.getResourceWithGender(mParentActivity)

            bottomSheetInfosCta.visibility = View.GONE
            bottomSheetInfosLink.visibility = View.VISIBLE

            bottomSheetInfosLink.setOnClickListener {
                // Without a contact email the click does nothing. Otherwise a mail action opens
                // with a subject taken from resources.
                val userContactEmail = StudentSession.currentUser?.contactEmail
                userContactEmail?.let {
                    mParentActivity.launchMailAction(it, R.string.job_ending_extra_sheet_link_subject.getResourceWithGender(mParentActivity))
                }
            }
        }
    }

    /**
     * Init view IBAN JOB
     */
    private fun initIbanView() {
        Timber.d("initIbanView")
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            bottomSheetInfosTitle.text = R.string.job_details_missing_bank_information_sheet_title.getResourceWithGender(mParentActivity)
            bottomSheetInfosImage.setImage(R.drawable.img_facture)
            bottomSheetInfosDescriptionSubtitle.text = R.string.job_details_missing_bank_information_sheet_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.job_details_missing_bank_information_sheet_text.getResourceWithGender(mParentActivity)

            bottomSheetInfosCta.initProgressButtonView(text = R.string.job_details_missing_bank_information_button.getResourceWithGender(mParentActivity), backgroundColor = ContextCompat.getColor(bottomSheetInfosCta.context, R.color.whiteSmoke))
            // The payment info screen is started as a normal activity, not through
            // startActivityAsModal. The sheet is dismissed right after launching it.
            bottomSheetInfosCta.setOnClickListener {
                mParentActivity.startActivity(PaymentInfoActivity.newIntent(mParentActivity))
                dismissAllowingStateLoss()
            }

            bottomSheetInfosLink.visibility = View.GONE
        }
    }

    /**
     * Init view MOTIVATION JOB
     */
    private fun initMotivationScoreView() {
        Timber.d("initMotivationScoreView")
        // The display event fires during init, before the texts are set, so it is sent even if the
        // user closes the sheet immediately.
        StudentApplication.instance.mixpanelManager?.eventMotivationDetailsDisplayed()
        (mBinding as FragmentBottomSheetInfosBinding).apply {
            bottomSheetInfosTitle.text = R.string.motivation_score_details_title.getResourceWithGender(mParentActivity)
            bottomSheetInfosImage.setImage(R.drawable.img_rocket)
            bottomSheetInfosDescriptionSubtitle.text = R.string.motivation_score_details_subtitle.getResourceWithGender(mParentActivity)
            bottomSheetInfosDescriptionText.text = R.string.motivation_score_details_text.getResourceWithGender(mParentActivity)
            bottomSheetInfosCta.initProgressButtonView(text = R.string.motivation_score_details_button.getResourceWithGender(mParentActivity), backgroundColor = ContextCompat.getColor(bottomSheetInfosCta.context, R.color.whiteSmoke))
            bottomSheetInfosCta.setOnClickListener { dismissAllowingStateLoss() }
            bottomSheetInfosLink.visibility = View.GONE
        }
    }

    /**
     * Add this job event to users calendar
     */
    private fun onAddToCalendar() {
        Timber.d("onAddToCalendar")
        // The flag is cleared before launching, so even a failed launch stops onDestroy from
        // sending the calendar-skipped event.
        mShouldTriggerCalendarSkippedEvent = false
        // context is null when the fragment is detached; in that case the click does nothing.
        if (context != null) {
            // The start and end times are passed as .time values of the detail's dates. A false
            // return from launchAgendaAction shows a generic error on the parent activity.
            if (!context!!.launchAgendaAction(mUserJobDetail?.customerName, mUserJobDetail?.place, mUserJobDetail?.dateBegin?.time, mUserJobDetail?.dateEnd?.time)) {
                mParentActivity.showUnknownError()
            }
        }
    }

    /**
     * Used by the success callbacks. It undoes the click block and the button animation started in
     * initLeaveView before dismissing.
     */
    private fun closeBottomSheet() {
        Timber.d("closeBottomSheet")
        unblockClickOnView()
        (mBinding as FragmentBottomSheetInfosBinding).bottomSheetInfosCta.clearAnimation()
        dismissAllowingStateLoss()
    }

    ///--------------------------------------------------------------------------------
    /// MVP CALLBACK gateway method
    ///--------------------------------------------------------------------------------

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // The presenter is created with the view type and then cast to the base presenter type
        // that the base fragment expects.
        return BottomSheetInfosPresenter<BottomSheetInfosView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }

    override fun withdrawOnSuccess() {
        Timber.d("withdrawOnSuccess")
        // All three success callbacks report the same withdraw-confirmed event, whichever
        // presenter action ran.
        StudentApplication.instance.mixpanelManager?.eventWithdrawConfirmed()
        closeBottomSheet()
    }

    override fun cancelApplicationOnSuccess() {
        Timber.d("cancelApplicationOnSuccess")
        StudentApplication.instance.mixpanelManager?.eventWithdrawConfirmed()
        closeBottomSheet()
    }

    override fun notAvailableToBeBackupOnSuccess() {
        Timber.d("notAvailableToBeBackupOnSuccess")
        StudentApplication.instance.mixpanelManager?.eventWithdrawConfirmed()

        closeBottomSheet()

        // When this sheet is shown as a child of BackupConfirmationFragment, back is also pressed
        // on that fragment's parent activity, so the confirmation screen closes along with the
        // sheet.
        if (parentFragment is BackupConfirmationFragment) {
            (parentFragment as BackupConfirmationFragment).mParentActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * On failure the sheet stays open. Clicks and the button animation are restored so the user
     * can try again, a withdraw-failed event is sent, and the error is passed to the base
     * showError.
     */
    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        unblockClickOnView()
        (mBinding as FragmentBottomSheetInfosBinding).bottomSheetInfosCta.clearAnimation()
        StudentApplication.instance.mixpanelManager?.eventWithdrawFailed()

        showError(error)
    }

}
