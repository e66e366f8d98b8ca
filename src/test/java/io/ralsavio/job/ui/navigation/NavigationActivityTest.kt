/*
 * Runs the app's main navigation shell under Robolectric for a signed-in approved student. Each
 * test builds an AppRunner over a backend seeded from seeds/approved.json, signs in, then launches
 * and casts the result to NavigationActivity. Helpers find each tab's host fragment by its "f"
 * plus position tag, select bottom navigation items, and drain the main looper with AppRunner.idle
 * so every assertion sees finished fragment transactions. The tests cover tab switching with
 * per-tab back stacks, badges and RxBus-driven menu changes, and the profile header shortcut.
 */
package io.ralsavio.job.ui.navigation

import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import backend.Backend
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityNavigationBinding
import io.ralsavio.job.databinding.FragmentChannelsBinding
import io.ralsavio.job.databinding.HeaderProfileBinding
import io.ralsavio.job.ui.chat.list.view.ChatListFragment
import io.ralsavio.job.ui.navigation.view.BaseNavigationFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.profile.main.view.ProfileFragment
import io.ralsavio.job.ui.proposal.main.view.ProposalFragment
import io.ralsavio.job.ui.widget.bottomnavigation.StudentBottomNavigation
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import q.rorbin.badgeview.QBadgeView

/**
 * The main shell as the app opens it for the approved student of seeds/approved.json.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {

    /**
     * Account that setUp signs in, so launch() starts from an authenticated session.
     */
    private val email = "lea.martin@example.org"
    /**
     * Rebuilt in setUp for every test, so no backend state or session carries over between tests.
     * tearDown stops its backend.
     */
    private lateinit var runner: AppRunner

    @Before
    fun setUp() {
        runner = AppRunner(Backend(Paths.get("seeds/approved.json")))
        runner.signIn(email)
    }

    @After
    fun tearDown() = runner.backend.stop()

    // The launcher routes the approved student to the main shell.
    private fun startShell() = runner.launch() as NavigationActivity

    /**
     * Finds a tab's host fragment by the "f<position>" tag that the pager's fragment adapter gives
     * it. The cast fails if that tab has not been created yet.
     */
    private fun NavigationActivity.tab(position: Int) =
        supportFragmentManager.findFragmentByTag("f$position") as BaseNavigationFragment

    /**
     * Sets the selected item on the inner bottom navigation view as a tap would, then idles so the
     * page change and fragment transactions finish before the caller asserts.
     */
    private fun NavigationActivity.select(itemId: Int) {
        bottomNavigationView.bottomNavigationView.selectedItemId = itemId
        AppRunner.idle()
    }

    // Lets the safe click listeners' one-second guard and the animations pass.
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun mainShell_switchesTabsKeepsTabHistoryAndReselectPopsToRoot() {
        val activity = startShell()
        // One page per bottom tab, four in all. The assertions below place chat at position 2 and
        // profile at 3.
        val pager = (activity.getMBinding() as ActivityNavigationBinding).navigationViewpager
        assertEquals(4, pager.adapter?.itemCount)
        assertTrue(activity.tab(0).getActiveFragment() is ProposalFragment)

        // Selecting chat must move the pager to page 2, and that tab's stack must open on the
        // channel list.
        activity.select(R.id.navigation_menu_chat)
        assertEquals(2, pager.currentItem)
        assertTrue(activity.tab(2).getActiveFragment() is ChatListFragment)

        activity.select(R.id.navigation_menu_profile)
        assertTrue(activity.tab(3).getActiveFragment() is ProfileFragment)
        // The profile tab has its own NavController. Navigating to myProfileFragment pushes onto
        // that tab's stack only, and reselecting the already selected profile item must pop back
        // to its root, profileFragment.
        val profileNav = activity.tab(3).getNavController()!!
        profileNav.navigate(R.id.action_profileFragment_to_myProfileFragment)
        AppRunner.idle()
        activity.select(R.id.navigation_menu_profile)
        assertEquals(R.id.profileFragment, profileNav.currentDestination?.id)

        // Back at the profile root returns to the previously selected tab, chat at page 2, rather
        // than closing the activity. This shows that tab history is kept.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRunner.idle()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun bottomNavigation_showsBadgesAndFollowsNavigateToMenu() {
        val activity = startShell()
        // Puts a badge of 3 on the chat item. The badge is found as the item view's only
        // QBadgeView child, and single() fails if there are zero or several badges.
        activity.bottomNavigationView.addBadgeAt(StudentBottomNavigation.NAVIGATION_MENU_CHAT, 3)
        AppRunner.idle()
        val chatItem = activity.bottomNavigationView.bottomNavigationView
            .getBottomNavigationItemView(StudentBottomNavigation.NAVIGATION_MENU_CHAT) as ViewGroup
        assertEquals("3", chatItem.children.filterIsInstance<QBadgeView>().single().contentDescription)

        // The menu change arrives through the RxBus without any view interaction. My-mission maps
        // to page 1.
        RxBus.publish(RxEvent.EventNavigateToMenu(StudentBottomNavigation.NAVIGATION_MENU_MY_MISSION))
        AppRunner.idle()
        assertEquals(1, (activity.getMBinding() as ActivityNavigationBinding).navigationViewpager.currentItem)
    }

    @Test
    fun profileHeader_showsThePictureAndOpensTheProfileTab() {
        val activity = startShell()
        activity.select(R.id.navigation_menu_chat)
        val chatList = activity.tab(2).getActiveFragment() as ChatListFragment
        // The profile header is a layout included in the chat list screen, bound here to reach its
        // photo.
        val header = HeaderProfileBinding.bind((chatList.getMBinding() as FragmentChannelsBinding).channelsListHeader)
        // Two seconds of looper time let the photo load and pass the click guard before the
        // drawable is checked.
        settle()
        assertNotNull(header.headerProfilePhoto.drawable)

        // Tapping the header photo must switch the pager to the profile tab, page 3.
        header.headerProfilePhoto.performClick()
        AppRunner.idle()
        assertEquals(3, (activity.getMBinding() as ActivityNavigationBinding).navigationViewpager.currentItem)
    }
}
