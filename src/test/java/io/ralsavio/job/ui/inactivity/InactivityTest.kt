/*
 * Tests the pause, quit and back-from-pause flows of the profile tab against a seeded backend.
 * start builds each test's backend from the approved seed, adds one quit reason to the settings
 * and applies any edit to the user, then signs in and launches the shell. openPauseSheet and
 * tapFirstItem drive the pause sheet as a student would. The tests then check the first account in
 * the backend's state, and the backend is stopped after each test.
 */
package io.ralsavio.job.ui.inactivity

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityEndOfLifeBinding
import io.ralsavio.job.databinding.FragmentBottomSheetPauseQuitBinding
import io.ralsavio.job.databinding.FragmentProfileBinding
import io.ralsavio.job.ui.inactivity.bottomsheet.pause.view.BottomSheetPauseFragment
import io.ralsavio.job.ui.inactivity.bottomsheet.welcomeback.view.BottomSheetWelcomeBackFragment
import io.ralsavio.job.ui.inactivity.modal.endoflife.view.EndOfLifeActivity
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.ui.navigation.view.BaseNavigationFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.profile.main.view.ProfileFragment
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Pausing, quitting, the end-of-life screen and coming back from a pause. */
@RunWith(RobolectricTestRunner::class)
class InactivityTest {

    private lateinit var app: AppRunner

    @After
    fun tearDown() = app.backend.stop()

    /**
     * Every test must call start first, since app is set only here and tearDown needs it.
     */
    private fun start(edit: (JsonObject) -> Unit = {}): NavigationActivity {
        TestKit.pauseFrames()
        app = AppRunner(Backend(TestKit.approvedSeed { _, user ->
            user.getAsJsonObject("settings").add("quit_reason_items", JsonParser.parseString(
                """[{"reason":"found_job","label":"I found a job","icon":null}]"""))
            // edit runs after the quit reason is added, so a test can change any user field,
            // settings included.
            edit(user)
        }))
        app.signIn("lea.martin@example.org")
        return (app.launch() as NavigationActivity).also { TestKit.settle() }
    }

    /**
     * Takes the first account in the backend's state; the tests call it inside backend.read when
     * they compare values.
     */
    private fun account() = app.backend.state.getAsJsonArray("accounts")[0].asJsonObject

    /** Opens the profile tab and unticks "available", which opens the pause sheet. */
    private fun openPauseSheet(shell: NavigationActivity): BottomSheetPauseFragment {
        // Selects the profile tab through the bottom navigation, and the tab's host fragment is
        // then found under the tag f3.
        shell.bottomNavigationView.bottomNavigationView.selectedItemId = R.id.navigation_menu_profile
        val tab = shell.supportFragmentManager.findFragmentByTag("f3") as BaseNavigationFragment
        TestKit.waitUntil("the profile") { tab.getActiveFragment() is ProfileFragment }
        val profile = tab.getActiveFragment() as ProfileFragment
        // The switch must be on, meaning available, before it is toggled, since turning it off is
        // what opens the sheet.
        TestKit.waitUntil("the availability switch") { (profile.getMBinding() as FragmentProfileBinding).profileAvailableToggleButton.isChecked }
        (profile.getMBinding() as FragmentProfileBinding).profileAvailableToggleButton.toggle()
        TestKit.waitUntil("the pause sheet") { profile.childFragmentManager.findFragmentByTag("BottomSheetPauseFragment") != null }
        TestKit.settle()
        return profile.childFragmentManager.findFragmentByTag("BottomSheetPauseFragment") as BottomSheetPauseFragment
    }

    /** Taps the first row of the sheet's list, as a finger would. */
    private fun tapFirstItem(sheet: BottomSheetPauseFragment) {
        val list: RecyclerView = (sheet.getMBinding() as FragmentBottomSheetPauseQuitBinding).bottomSheetPauseQuitItems
        TestKit.waitUntil("the rows") { list.childCount > 0 }
        val row = list.getChildAt(0)
        // Aims at the row's centre in the list's coordinates; for a row at left 0 and top 0 that
        // is 1080 wide and 200 tall, the tap lands at (540, 100).
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // A down event and an up event 50 ms later at the same point make a tap that goes through
        // the list's own touch handling, not a performClick on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Idling runs the work that the selection queued before the caller goes on.
        AppRunner.idle()
    }

