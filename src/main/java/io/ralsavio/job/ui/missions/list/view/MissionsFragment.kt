/*
 * Shows the missions screen: a header plus a ViewPager2 with two tabs, one for in-progress
 * missions (page 0) and one for finalized missions (page 1), linked to a TabLayout. The tabs are
 * built in onStart whenever no adapter exists, and onDestroyView clears the adapter so a recreated
 * view gets new tabs. The user job id and action come from the arguments and are passed to the
 * adapter. Page changes, and tab-change events from RxBus, update the stored position, the custom
 * tab views and the header title. Title events fill one title per tab, and pausing either asks the
 * list to scroll to the top or returns to the first tab.
 */
package io.ralsavio.job.ui.missions.list.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentMissionsBinding
import io.ralsavio.job.databinding.MissionsTabNotSelectedCustomBinding
import io.ralsavio.job.databinding.MissionsTabSelectedCustomBinding
import io.ralsavio.job.module.deeplink.DeepLinkConstant
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.detail.view.MissionDetailFragment
import io.ralsavio.job.ui.missions.list.adapter.MissionsAdapter
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent

import timber.log.Timber

class MissionsFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("MissionsFragment") {

    companion object {
        const val ARG_USER_JOB_ID = "arg_user_job_id"
        const val ARG_JOB_ID = "arg_job_id"
        private const val EVENT_SCROLL_TO_TOP = "event_scroll_to_top"
    }

