/*
 * Shows one missions tab, either in progress or finalized according to a creation argument, as a
 * paged list with sticky section headers, a shimmer placeholder and an empty state. When the view
 * is created, the fragment subscribes to scroll-to-top events on RxBus, builds the adapter and
 * asks the presenter to set up its data source, and then requests a refresh. It refreshes again on
 * every resume. The presenter reports back through the MissionsTabView callbacks, and most of them
 * do nothing unless the presenter still has a view attached. A user job id given at creation opens
 * the detail screen once, when the first list arrives, and job counts are turned into a tab title
 * that is published on RxBus.
 */
package io.ralsavio.job.ui.missions.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.paging.PagedList
import com.shuhart.stickyheader.StickyHeaderItemDecorator
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentMissionsTabBinding
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.entity.UserJobCountTitle
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.detail.view.MissionDetailNavActivity
import io.ralsavio.job.ui.missions.list.adapter.MissionsTabPagerAdapter
import io.ralsavio.job.ui.missions.list.presenter.MissionsTabPresenter
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.widget.stickyheader.section.Section
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.startActivityAsPush
import io.ralsavio.job.utils.extension.stopShimmer
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber
import java.util.Calendar

class MissionsTabFragment : BaseFragment<MissionsTabView, MissionsTabPresenter<MissionsTabView>>("MissionsTabFragment"), MissionsTabView {

    private val tabBinding get() = mBinding as FragmentMissionsTabBinding

    /**
     * Read once on first access; it is false when the fragment has no arguments, so the tab then
     * behaves as the finalized tab.
     */
    private val mArgInProgressTab: Boolean by lazy { arguments?.getBoolean(ARG_IN_PROGRESS_TAB) ?: false }
    private var mMissionsTabPagerAdapter: MissionsTabPagerAdapter? = null
    /**
     * Holds the push target until showUserJobList consumes it; NO_USER_JOB_ID means there is
     * nothing to open.
     */
    private var mArgUserJobIdFromPushNotification: Int = NO_USER_JOB_ID
    /**
     * Passed to the detail screen both for the push target and for taps on list items, and cleared
     * together with the push id.
     */
    private var mArgAction: String = ""
    /**
     * Set just before the detail screen opens so that the following onPause keeps the list
     * position instead of scrolling to the top.
     */
    private var mFromDetail: Boolean = false
    /**
     * Only one bus subscription is kept; it is set to null again in onDestroyView so a recreated
     * view subscribes afresh.
     */
    private var mScrollToTopDisposable: Disposable? = null
    /**
     * Kept so onDestroyView can remove the same decorator from the RecyclerView.
     */
    private var mStickyHeaderItemDecorator: StickyHeaderItemDecorator? = null

    companion object {
        private const val ARG_IN_PROGRESS_TAB = "arg_in_progress_tab"
        private const val ARG_USER_JOB_ID = "arg_user_job_id"
        private const val ARG_ACTION = "arg_action"

        private const val NO_USER_JOB_ID = 0

        /**
         * With the default arguments no detail screen is opened automatically and the action is
         * empty.
         */
        fun newInstance(inProgressTab: Boolean, userJobId: Int = NO_USER_JOB_ID, action: String = "") = MissionsTabFragment().apply {
            arguments = bundleOf(
                ARG_IN_PROGRESS_TAB to inProgressTab,
                ARG_USER_JOB_ID to userJobId,
                ARG_ACTION to action
            )
        }
    }
    
