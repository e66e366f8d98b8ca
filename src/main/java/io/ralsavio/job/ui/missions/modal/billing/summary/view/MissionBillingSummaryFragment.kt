/*
 * Shows a mission's billing summary and lets the student confirm the bill. The argument
 * UserJobDetail is read first and drives the header, the optional refund and extra-hours buttons
 * and the sliding confirm button; then fresh job details are requested from the presenter.
 * updateUserJobDetails stores the result and builds the declaration sentence. A finished slide
 * leads to confirmBilling after a short delay; closeThisView returns to mission details after a
 * longer delay, and showErrorMessage offers a retry through confirmBilling. mArgUserJobDetail is
 * the state shared by all these steps.
 */
package io.ralsavio.job.ui.missions.modal.billing.summary.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentMissionBillingSummaryBinding
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.completeName
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.view.BottomSheetExpenseReportFragment
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view.BottomSheetReportHoursFragment
import io.ralsavio.job.ui.missions.modal.billing.summary.presenter.MissionBillingSummaryPresenter
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.formatToStringHour2
import io.ralsavio.job.utils.extension.formatToStringSp8
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.toMarkDown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.Period
import timber.log.Timber

class MissionBillingSummaryFragment :
        BaseFragment<MissionBillingSummaryView, MissionBillingSummaryPresenter<MissionBillingSummaryView>>(
                "MissionBillingSummaryFragment"
        ),
        MissionBillingSummaryView {

    /**
     * Null until parseArg runs, and later replaced by updateUserJobDetails. While it or its
     * userJobId is null, the fetch, the bottom sheets, confirmBilling and navigation all do
     * nothing.
     */
    private var mArgUserJobDetail: UserJobDetail? = null

    // Android SystemLifeCycle ---------------------------------------------------------------------
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // The binding must be set before mBinding.root is returned, because every other method
        // casts mBinding to this binding type.
        setBinding(FragmentMissionBillingSummaryBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Sent on each view creation, so recreating the view sends it again.
        StudentApplication.instance.mixpanelManager?.eventHourAdjustmentDetailsDisplayed()
        // parseArg has to come before initCta, because initCta decides which buttons to show from
        // the argument's additionalJobInfo.
        parseArg()
        initHeader()
        initCta()

        // The presenter is cast to its BaseView form to reach getUserJobDetails; no request is
        // made without a userJobId.
        mArgUserJobDetail?.userJobId?.let {
            (mPresenter as MissionBillingSummaryPresenter<BaseView>).getUserJobDetails(it)
        }
    }

    // ---------------------------------------------------------------------------------------------

    // Utils ---------------------------------------------------------------------------------------
    private fun parseArg() {
        Timber.d("parseArg")
        // If arguments are missing or lack this key, the field stays null.
        mArgUserJobDetail = arguments?.getParcelable("arg_user_job_detail")
    }

    private fun initHeader() {

        Timber.d("initHeader")
        (mBinding as FragmentMissionBillingSummaryBinding).apply {
            missionBillingHeader.apply {

                // Closing navigates forward to the mission detail screen with the current
                // userJobId rather than popping the back stack.
                modalHeaderClose.setSafeOnClickListener { navigateToMissionDetails() }
                modalHeaderTitle.text =
                        R.string.mission_billing_header_title.getResourceWithGender(mParentActivity)
            }
        }
    }

    private fun initCta() {
        Timber.d("initCta")

        (mBinding as FragmentMissionBillingSummaryBinding).apply {
            // The refund button is made visible only when some item has type "refund"; a null list
            // makes any() yield null, and null == true is false, so the layout default stays.
            if (mArgUserJobDetail?.additionalJobInfo?.additionalJobInfoItems?.any {
                        it.type == "refund"
                    } == true) {

                missionBillingRefund.apply {
                    visibility = View.VISIBLE
                    setSafeOnClickListener { showRefundBottomSheet() }
                }
            }

            if (mArgUserJobDetail?.additionalJobInfo?.additionalJobInfoItems?.any {
                        // Either "extra_hours" or "hours_adjustment" is enough to show the
                        // overtime button.
                        it.type == "extra_hours" || it.type == "hours_adjustment"
                    } == true) {

                missionBillingOvertime.apply {
                    visibility = View.VISIBLE
                    setSafeOnClickListener { showExtraHoursBottomSheet() }
                }
            }

            missionBillingCta.apply {
                // Only the label is set here; the progress animation starts later in
                // confirmBilling.
                initProgressButtonView(
                        text =
                                R.string.mission_billing_invoice_loading_cta.getResourceWithGender(
                                        mParentActivity
                                ),
                )
            }

            missionBillingSlidingButton.apply {
                // Falls back to an empty name when no user is in the session.
                mName = StudentSession.getCurrentUser()?.completeName ?: ""
                // The slider is disabled before the coroutine starts so a second slide cannot
                // start a second confirmation. The 700 ms delay lets the loading background appear
                // before the slider hides and the bill is sent. lifecycleScope cancels the
                // coroutine if the fragment's lifecycle is destroyed first.
                getTransitionCompletedListener {
                    missionBillingLoadingBackground.visibility = View.VISIBLE
                    missionBillingSlidingButton.disableButton()
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(DELAY_FOR_DISPLAY_START_LOADING_MS)
                        missionBillingSlidingButton.visibility = View.INVISIBLE
                        confirmBilling()
                    }
                }
            }
        }
    }

    private fun showRefundBottomSheet() {
        Timber.d("showRefundBottomSheet")
        mArgUserJobDetail?.userJobId?.let {
            // The refund sheet needs only the job id, while the hours sheet below takes the whole
            // detail.
            val bottomSheet = BottomSheetExpenseReportFragment.newInstance(it)
            bottomSheet.show(childFragmentManager, "BottomSheetExpenseReportFragment")
        }
    }

    private fun showExtraHoursBottomSheet() {
        Timber.d("showExtraHoursBottomSheet")
        mArgUserJobDetail?.let {
            val bottomSheet = BottomSheetReportHoursFragment.newInstance(it)
            bottomSheet.show(childFragmentManager, "BottomSheetExpenseReportFragment")
        }
    }

    private fun initDeclarationText(userJobDetails: UserJobDetail) {
        Timber.d("initDeclarationText")
        // The worked span runs from the billing start to the billing end minus the break. For
        // example, 09:00 to 17:30 with a 30-minute break gives an end of 17:00, a Period of 8
        // hours and 480 standard minutes.
        val startLoading =
                userJobDetails.billingInfos?.dateBegin
        val endLoading =
                userJobDetails.billingInfos?.dateEnd?.minusMinutes(
                        userJobDetails.billingInfos?.breakTimeMinutes ?: 0
                )
        val period = Period(startLoading, endLoading)
        // A missing additionalCosts counts as 0.0, which selects a template without the refund.
        val refundAmount =
                userJobDetails.billingInfos?.additionalCosts?.toDouble() ?: 0.0

        val sentence = with(CurrencyUtils) {
            // Branches are tested in order: break and refund, refund only, break only, then
            // neither. A break of 20 with refund 0 takes the third branch. Every template gets the
            // customer name, mission date, worked duration, the raw billing start and end hours,
            // and the total, with break duration and refund inserted when their branch includes
            // them.
            when {
            (userJobDetails.billingInfos?.breakTimeMinutes ?: 0) > 0 && refundAmount > 0 -> {
                R.string.mission_billing_declaration_with_break_and_refund.getResourceWithGender(
                            mParentActivity,
                    userJobDetails.customerName,
    userJobDetails.dateBegin?.formatToStringSp8(),
                    TimeUtils.formatMinToStringHourWithText(period.toStandardMinutes().minutes ?: 0, mParentActivity),
                    userJobDetails.billingInfos?.dateBegin?.formatToStringHour2(),
                    userJobDetails.billingInfos?.dateEnd?.formatToStringHour2(),
                    TimeUtils.formatMinToStringHourWithText(userJobDetails.billingInfos?.breakTimeMinutes ?: 0, mParentActivity),
                    CurrencyUtils.formatCurrencyDoubleToString(refundAmount).addCurrencySymbol(),
                    CurrencyUtils.formatCurrencyDoubleToString(userJobDetails.totalAmount).addCurrencySymbol(),
                )
            }
            (userJobDetails.billingInfos?.breakTimeMinutes ?: 0) == 0 && refundAmount > 0 -> {
                R.string.mission_billing_declaration_with_refund.getResourceWithGender(
                            mParentActivity,
                            userJobDetails.customerName,
                            userJobDetails.dateBegin?.formatToStringSp8(),
                            TimeUtils.formatMinToStringHourWithText(period.toStandardMinutes().minutes ?: 0, mParentActivity),
                            userJobDetails.billingInfos?.dateBegin?.formatToStringHour2(),
                            userJobDetails.billingInfos?.dateEnd?.formatToStringHour2(),
                            CurrencyUtils.formatCurrencyDoubleToString(refundAmount).addCurrencySymbol(),
                            CurrencyUtils.formatCurrencyDoubleToString(userJobDetails.totalAmount).addCurrencySymbol(),
                    )
            }
            (userJobDetails.billingInfos?.breakTimeMinutes ?: 0) > 0 -> {
                R.string.mission_billing_declaration_with_break.getResourceWithGender(
                            mParentActivity,
                            userJobDetails.customerName,
                            userJobDetails.dateBegin?.formatToStringSp8(),
                            TimeUtils.formatMinToStringHourWithText(period.toStandardMinutes().minutes ?: 0, mParentActivity),
                            userJobDetails.billingInfos?.dateBegin?.formatToStringHour2(),
                            userJobDetails.billingInfos?.dateEnd?.formatToStringHour2(),
                            TimeUtils.formatMinToStringHourWithText(userJobDetails.billingInfos?.breakTimeMinutes ?: 0, mParentActivity),
                            CurrencyUtils.formatCurrencyDoubleToString(userJobDetails.totalAmount).addCurrencySymbol(),
                    )
            }
            else -> {
                R.string.mission_billing_declaration.getResourceWithGender(
                            mParentActivity,
                            userJobDetails.customerName,
                            userJobDetails.dateBegin?.formatToStringSp8(),
                            TimeUtils.formatMinToStringHourWithText(period.toStandardMinutes().minutes ?: 0, mParentActivity),
                            userJobDetails.billingInfos?.dateBegin?.formatToStringHour2(),
                            userJobDetails.billingInfos?.dateEnd?.formatToStringHour2(),
                            CurrencyUtils.formatCurrencyDoubleToString(userJobDetails.totalAmount).addCurrencySymbol(),
                    )
            }
            }
        }

        (mBinding as FragmentMissionBillingSummaryBinding).apply {
            // The chosen sentence is rendered as markdown into the declaration view.
            missionBillingDeclaration.toMarkDown(sentence)
        }
    }


    /**
     * Reached from the finished slide and from the error retry, so each retry sends the analytics
     * event again and restarts the progress animation.
     */
    internal fun confirmBilling() {
        Timber.d("confirmBilling")
        StudentApplication.instance.mixpanelManager?.eventHourAdjustmentSubmittedToClient()
        (mBinding as FragmentMissionBillingSummaryBinding).apply {
            missionBillingCta.animateProgress()
            mArgUserJobDetail?.userJobId?.let {
                (mPresenter as MissionBillingSummaryPresenter<BaseView>).confirmBill(it)
            }
        }
    }

    private fun navigateToMissionDetails() {
        Timber.d("navigateToMissionDetails")
        mArgUserJobDetail?.userJobId?.let {
            // navigateSafely is used for the transition to the mission detail screen.
            findNavController().navigateSafely(
                    MissionBillingSummaryFragmentDirections
                            .actionMissionBillingSummaryFragmentToMissionDetailFragment(it)
            )
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter is created for MissionBillingSummaryView and cast to
        // BasePresenter<BaseView> to match the base class signature.
        return MissionBillingSummaryPresenter<MissionBillingSummaryView>() as BasePresenter<BaseView>
    }

    // ---------------------------------------------------------------------------------------------

    // View ----------------------------------------------------------------------------------------
    override fun updateUserJobDetails(userJobDetail: UserJobDetail) {
        Timber.d("updateUserJobDetails")
        // Later actions such as confirming or opening the hours sheet use the fetched detail. The
        // button visibility set in initCta is not recomputed from it.
        mArgUserJobDetail = userJobDetail
        initDeclarationText(userJobDetail)
    }
    override fun closeThisView() {
        Timber.d("closeThisView")
        lifecycleScope.launch(Dispatchers.Main) {
            // Waits 3000 ms so the sending state stays visible before leaving the screen; the
            // launch runs in lifecycleScope.
            delay(DELAY_FOR_DISPLAY_SENDING_LOADING_MS)
            navigateToMissionDetails()
        }
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        // The retry action calls confirmBilling again with the same stored userJobId.
        showError(error) { confirmBilling() }

    }

    // ---------------------------------------------------------------------------------------------

    companion object {
        /**
         * Pause after a successful confirmation, before navigating back.
         */
        private const val DELAY_FOR_DISPLAY_SENDING_LOADING_MS = 3000L
        /**
         * Pause between the finished slide and sending the confirmation.
         */
        private const val DELAY_FOR_DISPLAY_START_LOADING_MS = 700L
    }
}
