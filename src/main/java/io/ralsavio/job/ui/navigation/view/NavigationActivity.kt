/*
 * Hosts the app's four main tabs in a ViewPager2 and keeps the pager in step with a bottom
 * navigation bar. Each tab is its own navigation host fragment. onCreate keeps the splash screen
 * up until the pager is visible, then init inflates the binding and runs manageStartFlow. For
 * declined users, manageStartFlow opens another screen and wires nothing else; for everyone else
 * it sets up back handling, the pager, the bar listeners and two event-bus subscriptions. Page
 * changes and bar selections update each other. setItem records each tab change in mBackStack, and
 * back presses replay that stack. Deep links go to whichever added tab's graph accepts them.
 */
package io.ralsavio.job.ui.navigation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.disposables.Disposable
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityNavigationBinding
import io.ralsavio.job.domain.entity.FlowStep
import io.ralsavio.job.domain.entity.UserDeclinedSubStatus
import io.ralsavio.job.domain.entity.UserStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.interstitial.main.view.InterstitialFragmentDirections
import io.ralsavio.job.ui.navigation.adapter.NavigationAdapter
import io.ralsavio.job.ui.navigation.presenter.NavigationPresenter
import io.ralsavio.job.ui.proposal.main.view.ProposalFragmentDirections
import io.ralsavio.job.ui.signup.declined.view.SignupDeclinedActivity
import io.ralsavio.job.ui.storerating.modal.socialopinion.view.ModalSocialOpinionActivity
import io.ralsavio.job.ui.widget.bottomnavigation.StudentBottomNavigation
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.vibrate
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber
import java.util.Stack

/**
 * The view type and presenter type are passed to BaseActivity, and the string is passed to its
 * constructor.
 */
