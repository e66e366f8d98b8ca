/*
 * Shows a bottom sheet where the user either pauses for a fixed period or unsubscribes with a
 * reason, using one layout and one single-choice list for both. It opens in pause mode with four
 * fixed duration items. The secondary button switches it to quit mode, which reuses the same
 * recycler and selection tracker but swaps in the current user's quit reasons. The primary button
 * starts disabled and is rebuilt when an item is picked; clicking it animates, blocks clicks and
 * hands the selected reason to the presenter. The presenter's success and error callbacks log
 * analytics, then either navigate and dismiss or restore the button.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.pause.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentBottomSheetPauseQuitBinding
import io.ralsavio.job.domain.entity.QuitReasonItem
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.inactivity.bottomsheet.pause.adapter.QuitReasonItemAdapter
import io.ralsavio.job.ui.inactivity.bottomsheet.pause.adapter.QuitReasonItemDetailsKeyProvider
import io.ralsavio.job.ui.inactivity.bottomsheet.pause.adapter.QuitReasonItemDetailsLookup
import io.ralsavio.job.ui.inactivity.bottomsheet.pause.presenter.BottomSheetPausePresenter
import io.ralsavio.job.ui.inactivity.modal.endoflife.view.EndOfLifeActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

/**
 * The presenter reports results back through the BottomSheetPauseView callbacks at the end of this
 * class.
 */
class BottomSheetPauseFragment : BaseBottomSheetFragment<BottomSheetPauseView, BottomSheetPausePresenter<BottomSheetPauseView>>(TAG), BottomSheetPauseView {

    companion object {
        /**
         * Passed to the base class constructor.
         */
        private const val TAG = "BottomSheetPauseFragment"
        const val PAUSE_SHOW_BOTTOM_SHEET_PAUSE_REQUEST_KEY = "pause_show_bottom_sheet_pause_request_key"

        /**
         * Selection library id for this tracker's saved state; it must stay unique among trackers
         * on the same screen.
         */
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"

        /**
         * Reason keys of the pause items; the selected one is sent to presenter.pause and to the
         * pause analytics event.
         */
        const val PAUSE_ONE_WEEK = "pause_one_week"
        const val PAUSE_TWO_WEEKS = "pause_two_weeks"
        const val PAUSE_ONE_MONTH = "pause_one_month"
        const val PAUSE_TWO_MONTHS = "pause_two_months"
        /**
         * Values of mType, which picks the variant that initView builds and the label that
         * clickOnItem restores.
         */
        private const val TYPE_PAUSE = 1
        private const val TYPE_QUIT = 2

        fun newInstance(): BottomSheetPauseFragment {
            return BottomSheetPauseFragment()
        }
    }

    /**
     * Nulled in onDestroyView; initRecycler builds a fresh adapter for each new view.
     */
    private var mQuitReasonItemAdapter: QuitReasonItemAdapter? = null
    private var mTracker: SelectionTracker<QuitReasonItem>? = null
    /**
     * Starts in pause mode and changes only through the secondary button; it is not written to
     * savedInstanceState here.
     */
    private var mType: Int = TYPE_PAUSE

    // <editor-fold desc="Override Fragment">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // Fires on each view creation, even when quit mode is shown afterwards.
        StudentApplication.instance.mixpanelManager?.eventPauseFormDisplayed()
        // Stored by the base class; the rest of this class casts mBinding back to
        // FragmentBottomSheetPauseQuitBinding.
        setBinding(FragmentBottomSheetPauseQuitBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        mQuitReasonItemAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, because every init method reads mBinding.
        initView()
    }
    // </editor-fold>

    // <editor-fold desc="Custom">
    private fun initView() {
        Timber.d("initView")
        when (mType) {
            TYPE_PAUSE -> initPauseView()
            TYPE_QUIT -> initQuitView()
        }
        
    }