    // Pause
    @Test
    fun pausingForAWeekMakesTheStudentUnavailableUntilThen() {
        val sheet = openPauseSheet(start())

        tapFirstItem(sheet)
        (sheet.getMBinding() as FragmentBottomSheetPauseQuitBinding).bottomSheetPauseQuitPrimaryButton.performClick()

        TestKit.waitUntil("the pause") { app.backend.read { account().has("pause_until") } }
        app.backend.read {
            // pause_until must be a week from today as an ISO date, and the user must be marked
            // unavailable.
            assertEquals(LocalDate.now().plusWeeks(1).toString(), account()["pause_until"].asString)
            assertFalse(account().getAsJsonObject("user")["available"].asBoolean)
        }
    }

    // Pause: confirming with the duration deselected sends nothing and leaves the sheet usable
    @Test
    fun confirmingAPauseWithTheDurationDeselectedStillLetsTheStudentPauseAfter() {
        val sheet = openPauseSheet(start())
        val confirm = (sheet.getMBinding() as FragmentBottomSheetPauseQuitBinding).bottomSheetPauseQuitPrimaryButton

        // Two taps on the first row select the duration and then deselect it, so the confirm that
        // follows must send nothing.
        tapFirstItem(sheet)
        tapFirstItem(sheet)
        TestKit.tap(confirm)
        TestKit.settle()
        assertFalse(app.backend.read { account().has("pause_until") })

        // A third tap selects the duration again, and the same confirm button must now send the
        // pause.
        tapFirstItem(sheet)
        TestKit.tap(confirm)

        TestKit.waitUntil("the pause") { app.backend.read { account().has("pause_until") } }
        assertEquals(LocalDate.now().plusWeeks(1).toString(), app.backend.read { account()["pause_until"].asString })
    }

    // Quit, then the end-of-life screen
    @Test
    fun quittingWithAReasonEndsTheAccountThenLeadsToLogin() {
        val shell = start()
        val sheet = openPauseSheet(shell)
        val binding = sheet.getMBinding() as FragmentBottomSheetPauseQuitBinding
        // The secondary button switches the sheet to the quit reasons, which the test waits for by
        // their label.
        binding.bottomSheetPauseQuitSecondaryButton.performClick()
        AppRunner.idle()
        TestKit.waitUntil("the quit reasons") {
            ArrayList<String>().also { AppRunner.collectTexts(sheet.requireView(), it) }.contains("I found a job")
        }

        tapFirstItem(sheet)
        binding.bottomSheetPauseQuitPrimaryButton.performClick()

        // Confirming a quit must leave the shell for the end-of-life screen, with the reason's key
        // stored on the account rather than its label.
        val end = app.follow(shell) as EndOfLifeActivity
        assertEquals("found_job", app.backend.read { account()["quit_reason"].asString })
        TestKit.settle()
        (end.mBinding as ActivityEndOfLifeBinding).endOfLifeHeader.modalHeaderClose.performClick()
        // Closing the end-of-life screen must lead to the login screen.
        assertEquals(LoginActivity::class.java, app.follow(end).javaClass)
    }

    @Test
    fun comingBackFromAPauseIsWelcomedAndMakesTheStudentAvailable() {
        // The student starts unavailable, with one back_from_pause step not yet completed.
        val shell = start { user ->
            user.addProperty("available", false)
            user.add("flow_steps", JsonParser.parseString("""[{"type":"back_from_pause","completed":false}]"""))
        }
        // The first tab's host is tagged f0, and the welcome-back sheet is looked for in the child
        // manager of its active fragment.
        val proposals = shell.supportFragmentManager.findFragmentByTag("f0") as BaseNavigationFragment

        TestKit.waitUntil("the welcome back") {
            proposals.getActiveFragment()?.childFragmentManager?.findFragmentByTag("BottomSheetWelcomeBackFragment") is BottomSheetWelcomeBackFragment
        }
        TestKit.waitUntil("the student available again") {
            app.backend.read { account().getAsJsonObject("user")["available"].asBoolean }
        }
        // Once handled, the step must be removed from the user's flow steps, leaving an empty
        // array.
        assertEquals(0, app.backend.read { account().getAsJsonObject("user").getAsJsonArray("flow_steps").size() })
    }
}
