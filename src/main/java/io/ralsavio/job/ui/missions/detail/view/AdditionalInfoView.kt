/*
 * Custom layout for a mission's additional information section, made of a title, a list of info
 * items, a reporting banner and a feedback block. initAdditionalInfo must run first, because it
 * stores the job identifiers, detail and finalization status in fields that later click handlers
 * read. The item list is copied, then manageReportingItem and manageFeedbackItems each pull out
 * one special item and turn it into its own widget, and whatever remains goes to the adapter. Taps
 * on list rows, the banner and the feedback call to action all lead to
 * displayAdditionalJobInfoModal, which picks a navigation destination or a bottom sheet from the
 * item type.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.CompoundAdditionalInfoBinding
import io.ralsavio.job.domain.entity.AdditionalJobInfo
import io.ralsavio.job.domain.entity.AdditionalJobInfoItem
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.feelingToMixpanel
import io.ralsavio.job.domain.entity.isWaitingReportingFilledOrFilled
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.view.BottomSheetExpenseReportFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.RootFeedbackBottomSheetFragment
import io.ralsavio.job.ui.missions.bottomsheet.infos.view.BottomSheetInfosFragment
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view.BottomSheetReportHoursFragment
import io.ralsavio.job.ui.missions.bottomsheet.reporting.view.BottomSheetReportingFragment
import io.ralsavio.job.ui.missions.detail.adapter.AdditionalJobInfosAdapter
import io.ralsavio.job.ui.missions.modal.additionalinfo.view.ModalAdditionalInfoData
import io.ralsavio.job.ui.widget.banner.BannerSignificantView
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.navigateSafely
import timber.log.Timber

class AdditionalInfoView : ConstraintLayout {

    private val mBinding: CompoundAdditionalInfoBinding
    /**
     * Set only by initAdditionalInfo; the feedback, extra_hours and hours_adjustment branches of
     * displayAdditionalJobInfoModal read it, so they throw if reached before initialization.
     */
    private lateinit var mUserJobDetail: UserJobDetail
    private var mUserJobId = 0
    private var mUserJobChatId = 0L

    private var mNestedScrollView: NestedScrollView? = null
    /**
     * Snapshot of the job status taken at init; it decides both whether the reporting item becomes
     * a banner and which reporting branch handles a tap.
     */
    private var mIsWaitingForFinalization = false
    /**
     * Created on the first non-empty list and reused for later updates so only its list is
     * swapped; onDetachedFromWindow clears it.
     */
    private var mAdditionalJobInfosAdapter: AdditionalJobInfosAdapter? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        // Passing this as the parent inflates the layout's children directly under this
        // ConstraintLayout.
        mBinding = CompoundAdditionalInfoBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")

        super.onDetachedFromWindow()
        // After reattachment, the next update builds a new adapter and assigns it to the
        // RecyclerView again.
        mAdditionalJobInfosAdapter = null
    }

    fun initAdditionalInfo(userJobDetail: UserJobDetail, nestedScrollView: NestedScrollView, fragmentManager: FragmentManager) {
        Timber.d("initAdditionalInfo")
        mUserJobDetail = userJobDetail
        // Missing identifiers fall back to 0, which is then passed on to modals and navigation
        // arguments.
        mUserJobId = userJobDetail.userJobId ?: 0
        mUserJobChatId = userJobDetail.streamChatChannelId ?: 0
        mIsWaitingForFinalization = userJobDetail.isWaitingReportingFilledOrFilled
        mNestedScrollView = nestedScrollView

        // With no additionalJobInfo nothing is updated, so views keep whatever visibility they
        // already had.
        userJobDetail.additionalJobInfo?.let {
            updateAdditionalInfo(userJobDetail.studentFeedback, it, fragmentManager)
        }
    }

    private fun updateAdditionalInfo(studentFeedBack: StudentFeedback?, additionalJobInfo: AdditionalJobInfo, fragmentManager: FragmentManager) {
        Timber.d("updateAdditionalInfo")
        // The banner is hidden up front; manageReportingItem makes it visible again only for an
        // incomplete reporting item.
        mBinding.additionalJobInfoReporting.visibility = View.GONE

        /**
         * Update infos title and display list update to date
         */
        additionalJobInfo.additionalJobInfoItems?.toMutableList()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                mBinding.additionalJobInfoTitle.run {
                    visibility = View.VISIBLE
                    text = additionalJobInfo.title?.getLabelValue(context)
                }

                mBinding.additionalJobInfoRv.visibility = View.VISIBLE
                // Reporting is extracted before feedback and the leftovers are displayed; for
                // example, [webview, reporting, feedback] while waiting for finalization and with
                // feedback present becomes [webview].
                val listItemToDisplay = manageFeedbackItems(
                    studentFeedBack,
                    manageReportingItem(it, fragmentManager),
                    fragmentManager
                )
                // Every item may have been extracted, leaving an empty list; then the title and
                // list are hidden while the banner or feedback block can still show.
                if (listItemToDisplay.isEmpty()) {
                    hideAdditionalJobInfoList()
                } else {
                    // An existing adapter only receives the new list through its setter; a new
                    // adapter is wired with a click handler that uses the default feedback
                    // argument.
                    mAdditionalJobInfosAdapter?.let { it.additionalJobInfoItemList = listItemToDisplay }
                        ?: run {
                            mAdditionalJobInfosAdapter = AdditionalJobInfosAdapter(listItemToDisplay) { additionalJobInfoItem ->
                                displayAdditionalJobInfoModal(additionalJobInfoItem, fragmentManager = fragmentManager)
                            }
                            mBinding.additionalJobInfoRv.apply {
                                // Scrolling is left to the enclosing NestedScrollView.
                                isNestedScrollingEnabled = false
                                isFocusable = false
                                adapter = mAdditionalJobInfosAdapter
                            }
                        }
                }
            } ?: hideAdditionalJobInfoList()
    }

    private fun hideAdditionalJobInfoList() {
        Timber.d("hideAdditionalJobInfoList")
        mBinding.additionalJobInfoTitle.visibility = View.GONE
        mBinding.additionalJobInfoRv.visibility = View.GONE
    }

    private fun manageReportingItem(additionalJobInfoItems: MutableList<AdditionalJobInfoItem>, fragmentManager: FragmentManager): MutableList<AdditionalJobInfoItem> {
        Timber.d("manageReportingItem")
        // Only the first reporting item is taken, and only while waiting for finalization;
        // otherwise it stays in the list and a tap uses the non-finalization reporting branch.
        additionalJobInfoItems.firstOrNull { it.type == "reporting" && mIsWaitingForFinalization }?.let { reportingAdditionalInfoItem ->
            if (reportingAdditionalInfoItem.completed == false) {
                mBinding.additionalJobInfoReporting.visibility = View.VISIBLE
                val bannerReporting = BannerSignificantView.Builder()
                    .setTitle(R.string.job_details_featured_animation_report_title)
                    .setDescription(R.string.job_details_featured_animation_report_description)
                    .setImage(R.drawable.img_notes)
                    .setButton(R.string.job_details_featured_animation_report_button_title)
                    .setButtonListener {
                        displayAdditionalJobInfoModal(reportingAdditionalInfoItem, fragmentManager = fragmentManager)
                    }
                    .build()

                mBinding.additionalJobInfoReporting.initView(bannerReporting)
            }
            // Removed whether completed or not, so a completed reporting item shows neither a
            // banner nor a row.
            additionalJobInfoItems.remove(reportingAdditionalInfoItem)
        }

        return additionalJobInfoItems
    }


    private fun manageFeedbackItems(studentFeedBack: StudentFeedback?, additionalJobInfoItems: MutableList<AdditionalJobInfoItem>, fragmentManager: FragmentManager): List<AdditionalJobInfoItem> {
        Timber.d("manageFeedbackItems")
        // The feedback item is removed only when studentFeedBack is non-null; with null feedback
        // it stays as a list row, and tapping it opens the feedback sheet with default feedback.
        additionalJobInfoItems.firstOrNull { it.type == "feedback" }?.let { feedbackAdditionalJobInfoItem ->
            studentFeedBack?.let {
                if (isJobCanBeRatingOrUpdate(studentFeedBack, feedbackAdditionalJobInfoItem)) {
                    // When the rating check fails the block is not made visible here, yet the item
                    // is still removed from the list.
                    mBinding.additionalJobInfoBlockJobFeedback.run {
                        visibility = View.VISIBLE

                        initView(
                            score = studentFeedBack.score,
                            feeling = studentFeedBack.feeling,
                            feedback = studentFeedBack.feedback,
                            canModifyRating = feedbackAdditionalJobInfoItem.enabled ?: false,
                            listenerCtaNext = {
                                if (shouldUpdateRating(studentFeedBack.feedbackId)) {
                                    // A positive feedbackId means a rating already exists, so the
                                    // update event is sent; the comment flag reports whether the
                                    // stored text is non-empty.
                                    StudentApplication.instance.mixpanelManager?.eventJobFeedbackUpdateClicked(
                                        rating = studentFeedBack.score,
                                        feeling = feelingToMixpanel(studentFeedBack.feeling),
                                        comment = studentFeedBack.feedback!!.isNotEmpty()
                                    )
                                } else {
                                    StudentApplication.instance.mixpanelManager?.eventJobFeedbackClicked()
                                }

                                val feedback = StudentFeedback(
                                    shouldUpdateRating(studentFeedBack.feedbackId), // hasAlreadyRating
                                    studentFeedBack.feeling,
                                    studentFeedBack.feedback,
                                    it ?: 0,
                                    studentFeedBack.feedbackId,
                                    mUserJobId
                                )
                                displayAdditionalJobInfoModal(feedbackAdditionalJobInfoItem, feedback, fragmentManager)
                            },
                            nestedScrollView = mNestedScrollView
                        )
                    }
                }
                additionalJobInfoItems.remove(feedbackAdditionalJobInfoItem)
            }
        }

        return additionalJobInfoItems
    }

    /**
     * True when the item is enabled, or when it is disabled but a score already exists. For
     * example, enabled=false with score=0 gives false, and enabled=null always gives false.
     */
    private fun isJobCanBeRatingOrUpdate(studentFeedBack: StudentFeedback, feedbackAdditionalJobInfoItem: AdditionalJobInfoItem) =
        feedbackAdditionalJobInfoItem.enabled == true || (feedbackAdditionalJobInfoItem.enabled == false && studentFeedBack.score > 0)

    /**
     * Public entry point for all taps; callers other than the feedback block rely on the default
     * feedback, which marks no existing rating.
     */
    fun displayAdditionalJobInfoModal(
        additionalJobInfoItem: AdditionalJobInfoItem,
        studentFeedBack: StudentFeedback = StudentFeedback(
            shouldUpdateRating = false,
            userJobId = mUserJobId
        ),
        fragmentManager: FragmentManager
    ) {
        Timber.d("displayAdditionalJobInfoModal - type: ${additionalJobInfoItem.type}")
        // Branches are tested in order and the first match wins; branches that navigate return
        // null, so nothing is shown through the fragment manager.
        val modalFragment: BaseBottomSheetFragment<*, *>? = when {
            /**
             * Modal
             */
            additionalJobInfoItem.type == "webview" || additionalJobInfoItem.type == "video" || additionalJobInfoItem.type == "requirements" -> {
                StudentApplication.instance.mixpanelManager?.eventJobBriefingClicked(additionalJobInfoItem.type)
                findNavController().navigateSafely(
                    MissionDetailFragmentDirections.actionMissionDetailFragmentToModalAdditionalInfoFragment(
                        getModalAdditionalInfoData(additionalJobInfoItem)
                    )
                )
                null
            }
            /**
             * Feedback
             */
            additionalJobInfoItem.type == "feedback" -> {
                RootFeedbackBottomSheetFragment.newInstance(mUserJobDetail, studentFeedBack)
            }
            // While waiting for finalization a reporting item with no link does nothing at all.
            additionalJobInfoItem.type == "reporting" && mIsWaitingForFinalization -> {
                // Launch webview fragment only if link is not null
                additionalJobInfoItem.link?.let {
                    findNavController().navigateSafely(
                        MissionDetailFragmentDirections.actionMissionDetailFragmentToMissionWebviewFragment(
                            argLink = it,
                            argAdditionalJobInfoId = additionalJobInfoItem.id,
                            argUserJobId = mUserJobId
                        )
                    )
                }
                null
            }
            /**
             * Reporting
             */
            additionalJobInfoItem.type == "reporting" && !mIsWaitingForFinalization -> {
                StudentApplication.instance.mixpanelManager?.eventJobBriefingClicked(additionalJobInfoItem.type)
                openBottomSheetWebviewActivity(additionalJobInfoItem)
            }
            /**
             * Bottom sheet expense report
             */
            additionalJobInfoItem.type == "refund" -> {
                // A null or false enabled flag shows the too-late info sheet instead of the
                // expense report.
                if (additionalJobInfoItem.enabled == true) {
                    BottomSheetExpenseReportFragment.newInstance(mUserJobId)
                } else {
                    BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_TOO_LATE_EXTRA)
                }
            }
            /**
             * Report hours
             */
            additionalJobInfoItem.type == "extra_hours" || additionalJobInfoItem.type == "hours_adjustment" -> {
                if (additionalJobInfoItem.enabled == true) {
                    BottomSheetReportHoursFragment.newInstance(mUserJobDetail)
                } else {
                    BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_TOO_LATE_EXTRA)
                }
            }
            else -> {
                null
            }
        }

        // The item type doubles as the fragment tag.
        modalFragment?.show(fragmentManager, additionalJobInfoItem.type)
    }

    /**
     * Null text fields become empty strings and a missing completed flag becomes false before
     * reaching the sheet.
     */
    private fun openBottomSheetWebviewActivity(additionalJobInfoItem: AdditionalJobInfoItem): BottomSheetReportingFragment? {
        Timber.d("openBottomSheetWebviewActivity")
        return BottomSheetReportingFragment.newInstance(
            mUserJobId,
            additionalJobInfoItem.id,
            additionalJobInfoItem.name ?: "",
            additionalJobInfoItem.linkCaption ?: "",
            additionalJobInfoItem.link ?: "",
            additionalJobInfoItem.completed ?: false,
            mUserJobChatId
        )
    }

    /**
     * Ids of -1 or below, and null, mean no rating yet; for example, 3 gives true and -1 gives
     * false.
     */
    private fun shouldUpdateRating(feedbackId: Int?) =
        feedbackId != null && feedbackId > -1

    /**
     * Null item fields are replaced with empty strings, an empty list or false, so the modal
     * arguments are always non-null.
     */
    private fun getModalAdditionalInfoData(additionalJobInfoItem: AdditionalJobInfoItem) = ModalAdditionalInfoData(
        userJobId = mUserJobId,
        additionalJobInfoId = additionalJobInfoItem.id,
        type = additionalJobInfoItem.type ?: "",
        titleKey = additionalJobInfoItem.name ?: "",
        requirements = additionalJobInfoItem.requirements ?: arrayListOf(),
        link = additionalJobInfoItem.link ?: "",
        chatId = mUserJobChatId,
        isCompleted = additionalJobInfoItem.completed ?: false
    )
}
