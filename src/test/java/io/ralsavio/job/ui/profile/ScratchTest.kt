package io.ralsavio.job.ui.profile

import android.view.View
import android.view.ViewGroup
import backend.Backend
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.splash.TestKit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    fun dump(v: View, indent: String, out: StringBuilder) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
        val text = (v as? android.widget.TextView)?.text ?: ""
        out.append("$indent${v.javaClass.simpleName} $name vis=${v.visibility} at=${at[0]},${at[1]} ${v.width}x${v.height} '$text'\n")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ", out)
    }

    @Test
    fun explore() {
        val app = AppRunner(Backend(TestKit.approvedSeed { _, user -> user.addProperty("balance", 120.0) }))
        app.signIn("lea.martin@example.org")
        val shell = app.launch() as NavigationActivity
        TestKit.settle()
        TestKit.tap(shell.findViewById(R.id.navigation_menu_profile))
        TestKit.settle()
        val out = StringBuilder()
        dump(shell.window.decorView, "", out)
        File("/tmp/wt13_dump.txt").writeText(out.toString())
        TestKit.tap(shell.findViewById(R.id.profile_dashboard_balance))
        val next = app.follow(shell)
        println("NEXT: " + AppRunner.describe(next))
        app.backend.stop()
    }
}