    /**
     * Stored on the fragment, so it outlives the view; initTabs uses it to restore the page and
     * the selected tab, and any value other than 0 shows the finalized title.
     */
    private var mSelectedTabPosition = 0
    /**
     * Stays 0 when there are no arguments or the key is absent, because Bundle.getInt returns 0
     * for a missing key.
     */
    private var mArgUserJobIdFromPushNotification: Int = 0
    private var mTabAdapter: MissionsAdapter? = null
    /**
     * Writes into the current view's ViewPager, so it is disposed and set to null with the view,
     * and initTabs subscribes again.
     */
    private var mChangeCurrentTabToFinalized: Disposable? = null
    private var mUpdateTitleDisposable: Disposable? = null
    /**
     * Registered last in initTabs and unregistered in onDestroyView, so it only runs while the
     * tabs are attached.
     */
    private var mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Timber.d("onPageSelected - Mission Fragment position: $position")
            mSelectedTabPosition = position
            setCurrentPageTitle()
            setSelectedTab(position)
        }
    }
    /**
     * Both titles stay empty until an EventUpdateUserJobTitle arrives, so the header shows an
     * empty title before that.
     */
    private var mPageTitleInProgress = ""
    private var mPageTitleFinalized = ""
    /**
     * One binding is inflated and its root is returned on every call, so setSelectedTab gives this
     * single view to the tab at the selected position.
     */
    private val mTabSelectedView by lazy { MissionsTabSelectedCustomBinding.inflate(layoutInflater) }
    private val mTabNotSelectedView by lazy { MissionsTabNotSelectedCustomBinding.inflate(layoutInflater) }
    /**
     * Indexed by tab position, so only positions 0 and 1 are valid; it needs mParentActivity,
     * which is read on first access.
     */
    private val mFragmentTitleList: List<String> by lazy {
        listOf(
            R.string.job_list_tab_in_progress.getResourceWithGender(mParentActivity),
            R.string.job_list_tab_finalized.getResourceWithGender(mParentActivity)
        )
    }


    /**
     * Empty when there are no arguments or the key is absent. A DEEPLINK_USER_JOB_QUIZ link asks
     * for the quiz, as a QUIZ push does through arg_action.
     */
    private val mArgAction: String by lazy {
        // Matches the URI against the quiz pattern with no argument values, so any URI of that
        // shape yields the quiz action. The value is read lazily on first use in initTabs.
        arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data
            ?.takeIf { NavDeepLink(DeepLinkConstant.DEEPLINK_USER_JOB_QUIZ).getMatchingArguments(it, emptyMap()) != null }
            ?.let { MissionDetailFragment.ACTION_DISPLAY_QUIZ }
            ?: arguments?.getString("arg_action") ?: ""
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // Runs before the view exists, so the job id is ready when initTabs builds the adapter.
        parseArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentMissionsBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onStart() {
        Timber.d("onStart")
        super.onStart()
        // After a plain stop and start the adapter is kept and the tabs are not rebuilt; after
        // view recreation it is null and the tabs are built on the new binding.
        if (mTabAdapter == null) {
            initTabs()
        }
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        updateHeader()
    }

    override fun onPause() {
        Timber.d("onPause")
        super.onPause()
        // See scrollToTop for the two cases this covers.
        scrollToTop()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // A null adapter makes onStart rebuild the tabs and turns scrollToTop into a no-op.
        mTabAdapter = null
        mChangeCurrentTabToFinalized?.let { if (!it.isDisposed) it.dispose() }
        // Setting it to null makes the null check in initTabs subscribe again for the next view.
        mChangeCurrentTabToFinalized = null
        (mBinding as FragmentMissionsBinding).apply {
            // Done before super.onDestroyView while the binding is still usable.
            missionsBodyViewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback)
            missionsBodyTab.clearOnTabSelectedListeners()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // The title subscription survives view recreation, because the null check in
        // onTitleLoaded skips re-subscribing. It is released only here; the tab subscription is
        // released with the view and made again in initTabs.
        mChangeCurrentTabToFinalized?.let { if (!it.isDisposed) it.dispose() }
        mUpdateTitleDisposable?.let { if (!it.isDisposed) it.dispose() }
        super.onDestroy()
    }

    private fun parseArgs() {
        Timber.d("parseArgs")
        arguments?.let { bundle ->
            Timber.d("parseArgs - contain key: ${bundle.containsKey(ARG_USER_JOB_ID)}")
            mArgUserJobIdFromPushNotification = bundle.getInt(ARG_USER_JOB_ID)
            Timber.d("parseArgs - mArgUserJobIdFromPushNotification: $mArgUserJobIdFromPushNotification")
        }
    }

    private fun initTabs() {
        Timber.d("initTabs")
        (mBinding as FragmentMissionsBinding).apply {
            missionsBodyTab.tabRippleColor = null
            mTabAdapter = MissionsAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                mArgUserJobIdFromPushNotification,
                mArgAction
            )
            missionsBodyViewPager.apply {
                adapter = mTabAdapter
                offscreenPageLimit = MissionsAdapter.MISSION_SCREEN_OFFSCREEN_LIMIT
                // The page is set before the page callback is registered, so restoring it does not
                // call onPageSelected.
                currentItem = mSelectedTabPosition
            }

            // Tab views are set in setSelectedTab, so the mediator leaves tabs unconfigured
            TabLayoutMediator(missionsBodyTab, missionsBodyViewPager) { _, _ -> }.attach()
            onTitleLoaded()

            // Called after attach, because tabCount is only filled once the mediator has attached.
            setSelectedTab(mSelectedTabPosition)

            if (mChangeCurrentTabToFinalized == null) {
                mChangeCurrentTabToFinalized =
                    RxBus.listen(RxEvent.EventChangeCurrentMissionTab::class.java)
                        .subscribe {
                            // Setting currentItem calls onPageSelected, which updates the stored
                            // position, the title and the tab views.
                            missionsBodyViewPager.currentItem = it.tab
                        }
            }
            missionsBodyViewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
        }
    }

    private fun onTitleLoaded() {
        Timber.d("onTitleLoaded")
        if (mUpdateTitleDisposable == null) {
            mUpdateTitleDisposable = RxBus.listen(RxEvent.EventUpdateUserJobTitle::class.java)
                .subscribe {
                    Timber.d("onTitleLoaded - updateTitle")
                    // For example, a title event with inProgress false stores the finalized title,
                    // but the header only changes if tab 1 is the one showing.
                    if (it.userJobTitle.inProgress) {
                        mPageTitleInProgress = it.userJobTitle.title
                    } else {
                        mPageTitleFinalized = it.userJobTitle.title
                    }
                    setCurrentPageTitle()
                }
        }
    }

    private fun updateHeader() {
        Timber.d("updateHeader")
        (mBinding as FragmentMissionsBinding).missionsHeader.updateUserPhoto()
    }

    private fun setCurrentPageTitle() {
        Timber.d("setCurrentPageTitle")
        (mBinding as FragmentMissionsBinding).missionsHeader.updateTitle(
            if (mSelectedTabPosition == 0) mPageTitleInProgress else mPageTitleFinalized
        )
    }

    private fun setSelectedTab(position: Int) {
        Timber.d("setSelectedTab")
        (mBinding as FragmentMissionsBinding).missionsBodyTab.apply {
            // When tabCount is 0 the range is empty and no tab view changes.
            for (i in 0..(tabCount - 1)) {
                getTabAt(i)?.customView =
                    if (i == position) getSelectedTabView(position) else getNotSelectedTabView(i)
            }
        }
    }

    private fun getSelectedTabView(position: Int): View {
        Timber.d("getSelectedTabView - position: $position")
        return mTabSelectedView.apply {
            Timber.d("getSelectedTabView - title: ${mFragmentTitleList[position]}")
            tabTextView.text = mFragmentTitleList[position]
        }.root
    }

    private fun getNotSelectedTabView(position: Int): View {
        Timber.d("getNotSelectedTabView - position: $position")
        return mTabNotSelectedView.apply {
            Timber.d("getNotSelectedTabView - title: ${mFragmentTitleList[position]}")
            tabTextView.text = mFragmentTitleList[position]
        }.root
    }

    private fun scrollToTop() {
        Timber.d("scrollToTop")
        (mBinding as FragmentMissionsBinding).apply {
            mTabAdapter?.let {
                // When the parent's current page is not 1: on tab 0 a scroll-to-top event is
                // published, and on any other tab the pager goes back to tab 0. When the parent
                // page is 1 nothing happens.
                if ((mParentActivity as NavigationActivity).getCurrentPageItem() != 1 && missionsBodyViewPager.currentItem == 0) {
                    RxBus.publish(RxEvent.EventScrollToTop(EVENT_SCROLL_TO_TOP))
                } else {
                    if ((mParentActivity as NavigationActivity).getCurrentPageItem() != 1) {
                        missionsBodyViewPager.currentItem = 0
                    }
                }
            }
        }
    }


    override fun initPresenter(): BasePresenter<BaseView>? {
        // The screen has no presenter, so this returns null.
        return null
    }
}
