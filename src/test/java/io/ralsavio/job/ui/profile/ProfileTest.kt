package io.ralsavio.job.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.canhub.cropper.CropImageView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.interactor.Interactor
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.profile.balance.main.view.BalanceActivity
import io.ralsavio.job.ui.profile.modal.editinfo.view.EditInfoActivity
import io.ralsavio.job.ui.profile.modal.feedback.view.CustomerFeedbackActivity
import io.ralsavio.job.ui.profile.modal.payment.view.PaymentInfoActivity
import io.ralsavio.job.ui.profile.modal.picture.main.view.ProfilePictureActivity
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The profile tab and its modals (jobs G1-G21 of the survey), as the approved student of
 * seeds/approved.json reaches them: from the app's start, the profile tab, then taps.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val email = "lea.martin@example.org"
    private lateinit var runner: AppRunner
    private lateinit var shell: NavigationActivity

    /** Seeds the backend (after edit), signs the student in, opens the app on its profile tab. */
    private fun open(edit: (seed: JsonObject, user: JsonObject) -> Unit = { _, _ -> }) {
        runner = AppRunner(Backend(TestKit.approvedSeed(edit)))
        // The application built its API client before the backend stand-in gave its address.
        StudentApplication.getInstance().mInteractor = Interactor()
        runner.signIn(email)
        shell = runner.launch() as NavigationActivity
        tap(R.id.navigation_menu_profile)
    }

    @After
    fun tearDown() {
        if (::runner.isInitialized) runner.backend.stop()
    }

    private val account get() = runner.backend.accountByEmail(email)
    private val user get() = account.getAsJsonObject("user")

    private fun json(text: String) = JsonParser.parseString(text)

    /** The windows on the screen, the top one first. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).reversed()
    }

    /** The shown view with this id in the top window that has one. */
    private fun view(id: Int): View {
        var found: View? = null
        TestKit.waitUntil(shell.resources.getResourceEntryName(id)) {
            found = windows().firstNotNullOfOrNull { w -> TestKit.views(w, View::class.java).firstOrNull { it.id == id && it.isShown } }
            found != null
        }
        return found!!
    }

    /** The shown text view holding this text in the top window that has one. */
    private fun text(text: String): TextView {
        var found: TextView? = null
        TestKit.waitUntil("\"$text\"") {
            found = windows().firstNotNullOfOrNull { w ->
                TestKit.views(w, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }
            }
            found != null
        }
        return found!!
    }

    private fun shown(text: String) = windows().any { w -> TestKit.views(w, TextView::class.java).any { it.isShown && it.text.contains(text) } }

    /** Lets the safe click guard pass, brings the view on the screen as a person scrolls, taps it. */
    private fun tap(v: View) {
        TestKit.settle()
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        AppRunner.idle()
        try { TestKit.tap(v) } catch (e: IllegalStateException) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            var p: View? = v; val chain = StringBuilder()
            while (p != null) { chain.append("${p.javaClass.simpleName} ${p.top} ${p.translationY} ${p.height}\n"); p = p.parent as? View }
            throw IllegalStateException("${e.message} at ${at.toList()} root ${v.rootView.width}x${v.rootView.height}\n$chain")
        }
    }

    private fun tap(id: Int) = tap(view(id))

    private fun tapText(text: String) = tap(text(text))

    private fun type(id: Int, text: String) {
        (view(id) as EditText).apply { requestFocus(); setText(text) }
        AppRunner.idle()
    }

    /** Taps the list's row at this position, scrolled to as a person would. */
    private fun tapRow(list: Int, position: Int) {
        val recycler = view(list) as RecyclerView
        TestKit.waitUntil("row $position") { (recycler.adapter?.itemCount ?: 0) > position }
        recycler.scrollToPosition(position)
        AppRunner.idle()
        var row: View? = null
        TestKit.waitUntil("row $position laid out") { recycler.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null }
        tap(row!!)
    }

    /** A finger dragged up the view, from near its bottom to near its top. */
    private fun swipeUp(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val from = at[1] + v.height * 0.9f
        val to = at[1] + v.height * 0.1f
        val time = SystemClock.uptimeMillis()
        val window = v.rootView
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, to, 0))
        AppRunner.idle()
    }

    /** The activity the app opened last. */
    private fun next(): Activity = runner.follow(runner.started.last().get())

    // G1, G15
    @Test
    fun balanceTap_opensTheBalanceWhoseListLoadsItsNextPageOnScrolling() {
        open { seed, user ->
            user.addProperty("balance", 120.0)
            user.add("administrative", json("""{"id":"55","iban":"FR7630006000011234567890189","automatic_bank_transfer":false}"""))
            // More operations than the app's page of 30
            seed.add("wallet_operations", com.google.gson.JsonArray().apply {
                for (i in 1..35) add(json("""{"id":$i,"title":"Operation $i","description":"balance_history_job_label",
                    "date":"2026-03-02T10:00:00+01:00","amount":10.0,"amount_color":"#2E7D32","logo":null}"""))
            })
        }
        tap(R.id.profile_dashboard_balance)
        assertEquals(BalanceActivity::class.java, next().javaClass)
        text("Operation 1")
        val list = view(R.id.transactions_list)
        for (i in 0 until 20) if (!shown("Operation 35")) swipeUp(list)
        text("Operation 35")
        // The automatic transfer switch
        tap(R.id.transactions_transfer_auto_switch)
        TestKit.waitUntil("auto-transfer on") {
            runner.backend.read { user.getAsJsonObject("administrative").get("automatic_bank_transfer").asBoolean }
        }
    }

    // G5
    @Test
    fun editInfo_refusesATakenEmailAndAWrongCodeThenChangesTheEmail() {
        open { seed, _ ->
            seed.getAsJsonArray("accounts").add(json("""{"email":"tom@example.org","user":{"id":102,"email":"tom@example.org"}}"""))
        }
        tap(R.id.profile_resume_edit)
        tapRow(R.id.profile_infos_recycler, 1) // e-mail and phone
        assertEquals(EditInfoActivity::class.java, next().javaClass)
        tap(R.id.edit_info_edit_mail)
        type(R.id.bottom_sheet_edit_info_input, "tom@example.org")
        tap(R.id.bottom_sheet_edit_info_button)
        TestKit.waitUntil("e-mail refused") { shown("already used") }
        assertTrue(runner.backend.read { !account.has("pending_update") })

        type(R.id.bottom_sheet_edit_info_input, "lea.new@example.org")
        tap(R.id.bottom_sheet_edit_info_button)
        TestKit.waitUntil("code sent") { runner.backend.read { account.has("pending_update") } }
        val code = runner.backend.read { account.getAsJsonObject("pending_update").get("code").asString }
        val boxes = listOf(R.id.sms_code_one, R.id.sms_code_two, R.id.sms_code_three, R.id.sms_code_four, R.id.sms_code_five, R.id.sms_code_six)
        val wrong = code.reversed().let { if (it == code) "000000" else it }
        boxes.forEachIndexed { i, box -> type(box, wrong.substring(i, i + 1)) }
        TestKit.waitUntil("wrong code told") { shown("Profile email update verify error subtitle") }
        assertEquals("lea.martin@example.org", runner.backend.read { user.get("email").asString })
        boxes.forEachIndexed { i, box -> type(box, code.substring(i, i + 1)) }
        TestKit.waitUntil("email changed") { runner.backend.read { user.get("email").asString == "lea.new@example.org" } }
    }

    // G11
    @Test
    fun picture_croppedPictureIsUploaded() {
        open()
        tap(R.id.profile_resume_picture)
        val activity = next()
        assertEquals(ProfilePictureActivity::class.java, activity.javaClass)
        tap(R.id.profile_picture_next)
        repeat(4) { tap(R.id.brief_profile_picture_cta_next) }
        tap(R.id.photo_chooser_upload)
        val pick = shadowOf(activity).nextStartedActivityForResult
        val file = File.createTempFile("picture", ".png").apply {
            outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val cropper = view(R.id.profile_picture_crop_cropImageView) as CropImageView
        tap(R.id.profile_picture_crop_finish)
        // CanHub crops with EGL, which Robolectric lacks: the crop never ends here. The result it
        // would give goes to the listener the app set on the finish tap, and the app's own path
        // (CropProfilePicturePresenter.updateProfilePicture, POST users/me/profile_picture) runs.
        val listener = CropImageView::class.java.getDeclaredField("mOnCropImageCompleteListener")
            .apply { isAccessible = true }.get(cropper) as CropImageView.OnCropImageCompleteListener
        val cropped = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        listener.onCropImageComplete(cropper, CropImageView.CropResult(null, Uri.fromFile(file), cropped, null, null, floatArrayOf(), null, null, 0, 1))
        TestKit.waitUntil("picture sent") { runner.backend.read { user.has("pending_picture") } }
    }

    // G21
    @Test
    fun settings_openTheEmergencySheetAndAServerLink() {
        open { _, user ->
            user.getAsJsonObject("settings").add("links", json("""[
                {"title":"profile_settings_cgu","type":"webview","link":"https://example.org/cgu"},
                {"title":"profile_settings_emergency","type":"emergency_call","link":"+33100000000"}]"""))
        }
        tap(R.id.profile_resume_settings)
        tapRow(R.id.settings_recycler, 1)
        text("Emergency")
        tapText("Help")
        TestKit.waitUntil("sheet closed") { !shown("Emergency") }
        tapRow(R.id.settings_recycler, 0)
        val web = next()
        assertEquals(LinkWebviewActivity::class.java, web.javaClass)
        assertEquals("https://example.org/cgu", web.intent.getStringExtra("intent_extra_link"))
    }
}
