package io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetReportHoursBillingBinding
import io.ralsavio.job.domain.entity.ReportHoursResume
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.adapter.ReportHoursBillingAdapter
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.presenter.BottomSheetReportHoursBillingPresenter
import io.ralsavio.job.ui.widget.itemdecoration.TopLineDecoration
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.extension.formatDateShortMonth
import io.ralsavio.job.utils.extension.formatDayDateMonth
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setHorizontalDivider
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.toMarkDown
import timber.log.Timber

class BottomSheetReportHoursBillingFragment: BaseBottomSheetFragment<BottomSheetReportHoursBillingView, BottomSheetReportHoursBillingPresenter<BottomSheetReportHoursBillingView>>("BottomSheetReportHoursBillingFragment"), BottomSheetReportHoursBillingView {

    // Adapter of the report hours list
    private var mAdapter: ReportHoursBillingAdapter? = null

    // User job id
    private val mUserJobId: Int by lazy {
        // Without arguments the id falls back to 0, and that is the id sendReportHourConfirm then
        // receives.
        arguments?.getInt(ARGS_USER_JOB_ID) ?: 0
    }

    // Recap hours
    private val mReportHoursBilling: ReportHoursResume? by lazy {
        // Null when no recap was passed; every init step reads it through safe calls, so the texts
        // get null arguments and the list stays empty.
        arguments?.getParcelable(ARGS_REPORT_HOURS_BILLING)
    }

    companion object {

        /*
       * Tag of fragment or argument
       * */
        private const val ARGS_USER_JOB_ID = "args_user_job_id"
        private const val ARGS_REPORT_HOURS_BILLING = "args_report_hours_billing"

        /**
         * Default percentage when you open this fragment
         */
        private const val DEFAULT_PERCENTAGE_BOTTOM_SHEET: Double = 1.0

        /**
         * Creates a new instance of this fragment
         */
        fun newInstance(userJobId: Int, reportHoursBilling: ReportHoursResume): BottomSheetReportHoursBillingFragment {
            // Values go through arguments so they are restored when the system recreates the
            // fragment.
            val fragment = BottomSheetReportHoursBillingFragment()

            val args = Bundle()
            args.putInt(ARGS_USER_JOB_ID, userJobId)
            args.putParcelable(ARGS_REPORT_HOURS_BILLING, reportHoursBilling)

            fragment.arguments = args

            return fragment
        }
    }

    /*
    * fragment lifecycle
    * */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")

