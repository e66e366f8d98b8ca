package io.ralsavio.job.ui.widget

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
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

/** P2: a teammate of the mission's team block is called from the mission's detail. */
@RunWith(RobolectricTestRunner::class)
class TeamCallTest {

    private lateinit var app: AppRunner

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun tappingATeammateDialsTheirNumber() {
        val seed = JsonParser.parseString(File("seeds/jobs.json").readText()).asJsonObject
        seed.getAsJsonArray("userJobs")[0].asJsonObject.add("team", JsonParser.parseString(
            """[{"name":"Épicerie Lemoine","phone":"+33100000002","type":"customer"},
                {"name":"Jane Petit","phone":"+33611111111","type":"student"}]"""))
        TestKit.pauseFrames()
        app = AppRunner(Backend(seed.toString()))
        app.signIn("lea.martin@example.org")
        val shell = app.launch() as NavigationActivity
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+33611111111"))
        shadowOf(shell.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.dialer"; name = "Dialer" }
        })
        TestKit.settle()

        TestKit.tap(shell.findViewById(R.id.navigation_menu_my_mission))
        // The row is the innermost list item showing the mission's customer.
        val row = {
            TestKit.views(shell.window.decorView, RecyclerView::class.java)
                .flatMap { list -> (0 until list.childCount).map(list::getChildAt) }
                .lastOrNull { item -> item.isShown && ArrayList<String>().also { AppRunner.collectTexts(item, it) }.contains("Épicerie Lemoine") }
        }
        TestKit.waitUntil("the mission's row") { row() != null }
        TestKit.settle()
        TestKit.tap(row()!!)
        val detail = app.follow(shell) as MissionDetailNavActivity
        val teammate = { detail.findViewById<View>(R.id.team_two) }
        TestKit.waitUntil("the team block") { teammate()?.isShown == true }
        TestKit.settle()

        TestKit.tap(teammate())

        val started = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:+33611111111", started.dataString)
    }
}
