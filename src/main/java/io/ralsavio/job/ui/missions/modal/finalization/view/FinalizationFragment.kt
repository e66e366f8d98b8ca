/*
 * Shows the end-of-job modal, whose image, texts and button depend on which follow-up items the
 * job still has. The presenter sums one decimal weight per item type, and the fragment matches
 * that sum against the companion codes in initText and again in the button handler. The navigation
 * argument is read lazily, and the sum is computed once on first use, after onCreateView has set
 * the binding. The button then opens either a web view for the reporting item or the mission
 * detail screen with a feedback action.
 */
package io.ralsavio.job.ui.missions.modal.finalization.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentFinalizationBinding
import io.ralsavio.job.domain.entity.AdditionalJobInfoItem
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.modal.finalization.presenter.FinalizationPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class FinalizationFragment :
    BaseFragment<FinalizationView, FinalizationPresenter<FinalizationView>>("FinalizationFragment"),
    FinalizationView {

    private val args by navArgs<FinalizationFragmentArgs>()

    private val mArgUserJobDetail by lazy {
        return@lazy args.argUserJobDetail
    }

    /**
     * This is computed once, on first access in initText, and reused by the button click. The cast
     * assumes mPresenter holds the FinalizationPresenter that initPresenter builds.
     */
    private val endingToFill by lazy {
        return@lazy (mPresenter as FinalizationPresenter<*>).getEndingToFill(mArgUserJobDetail)
    }

    // ------------------------------------
    // Init
    // ------------------------------------

    override fun init(state: Bundle?) {
        Timber.d("init")
        // The display event goes through the optional mixpanel manager, so nothing is sent when it
        // is null.
        StudentApplication.instance.mixpanelManager?.eventJobEndCongratsDisplayed()
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast is unchecked because of type erasure, so it passes at runtime and lets the
        // typed presenter fill the base class's BasePresenter<BaseView> slot.
        @Suppress("UNCHECKED_CAST")
        return FinalizationPresenter<FinalizationView>() as BasePresenter<BaseView>
    }

    // ------------------------------------
    // Lifecycle
    // ------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // mBinding must be set here, before onViewCreated, because every init method below casts
        // it to FragmentFinalizationBinding.
        setBinding(FragmentFinalizationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        // Text setup triggers the first evaluation of endingToFill, which reads the navigation
        // args.
        initText()
        initButton()
    }

    // ------------------------------------
    // UI
    // ------------------------------------

    private fun initHeader() {
        Timber.d("initHeader")
        val binding = mBinding as FragmentFinalizationBinding

        binding.finalizationHeader.apply {
            // Title
            modalHeaderTitle.text = R.string.job_ending_finalization_uptitle.getResourceWithGender(mParentActivity)

            // Close
            modalHeaderClose.setSafeOnClickListener {
                // The leave event is sent before the parent activity closes the modal.
                StudentApplication.instance.mixpanelManager?.eventJobEndCongratsLeft()
                mParentActivity.leaveFragmentModal()
            }
        }
    }

    /**
     * Fills the image, second part, work message and call-to-action text from endingToFill. All
     * texts are resolved through getResourceWithGender with the parent activity.
     */
    private fun initText() {
        Timber.d("initText")
        val binding = mBinding as FragmentFinalizationBinding

        // Each code is a sum of presenter weights. For example, one reporting, one extra_hours and
        // one feedback item give 1000 + 100 + 1 = 1101, which is RP_EXTH_FEED. A sum that matches
        // no code falls to else and keeps the layout's default content; examples are 0 when the
        // list is null, or 1000 for a reporting item alone.
        when (endingToFill) {
            // Only feedback remains, so the screen shows pay-soon text and a rating button.
            NOTHING -> {
                binding.finalizationWorkImage.setImageResource(R.drawable.img_superstar)
                binding.finalizationSecondPart.text = R.string.job_ending_finalization_pay_soon.getResourceWithGender(mParentActivity)
                binding.finalizationWorkMessage.text =
                    R.string.job_ending_finalization_none.getResourceWithGender(mParentActivity)
                binding.finalizationCta.text = R.string.job_ending_finalization_rating.getResourceWithGender(mParentActivity)

            }
            EXT_FEED -> {
                binding.finalizationWorkImage.setImageResource(R.drawable.img_hurry)
                binding.finalizationSecondPart.text =
                    R.string.job_ending_finalization_pay_soon.getResourceWithGender(mParentActivity)
                binding.finalizationWorkMessage.text =
                    R.string.job_ending_finalization_ndf_extra.getResourceWithGender(mParentActivity)
                binding.finalizationCta.text = R.string.job_ending_finalization_rating.getResourceWithGender(mParentActivity)


            }
            EXTH_FEED -> {
                binding.finalizationWorkImage.setImageResource(R.drawable.img_hurry)
                binding.finalizationSecondPart.text =
                    R.string.job_ending_finalization_pay_soon.getResourceWithGender(mParentActivity)
                binding.finalizationWorkMessage.text =
                    R.string.job_ending_finalization_hour_extra.getResourceWithGender(mParentActivity)
                binding.finalizationCta.text = R.string.job_ending_finalization_rating.getResourceWithGender(mParentActivity)

            }
            EXTH_EXT_FEED -> {
                binding.finalizationWorkImage.setImageResource(R.drawable.img_hurry)
                binding.finalizationSecondPart.text =
                    R.string.job_ending_finalization_pay_soon.getResourceWithGender(mParentActivity)
                binding.finalizationWorkMessage.text =
                    R.string.job_ending_finalization_hour_ndf_extra.getResourceWithGender(mParentActivity)
                binding.finalizationCta.text = R.string.job_ending_finalization_rating.getResourceWithGender(mParentActivity)

            }
            RP_FEED -> {
                binding.finalizationWorkImage.setImageResource(R.drawable.img_hurry)
                binding.finalizationSecondPart.text =
                    R.string.job_ending_finalization_fill_report.getResourceWithGender(mParentActivity)
                // With no refund or extra hours there is no work message, so the whole group is
                // hidden instead of filled.
                binding.finalizationWorkGroup.isVisible = false
                binding.finalizationCta.text = R.string.job_ending_finalization_report.getResourceWithGender(mParentActivity)


            }
            RP_EXT_FEED -> {
                binding.finalizationWorkImage.setImageResource(R.drawable.img_hurry)
                binding.finalizationSecondPart.text =
                    R.string.job_ending_finalization_fill_report.getResourceWithGender(mParentActivity)
                binding.finalizationWorkMessage.text =
                    R.string.job_ending_finalization_ndf_extra.getResourceWithGender(mParentActivity)
                binding.finalizationCta.text = R.string.job_ending_finalization_report.getResourceWithGender(mParentActivity)


            }
            RP_EXTH_FEED -> {
                binding.finalizationWorkImage.setImageResource(R.drawable.img_hurry)
                binding.finalizationSecondPart.text =
                    R.string.job_ending_finalization_fill_report.getResourceWithGender(mParentActivity)
                binding.finalizationWorkMessage.text =
                    R.string.job_ending_finalization_hour_extra.getResourceWithGender(mParentActivity)
                binding.finalizationCta.text = R.string.job_ending_finalization_report.getResourceWithGender(mParentActivity)
            }
            // Every weight appears once: 1000 + 100 + 10 + 1 = 1111.
            ALL -> {
                binding.finalizationWorkImage.setImageResource(R.drawable.img_hurry)
                binding.finalizationSecondPart.text =
                    R.string.job_ending_finalization_fill_report.getResourceWithGender(mParentActivity)
                binding.finalizationWorkMessage.text =
                    R.string.job_ending_finalization_hour_ndf_extra.getResourceWithGender(mParentActivity)
                binding.finalizationCta.text = R.string.job_ending_finalization_report.getResourceWithGender(mParentActivity)
            }

            else -> {}
        }
    }

    /**
     * The click handler reuses the cached endingToFill instead of recomputing it to choose between
     * reporting and feedback.
     */
    private fun initButton() {
        Timber.d("initButton")
        val binding = mBinding as FragmentFinalizationBinding

        binding.finalizationCta.setSafeOnClickListener {
            // Codes that include the 1000 reporting weight lead to the reporting item. Every other
            // code, including unmatched sums, looks for a feedback item.
            val homework = when (endingToFill) {
                RP_FEED, RP_EXT_FEED, RP_EXTH_FEED, ALL -> "reporting"
                else -> "feedback"
            }

            // Only the reporting path sends this click event, and it is sent before checking that
            // a reporting item exists.
            if (homework == "reporting")
                StudentApplication.instance.mixpanelManager?.eventJobReportingClicked()

            mArgUserJobDetail.additionalJobInfo?.additionalJobInfoItems?.let {
                // If no item of the chosen type exists, or the list is null, the click does
                // nothing. For feedback the item only has to exist, because it is not passed on.
                val item =
                    it.find { info -> info.type == homework } ?: return@setSafeOnClickListener

                // Feedback goes to the mission detail screen. Reporting goes to the web view with
                // the found item.
                if (homework == "feedback")
                    navigateToMissionDetailFragment()
                else
                    navigateToMissionWebviewFragment(item)
            }
        }
    }

    private fun navigateToMissionWebviewFragment(reportingOrFeedbackItem: AdditionalJobInfoItem) {
        Timber.d("navigateToMissionWebviewFragment")


        // Navigation happens only when both the item's link and the job's userJobId are non-null.
        // Otherwise the click ends without any visible effect.
        reportingOrFeedbackItem.link?.let { link ->
            mArgUserJobDetail.userJobId?.let { id ->
                findNavController().navigateSafely(
                    FinalizationFragmentDirections.actionFinalizationFragmentToMissionWebviewFragment(
                        argLink = link,
                        argAdditionalJobInfoId = reportingOrFeedbackItem.id,
                        argUserJobId = id,
                    )
                )
            }
        }
    }

    private fun navigateToMissionDetailFragment() {
        Timber.d("navigateToMissionDetailFragment")

        // Without a userJobId nothing happens. Otherwise the detail screen receives this fixed
        // action string with the job id.
        mArgUserJobDetail.userJobId?.let { id ->

            findNavController().navigateSafely(
                FinalizationFragmentDirections.actionFinalizationFragmentToMissionDetailFragment(
                    argUserJobId = id,
                    argAction = "action_open_feedback_bottom"
                )
            )
        }
    }

    // ------------------------------------
    // Companion
    // ------------------------------------

    companion object {
        /**
         * Each display code is the sum of the VALUE_TYPE weights below for one item per type; for
         * example, RP_EXT_FEED = 1000 + 10 + 1 = 1011. Every code includes the feedback weight of
         * 1.
         */
        const val NOTHING = 1
        const val EXT_FEED = 11
        const val EXTH_FEED = 101
        const val EXTH_EXT_FEED = 111
        const val RP_FEED = 1001
        const val RP_EXT_FEED = 1011
        const val RP_EXTH_FEED = 1101
        const val ALL = 1111

        /**
         * The presenter adds these weights per item type, each in its own decimal digit, so
         * combinations of single items stay distinct. hours_adjustment and extra_hours share the
         * weight 100.
         */
        const val VALUE_TYPE_FEEDBACK = 1
        const val VALUE_TYPE_EXTRA_HOURS = 100
        const val VALUE_TYPE_REFUND = 10
        const val VALUE_TYPE_REPORTING = 1000
    }
}
