/*
 * Shows a modal that sets the student's declared hours, break, costs and total beside the
 * customer's own declaration for one job, and lets the student accept the customer's version. The
 * job arrives as a parcelable argument that is read once, lazily, and then feeds the header, the
 * description text, navigation to an explanation screen and the accept request. onViewCreated
 * builds the UI in a fixed order once the binding exists. The accept button sends the job id to
 * the presenter, which answers through returnToJobList or showNetworkError.
 */
package io.ralsavio.job.ui.missions.modal.billing.contest.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentMissionBillingContestBinding
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.modal.billing.contest.presenter.MissionBillingContestPresenter
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.CurrencyUtils.addCurrencySymbol
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.formatToStringSp8
import io.ralsavio.job.utils.extension.formatToStringHour2
import io.ralsavio.job.utils.extension.toMarkDown
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import org.joda.time.Period

import timber.log.Timber

/**
 * The first constructor argument is passed to BaseFragment as a plain string; the fragment also
 * serves as its own MissionBillingContestView for the presenter.
 */
class MissionBillingContestFragment: BaseFragment<MissionBillingContestView, MissionBillingContestPresenter<MissionBillingContestView>>("MissionBillingContestFragment"), MissionBillingContestView {

    /**
     * Resolved on first access and then cached, so the arguments must be attached before any init
     * method runs; it is null when no job was passed.
     */
    private val mArgUserJobDetail: UserJobDetail? by lazy { arguments?.getParcelable("arg_user_job_detail") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View { Timber.d("onCreateView")
        // The binding has to be stored before mBinding.root is read on the next line, since every
        // later method casts mBinding to this binding type.
        setBinding(FragmentMissionBillingContestBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    /**
     * Runs on each view creation, so the analytics event below is logged again whenever the view
     * is rebuilt, for example after coming back from the explanation screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        StudentApplication.instance.mixpanelManager?.eventClientModificationWarningDisplayed()

        initHeader()
        initDescription()
        initButton()
    }

    private fun initHeader() { Timber.d("initHeader")
        (mBinding as FragmentMissionBillingContestBinding).missionBillingContestHeader.apply {
            this.modalHeaderTitle.text = R.string.mission_billing_contest_header_title.getResourceWithGender(mParentActivity)
            this.modalHeaderClose.setSafeOnClickListener { returnToJobList() }
        }
    }

    // Shows the student's declared hours followed by the customer's declared hours
    private fun initDescription() { Timber.d("initDescription")
        // When billingInfos is null the whole block is skipped and the text view keeps its layout
        // content. The student period runs from the declared start to the declared end minus the
        // break (0 when the break is null): 09:00 to 17:00 with a 60 minute break gives 09:00 to
        // 16:00, and toStandardMinutes yields 420 minutes.
        mArgUserJobDetail?.billingInfos?.let { billingInfos ->
            val studentPeriod = if (billingInfos.dateBeginFromStudent != null && billingInfos.dateEndFromStudent != null) { Period(billingInfos.dateBeginFromStudent, billingInfos.dateEndFromStudent?.minusMinutes(billingInfos.breakTimeMinutesFromStudent?: 0)) } else { null }
            // Cases are checked top to bottom, so a positive break together with positive
            // additional costs picks the combined string, even though the break-only and
            // refund-only cases would also match. A null or zero break counts as no break, and
            // null costs count as 0.
            val studentTextInfos: String? = when {
                billingInfos.breakTimeMinutesFromStudent != null && billingInfos.breakTimeMinutesFromStudent!! > 0 && (billingInfos.additionalCostsFromStudent?: 0f) > 0f -> {R.string.mission_billing_contest_student_declaration_with_break_and_refund.getResourceWithGender(mParentActivity,
                        mArgUserJobDetail?.customerName, mArgUserJobDetail?.dateBegin?.formatToStringSp8(), studentPeriod?.toStandardMinutes()?.let {TimeUtils.formatMinToStringHour2( it.minutes, mParentActivity) },
                        billingInfos.dateBeginFromStudent?.formatToStringHour2(), billingInfos.dateEndFromStudent?.formatToStringHour2(), billingInfos.breakTimeMinutesFromStudent?.let { TimeUtils.formatMinToStringHour2(it, mParentActivity) },
                        billingInfos.additionalCostsFromStudent.toString().addCurrencySymbol(), CurrencyUtils.formatCurrencyDoubleToString(billingInfos.totalAmountFromStudent).addCurrencySymbol()) }
                // The break is formatted with formatMinToStringHourWithText here, but with
                // formatMinToStringHour2 in the combined case above.
                billingInfos.breakTimeMinutesFromStudent != null && billingInfos.breakTimeMinutesFromStudent!! > 0 -> { R.string.mission_billing_contest_student_declaration_with_break.getResourceWithGender(mParentActivity,
                        mArgUserJobDetail?.customerName, mArgUserJobDetail?.dateBegin?.formatToStringSp8(), studentPeriod?.toStandardMinutes()?.let{TimeUtils.formatMinToStringHour2(it.minutes, mParentActivity)},
                        billingInfos.dateBeginFromStudent?.formatToStringHour2(), billingInfos.dateEndFromStudent?.formatToStringHour2(), billingInfos.breakTimeMinutesFromStudent?.let { TimeUtils.formatMinToStringHourWithText(it, mParentActivity) },
                CurrencyUtils.formatCurrencyDoubleToString(billingInfos.totalAmountFromStudent).addCurrencySymbol())}
                (billingInfos.additionalCostsFromStudent?: 0f) > 0f -> { R.string.mission_billing_contest_student_declaration_with_refund.getResourceWithGender(mParentActivity,
                        mArgUserJobDetail?.customerName, mArgUserJobDetail?.dateBegin?.formatToStringSp8(), studentPeriod?.toStandardMinutes()?.let{TimeUtils.formatMinToStringHour2(it.minutes, mParentActivity)},
                        billingInfos.dateBeginFromStudent?.formatToStringHour2(), billingInfos.dateEndFromStudent?.formatToStringHour2(), billingInfos.additionalCostsFromStudent?.let { it.toString().addCurrencySymbol() },
                        CurrencyUtils.formatCurrencyDoubleToString(billingInfos.totalAmountFromStudent).addCurrencySymbol()) }
                else -> { R.string.mission_billing_contest_student_declaration.getResourceWithGender(mParentActivity,
                        mArgUserJobDetail?.customerName, mArgUserJobDetail?.dateBegin?.formatToStringSp8(), studentPeriod?.toStandardMinutes()?.let { TimeUtils.formatMinToStringHour2(it.minutes, mParentActivity) },
                        billingInfos.dateBeginFromStudent?.formatToStringHour2(), billingInfos.dateEndFromStudent?.formatToStringHour2(),
                        CurrencyUtils.formatCurrencyDoubleToString(billingInfos.totalAmountFromStudent).addCurrencySymbol()) }
            }

            // Built the same way as the student period, except that both ends are turned into
            // LocalDateTime first; with no begin or end the worked duration argument is null.
            val customerPeriod = if (billingInfos.dateBegin != null && billingInfos.dateEnd != null) { Period(billingInfos.dateBegin?.toLocalDateTime(), billingInfos.dateEnd?.minusMinutes(billingInfos.breakTimeMinutes?: 0)?.toLocalDateTime()) } else { null }
            // The break cases need both the student's break and the customer's break to be
            // positive. The refund cases are chosen from the student's additionalCostsFromStudent,
            // while the amount printed is the customer's additionalCosts. The total printed comes
            // from the job detail's totalAmount, not from billingInfos.
            val customerTextInfos: String? = when {
                ((billingInfos.breakTimeMinutesFromStudent!=null && billingInfos.breakTimeMinutesFromStudent!! > 0) && ((billingInfos.breakTimeMinutes != null && billingInfos.breakTimeMinutes!! > 0) ))&& (billingInfos.additionalCostsFromStudent?: 0f) > 0f-> { R.string.mission_billing_contest_customer_declaration_with_break_and_refund.getResourceWithGender(mParentActivity,
                        customerPeriod?.toStandardMinutes()?.let {TimeUtils.formatMinToStringHour2( it.minutes, mParentActivity) },billingInfos.dateBegin?.formatToStringHour2(), billingInfos.dateEnd?.formatToStringHour2(),
                        billingInfos.breakTimeMinutes?.let { TimeUtils.formatMinToStringHourWithText(it, mParentActivity) }, CurrencyUtils.formatCurrencyDoubleToString(billingInfos.additionalCosts?.toDouble() ).addCurrencySymbol(),
                CurrencyUtils.formatCurrencyDoubleToString(mArgUserJobDetail?.totalAmount).addCurrencySymbol()) }
                (billingInfos.breakTimeMinutesFromStudent!=null && billingInfos.breakTimeMinutesFromStudent!! > 0) && (billingInfos.breakTimeMinutes != null && billingInfos.breakTimeMinutes!! > 0 ) -> { R.string.mission_billing_contest_customer_declaration_with_break.getResourceWithGender(mParentActivity,
                        customerPeriod?.toStandardMinutes()?.let {TimeUtils.formatMinToStringHour2( it.minutes, mParentActivity) },billingInfos.dateBegin?.formatToStringHour2(), billingInfos.dateEnd?.formatToStringHour2(),
                        billingInfos.breakTimeMinutes?.let { TimeUtils.formatMinToStringHourWithText(it, mParentActivity) },CurrencyUtils.formatCurrencyDoubleToString(mArgUserJobDetail?.totalAmount).addCurrencySymbol())
                }
                (billingInfos.additionalCostsFromStudent?: 0f) > 0f -> { R.string.mission_billing_contest_customer_declaration_with_refund.getResourceWithGender(mParentActivity,
                        customerPeriod?.toStandardMinutes()?.let{ TimeUtils.formatMinToStringHour2(  it.minutes, mParentActivity)},billingInfos.dateBegin?.formatToStringHour2(), billingInfos.dateEnd?.formatToStringHour2(),
                        CurrencyUtils.formatCurrencyDoubleToString(billingInfos.additionalCosts?.toDouble()).addCurrencySymbol(), CurrencyUtils.formatCurrencyDoubleToString(mArgUserJobDetail?.totalAmount).addCurrencySymbol()) }
                else -> {R.string.mission_billing_contest_customer_declaration.getResourceWithGender(mParentActivity,
                        customerPeriod?.toStandardMinutes()?.let{ TimeUtils.formatMinToStringHour2(it.minutes, mParentActivity)}, billingInfos.dateBegin?.formatToStringHour2(), billingInfos.dateEnd?.formatToStringHour2(), CurrencyUtils.formatCurrencyDoubleToString(mArgUserJobDetail?.totalAmount).addCurrencySymbol())}
            }

            (mBinding as FragmentMissionBillingContestBinding).missionBillingContestText.toMarkDown("$studentTextInfos\n\n$customerTextInfos")
        }
    }

    private fun initButton() { Timber.d("initButton")
        (mBinding as FragmentMissionBillingContestBinding).apply {
            // Opens the explanation screen and leaves the accept button's state unchanged.
            this.missionBillingContestCta.setOnClickListener { navigateToBillingExplanationFragment() }
            // The button is set up for progress before the listener is added, so the click handler
            // can call animateProgress on it.
            this.missionBillingContestValidateCta.initProgressButtonView(text = R.string.mission_billing_contest_agree_cta.getResourceWithGender(mParentActivity))
            this.missionBillingContestValidateCta.setOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventStudentAgreeWithClientClicked()
                this.missionBillingContestValidateCta.animateProgress()
                // The progress animation starts even when userJobId is null, but the presenter is
                // called only when an id is present; the Long id is narrowed with toInt before it
                // is sent.
                mArgUserJobDetail?.userJobId?.let { userJobId -> (mPresenter as MissionBillingContestPresenter<BaseView>).validateContestation(userJobId.toInt()) } }
        }
    }

    private fun navigateToBillingExplanationFragment() { Timber.d("navigateToBillingExplanationFragment")
        // Passes a fixed view-type key along with the same job detail, so the explanation screen
        // can render the same contest data.
        val action = MissionBillingContestFragmentDirections.actionMissionBillingContestFragmentToMissionBillingContestExplanationFragment(
            "type_of_view_contest_explanation", mArgUserJobDetail)
        // Goes through navigateSafely rather than calling navigate directly on the controller.
        findNavController().navigateSafely(action)
    }

    override fun initPresenter(): BasePresenter<BaseView> { Timber.d("initPresenter")
        // The presenter is created with this fragment's view type and cast to the generic
        // BasePresenter type that the base class expects.
        return MissionBillingContestPresenter<MissionBillingContestView>() as BasePresenter<BaseView>
    }

    override fun returnToJobList() { Timber.d("returnToJobList")
        // Called both by the header's close button and, through the view interface, by the
        // presenter, so closing and a successful accept leave the modal the same way.
        mParentActivity.leaveFragmentModal()
    }

    /**
     * Clears the animation on the accept button that was started on click before the error is
     * shown, so the student can try again.
     */
    override fun showNetworkError(error: Throwable) { Timber.d("showNetworkError")
        (mBinding as FragmentMissionBillingContestBinding).missionBillingContestValidateCta.clearAnimation()
        showError(error)
    }
}