    /**
     * Builds the recycler, so it must run before initQuitView, which only swaps the adapter's list
     * and clears the existing tracker.
     */
    private fun initPauseView() {
        Timber.d("initPauseView")
        (mBinding as FragmentBottomSheetPauseQuitBinding).run {
            // Visible only in pause mode, where it leads to the quit form.
            bottomSheetPauseQuitSecondaryButton.visibility = View.VISIBLE

            bottomSheetPauseQuitPrimaryButton.run {
                // Disabled until a selection makes clickOnItem rebuild the button.
                initProgressButtonView(
                    ProgressButtonView.STATE_DISABLED,
                    text = R.string.profile_pause_confirm_button_title.getResourceWithGender(mParentActivity)
                )

                setOnClickListener {
                    // Without a selected item the button neither animates nor blocks clicks, and
                    // nothing is sent. The selected key is one of the PAUSE_* constants.
                    mTracker?.selection?.firstOrNull()?.reason?.let {
                        bottomSheetPauseQuitPrimaryButton.animateProgress()
                        // Clicks stay blocked until onPauseError or one of the success callbacks
                        // runs.
                        blockClickOnView(false)
                        (mPresenter as BottomSheetPausePresenter<*>).pause(it, R.string.time_format_date.getResourceWithGender(mParentActivity))
                    }
                }
            }

            // The recycler, adapter and tracker created here are reused by quit mode.
            initRecycler(arrayListOf(
                QuitReasonItem(PAUSE_ONE_WEEK),
                QuitReasonItem(PAUSE_TWO_WEEKS),
                QuitReasonItem(PAUSE_ONE_MONTH),
                QuitReasonItem(PAUSE_TWO_MONTHS)
            ))

            bottomSheetPauseQuitTitle.text = R.string.profile_pause_title.getResourceWithGender(mParentActivity)
            bottomSheetPauseQuitSubtitle.text = R.string.profile_pause_subtitle.getResourceWithGender(mParentActivity)

            bottomSheetPauseQuitSecondaryButton.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventUnsubscribeClicked()
                // Set before initQuitView so that clickOnItem picks the unsubscribe label for
                // later selections.
                mType = TYPE_QUIT
                initQuitView()
            }
        }


    }

    private fun initQuitView() {
        Timber.d("initQuitView")
        StudentApplication.instance.mixpanelManager?.eventUnsubscribeFormDisplayed()
        (mBinding as FragmentBottomSheetPauseQuitBinding).run {
            // Hiding it leaves no way back to pause mode in this sheet.
            bottomSheetPauseQuitSecondaryButton.visibility = View.GONE

            bottomSheetPauseQuitPrimaryButton.run {
                // Resetting to disabled forces a new pick, because the previous selection was a
                // pause duration.
                initProgressButtonView(
                    ProgressButtonView.STATE_DISABLED,
                    text = R.string.profile_unsubscribe_goodbye.getResourceWithGender(mParentActivity)
                )
                // Replaces the pause listener, since a view holds only one click listener.
                setOnClickListener {

                    val itemSelected = mTracker?.selection?.firstOrNull()
                    val reason = itemSelected?.reason

                    if (reason != null) {
                        bottomSheetPauseQuitPrimaryButton.animateProgress()
                        blockClickOnView(false)
                        (mPresenter as BottomSheetPausePresenter<*>).unsubscribe(reason)
                    }

                }
            }

            // If there is no current user or no reason list, this step is skipped and the adapter
            // keeps its current items.
            StudentSession.currentUser?.quitReasonItems?.let { items ->
                mTracker?.clearSelection()
                mQuitReasonItemAdapter?.quitReasonItemList = items
            }

            bottomSheetPauseQuitTitle.text = R.string.profile_unsubscribe_title.getResourceWithGender(mParentActivity)
            bottomSheetPauseQuitSubtitle.text = R.string.profile_unsubscribe_subtitle.getResourceWithGender(mParentActivity)
        }

    }

    private fun initRecycler(items: List<QuitReasonItem>) {
        Timber.d("initRecycler")
        (mBinding as FragmentBottomSheetPauseQuitBinding).bottomSheetPauseQuitItems.run {
            // Turns off nested scrolling for the list so scrolling is not dispatched to the bottom
            // sheet as nested scrolling.
            isNestedScrollingEnabled = false

            // The dimension is in pixels as a Float; toInt truncates, for example 12.75 becomes
            // 12.
            val marginTopBottomItemDecoration = MarginTopBottomItemDecoration(resources.getDimension(R.dimen.check_box_image_recycler_margin).toInt())
            addItemDecoration(marginTopBottomItemDecoration)

            mQuitReasonItemAdapter = QuitReasonItemAdapter(items)
            adapter = mQuitReasonItemAdapter

            mQuitReasonItemAdapter?.let {
                val itemKeyProvider = QuitReasonItemDetailsKeyProvider(it)
                val itemDetailsLookup = QuitReasonItemDetailsLookup(this)
                // Parcelable storage lets the tracker save selected QuitReasonItem keys across
                // configuration changes.
                val storageStrategy = StorageStrategy.createParcelableStorage(QuitReasonItem::class.java)

                // Single-select predicate: picking an item replaces the previous one, so
                // firstOrNull in the click handlers is the only choice.
                mTracker = SelectionTracker.Builder(
                    TRACKER_SELECTION_ID,
                    this,
                    itemKeyProvider,
                    itemDetailsLookup,
                    storageStrategy
                ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
                    .build()

                mTracker?.addObserver(selectObserver)
            }

            // Set after build so the adapter holds the same tracker that the click handlers read.
            mQuitReasonItemAdapter?.mSelectionTracker = mTracker
        }
    }

    /**
     * Ignores empty selections, such as the one left by clearSelection in initQuitView, so only an
     * actual pick touches the button.
     */
    private val selectObserver: SelectionTracker.SelectionObserver<QuitReasonItem> = object : SelectionTracker.SelectionObserver<QuitReasonItem>() {
        override fun onSelectionChanged() {
            mTracker?.selection?.let { selection ->
                if (!selection.isEmpty) {
                    clickOnItem()
                }
            }
        }
    }

    private fun clickOnItem() {
        Timber.d("clickOnItem")
        (mBinding as FragmentBottomSheetPauseQuitBinding).bottomSheetPauseQuitPrimaryButton.run {

            // Rebuilds only a non-enabled button, so later picks keep the current state and label.
            if (!isStateEnabled) {

                initProgressButtonView(
                    text = if (mType == TYPE_PAUSE) R.string.profile_pause_confirm_button_title.getResourceWithGender(mParentActivity)
                    else  R.string.profile_unsubscribe_goodbye.getResourceWithGender(mParentActivity)
                )

            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Override BaseBottomSheetFragment">
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // Unchecked cast to the presenter type that the base class expects.
        return BottomSheetPausePresenter<BottomSheetPauseView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }
    // </editor-fold>

    // <editor-fold desc="Override inherited">
    override fun onPauseSuccess() {
        Timber.d("onPauseSuccess")
        // The tracker still holds the submitted duration here, so it becomes the analytics
        // property.
        mTracker?.selection?.first()?.reason?.let {
            StudentApplication.instance.mixpanelManager?.eventPauseSubmitted(it)
        }
        (mParentActivity as NavigationActivity).navigateToMenu(0)
        // The result may arrive after state was saved, and a plain dismiss would then throw.
        dismissAllowingStateLoss()
    }

    override fun onPauseError(error: Throwable) {
        Timber.e("onPauseError")
        StudentApplication.instance.mixpanelManager?.eventPauseSubmitFailed()
        (mBinding as FragmentBottomSheetPauseQuitBinding).bottomSheetPauseQuitPrimaryButton.clearAnimation()
        unblockClickOnView()
        showError(error)
    }

    override fun onUnsubscribeSuccess() {
        Timber.d("onUnsubscribeSuccess")
        (mBinding as FragmentBottomSheetPauseQuitBinding).bottomSheetPauseQuitPrimaryButton.clearAnimation()
        unblockClickOnView()
        mTracker?.selection?.first()?.reason?.let {
            StudentApplication.instance.mixpanelManager?.eventUnsubscribeSubmitted(it)
        }
        // Opens the end-of-life screen as a modal over the host, then closes the sheet.
        mParentActivity.startActivityAsModal(EndOfLifeActivity.newIntent(mParentActivity))
        dismissAllowingStateLoss()
    }

    override fun onUnsubscribeError(error: Throwable) {
        Timber.e("onUnsubscribeError")
        // Same recovery as onPauseError, with the unsubscribe failure event.
        StudentApplication.instance.mixpanelManager?.eventUnsubscribeFailed()
        (mBinding as FragmentBottomSheetPauseQuitBinding).bottomSheetPauseQuitPrimaryButton.clearAnimation()
        unblockClickOnView()
        showError(error)
    }
    // </editor-fold>
}