class NavigationActivity : BaseActivity<
        NavigationView,
        NavigationPresenter<NavigationView>>("NavigationActivity"),
    NavigationView {

    companion object {

        /**
         * Extra key under which the Navigation library stores the destination ids of a deep-link
         * intent; checkDeepLink reads it as an int array.
         */
        const val KEY_DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds"

        private const val ARG_FROM_CLASS = "arg_from_class"
        /**
         * Sentinel for "no interstitial shown", compared in displayNextInterstitialFragment and
         * sent when a step has no interstitial id.
         */
        const val NO_INTERSTITIAL_ID = -1

        /**
         * A null fromClass is still put as an extra; mArgFromClass later reads it and hands it to
         * the notification sheet check.
         */
        fun newIntent(context: Context, fromClass: String? = null): Intent {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.putExtra(ARG_FROM_CLASS, fromClass)
            return intent
        }
    }

    //region ================== Variables ===================
    private var mNotificationDisposable: Disposable? = null
    /**
     * Both bus subscriptions are created at most once because their init methods check for null,
     * and both are disposed in onDestroy.
     */
    private var mNavigateToMenuDisposable: Disposable? = null
    /**
     * Starts at 0, so the pager opens on the first tab; onPageSelected keeps it equal to the shown
     * page.
     */
    private var mSelectedTabPosition = 0
    //endregion

    //region ================== Private Variables ===================

    private val mArgFromClass: String? by lazy { intent?.extras?.getString(ARG_FROM_CLASS) }

    /**
     * List order fixes tab positions 0 to 3, which checkDeepLink's index-to-host-id mapping and
     * the bar's mIndexToPage must both follow.
     */
    private val mFragments = listOf<BaseNavigationFragment>(
        BaseNavigationFragment.newInstance(R.layout.content_proposal_base, R.id.nav_host_proposal),
        BaseNavigationFragment.newInstance(R.layout.content_missions_base, R.id.nav_host_missions),
        BaseNavigationFragment.newInstance(R.layout.content_chat_base, R.id.nav_host_chat),
        BaseNavigationFragment.newInstance(R.layout.content_profile_base, R.id.nav_host_profile))

    /**
     * The adapter serves these same fragment instances, so lookups by index in mFragments reach
     * the fragments on screen.
     */
    private var mNavigationAdapter = NavigationAdapter(this, mFragments)

    /**
     * Resolved on first read and then cached for the activity's lifetime; the nullable result is
     * why every use goes through a safe call.
     */
    private val mProposalNavController by lazy {
        mFragments.first().getNavController()
    }

    private var mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Timber.d("onPageSelected - menu position - $position")
            with((mBinding as ActivityNavigationBinding).navigationBottom) {
                // mSelectedTabPosition still holds the tab being left, so leaving the profile tab
                // resets its stack. For example, going from 3 to 0 checks mIndexToPage[3].
                if (mIndexToPage[mSelectedTabPosition] == R.id.navigation_menu_profile) {
                    mFragments[mSelectedTabPosition].popToRoot()
                }

                mSelectedTabPosition = position
                setIndicatorPosition(navigationPosition = mSelectedTabPosition)
                // A position with no menu entry falls back to the proposition item.
                val newItemId = mIndexToPage[position] ?: R.id.navigation_menu_proposition
                Timber.d("onPageSelected - bottomNavigationView.selectedItemId - ${bottomNavigationView.selectedItemId} - newItemId: $newItemId")
                // Setting selectedItemId fires onItemSelectedListener (vibration included), so it
                // is skipped when the bar already shows the item.
                if (bottomNavigationView.selectedItemId != newItemId) {
                    bottomNavigationView.selectedItemId = newItemId
                }
            }
        }
    }

    /**
     * setItem pushes every position shown. Back pops the top and returns to the entry now on top.
     */
    private val mBackStack = Stack<Int>()
    //endregion

    //region ================== Lifecycle ===================

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        // installSplashScreen has to run before super.onCreate. The condition is polled until the
        // pager becomes visible.
        this.let {
            it.installSplashScreen().apply {
                setKeepOnScreenCondition {
                    (mBinding as ActivityNavigationBinding).navigationViewpager.visibility != View.VISIBLE
                }
            }
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * The content view must be set before manageStartFlow, because every later step reads the
     * binding.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")
        setBinding(ActivityNavigationBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        manageStartFlow()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        with(mBinding as ActivityNavigationBinding) {
            // Detaches the listeners registered in initViewPager and initBottomNavigation.
            navigationViewpager.unregisterOnPageChangeCallback(mOnPageChangeCallback)
            navigationBottom.bottomNavigationView.setOnItemSelectedListener(null)
            navigationBottom.bottomNavigationView.setOnItemReselectedListener(null)
        }

        // Disposing stops bus events from reaching this activity after it is destroyed; each field
        // is null if manageStartFlow skipped setup.
        mNotificationDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }

        mNavigateToMenuDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }

        super.onDestroy()
    }

    /**
     * Only the current tab's active fragment gets the result, and only while that tab's host
     * fragment is attached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)

        val currentNavFragment =
            mFragments[(mBinding as ActivityNavigationBinding).navigationViewpager.currentItem]
        if (currentNavFragment.isAdded) {
            currentNavFragment.getActiveFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        Timber.d("onNewIntent $intent")
        super.onNewIntent(intent)

        intent?.let {
            // This one URI opens tab 3 directly; any other intent is checked as a deep link using
            // the new intent, not the launch intent.
            if (it.data.toString() == "ralsavio://profile") {
                (mBinding as ActivityNavigationBinding).navigationBottom.navigateToMenu(3)
            } else {
                checkDeepLink(it)
            }
        }
    }

    //endregion

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast matches the BasePresenter<BaseView> type that the base class
        // requires.
        return NavigationPresenter<NavigationView>() as BasePresenter<BaseView>
    }

    //region ================== Init ===================
    private fun manageStartFlow() {
        Timber.d("manageStartFlow")
        // When the declined screen starts, no tab setup, listeners or subscriptions are created.
        if (!checkStartDeclinedSignupScreen()) {
            initOnBackPressed()
            initViewPager()
            initBottomNavigation()
            initNavigateToOfferMenuDisposable()
            initNotificationActivateDisposable()
            displayNotificationSheet()
        }
    }

    /**
     * Returns true only for DECLINED status with one of the two interview sub-statuses. In that
     * case it also starts SignupDeclinedActivity.
     */
    fun checkStartDeclinedSignupScreen(): Boolean {
        Timber.d("checkStartDeclinedSignupScreen")
        var statusDeclinedSignupActivityDisplayed = false

        if (StudentSession.currentUser?.status == UserStatus.DECLINED.value &&
            (StudentSession.currentUser?.subStatus == UserDeclinedSubStatus.DECLINED_PRESENT_INTERVIEW.subStatus ||
                StudentSession.currentUser?.subStatus == UserDeclinedSubStatus.DECLINED_INTERVIEW.subStatus)
        ) {
            startActivity(SignupDeclinedActivity.newIntent(this))
            statusDeclinedSignupActivityDisplayed = true
        }

        return statusDeclinedSignupActivityDisplayed
    }

    private fun initOnBackPressed() {
        Timber.d("initOnBackPressed")
        // The current tab gets the back press first. If it does not handle it, with stack [0, 2]
        // the 2 is popped and tab 0 is shown without a new push; with one entry the activity
        // finishes.
        onBackPressed(enabled = true) {
            val isHandled =
                mFragments[(mBinding as ActivityNavigationBinding).navigationViewpager.currentItem].onBackPressed()

            if (!isHandled && mBackStack.size > 1) {
                mBackStack.pop()
                (mBinding as ActivityNavigationBinding).navigationViewpager.setCurrentItem(
                    mBackStack.peek()
                )
            } else if (!isHandled) {
                finish()
            }
        }
    }

    private fun initViewPager() {
        Timber.d("initViewPager")
        with((mBinding as ActivityNavigationBinding).navigationViewpager) {
            adapter = mNavigationAdapter
            // Swiping is off, so pages change only through the bar, back handling or code.
            isUserInputEnabled = false
            offscreenPageLimit = NavigationAdapter.BOTTOM_NAVIGATION_SCREEN_OFFSCREEN_LIMIT
            // This call pushes the initial position, so the back stack starts with one entry and a
            // first back press finishes.
            setItem(position = mSelectedTabPosition)
            registerOnPageChangeCallback(mOnPageChangeCallback)

            // Deferred to the next message loop pass so tab fragments can be attached first;
            // checkDeepLink skips tabs that are not yet added.
            post {
                checkOtherScreenToStart()
            }
        }
    }

    private fun initBottomNavigation() {
        Timber.d("initBottomNavigation")
        with((mBinding as ActivityNavigationBinding).navigationBottom) {
            bottomNavigationView.setOnItemSelectedListener { menuItem ->
                onItemSelectedListener(menuItem)
            }

            bottomNavigationView.setOnItemReselectedListener { menuItem ->
                onItemReselectedListener(menuItem)
            }
        }
    }

    private fun initNotificationActivateDisposable() {
        Timber.d("initNotificationActivateDisposable")
        if (mNotificationDisposable == null) {
            // Each notification-preferences event makes the presenter run initFirebase.
            mNotificationDisposable =
                RxBus.listen(RxEvent.EventHasChosenNotificationPreferences::class.java)
                    .subscribe {
                        (mPresenter as NavigationPresenter<BaseView>).initFirebase()
                    }
        }
    }

    private fun initNavigateToOfferMenuDisposable(){
        Timber.d("initNavigateToOfferMenuDisposable")
        if (mNavigateToMenuDisposable == null) {
            // Lets any publisher switch tabs by posting the menu value, which goes through
            // navigateToMenu.
            mNavigateToMenuDisposable =
                RxBus.listen(RxEvent.EventNavigateToMenu::class.java)
                    .subscribe {
                        Timber.d("initNavigateToOfferMenuDisposable - menu ${it.menu}")
                        navigateToMenu(it.menu)
                    }
        }
    }

    private fun displayNotificationSheet() {
        Timber.d("displayNotificationSheet")

        // If firebaseManager is null, no sheet check happens; the presenter's composite disposable
        // is passed along with the sheet check.
        StudentApplication.instance.firebaseManager?.shouldShowNotificationBottom(
            compositeDisposable = (mPresenter as NavigationPresenter<BaseView>).mCompositeDisposable,
            fragmentManager = supportFragmentManager,
            fromClass = mArgFromClass
        )
    }

    private fun checkOtherScreenToStart() {
        Timber.d("checkOtherScreenToStart")
        // Start the first interstitial or rate-app flow step, if any
        StudentSession.currentUser?.flowSteps?.firstOrNull { flowStep -> flowStep.type == "interstitial" || flowStep.type == "rate_app" }
            ?.let { flowStep ->
                when (flowStep.type) {
                    "interstitial" -> {
                        // The interstitial opens inside the first tab's graph. Only the first
                        // matching step is handled here; later steps go through
                        // displayNextInterstitialFragment.
                        mProposalNavController?.navigateSafely(
                            ProposalFragmentDirections.actionProposalFragmentToInterstitialFragment()
                        )
                    }

                    "rate_app" -> {
                        startActivityAsModal(ModalSocialOpinionActivity.newIntent(this))
                    }
                }
            }

        // Runs after any interstitial or rate-app start, so a deep link can still switch tabs
        // afterwards.
        checkDeepLink()
    }
    //endregion

    //region ================== Fragments related ===================
    private fun checkDeepLink(intent: Intent? = null) {
        Timber.d("checkDeepLink")
        // The loop does not stop at a match. Each accepting tab calls setItem and pushes onto the
        // back stack, so the last accepting tab ends up shown.
        mFragments.forEachIndexed { index, baseNavigationFragment ->
            if (baseNavigationFragment.isAdded) {
                // Without an argument, the activity's launch intent is used.
                val newIntent = intent ?: getIntent()
                // A tab takes the deep link if its graph handles it, or if the intent's deep link
                // ids hold no destination this tab's graph treats as invalid.
                if (baseNavigationFragment.handleDeepLink(newIntent) ||
                    (newIntent.extras?.getIntArray(KEY_DEEP_LINK_IDS)
                        ?.let { baseNavigationFragment.hasNoInvalidDestination(it) } == true)
                ) {
                    setItem(index)

                    // The host id follows the mFragments order. The nav host's primary navigation
                    // fragment is the destination currently shown in that tab.
                    val primaryNavigationFragment = baseNavigationFragment.run {
                        when (index) {
                            0 -> childFragmentManager.findFragmentById(R.id.nav_host_proposal)
                            1 -> childFragmentManager.findFragmentById(R.id.nav_host_missions)
                            2 -> childFragmentManager.findFragmentById(R.id.nav_host_chat)
                            else -> childFragmentManager.findFragmentById(R.id.nav_host_profile)
                        } as? NavHostFragment
                    }?.childFragmentManager?.primaryNavigationFragment

                    // A missing or non-BaseFragment destination is logged and sent to Sentry as a
                    // warning, and the safe cast below then skips manageDeeplink.
                    if (primaryNavigationFragment as? BaseFragment<*, *> == null) {
                        Timber.e("checkDeepLink - primaryNavigationFragment is null")
                        Sentry.captureMessage("primaryNavigationFragment is null", SentryLevel.WARNING)
                    }

                    ((primaryNavigationFragment as? BaseFragment<*, *>)
                        ?.manageDeeplink(newIntent))
                }
            }
        }
    }

    /**
     * With steps whose interstitial ids are 10, 11 and 12, forceClose true and last id 10, the
     * next index is 1 and it navigates to id 11. With last id 12, the index stays 2 and it returns
     * to proposals. An id that is not found gives -1, which then shows step 0.
     */
    fun displayNextInterstitialFragment(
        flowSteps: List<FlowStep> = emptyList(),
        forceClose: Boolean = false,
        idOfLastInterstitialDisplayed: Int = NO_INTERSTITIAL_ID
    ) {
        Timber.d("displayNextInterstitialFragment")
        var indexOfInterstitialStepToDisplay = 0
        var interstitialDisplayed = false

        // Defines if any interstitial screen displayed
        // Only when the screen is closed, steps exist, an interstitial was displayed and there is more than one step
        if (forceClose && flowSteps.isNotEmpty()
            && idOfLastInterstitialDisplayed != NO_INTERSTITIAL_ID
            && flowSteps.lastIndex != 0
        ) {
            // Find the position of the last displayed interstitial
            val indexOfInterstitial = flowSteps.indexOfFirst { flowStep ->
                flowStep.interstitialContent?.id == idOfLastInterstitialDisplayed
            }

            // Only a step before the last one leaves another interstitial to show.
            if (indexOfInterstitial != flowSteps.lastIndex) {
                interstitialDisplayed = true
                indexOfInterstitialStepToDisplay = indexOfInterstitial + 1
            } else {
                // The last step was shown, so interstitialDisplayed stays false and the
                // interstitial branch below goes back to proposals.
                indexOfInterstitialStepToDisplay = indexOfInterstitial
            }
        }

        // check if last screen was interstitial fragment
        if (flowSteps.isEmpty() || flowSteps.first().type == "back_from_pause") {
            // This branch runs only when the interstitial screen is current; for an empty list the
            // later branches do nothing anyway, since each requires steps.
            mProposalNavController?.currentDestination
                ?.takeIf { currentDestination ->
                    currentDestination.id == R.id.interstitialFragment
                }?.let { currentDestination ->
                    mProposalNavController?.navigateSafely(
                        InterstitialFragmentDirections.actionInterstitialFragmentToProposalFragment()
                    )
                    return
                }
        }

        if (flowSteps.isNotEmpty()
            && flowSteps[indexOfInterstitialStepToDisplay].type == "interstitial"
            && interstitialDisplayed
        ) {
            // A step with no interstitial content navigates with NO_INTERSTITIAL_ID.
            val nextDisplayedInterstitialId =
                flowSteps[indexOfInterstitialStepToDisplay].interstitialContent?.id

            mProposalNavController?.navigateSafely(
                InterstitialFragmentDirections.actionInterstitialFragmentSelf(
                    nextDisplayedInterstitialId ?: NO_INTERSTITIAL_ID
                )
            )
        } else if (flowSteps.isNotEmpty()
            && flowSteps[indexOfInterstitialStepToDisplay].type == "interstitial"
            && !interstitialDisplayed
        ) {
            // Reached without forceClose, or when the last interstitial has been shown: the
            // interstitial screen is closed back to proposals.
            mProposalNavController?.navigateSafely(
                InterstitialFragmentDirections.actionInterstitialFragmentToProposalFragment()
            )
        } else if (flowSteps.isNotEmpty() && flowSteps[indexOfInterstitialStepToDisplay].type == "rate_app") {
            // Opens the rate-app modal when the selected step is rate_app; any other step type
            // does nothing.
            startActivityAsModal(ModalSocialOpinionActivity.newIntent(this))
        }
    }

    //region ================== Navigation ===================
    val bottomNavigationView: StudentBottomNavigation @JvmName("bottomNavigationView") get() = (mBinding as ActivityNavigationBinding).navigationBottom
    /**
     * The property getter is renamed on the JVM so this function can keep the
     * getBottomNavigationView name without a signature clash.
     */
    fun getBottomNavigationView() = bottomNavigationView

    /**
     * Inside the with block the bar is the innermost receiver, so navigateToMenu resolves to the
     * bar's member and does not recurse into this method.
     */
    fun navigateToMenu(menu: Int) {
        Timber.d("navigateToMenu")
        with((mBinding as ActivityNavigationBinding).navigationBottom) {
            navigateToMenu(menu)
        }
    }

    /**
     * Every selection vibrates, including one triggered by code through selectedItemId.
     */
    private fun onItemSelectedListener(item: MenuItem): Boolean {
        Timber.d("onItemSelectedListener")
        vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_8)

        val newIndex = with((mBinding as ActivityNavigationBinding).navigationBottom) {
            // The tab index is the item id's position among mIndexToPage values, so that map's
            // iteration order must match the page order.
            mIndexToPage.values.indexOf(item.itemId)
        }

        if (currentPageItem != newIndex) {
            when (newIndex) {
                // Index 1 also logs a job-list event; every change of tab logs the tab-bar click
                // with its index.
                1 -> StudentApplication.instance.mixpanelManager?.eventJobListDisplayed()
                else -> { }
            }
            StudentApplication.instance.mixpanelManager?.eventTabBarClicked(position = newIndex)
            setItem(position = newIndex)
        }

        with((mBinding as ActivityNavigationBinding).navigationBottom) {
            // The indicator is updated even when the page does not change.
            setIndicatorPosition(navigationPosition = newIndex)
        }

        // Returning true lets the bar show the item as selected.
        return true
    }

    private fun onItemReselectedListener(item: MenuItem) {
        Timber.d("onItemReselectedListener")
        // Reselecting a tab resets its stack to the root; an IllegalStateException from that reset
        // is logged and dropped.
        try {
            val index = with((mBinding as ActivityNavigationBinding).navigationBottom) {
                mIndexToPage.values.indexOf(item.itemId)
            }

            mFragments[index].popToRoot()
        } catch (illegalStateException: IllegalStateException) {
            Timber.e("onItemReselectedListener - illegalStateException: $illegalStateException")
        }
    }

    /**
     * Switches with no animation and always pushes, even for the current position, so repeated
     * calls from checkDeepLink add repeated entries.
     */
    private fun setItem(position: Int) {
        Timber.d("setItem - position $position")
        (mBinding as ActivityNavigationBinding).navigationViewpager.setCurrentItem(position, false)
        mBackStack.push(position)
    }

    /**
     * Same JVM rename as bottomNavigationView, so getCurrentPageItem can coexist with the property
     * getter.
     */
    val currentPageItem @JvmName("currentPageItem") get() = (mBinding as ActivityNavigationBinding).navigationViewpager.currentItem
    fun getCurrentPageItem() = currentPageItem
    //endregion

    //endregion
}
