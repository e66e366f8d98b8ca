package io.ralsavio.job.ui.splash

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** Seeds and waits shared by the tests of login, chat, deep links, interstitials, inactivity, store rating, cookies. */
object TestKit {

    /** seeds/approved.json after edit(seed, its student's users/me JSON). */
    fun approvedSeed(edit: (seed: JsonObject, user: JsonObject) -> Unit = { _, _ -> }): String {
        val seed = JsonParser.parseString(File("seeds/approved.json").readText()).asJsonObject
        edit(seed, seed.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonObject("user"))
        return seed.toString()
    }

    /**
     * Frames are drawn only as the test moves the clock: the login screen's background fades
     * without end, which would keep an unpaused choreographer drawing forever.
     */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** Runs the app's main thread, its clock moving on, until the condition holds; fails after 30 s. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            AppRunner.idle()
        }
    }

    /**
     * Lets the safe click listeners' one-second guard and the animations pass, in steps: what a
     * frame posts (View.post before the first layout) runs at the next step.
     */
    fun settle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /**
     * Taps the view as a finger would: a touch at its centre on the screen, sent to its window,
     * so that a view that is disabled, covered or off the screen doesn't get it.
     */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = view.rootView
        check(view.isShown && x >= 0 && y >= 0 && x < window.width && y < window.height) { "$view is not on the screen" }
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRunner.idle()
    }

    /** The texts shown in the activity's window. */
    fun texts(activity: Activity): List<String> =
        ArrayList<String>().also { AppRunner.collectTexts(activity.window.decorView, it) }

    /** The views of the given type under root, in layout order. */
    fun <T : View> views(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) found.add(type.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }
}