        // Apply bottom sheet theme
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        super.onCreate(savedInstanceState)
    }

    /**
     * Function to inflate the view of the fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")

        // Initialize mBinding
        setBinding(FragmentBottomSheetReportHoursBillingBinding.inflate(inflater, container, false))

        // Fragment root
        val root = mBinding.root

        return root
    }

    /**
     * Function to perform any additional initialisation after the view has been created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        // Mixpanel
        StudentApplication.instance.mixpanelManager?.eventDeclarationJobHoursWeekBillingSumUpDisplayed()

        // Round corner of root
        applyRoundedCorner(mBinding.root)

        // Initialize header
        initHeader()

        // Initialize texts
        initText()

        // Initialize amount
        initAmount()

        // Initialize date
        initDate()

        // Initialize mAdapter
        initAdapter()

        // Initialize send button & link
        initButtons()
    }

    /**
     * Function to init header of bottom sheet, which is the close button
     */
    private fun initHeader() {
        Timber.d("initHeader")

        (mBinding as FragmentBottomSheetReportHoursBillingBinding).bottomSheetReportHourBillingClose.setOnClickListener {
            closeBottomSheet(false)
        }
    }

    /**
     * Function to init texts of bottom sheet
     */
    private fun initText() {
        Timber.d("initText")

        // mBinding is declared with a base type, so each use casts it to this screen's binding.
        val binding = mBinding as FragmentBottomSheetReportHoursBillingBinding

        binding.bottomSheetReportHourBillingLastDateDescription.text =
            R.string.hours_declaration_billing_week_title.getResourceWithGender(
            mParentActivity,
            mReportHoursBilling?.lastDay?.formatDayDateMonth())

        binding.bottomSheetReportHourBillingAdvertisement.toMarkDown(
            R.string.hours_declaration_billing_week_explanation.getResourceWithGender(mParentActivity))
    }

    /**
     * Function to init amount of bottom sheet
     */
    private fun initAmount() {
        Timber.d("initAmount")

        (mBinding as FragmentBottomSheetReportHoursBillingBinding).bottomSheetReportHourBillingAmount.text =
            with(CurrencyUtils) { mReportHoursBilling?.finalAmount.toString().addCurrencySymbol() }
    }

    /**
     * Function to init date of bottom sheet
     */
    private fun initDate() {
        Timber.d("initAmount")

        (mBinding as FragmentBottomSheetReportHoursBillingBinding).bottomSheetReportHourBillingDate.text =
            R.string.hours_declaration_billing_week_date.getResourceWithGender(
                mParentActivity,
                mReportHoursBilling?.firstDay?.formatDateShortMonth(),
                mReportHoursBilling?.lastDay?.formatDateShortMonth())
    }

    /**
     * Function to init mAdapter of recyclerView of report hours
     */
    private fun initAdapter(){
        Timber.d("initAdapter")

        // RecyclerView setup runs only while mAdapter is null; the declarations below are pushed
        // on every call.
        if (null == mAdapter) {
            mAdapter = ReportHoursBillingAdapter()

            val binding = mBinding as FragmentBottomSheetReportHoursBillingBinding

            // Stops the list from dispatching nested scroll events to its parent.
            binding.bottomSheetReportHourBillingRv.isNestedScrollingEnabled = false

            // hack: disable recyclerView to ask itself the focus
            binding.bottomSheetReportHourBillingRv.isFocusable = false

            // Apply mAdapter
            binding.bottomSheetReportHourBillingRv.adapter = mAdapter

            //  rv line
            binding.bottomSheetReportHourBillingRv.addItemDecoration(TopLineDecoration(binding.bottomSheetReportHourBillingRv.context))
            // A top line decoration and a horizontal divider are both added, once, since this
            // block does not repeat.
            binding.bottomSheetReportHourBillingRv.setHorizontalDivider(R.drawable.divider_gray_05)
        }

        mReportHoursBilling?.let {
            mAdapter?.declarationItemList = it.declarations
        }
    }

    /**
     * Function to init SEND button and edit link
     */
    private fun initButtons() {
        Timber.d("initButtons")

        val binding = mBinding as FragmentBottomSheetReportHoursBillingBinding

        // Set progress button
        binding.bottomSheetReportHourBillingCta.initProgressButtonView(
            text = R.string.hours_declaration_billing_week_send_button.getResourceWithGender(binding.root.context),
            backgroundColor = ContextCompat.getColor(binding.root.context, R.color.tealish))

        //  Confirm send report hours
        binding.bottomSheetReportHourBillingCta.setOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventDeclarationSendMyWeeklyBillButtonClicked()

            // The progress animation runs until either the success path or the error path clears
            // it.
            binding.bottomSheetReportHourBillingCta.animateProgress()

            (mPresenter as BottomSheetReportHoursBillingPresenter<*>).sendReportHourConfirm(mUserJobId)
        }

        // Set widget for link edit hours
        binding.bottomSheetReportHourBillingLink.setSafeOnClickListener {

            StudentApplication.instance.mixpanelManager?.eventDeclarationEditMyWeeklyBillButtonClicked()

            closeBottomSheet(false)
        }
    }

    /**
     * Function to init presenter
     */
    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> =
        BottomSheetReportHoursBillingPresenter<BottomSheetReportHoursBillingView>() as BaseBottomSheetPresenter<BaseBottomSheetView>

    /**
     * Function to define percentage of window used to full fill screen height
     */
    override fun initOffset(fragmentName: String): Double = DEFAULT_PERCENTAGE_BOTTOM_SHEET

    /**
     * Function to close bottom sheet
     * @param shouldCloseActivity tell if the activity that opened it should be finished too
     */
    override fun closeBottomSheet(shouldCloseActivity: Boolean) {
        Timber.d("closeBottomSheet")

        (mBinding as FragmentBottomSheetReportHoursBillingBinding).bottomSheetReportHourBillingCta.clearAnimation()

        // Close bottom sheet
        dismissAllowingStateLoss()

        // True only when the presenter reports the last bill; the close button and edit link
        // always pass false.
        if (shouldCloseActivity) {
            mParentActivity.finish()
        }
    }

    /**
     * Function to bind error message on view
     */
    override fun showErrorMessage(error: Throwable) {
        // Only the button animation is reset; the sheet stays open and the button can be tapped
        // again.
        Timber.d("showErrorMessage")

        (mBinding as FragmentBottomSheetReportHoursBillingBinding).bottomSheetReportHourBillingCta.clearAnimation()

        // Use showError() to have Api error message binder
        showError(error)
    }
}
