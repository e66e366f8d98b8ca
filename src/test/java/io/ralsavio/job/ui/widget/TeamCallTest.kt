/*
 * Gives the first seeded user job a team of a customer and a student. It registers a dialer for
 * the student's tel: intent, opens My mission and taps the mission's row. It then scrolls the
 * detail until team_two lies wholly inside the body, taps it, and checks that an ACTION_DIAL
 * intent for that number was started. Views are found again through lambdas on each use, because
 * lists and screens rebuild them.
 */
package io.ralsavio.job.ui.widget

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.ui.missions.detail.view.MissionDetailNavActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A teammate of the mission's team block is called from the mission's detail. */
@RunWith(RobolectricTestRunner::class)
class TeamCallTest {

    private lateinit var app: AppRunner

    @After
    fun tearDown() = app.backend.stop()

    /** As a finger drags the detail's body until the view lies within the body's window. */
    private fun scrollBodyTo(activity: Activity, find: () -> View) {
        val body = activity.findViewById<View>(R.id.job_detail_body_scrollview)
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        repeat(20) {
            val below = top(find()) - top(body)
            if (below >= 0 && below + find().height <= body.height) return
            val x = body.width / 2f
            val from = top(body) + body.height / 2f
            val to = from + (if (below < 0) body.height / 3f else -body.height / 3f)
            val time = SystemClock.uptimeMillis()
            body.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
            // Ten moves 50 ms apart, so the scroll view sees a drag rather than a jump.
            for (step in 1..10) {
                body.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 50L, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0))
            }
            body.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000L, MotionEvent.ACTION_UP, x, to, 0))
            // The scroll and layout settle before the next measurement.
            TestKit.settle()
        }
        throw IllegalStateException("The body does not scroll to the view")
    }

    @Test
    fun tappingATeammateDialsTheirNumber() {
        val seed = JsonParser.parseString(File("seeds/jobs.json").readText()).asJsonObject
        // The student's number is the one the test expects to be dialled.
        seed.getAsJsonArray("userJobs")[0].asJsonObject.add("team", JsonParser.parseString(
            """[{"name":"Épicerie Lemoine","phone":"+33100000002","type":"customer"},
                {"name":"Jane Petit","phone":"+33611111111","type":"student"}]"""))
        // Frames are paused before the app starts, as in the other tests.
        TestKit.pauseFrames()
        app = AppRunner(Backend(seed.toString()))
        app.signIn("lea.martin@example.org")
        val shell = app.launch() as NavigationActivity
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+33611111111"))
        // Registers a dialer activity for exactly this intent, so the package manager resolves it.
        shadowOf(shell.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.dialer"; name = "Dialer" }
        })
        TestKit.settle()

        // Tapped as a finger would, so a hidden or covered menu item is not reached.
        TestKit.tap(shell.findViewById(R.id.navigation_menu_my_mission))
        // The row is the innermost list item showing the mission's customer.
        val row = {
            TestKit.views(shell.window.decorView, RecyclerView::class.java)
                .flatMap { list -> (0 until list.childCount).map(list::getChildAt) }
                .lastOrNull { item -> item.isShown && ArrayList<String>().also { AppRunner.collectTexts(item, it) }.contains("Épicerie Lemoine") }
        }
        // views walks depth-first and adds a list before its descendants, so the items of a nested
        // list come after the outer list's items; lastOrNull therefore picks the innermost.
        TestKit.waitUntil("the mission's row") { row() != null }
        TestKit.settle()
        TestKit.tap(row()!!)
        val detail = app.follow(shell) as MissionDetailNavActivity
        val teammate = { detail.findViewById<View>(R.id.team_two) }
        // == true turns the nullable isShown into a plain condition; a view not yet inflated keeps
        // the wait going.
        TestKit.waitUntil("the team block") { teammate()?.isShown == true }
        TestKit.settle()
        // The body may open scrolled down, the team block under the fixed header: swiped back.
        scrollBodyTo(detail, teammate)

        TestKit.tap(teammate())

        // The dial intent is started from the detail activity, so it is read from that activity's
        // shadow.
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:+33611111111", started.dataString)
    }
}