    /**
     * Arguments are parsed here, before any view exists, so the push id is ready before the first
     * list can be delivered.
     */
    override fun init(state: Bundle?) {
        Timber.d("init - mInProgressTab : $mArgInProgressTab")
        parseArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView - mInProgressTab : $mArgInProgressTab ")
        setBinding(FragmentMissionsTabBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated - mInProgressTab : $mArgInProgressTab")
        super.onViewCreated(view, savedInstanceState)

        // The subscription is made before the adapter and refresh, so a scroll-to-top event that
        // arrives during loading still reaches this view.
        initScrollToTopDisposable()
        initAdapter()

        refreshOrRetryCallUserJobs()
    }

    override fun onResume() {
        Timber.d("onResume - mInProgressTab : $mArgInProgressTab")
        super.onResume()
        // The refresh in onViewCreated is followed by this one, so opening the fragment asks the
        // presenter twice; startShimmer does not restart an effect that is already running.
        refreshOrRetryCallUserJobs()
    }

    override fun onPause() {
        Timber.d("onPause - mInProgressTab : $mArgInProgressTab")
        // The shimmer is stopped only if the snack message view exists and is hidden; while an
        // error snack is visible the shimmer is left as it is.
        getSnackMessageView()?.let {
            if (it.visibility != View.VISIBLE) {
                stopShimmer()
            }
        }

        // Only the in-progress tab resets to the top when the fragment is left, unless it is being
        // left to open a mission detail.
        if (mArgInProgressTab && !mFromDetail) {
            scrollToTop()
        }
        // Reset on every pause so that only the pause caused by opening the detail screen skips
        // the scroll.
        mFromDetail = false
        super.onPause()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView - mInProgressTab : $mArgInProgressTab")
        // Removing the decorator, adapter and layout manager stops the RecyclerView, which belongs
        // to the destroyed view, from holding on to this fragment's adapter.
        with (tabBinding.missionsList) {
            mStickyHeaderItemDecorator?.let { removeItemDecoration(it) }
            adapter = null
            layoutManager = null
        }
        mMissionsTabPagerAdapter = null
        disposeScrollToTopDisposable()
        super.onDestroyView()
    }

    // region [Init]
    private fun parseArgs() {
        Timber.d("parseArgs - mInProgressTab : $mArgInProgressTab")
        arguments?.let {
            mArgUserJobIdFromPushNotification = it.getInt(ARG_USER_JOB_ID, NO_USER_JOB_ID)
            mArgAction = arguments?.getString(ARG_ACTION) ?: ""
        }
    }

    private fun initScrollToTopDisposable() {
        Timber.d("initScrollToTopDisposable - mInProgressTab : $mArgInProgressTab")
        // The null check stops a second subscription from being added while the first one is still
        // held.
        if (mScrollToTopDisposable == null) {
            mScrollToTopDisposable = RxBus.listen(RxEvent.EventScrollToTop::class.java).subscribe {
                scrollToTop()
            }
        }
    }

    private fun disposeScrollToTopDisposable() {
        Timber.d("disposeScrollToTopDisposable - mInProgressTab : $mArgInProgressTab")
        mScrollToTopDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mScrollToTopDisposable = null
    }

    private fun scrollToTop() {
        Timber.d("scrollToTop - mInProgressTab : $mArgInProgressTab")
        // Does nothing if the list has no layout manager, for example after onDestroyView has
        // cleared it.
        tabBinding.missionsList.layoutManager?.scrollToPosition(0)
    }

    private fun initAdapter() {
        Timber.d("initAdapter - mInProgressTab : $mArgInProgressTab")
        // The first callback switches the NavigationActivity to menu index 0. The second opens the
        // detail screen for the tapped job with the current action, which is empty once a push
        // target has been consumed.
        mMissionsTabPagerAdapter = MissionsTabPagerAdapter(
            mArgInProgressTab,
            { (mParentActivity as NavigationActivity).navigateToMenu(0) },
            { userJob -> openScreenMissionDetail(userJob.id, userJob, mArgAction) })
        with (tabBinding.missionsList) {
            adapter = mMissionsTabPagerAdapter

            // The non-null assertion holds because the adapter was assigned just above.
            mStickyHeaderItemDecorator = StickyHeaderItemDecorator(mMissionsTabPagerAdapter!!).apply {
                attachToRecyclerView(this@with)
            }
            // With no item animator, changes to the list are shown without item animations.
            itemAnimator = null
        }
        (mPresenter as MissionsTabPresenter<BaseView>).initDataSource(mParentActivity, mArgInProgressTab)
    }
    // endregion

    // region [Show/Hide view]

    private fun showEmptyView() {
        Timber.d("showEmptyView - mInProgressTab : $mArgInProgressTab")
        with (tabBinding) {
            missionsList.visibility = View.GONE
            missionsEmpty.visibility = View.VISIBLE
            missionsEmptyRedirection.setOnClickListener {
                (mParentActivity as NavigationActivity).navigateToMenu(0)
            }
        }
    }

    private fun hideEmptyView() {
        Timber.d("hideEmptyView - mInProgressTab : $mArgInProgressTab")
        with (tabBinding) {
            missionsList.visibility = View.VISIBLE
            missionsEmpty.visibility = View.GONE
        }
    }

    // endregion

    // region [Refresh data]

    private fun initListView(userJobsList: PagedList<UserJob>, jobSectionList: List<Section>) {
        Timber.d("initListView - mInProgressTab : $mArgInProgressTab - size: ${userJobsList.size}")
        // An empty page shows the empty state, and the adapter then keeps whatever list it had
        // before.
        if (userJobsList.isEmpty()) {
            showEmptyView()
        } else {
            manageMissionItem(userJobsList, jobSectionList)
        }
    }

    private fun manageMissionItem(userJobsList: PagedList<UserJob>, jobSectionList: List<Section>) {
        Timber.d("manageMissionItem - userJobs: ${userJobsList.size} - mInProgressTab : $mArgInProgressTab")
        // Sections and items are submitted together so the sticky headers match the paged items.
        mMissionsTabPagerAdapter?.submitList(jobSectionList, userJobsList)
        hideEmptyView()
    }

    private fun openScreenMissionDetail(userJobId: Int, userJob: UserJob? = null, action: String) {
        Timber.d("openScreenMissionDetail - userJobId: $userJobId - status: ${userJob?.status}")
        // Marked before the activity starts so the onPause that follows sees it.
        mFromDetail = true
        mParentActivity.startActivityAsPush(
                MissionDetailNavActivity.newIntent(
                        mParentActivity,
                        userJobId = userJobId,
                        action = action,
                        typeOfOpeningClosing = "push_opening_closing_type"
                )
        )
    }

    private fun startShimmer() {
        Timber.d("startShimmer - mInProgressTab : $mArgInProgressTab")
        // Builds the moment when the last stored refresh of this tab becomes stale by adding the
        // remotely configured interval in hours.
        val userJobsRefreshTimeCalendar = Calendar.getInstance().apply {
            timeInMillis = when (mArgInProgressTab) {
                true -> SPSharedPrefManager.jobListInProgressRefreshTime
                else -> SPSharedPrefManager.jobListFinalizedRefreshTime
            }

            add(Calendar.HOUR, StudentApplication.instance.remoteConfigManager.jobRefreshIntervalHours)
        }

        with(tabBinding) {
            // For example, with a stored refresh at 10:00 and a 2-hour interval the limit is
            // 12:00, so at 12:30 the shimmer starts, but only if it is not already running and the
            // adapter has no items. Otherwise the existing list stays visible.
            if (userJobsRefreshTimeCalendar.before(Calendar.getInstance()) && !shimmerViewContainer.isShimmerStarted && mMissionsTabPagerAdapter?.isEmpty() == true) {
                missionsList.visibility = View.GONE
                shimmerViewContainer.startShimmer()
                shimmerViewContainer.visibility = View.VISIBLE
                hideEmptyView()
            }
        }
    }

    private fun stopShimmer() {
        Timber.d("stopShimmer - mInProgressTab : $mArgInProgressTab")
        tabBinding.shimmerViewContainer.stopShimmer(mParentActivity)
    }

    /**
     * A retry repeats the presenter's last network call, while a plain call starts a fresh
     * refresh. Passing false for shouldHideSnackMessage keeps the current error snack on screen.
     */
    private fun refreshOrRetryCallUserJobs(retry: Boolean = false, shouldHideSnackMessage: Boolean = true) {
        Timber.d("refreshOrRetryCallUserJobs - mInProgressTab : $mArgInProgressTab")
        if (shouldHideSnackMessage) {
            hideSnackMessage()
        }

        startShimmer()
        when (retry) {
            true -> (mPresenter as MissionsTabPresenter<BaseView>).retryLastNetworkCallUserJobList(mArgInProgressTab)
            else -> (mPresenter as MissionsTabPresenter<BaseView>).refreshUserJobList(mArgInProgressTab)
        }
    }

    // endregion

    // region [BaseFragment implementation]

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter - mInProgressTab : $mArgInProgressTab")
        return MissionsTabPresenter<MissionsTabView>() as BasePresenter<BaseView>
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage - mInProgressTab : $mArgInProgressTab")
        // The retry action attached to the error repeats the last failed call instead of starting
        // a new refresh.
        if (mPresenter?.isViewAttached() == true) {
            showError(error) {
                refreshOrRetryCallUserJobs(retry = true)
            }
        }
    }

