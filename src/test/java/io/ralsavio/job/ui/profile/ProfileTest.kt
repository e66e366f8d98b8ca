/*
 * Drives the student app's profile tab and the screens it opens from a Robolectric run, the way a
 * person would. Each test seeds the fake backend, signs the student in and lands on the profile
 * tab through open. It then finds views across every window by id or text, taps, types or swipes
 * them, and polls the backend until the expected change appears. Reflection reaches internals the
 * public API hides: the window list, ItemTouchHelper's callback and the cropper's completion
 * listener. Every lookup waits through TestKit.waitUntil, so a missing screen or value fails with
 * the label it was waiting for.
 */
package io.ralsavio.job.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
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
import io.ralsavio.job.ui.profile.modal.preferences.view.PreferencesActivity
import io.ralsavio.job.ui.profile.modal.invoices.main.InvoiceActivity
import io.ralsavio.job.ui.profile.modal.insurance.main.InsuranceActivity
import io.ralsavio.job.ui.profile.modal.siret.main.view.SiretActivity
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsActivity
import io.ralsavio.job.ui.profile.location.add.main.view.AddLocationActivity
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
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
 * The profile tab and its modals, as the approved student of
 * seeds/approved.json reaches them: from the app's start, the profile tab, then taps.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * The signed-in account; the account and user getters below look it up again in the backend by
     * this address.
     */
    private val email = "lea.martin@example.org"
    private lateinit var runner: AppRunner
    /**
     * Set by open to the first activity the app launches; view and text read resources through it
     * to name what they are waiting for.
     */
    private lateinit var shell: NavigationActivity

    /** Seeds the backend (after edit), signs the student in, opens the app on its profile tab. */
    private fun open(edit: (seed: JsonObject, user: JsonObject) -> Unit = { _, _ -> }) {
        // Each test gets a fresh backend, seeded from the approved-student fixture after edit has
        // changed it. The edit lambda receives the whole seed and the student's user object, so a
        // test can add collections or change the profile before anything starts.
        runner = AppRunner(Backend(TestKit.approvedSeed(edit)))
        // The application built its API client before the backend stand-in gave its address.
        StudentApplication.getInstance().mInteractor = Interactor()
        // Signing in comes before launch, so the app opens on its signed-in screen rather than on
        // login.
        runner.signIn(email)
        shell = runner.launch() as NavigationActivity
        // Every test starts from the profile tab, so later taps and row positions assume that
        // tab's layout.
        tap(R.id.navigation_menu_profile)
    }

    @After
    fun tearDown() {
        // The guard keeps tearDown from throwing when open failed before runner was assigned,
        // which would otherwise hide the real failure.
        if (::runner.isInitialized) runner.backend.stop()
    }

    /**
     * A getter, not a stored value: each access looks up the current backend object, so reads
     * inside backend.read see changes the app has made since the test started.
     */
    private val account get() = runner.backend.accountByEmail(email)
    private val user get() = account.getAsJsonObject("user")

    /**
     * Returns a Gson JsonElement that the seed lambdas add to objects or arrays as they are.
     */
    private fun json(text: String) = JsonParser.parseString(text)

    /** The windows on the screen, the top one first. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal holds the root view of every window the process has added, including
        // dialogs and bottom sheets that an activity's own view tree doesn't contain.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // The list is reversed so that the window added last comes first, which is the one drawn
        // on top.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).reversed()
    }

    /** The shown view with this id in the top window that has one. */
    private fun view(id: Int): View {
        var found: View? = null
        // The resource entry name is only the label waitUntil reports if the view never shows.
        TestKit.waitUntil(shell.resources.getResourceEntryName(id)) {
            // Windows are searched from the top, so a dialog or bottom sheet wins over the
            // activity beneath it when both hold the id. The isShown check skips views that are
            // detached, gone, or under a hidden parent.
            found = windows().firstNotNullOfOrNull { w -> TestKit.views(w, View::class.java).firstOrNull { it.id == id && it.isShown } }
            found != null
        }
        return found!!
    }

    /** The shown text view holding this text in the top window that has one. */
    private fun text(text: String): TextView {
        var found: TextView? = null
        try {
            // The match is on the whole text, unlike shown, which accepts a part of it.
            TestKit.waitUntil("\"$text\"") {
                found = windows().firstNotNullOfOrNull { w ->
                    TestKit.views(w, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }
                }
                found != null
            }
        } catch (e: IllegalStateException) {
            // When waitUntil gives up, the rethrow adds the texts of the top window, so a failure
            // shows what was on screen instead of the text it was looking for.
            throw IllegalStateException("${e.message}; shown: " + ArrayList<String>().also { AppRunner.collectTexts(windows()[0], it) })
        }
        return found!!
    }

    /**
     * Checks once and doesn't wait, and accepts any text that contains the string. Tests poll it
     * inside waitUntil or use it to confirm that something has gone.
     */
    private fun shown(text: String) = windows().any { w -> TestKit.views(w, TextView::class.java).any { it.isShown && it.text.contains(text) } }

    /** Lets the safe click guard pass, brings the view on the screen as a person scrolls, taps it. */
    private fun tap(v: View) {
        // The settle step comes first so the app's guard against repeated clicks has let the
        // previous tap pass; without it, this tap could be dropped.
        TestKit.settle()
        // With immediate set to true, parent scroll views jump to bring the view on screen instead
        // of animating, and idle then lets the layout catch up before the tap.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        AppRunner.idle()
        TestKit.tap(v)
    }

    private fun tap(id: Int) = tap(view(id))

    private fun tapText(text: String) = tap(text(text))

    /**
     * The text is set directly, with no key events. Watchers on the field still fire, and focus is
     * requested first so focus-dependent behaviour acts as it would for a person.
     */
    private fun type(id: Int, text: String) {
        (view(id) as EditText).apply { requestFocus(); setText(text) }
        AppRunner.idle()
    }

    /** Taps the list's row at this position, scrolled to as a person would. */
    private fun tapRow(list: Int, position: Int) {
        val recycler = view(list) as RecyclerView
        // Waits for the adapter to hold the row first, because scrolling to a position the adapter
        // doesn't have yet does nothing.
        TestKit.waitUntil("row $position") { (recycler.adapter?.itemCount ?: 0) > position }
        recycler.scrollToPosition(position)
        AppRunner.idle()
        var row: View? = null
        // A holder exists only once the row has been laid out after the scroll. The also block
        // keeps it so it can be tapped outside the lambda.
        TestKit.waitUntil("row $position laid out") { recycler.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null }
        tap(row!!)
    }

    /** A finger dragged up the view, from near its bottom to near its top. */
    private fun swipeUp(v: View) {
        // Coordinates are taken in window space, because the events go to the root view. For a
        // view at y=100 with a height of 1000, the finger goes from y=1000 to y=200.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val from = at[1] + v.height * 0.9f
        val to = at[1] + v.height * 0.1f
        val time = SystemClock.uptimeMillis()
        val window = v.rootView
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
        // Ten moves 10 ms apart, each 80 px in that example, give RecyclerView a velocity and a
        // distance it treats as a scroll and not as a tap.
        for (i in 1..10) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        }
        // The up event comes 110 ms after the down, after the last move at 100 ms, which keeps
        // event times increasing.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, to, 0))
        AppRunner.idle()
    }

    /** What ItemTouchHelper does once the list's row at this position is swiped left. */
    private fun swipeLeft(recycler: RecyclerView, position: Int) {
        // single fails the test when the list has no ItemTouchHelper, or more than one, attached
        // as an item decoration.
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // The callback is private in ItemTouchHelper, so reflection is the only way to reach the
        // code the app runs when a row is swiped.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        var row: RecyclerView.ViewHolder? = null
        TestKit.waitUntil("row $position") { recycler.findViewHolderForAdapterPosition(position).also { row = it } != null }
        // Calling onSwiped skips the drag gesture and its animation, leaving only the app's
        // reaction to a left swipe.
        callback.onSwiped(row!!, ItemTouchHelper.LEFT)
        AppRunner.idle()
    }

    /**
     * Draws the window's frames for a while as the screen does: MotionLayout moves its
     * transitions on as it is drawn, which Robolectric doesn't do on its own.
     */
    private fun frames(v: View) {
        // The bitmap matches the root view's size, so the root must already be laid out with a
        // width and height above zero, or createBitmap throws.
        val canvas = android.graphics.Canvas(Bitmap.createBitmap(v.rootView.width, v.rootView.height, Bitmap.Config.ARGB_8888))
        // Ten draws, each followed by idle, give time-based transitions several frames to advance.
        repeat(10) {
            v.rootView.draw(canvas)
            AppRunner.idle()
        }
    }

    /** The activity the app opened last. */
    private fun next(): Activity = runner.follow(runner.started.last().get())

    @Test
    fun balanceTap_opensTheBalanceWhoseListLoadsItsNextPageOnScrolling() {
        open { seed, user ->
            user.addProperty("balance", 120.0)
            // The IBAN is seeded so the balance screen has a bank account, and
            // automatic_bank_transfer starts false so that the switch tap has to turn it on.
            user.add("administrative", json("""{"id":"55","iban":"FR7630006000011234567890189","automatic_bank_transfer":false}"""))
            // More operations than the screen loads on opening (4 pages of 30): only scrolling reaches the last
            seed.add("wallet_operations", com.google.gson.JsonArray().apply {
                // The 150 operations have ids and titles 1 to 150, so "Operation 150" shows only
                // after the page beyond the first 120 rows has loaded.
                for (i in 1..150) add(json("""{"id":$i,"title":"Operation $i","description":"balance_history_job_label",
                    "date":"2026-03-02T10:00:00+01:00","amount":10.0,"amount_color":"#2E7D32","logo":null}"""))
            })
        }
        tap(R.id.profile_dashboard_balance)
        assertEquals(BalanceActivity::class.java, next().javaClass)
        // The first row's text confirms that the first page has rendered before the adapter count
        // is checked.
        text("Operation 1")
        val list = view(R.id.transactions_list) as RecyclerView
        // The opening's 4 pages come first (header and 120 rows), each a new PagingData: swiping while
        // they come keeps the main thread busy, and Paging may then cancel one list's diff with the
        // next one, so the RecyclerView never counts that diff's rows.
        TestKit.waitUntil("the pages of the opening") { list.adapter!!.itemCount > 120 }
        // Scrolling on as a person does until the last page's last operation shows
        TestKit.waitUntil("the next page") { swipeUp(list); shown("Operation 150") }
        // The automatic transfer switch
        tap(R.id.transactions_transfer_auto_switch)
        TestKit.waitUntil("auto-transfer on") {
            // The backend is read under read, so the loop doesn't race with the backend thread
            // that writes the change.
            runner.backend.read { user.getAsJsonObject("administrative").get("automatic_bank_transfer").asBoolean }
        }
    }

    // Once all operations are loaded, the list ends with its end label
    @Test
    fun balance_listOfOperationsEndsWithItsEndLabel() {
        open { seed, user ->
            user.addProperty("balance", 120.0)
            // A single operation means the first page is also the last, so the footer row has to
            // follow it.
            seed.add("wallet_operations", json("""[{"id":1,"title":"Boulangerie Paul","description":"balance_history_job_label",
                "date":"2026-03-02T10:00:00+01:00","amount":120.0,"amount_color":"#2E7D32","logo":null}]"""))
        }
        tap(R.id.profile_dashboard_balance)
        assertEquals(BalanceActivity::class.java, next().javaClass)
        text("Boulangerie Paul")
        // Expects the end label that follows the list once nothing more is loaded.
        text("Footer transactions end label")
    }

    @Test
    fun editInfo_refusesATakenEmailAndAWrongCodeThenChangesTheEmail() {
        // A second account holding the address the student will try lets the backend refuse it as
        // already in use.
        open { seed, _ ->
            seed.getAsJsonArray("accounts").add(json("""{"email":"tom@example.org","user":{"id":102,"email":"tom@example.org"}}"""))
        }
        tap(R.id.profile_resume_edit)
        // The first tap opens the edit list, and row 1 there leads to the edit screen for e-mail
        // and phone.
        tapRow(R.id.profile_infos_recycler, 1) // e-mail and phone
        assertEquals(EditInfoActivity::class.java, next().javaClass)
        tap(R.id.edit_info_edit_mail)
        type(R.id.bottom_sheet_edit_info_input, "tom@example.org")
        tap(R.id.bottom_sheet_edit_info_button)
        TestKit.waitUntil("e-mail refused") { shown("already used") }
        // A refused address must not start an update, so no pending_update exists yet.
        assertTrue(runner.backend.read { !account.has("pending_update") })

        type(R.id.bottom_sheet_edit_info_input, "lea.new@example.org")
        tap(R.id.bottom_sheet_edit_info_button)
        TestKit.waitUntil("code sent") { runner.backend.read { account.has("pending_update") } }
        // The test reads the verification code the backend stored, as the student would read it
        // from the text message.
        val code = runner.backend.read { account.getAsJsonObject("pending_update").get("code").asString }
        val boxes = listOf(R.id.sms_code_one, R.id.sms_code_two, R.id.sms_code_three, R.id.sms_code_four, R.id.sms_code_five, R.id.sms_code_six)
        // The reversed code is wrong unless the code reads the same both ways. For example, 123456
        // gives 654321, while 123321 gives 000000.
        val wrong = code.reversed().let { if (it == code) "000000" else it }
        // Each box takes one digit from the code's six characters, typed in order as a person
        // fills the boxes.
        boxes.forEachIndexed { i, box -> type(box, wrong.substring(i, i + 1)) }
        TestKit.waitUntil("wrong code told") { shown("Profile email update verify error subtitle") }
        // After the wrong code, the address must still be the old one.
        assertEquals("lea.martin@example.org", runner.backend.read { user.get("email").asString })
        boxes.forEachIndexed { i, box -> type(box, code.substring(i, i + 1)) }
        TestKit.waitUntil("email changed") { runner.backend.read { user.get("email").asString == "lea.new@example.org" } }
    }

    @Test
    fun picture_croppedPictureIsUploaded() {
        open()
        tap(R.id.profile_resume_picture)
        val activity = next()
        assertEquals(ProfilePictureActivity::class.java, activity.javaClass)
        tap(R.id.profile_picture_next)
        // Four more taps move through the brief screens that come before the photo chooser.
        repeat(4) { tap(R.id.brief_profile_picture_cta_next) }
        tap(R.id.photo_chooser_upload)
        // The upload button starts an activity for a result, and that request is taken from the
        // shadow so the test can answer it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        // A real 200 by 200 PNG file gives the cropper an image it can open.
        val file = File.createTempFile("picture", ".png").apply {
            outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The result is sent back with the request's own intent, so the activity matches it to the
        // request it made and loads the file into the cropper.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val cropper = view(R.id.profile_picture_crop_cropImageView) as CropImageView
        tap(R.id.profile_picture_crop_finish)
        // CanHub crops with EGL, which Robolectric lacks: the crop never ends here. The result it
        // would give goes to the listener the app set on the finish tap, and the app's own path
        // (CropProfilePicturePresenter.updateProfilePicture, POST users/me/profile_picture) runs.
        val listener = CropImageView::class.java.getDeclaredField("mOnCropImageCompleteListener")
            .apply { isAccessible = true }.get(cropper) as CropImageView.OnCropImageCompleteListener
        val cropped = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        // The 120 by 120 bitmap stands in for the cropped output, and the file's Uri is the
        // original image.
        listener.onCropImageComplete(cropper, CropImageView.CropResult(null, Uri.fromFile(file), cropped, null, null, floatArrayOf(), null, null, 0, 1))
        // The app's upload must leave a pending_picture on the user in the backend.
        TestKit.waitUntil("picture sent") { runner.backend.read { user.has("pending_picture") } }
    }

    @Test
    fun settings_openTheEmergencySheetAndAServerLink() {
        // Links are kept in the order given, which places the web page at row 0 and the emergency
        // call at row 1.
        open { _, user ->
            user.getAsJsonObject("settings").add("links", json("""[
                {"title":"profile_settings_cgu","type":"webview","link":"https://example.org/cgu"},
                {"title":"profile_settings_emergency","type":"emergency_call","link":"+33100000000"}]"""))
        }
        tap(R.id.profile_resume_settings)
        tapRow(R.id.settings_recycler, 1)
        // Waiting for the title confirms the emergency sheet is open before its button is tapped.
        text("Emergency")
        tapText("Help")
        // shown doesn't wait, so it is polled until the sheet's title has gone.
        TestKit.waitUntil("sheet closed") { !shown("Emergency") }
        tapRow(R.id.settings_recycler, 0)
        val web = next()
        assertEquals(LinkWebviewActivity::class.java, web.javaClass)
        // The server's link must reach the web view activity unchanged in its extra.
        assertEquals("https://example.org/cgu", web.intent.getStringExtra("intent_extra_link"))
    }

    @Test
    fun rating_opensTheCustomerReviews() {
        open { seed, _ ->
            seed.add("feedbacks", json("""[{"id":1,"feedback":"Très ponctuelle","score":5,"created":"2026-03-02T10:00:00+01:00",
                "from_customer":{"@id":"/api/v3/customers/7","external_name":"Boulangerie Paul"}}]"""))
        }
        tap(R.id.profile_dashboard_evaluation)
        assertEquals(CustomerFeedbackActivity::class.java, next().javaClass)
        text("Boulangerie Paul")
    }

    @Test
    fun myProfile_logsOutAfterConfirmation() {
        open()
        tap(R.id.profile_resume_settings)
        tap(R.id.my_profile_logout)
        // The latest dialog is the confirmation that the logout tap opened. Tapping its positive
        // button confirms, and the login screen must follow.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(LoginActivity::class.java, next().javaClass)
    }

    // The server's links come first; the SIRET one asks to sign the contract again
    @Test
    fun siret_fromTheServerLinkSavesTheNewSiretThenAsksToSignTheContractAgain() {
        open { _, user ->
            user.getAsJsonObject("settings").add("edition_links", json("""[{"title":"profile_siret_link","type":"siret"}]"""))
            // The seeded SIRET differs from the one typed below, so the saved value proves the
            // update.
            user.add("administrative", json("""{"id":"55","siret":"12345678900011","automatic_bank_transfer":false}"""))
        }
        tap(R.id.profile_resume_edit)
        tapRow(R.id.profile_infos_recycler, 0)
        assertEquals(SiretActivity::class.java, next().javaClass)
        type(R.id.compound_siret_edit_text, "73282932000074")
        tap(R.id.siret_fill_confirm_button)
        TestKit.waitUntil("SIRET saved") { runner.backend.read { user.getAsJsonObject("administrative")?.get("siret")?.asString == "73282932000074" } }
        // view waits for the contract subtitle, so the test fails if the screen asking to sign
        // again never shows.
        view(R.id.update_contract_subtitle)
    }

    // A malformed IBAN is refused and told, a good one saved
    @Test
    fun paymentInfo_refusesAMalformedIbanThenSavesTheIban() {
        open()
        tap(R.id.profile_resume_edit)
        // With no server links seeded, row 0 is the payment info row.
        tapRow(R.id.profile_infos_recycler, 0)
        assertEquals(PaymentInfoActivity::class.java, next().javaClass)
        type(R.id.payment_info_edit, "12 3456 7890 1234 56")
        tap(R.id.payment_info_button)
        text("Profile IBAN number invalid format alert")
        // Nothing may be saved for a malformed IBAN: the user either has no administrative object
        // or has it as JSON null.
        assertTrue(runner.backend.read { !user.has("administrative") || user.get("administrative").isJsonNull })
        type(R.id.payment_info_edit, "FR7630006000011234567890189")
        tap(R.id.payment_info_button)
        TestKit.waitUntil("IBAN saved") { runner.backend.read { user.getAsJsonObject("administrative")?.get("iban")?.asString == "FR7630006000011234567890189" } }
    }

    @Test
    fun preferences_raiseTheMinimumAmountAndLikeACustomer() {
        open { seed, _ ->
            seed.add("like_customers", json("""[{"id":"31","type":"unliked","count_job_done":2,
                "customer":{"@id":"/api/v3/customers/7","id":7,"external_name":"Boulangerie Paul","logo":null}}]"""))
        }
        tap(R.id.profile_resume_edit)
        // Row 4 of the edit list opens the preferences screen.
        tapRow(R.id.profile_infos_recycler, 4)
        assertEquals(PreferencesActivity::class.java, next().javaClass)
        text("Boulangerie Paul")
        tap(R.id.preferences_plus_button)
        // One tap on the plus button must bring the stored minimum amount to 1.
        TestKit.waitUntil("amount sent") { runner.backend.read { user.getAsJsonObject("job_preferences")?.get("minimum_amount")?.asInt == 1 } }
        tap(R.id.item_student_like_customer_like)
        TestKit.waitUntil("customer liked") {
            // The seeded customer starts unliked, so the liked type can come only from the tap.
            runner.backend.read { runner.backend.array("like_customers")[0].asJsonObject.get("type").asString == "liked" }
        }
    }

    // The student leaves the app right after the tap, before the send's delay has passed
    @Test
    fun preferences_anAmountChangedJustBeforeLeavingIsStillSent() {
        open()
        tap(R.id.profile_resume_edit)
        tapRow(R.id.profile_infos_recycler, 4)
        assertEquals(PreferencesActivity::class.java, next().javaClass)
        tap(R.id.preferences_plus_button)
        // The activity's controller is paused and stopped at once, before the idle calls that
        // waitUntil makes could run a delayed send.
        runner.started.last().pause().stop()
        TestKit.waitUntil("amount sent") { runner.backend.read { user.getAsJsonObject("job_preferences")?.get("minimum_amount")?.asInt == 1 } }
    }

    // From the turnover
    @Test
    fun invoices_openOneAndSendItByEmail() {
        open { seed, _ ->
            seed.add("invoices", json("""[{"id":"inv-2026-02","date":"2026-02-01T00:00:00+01:00","amount":312.5,"count_job":3,
                "invoice_list":["https://cdn.example.org/inv-2026-02.pdf"],"has_invoice":true}]"""))
        }
        // The invoice list opens from the turnover figure on the dashboard.
        tap(R.id.profile_dashboard_turnover)
        assertEquals(InvoiceActivity::class.java, next().javaClass)
        tapRow(R.id.invoice_list_recycler, 0)
        tap(R.id.invoice_detail_confirm_button)
        TestKit.waitUntil("invoice sent") {
            // The backend records sent invoices in its outbox, and the test looks for the seeded
            // invoice's id there.
            runner.backend.read { runner.backend.array("outbox").any { it.asJsonObject.get("invoice")?.asString == "inv-2026-02" } }
        }
    }

    // A signed link carries its own query parameters
    @Test
    fun invoices_showASignedLinkWholeInTheViewer() {
        // The link carries its own query string with more than one parameter, joined by &.
        val link = "https://cdn.example.org/inv-2026-02.pdf?X-Amz-Expires=300&X-Amz-Signature=ab12"
        open { seed, _ ->
            seed.add("invoices", json("""[{"id":"inv-2026-02","date":"2026-02-01T00:00:00+01:00","amount":312.5,"count_job":3,
                "invoice_list":["$link"],"has_invoice":true}]"""))
        }
        tap(R.id.profile_dashboard_turnover)
        val invoices = next()
        assertEquals(InvoiceActivity::class.java, invoices.javaClass)
        tapRow(R.id.invoice_list_recycler, 0)
        // The viewer stays hidden until the page has loaded, which Robolectric never does
        var viewer: WebView? = null
        TestKit.waitUntil("invoice loaded") {
            viewer = invoices.findViewById(R.id.invoice_detail_webview)
            viewer?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // The viewer loads a page whose url parameter must hold the whole link. If the link
        // weren't encoded, getQueryParameter would stop at the first & and the comparison would
        // fail.
        assertEquals(link, Uri.parse(shadowOf(viewer!!).lastLoadedUrl).getQueryParameter("url"))
    }

    @Test
    fun transfer_sendsTheBalanceToTheBank() {
        open { seed, user ->
            user.add("administrative", json("""{"id":"55","iban":"FR7630006000011234567890189","automatic_bank_transfer":false}"""))
            user.addProperty("balance", 120.0)
            seed.add("wallet_operations", json("""[{"id":1,"title":"Boulangerie Paul","description":"balance_history_job_label",
                "date":"2026-03-02T10:00:00+01:00","amount":120.0,"amount_color":"#2E7D32","logo":null}]"""))
        }
        tap(R.id.profile_dashboard_balance)
        assertEquals(BalanceActivity::class.java, next().javaClass)
        tap(R.id.transactions_transfer_now_cta)
        // The list gives way to the transfer flow as the screen draws its frames
        frames(view(R.id.balance_container))
        tap(R.id.transfer_request_cta)
        // Moving the whole balance to the bank must leave a balance of 0.
        TestKit.waitUntil("transfer requested") { runner.backend.read { user.get("balance").asFloat == 0f } }
        // The transfer must be recorded as the last operation, with the former balance as a
        // negative amount: 120 becomes -120.
        assertEquals(-120f, runner.backend.read { runner.backend.array("wallet_operations").last().asJsonObject.get("amount").asFloat })
    }

    @Test
    fun insurance_subscribedFromTheProfileLink() {
        open { _, user ->
            user.getAsJsonObject("settings").add("edition_links", json("""[{"title":"profile_settings_insurance","type":"life_insurance"}]"""))
        }
        tap(R.id.profile_resume_edit)
        tapRow(R.id.profile_infos_recycler, 0)
        assertEquals(InsuranceActivity::class.java, next().javaClass)
        tap(R.id.insurance_presentation_cta)
        // Both questions of the contract are ticked before the confirm button is tapped.
        tap(R.id.insurance_contract_question_one)
        tap(R.id.insurance_contract_question_two)
        tap(R.id.insurance_contract_confirm_button)
        // The subscription is stored on the account, not on the user object.
        TestKit.waitUntil("insurance taken") { runner.backend.read { account.get("life_insurance")?.asString == "subscribed" } }
    }

    // The last active address can't be unticked
    @Test
    fun locations_keepOnlyTheChosenAddressActiveAndDeleteAnother() {
        open { _, user ->
            user.add("addresses", json("""[
                {"id":1,"street":"3 rue des Lilas","city":"Lyon","zip_code":"69003","country":"France","country_code":"FR","type":"home","active":true},
                {"id":2,"street":"8 quai Rambaud","city":"Lyon","zip_code":"69002","country":"France","country_code":"FR","type":"family","active":true},
                {"id":3,"street":"1 plage","city":"Nice","zip_code":"06000","country":"France","country_code":"FR","type":"holiday","active":false}]"""))
        }
        tap(R.id.profile_header_location)
        val items = view(R.id.bottom_sheet_location_selection_items) as RecyclerView
        TestKit.waitUntil("addresses") { items.adapter?.itemCount == 3 }
        // Rows are sorted home, holiday, family: delete the holiday, untick the family then the home, save
        swipeLeft(items, 1)
        TestKit.waitUntil("address deleted") { runner.backend.read { user.getAsJsonArray("addresses").size() == 2 } }
        TestKit.waitUntil("list updated") { items.adapter?.itemCount == 2 }
        // Rows are now home and family. Row 1 unticks family, then row 0 tries to untick home, the
        // last active one, which must stay ticked.
        tapRow(R.id.bottom_sheet_location_selection_items, 1)
        tapRow(R.id.bottom_sheet_location_selection_items, 0)
        tap(R.id.bottom_sheet_location_selection_button)
        // Index 1 of the backend array is the family address, which must now be inactive, while
        // home at index 0 stays active.
        TestKit.waitUntil("activities saved") { runner.backend.read { !user.getAsJsonArray("addresses")[1].asJsonObject.get("active").asBoolean } }
        assertTrue(runner.backend.read { user.getAsJsonArray("addresses")[0].asJsonObject.get("active").asBoolean })
    }

    @Test
    fun addLocation_findsTheAddressAndSavesItAsHoliday() {
        open { seed, user ->
            user.add("addresses", json("""[{"id":1,"street":"3 rue des Lilas","city":"Lyon","zip_code":"69003","country":"France",
                "country_code":"FR","type":"home","active":true}]"""))
            // The one place has address components typed the way the Places API types them, from
            // which the app takes the street, city, postal code and country.
            seed.add("places", json("""[{"id":"p1","name":"12 rue de la Paix","address":"12 rue de la Paix, 75002 Paris, France","lat":48.87,"lng":2.33,
                "address_components":[{"name":"12","short_name":"12","types":["street_number"]},
                {"name":"Rue de la Paix","short_name":"Rue de la Paix","types":["route"]},
                {"name":"Paris","short_name":"Paris","types":["locality"]},
                {"name":"75002","short_name":"75002","types":["postal_code"]},
                {"name":"France","short_name":"FR","types":["country"]}]}]"""))
        }
        tap(R.id.profile_header_location)
        tap(R.id.bottom_sheet_location_selection_add)
        assertEquals(AddLocationActivity::class.java, next().javaClass)
        // The ids come from the Places SDK's R class, because its autocomplete widget owns these
        // views.
        type(com.google.android.libraries.places.R.id.places_autocomplete_search_input, "rue de la Paix")
        val predictions = view(com.google.android.libraries.places.R.id.places_autocomplete_prediction_list) as android.widget.ListView
        // The adapter count shows the prediction arrived, and the child count shows its row has
        // been laid out and can be tapped.
        TestKit.waitUntil("predictions") { predictions.adapter?.count == 1 && predictions.childCount == 1 }
        tap(predictions.getChildAt(0))
        // In the list of address kinds, row 1 is holiday.
        tapRow(R.id.name_location_items, 1) // holiday
        tap(R.id.name_location_button)
        // The new address is added after the existing one, so it is read at index 1.
        TestKit.waitUntil("address added") { runner.backend.read { user.getAsJsonArray("addresses").size() == 2 } }
        val added = runner.backend.read { user.getAsJsonArray("addresses")[1].asJsonObject }
        assertEquals("holiday", added.get("type").asString)
        // The postal code must come from the prediction's postal_code component.
        assertEquals("75002", added.get("zip_code").asString)
    }

    /**
     * A single language choice with one level as its child. Tapping the language is what lists its
     * levels.
     */
    private val languageChoices = """[{"@id":"/api/v3/skills_choices/en","@type":"SkillsChoice","value":"en","title":"Anglais",
        "sub_title":null,"validation_type":null,"possessed":false,"locked":false,"certificate":null,
        "children":[{"@id":"/api/v3/skills_choices/en-c1","@type":"SkillsChoice","value":"c1","title":"Courant","sub_title":null,
        "validation_type":null,"children":null,"possessed":false,"locked":false,"certificate":null}]}]"""

    /** From the profile tab to the hard skills screen, then the add button of one section. */
    private fun addHardSkill(section: Int) {
        // Row 3 of the edit list opens the hard skills screen.
        tap(R.id.profile_resume_edit)
        tapRow(R.id.profile_infos_recycler, 3)
        assertEquals(HardSkillsActivity::class.java, next().javaClass)
        // The add buttons answer once the student's skills have loaded
        fun add() = view(section).findViewById<View>(R.id.compound_hard_skill_add_button)
        // The add button gets its click listener only once the skills have loaded, and a tap
        // before that would do nothing.
        TestKit.waitUntil("skills loaded") { add().hasOnClickListeners() }
        tap(add())
    }

    @Test
    fun hardSkills_listTheSkillsAndDeleteOneBySwiping() {
        open { seed, _ ->
            seed.add("skills", json("""{"language":[{"id":"language-en","locked":false,"title":"Anglais","sub_title":"Courant",
                "property_iri":"/api/v3/user_properties/language-en"}]}"""))
        }
        tap(R.id.profile_resume_edit)
        tapRow(R.id.profile_infos_recycler, 3)
        assertEquals(HardSkillsActivity::class.java, next().javaClass)
        text("Anglais")
        // Each section has its own list inside its compound view, so the languages section is
        // found first and its list is searched inside it.
        swipeLeft(view(R.id.hard_skills_languages).findViewById(R.id.compound_hard_skill_rv), 0)
        // The swipe must empty the backend's language array.
        TestKit.waitUntil("language deleted") { runner.backend.read { runner.backend.`object`("skills").getAsJsonArray("language").size() == 0 } }
    }

    @Test
    fun hardSkills_addALanguageWithItsLevel() {
        open { seed, _ -> seed.add("skills_choices", json("""{"language":$languageChoices}""")) }
        addHardSkill(R.id.hard_skills_languages)
        tapText("Anglais") // shows its levels
        tapText("Courant")
        tap(R.id.bottom_sheet_hard_skills_field_cta)
        TestKit.waitUntil("language added") {
            // The safe calls allow the language array to be missing until the backend has added to
            // it.
            runner.backend.read { runner.backend.`object`("skills").getAsJsonArray("language")?.any { it.asJsonObject.get("sub_title").asString == "Courant" } == true }
        }
    }

    /**
     * Builds one skills choice as JSON. A null validation becomes a bare JSON null, and a value
     * becomes a quoted string. For example, choice("bafa", "BAFA", "download_file") gives
     * "validation_type":"download_file".
     */
    private fun choice(value: String, title: String, validation: String? = null) = """{"@id":"/api/v3/skills_choices/$value",
        "@type":"SkillsChoice","value":"$value","title":"$title","sub_title":null,"validation_type":${validation?.let { "\"$it\"" }},
        "possessed":false,"locked":false,"certificate":null,"children":null}"""

    /**
     * The array is copied inside read, so the test keeps that moment's data instead of an object
     * the backend may change while it is being checked. It is null when the user has no skills of
     * that type.
     */
    private fun skills(type: String) = runner.backend.read { runner.backend.`object`("skills").getAsJsonArray(type)?.deepCopy() }

    @Test
    fun hardSkills_addASchoolWithItsYearsAndSwornStatement() {
        open { seed, _ ->
            seed.add("skills_choices", json("""{"study_field":[${choice("law", "Droit").replace("\"children\":null",
                "\"children\":[${choice("business_law", "Droit des affaires")}]")}]}"""))
            seed.add("schools", json("""[{"@id":"/api/v3/schools/9","id":"9","name":"Université Lyon 2","address":{"city":"Lyon"}}]"""))
        }
        addHardSkill(R.id.hard_skills_school)
        tapText("Droit") // shows its fields
        tapText("Droit des affaires")
        (view(R.id.hard_skills_field_search_school_search) as androidx.appcompat.widget.SearchView).setQuery("lyon", false)
        tapText("Université Lyon 2")
        type(R.id.hard_skills_field_years_start, "2022")
        type(R.id.hard_skills_field_years_end, "2025")
        tap(R.id.bottom_sheet_hard_skills_field_attestation_first_optin_bg)
        tap(R.id.bottom_sheet_hard_skills_field_attestation_second_optin_bg)
        tap(R.id.bottom_sheet_hard_skills_field_attestation_cta)
        TestKit.waitUntil("school added") { skills("school")?.any { it.asJsonObject.get("title").asString == "Université Lyon 2" } == true }
        // The years are stored in the sub_title as the start year, " - ", then the end year.
        assertEquals("2022 - 2025", skills("school")!![0].asJsonObject.get("sub_title").asString)
    }

    // Back from the sworn statement, the start year is moved past the end year
    @Test
    fun hardSkills_aSchoolIsNotSavedWithItsEndYearBeforeItsStartYear() {
        open { seed, _ ->
            seed.add("skills_choices", json("""{"study_field":[${choice("law", "Droit").replace("\"children\":null",
                "\"children\":[${choice("business_law", "Droit des affaires")}]")}]}"""))
            seed.add("schools", json("""[{"@id":"/api/v3/schools/9","id":"9","name":"Université Lyon 2","address":{"city":"Lyon"}}]"""))
        }
        addHardSkill(R.id.hard_skills_school)
        tapText("Droit")
        tapText("Droit des affaires")
        (view(R.id.hard_skills_field_search_school_search) as androidx.appcompat.widget.SearchView).setQuery("lyon", false)
        tapText("Université Lyon 2")
        type(R.id.hard_skills_field_years_start, "2022")
        type(R.id.hard_skills_field_years_end, "2023")
        // Going back from the sworn statement returns to the years step with both fields still
        // filled.
        tap(R.id.bottom_sheet_hard_skills_field_attestation_back)
        type(R.id.hard_skills_field_years_start, "2024")
        // Typing a start year later than the stored end year must clear the end field, so the bad
        // pair can't be kept.
        assertEquals("", (view(R.id.hard_skills_field_years_end) as EditText).text.toString())
        type(R.id.hard_skills_field_years_end, "2025")
        tap(R.id.bottom_sheet_hard_skills_field_attestation_first_optin_bg)
        tap(R.id.bottom_sheet_hard_skills_field_attestation_second_optin_bg)
        tap(R.id.bottom_sheet_hard_skills_field_attestation_cta)
        TestKit.waitUntil("school added") { skills("school")?.size() == 1 }
        // Only one school is saved, with the years typed after going back.
        assertEquals("2024 - 2025", skills("school")!![0].asJsonObject.get("sub_title").asString)
    }

    // A degree that needs a proof
    @Test
    fun hardSkills_addADegreeWithItsUploadedProof() {
        // A validation type of download_file is what makes the degree ask for a proof to upload.
        open { seed, _ -> seed.add("skills_choices", json("""{"degree":[${choice("bafa", "BAFA", "download_file")}]}""")) }
        addHardSkill(R.id.hard_skills_degrees)
        // The activity is taken before the bottom sheet opens, because the sheet starts the file
        // picker through it and its shadow is what records the request.
        val activity = runner.started.last().get()
        tapText("BAFA")
        tap(R.id.bottom_sheet_hard_skills_field_upload_document_cta)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The file only needs content and a .pdf name for the picker result to point at.
        val file = File.createTempFile("bafa", ".pdf").apply { writeText("%PDF-1.4 bafa") }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The proof is uploaded as soon as it is picked, before the degree is saved.
        TestKit.waitUntil("proof sent") { runner.backend.read { runner.backend.array("media").size() == 1 } }
        tap(R.id.bottom_sheet_hard_skills_field_cta)
        TestKit.waitUntil("degree added") { skills("degree")?.size() == 1 }
        // The degree must point at the media the upload created, the first one in the backend's
        // media array.
        assertEquals("/api/v3/media/1", skills("degree")!![0].asJsonObject.get("certificate").asString)
    }

    @Test
    fun hardSkills_addAVolunteerExperienceWithItsDuration() {
        open { seed, _ ->
            seed.add("experience_types", json("""[{"title":"Bénévolat","value":"volunteer"}]"""))
            seed.add("skills_choices", json("""{"experience_duration":[${choice("1_3_months", "1 à 3 mois")}]}"""))
        }
        addHardSkill(R.id.hard_skills_experience)
        tap(R.id.hard_skills_experience_introduction_cta)
        tapText("Bénévolat")
        type(R.id.hard_skills_experience_customer_name_input, "Croix-Rouge")
        tap(R.id.hard_skills_experience_customer_name_next)
        // Choosing the duration is the last step, and it saves the experience without a separate
        // confirm tap.
        tapText("1 à 3 mois")
        TestKit.waitUntil("experience added") { skills("experience")?.size() == 1 }
        val added = skills("experience")!![0].asJsonObject
        assertEquals("Croix-Rouge", added.get("title").asString)
        // The customer name typed earlier is stored as the experience's title, and the chosen
        // duration as its sub_title.
        assertEquals("1 à 3 mois", added.get("sub_title").asString)
    }
}