    override fun onRefreshError(error: Throwable) {
        Timber.d("onRefreshError - mInProgressTab : $mArgInProgressTab")
        if (mPresenter?.isViewAttached() == true) {
            showError(error) {
                // After a refresh error the retry starts a new refresh and leaves the snack
                // visible.
                refreshOrRetryCallUserJobs(retry = false, shouldHideSnackMessage = false)
            }
        }
    }

    override fun dismissShimmerProgress() {
        Timber.d("dismissShimmerProgress - mInProgressTab : $mArgInProgressTab")
        if (mPresenter?.isViewAttached() == true) {
            stopShimmer()
        }
    }

    // endregion

    // region [MissionsTabView implementation]
    override fun showUserJobList(userJobs: PagedList<UserJob>, sections: List<Section>) {
        Timber.d("showUserJobList - mInProgressTab : $mArgInProgressTab")
        if (mPresenter?.isViewAttached() == true) {
            // The job id coming from a push notification is consumed only once
            if (mArgUserJobIdFromPushNotification != NO_USER_JOB_ID) {
                Timber.d("showUserJobList - mJobIdFromPushNotification $mArgUserJobIdFromPushNotification")
                val userJobId = mArgUserJobIdFromPushNotification
                val action = mArgAction
                mArgUserJobIdFromPushNotification = NO_USER_JOB_ID
                mArgAction = ""
                openScreenMissionDetail(userJobId, action = action)
            }

            // The list is still bound after the detail screen is launched, so the tab is ready
            // when the user comes back.
            initListView(userJobs, sections)
        }
    }

    override fun showEmptyList() {
        Timber.d("showEmptyList")
        if (mPresenter?.isViewAttached() == true) {
            showEmptyView()
        }
    }

    override fun isEmptyViewShouldShow() {
        Timber.d("isEmptyViewShouldShow")
        // Only an adapter that is known to be empty switches to the empty state; a null adapter
        // leaves the view unchanged.
        if (mMissionsTabPagerAdapter?.isEmpty() == true) {
            showEmptyList()
        }
    }

    override fun showFooterProgress() {
        Timber.d("showFooterProgress")
        mMissionsTabPagerAdapter?.showFooterProgress()
    }

    override fun hideFooterProgress() {
        Timber.d("hideFooterProgress")
        mMissionsTabPagerAdapter?.hideFooterProgress()
    }

    override fun showUserJobCount(inProgress: Boolean, jobCount: Int, actionRequiredCount: Int) {
        Timber.d("showUserJobCount - jobCount: $jobCount - actionRequiredCount: $actionRequiredCount  - mInProgressTab : $mArgInProgressTab")
        if (mPresenter?.isViewAttached() == true) {
            // The branches are checked in order, so action-required jobs take priority. A
            // finalized tab with jobCount 3 shows the finished-mission plural for 3. An
            // in-progress tab with actionRequiredCount 2 and jobCount 5 shows the waiting plural
            // for 2, and with both counts at 0 it shows the gendered no-mission text.
            val title = when {
                !mArgInProgressTab -> String.format(resources.getQuantityString(R.plurals.job_list_title_finished_mission, jobCount), jobCount)
                actionRequiredCount > 0 -> String.format(resources.getQuantityString(R.plurals.job_list_title_waiting_mission, actionRequiredCount), actionRequiredCount)
                jobCount > 0 -> String.format(resources.getQuantityString(R.plurals.job_list_title_current_mission, jobCount), jobCount)
                else -> R.string.job_list_title_no_mission.getResourceWithGender(mParentActivity)
            }

            // The tab flag goes with the title so that the listener can tell which tab's title to
            // update.
            RxBus.publish(RxEvent.EventUpdateUserJobTitle(UserJobCountTitle(mArgInProgressTab, title)))
        }
    }

    override fun updateActionRequiredCount(actionRequiredCount: Int) {
        Timber.d("updateActionRequiredCount - mInProgressTab : $mArgInProgressTab")
        // Puts the count as a badge on the bottom navigation item at index 1.
        if (mPresenter?.isViewAttached() == true) {
            (mParentActivity as NavigationActivity).bottomNavigationView.addBadgeAt(1, actionRequiredCount)
        }
    }

    // endregion

}
