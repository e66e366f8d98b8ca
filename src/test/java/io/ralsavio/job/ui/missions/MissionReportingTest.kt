/*
 * Drives a signed-in student through mission screens against a local backend seeded from
 * seeds/jobs.json, with one mission edited per test. Each test checks both the screen and the job
 * the backend stores. start must run first, since it edits the seed before the backend exists.
 * openMission then walks from the missions tab to a detail activity. The helpers find views in
 * fragments at any depth, scroll them into view, tap them, turn time-picker wheels and slide a
 * handle with touch events. Gallery answers media queries with one photo for the expense tests.
 */
package io.ralsavio.job.ui.missions

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TimePicker
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.ui.camera.view.CameraActivity
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.view.BottomSheetReportHoursBillingFragment
import io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view.BottomSheetReportHoursFragment
import io.ralsavio.job.ui.missions.bottomsheet.expensereport.view.BottomSheetExpenseReportFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.comment.view.BottomSheetFeedbackCommentFragment
import io.ralsavio.job.ui.missions.bottomsheet.reporting.view.BottomSheetReportingFragment
import io.ralsavio.job.ui.missions.modal.additionalinfo.view.ModalAdditionalInfoFragment
import io.ralsavio.job.ui.missions.modal.billing.contest.view.MissionBillingContestFragment
import io.ralsavio.job.ui.missions.modal.billing.summary.view.MissionBillingSummaryFragment
import io.ralsavio.job.ui.missions.modal.billing.explanation.view.MissionBillingExplanationFragment
import io.ralsavio.job.ui.missions.modal.webview.view.MissionWebviewFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.splash.TestKit
import io.ralsavio.job.ui.widget.timepicker.TimePickerInterval
import io.ralsavio.job.utils.extension.getResourceWithGender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Hours, bills, reporting, refunds, rating and quiz of the missions of seeds/jobs.json, from the missions tab. */
@RunWith(RobolectricTestRunner::class)
class MissionReportingTest {

    private lateinit var app: AppRunner

    @After
    fun tearDown() = app.backend.stop()

    /** The seed's student, signed in, her mission [id] first changed by [edit]. */
    private fun start(id: Int, edit: (JsonObject) -> Unit) {
        // The seed is read from disk on every call, so no edit carries over to another test.
        val seed = JsonParser.parseString(File("seeds/jobs.json").readText()).asJsonObject
        // edit mutates that job object inside seed, which is why seed.toString() below carries the
        // change; first throws if no userJobs entry has the id.
        edit(seed.getAsJsonArray("userJobs").map { it.asJsonObject }.first { it["id"].asInt == id })
        app = AppRunner(Backend(seed.toString()))
        app.signIn("lea.martin@example.org")
    }

    /**
     * Reads the backend's current job, not the seed; the tests call it inside backend.read.
     */
    private fun job(id: Int): JsonObject =
        app.backend.array("userJobs").map { it.asJsonObject }.first { it["id"].asInt == id }

    /** From the app's start: the missions tab, then the row of [customer], as a person taps them. */
    private fun openMission(customer: String): FragmentActivity {
        // The cast assumes a signed-in launch lands on NavigationActivity.
        val shell = app.launch() as NavigationActivity
        TestKit.tap(shell.findViewById(R.id.navigation_menu_my_mission))
        // A lambda, so each call searches the current view tree again for the first shown TextView
        // whose text is exactly the customer's name.
        val row = { TestKit.views(shell.window.decorView, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == customer } }
        TestKit.waitUntil("the row of $customer") { row() != null }
        TestKit.settle()
        TestKit.tap(row()!!)
        // app.follow returns the activity the row's tap started, the mission detail.
        val detail = app.follow(shell) as FragmentActivity
        // The detail's first load can take long on a busy machine: up to 90 s, then the view asked for.
        val end = System.currentTimeMillis() + 90000
        while (!TestKit.texts(detail).contains(customer) && fragment(detail, MissionBillingContestFragment::class.java) == null) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for the detail of $customer" }
            AppRunner.idle()
        }
        return detail
    }

    /** Waits for the view the condition finds shown, scrolls it into sight, lets the screen settle, taps it. */
    private fun tapWhenShown(what: String, find: () -> View?) {
        // find is called again at each step rather than once, so the view tapped is the one
        // present after scrolling and settling; the !! rely on the wait having just found it.
        TestKit.waitUntil(what) { find()?.isShown == true }
        scrollIntoSight(find()!!)
        TestKit.settle()
        TestKit.tap(find()!!)
    }

    /** As a finger scrolls the screen until the view shows. */
    private fun scrollIntoSight(view: View) {
        var parent = view.parent
        // Climbs the parent chain to the nearest NestedScrollView; a view in no such scroll
        // returns at the next line without scrolling.
        while (parent != null && parent !is NestedScrollView) parent = parent.parent
        val scroll = parent as? NestedScrollView ?: return
        val rect = Rect()
        view.getDrawingRect(rect)
        // Moves the view's own rect into the scroll view's coordinates, so rect.top is the view's
        // offset in the scrolled content.
        scroll.offsetDescendantRectToMyCoords(view, rect)
        // Leaves the view a third of the viewport below the top, clamped at 0: a view at top 1500
        // in a 900-high scroll gives scrollTo(0, 1200).
        scroll.scrollTo(0, maxOf(0, rect.top - scroll.height / 3))
        AppRunner.idle()
    }

    private fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T? {
        // A depth-first search over each manager's fragments and their child managers. A fragment
        // of the type without a view is passed over and its children are searched instead. So a
        // fragment whose view is gone counts as absent, which the closing waits rely on.
        fun find(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull {
            if (type.isInstance(it) && it.view != null) type.cast(it) else find(it.childFragmentManager)
        }
        return find(activity.supportFragmentManager)
    }

    /**
     * Null when the fragment or the id is not found, so callers can poll on it.
     */
    private fun <T : Fragment> viewIn(activity: FragmentActivity, type: Class<T>, id: Int): View? =
        fragment(activity, type)?.view?.findViewById(id)

    /**
     * Only the exact text of a shown TextView matches; hidden ones are skipped.
     */
    private fun textOf(root: View, text: String): View? =
        TestKit.views(root, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }

    /** A finger taps the wheel below its middle, [times] times: each tap turns it to the next value as it is drawn. */
    private fun turn(wheel: NumberPicker, times: Int) {
        // One bitmap the wheel's size is reused for every redraw; the wheel must be laid out, as
        // createBitmap throws on a zero width or height.
        val canvas = Canvas(Bitmap.createBitmap(wheel.width, wheel.height, Bitmap.Config.ARGB_8888))
        repeat(times) {
            // The position is read in window coordinates before each tap, and the events go to the
            // root view, so they are dispatched from the top of the hierarchy down to the wheel.
            val at = IntArray(2).also { wheel.getLocationInWindow(it) }
            val x = at[0] + wheel.width / 2f
            val y = at[1] + wheel.height * 5 / 6f
            val time = SystemClock.uptimeMillis()
            // A down and an up 50 ms apart at one point make a tap, not a drag.
            wheel.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            wheel.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            // Ten redraws of the parent, each followed by 50 ms of main-looper time, give each tap
            // 500 ms for the wheel's move to finish.
            repeat(10) { (wheel.parent as View).draw(canvas); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        }
    }

    /** The hour and minute wheels of the picker, once it is open. */
    private fun wheels(picker: View?): List<NumberPicker> {
        // The picker's height turns positive only once it is laid out, which turn needs for its
        // bitmap.
        TestKit.waitUntil("the wheels") { (picker?.height ?: 0) > 0 }
        TestKit.settle()
        scrollIntoSight(picker!!)
        // This host's spinner has an AM/PM button, no AM/PM wheel: a turned wheel's listener would read its missing input
        val delegate = TimePicker::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(picker)
        delegate.javaClass.getDeclaredField("mAmPmSpinnerInput").apply { isAccessible = true }.set(delegate, EditText(picker.context))
        // Only shown wheels, in view order: hour then minute, as callers destructure them.
        return TestKit.views(picker, NumberPicker::class.java).filter { it.isShown }
    }

    @Test
    fun hoursOfADay_declaredFromTheDayRow() {
        // No edit: mission 703's first hour_picking day is used as seeded.
        start(703) {}
        val detail = openMission("Cabinet Roux")
        val row = { detail.findViewById<View>(R.id.item_declaration_hour_container) }
        tapWhenShown("the day to declare") { row() }
        val sheet = { id: Int -> viewIn(detail, BottomSheetReportHoursFragment::class.java, id) }

        tapWhenShown("the start") { sheet(R.id.bottom_sheet_decla_hours_start_container) }
        // The wheels turned from 08:30 to 09:05, then from 09:05 to 12:00
        val (startHour, startMinute) = wheels(sheet(R.id.bottom_sheet_decla_hours_start_picker))
        turn(startHour, 1)
        // Seven five-minute steps from 30 wrap past 55: 35, 40, 45, 50, 55, 00, 05.
        turn(startMinute, 7)
        tapWhenShown("the start chosen") { sheet(R.id.bottom_sheet_decla_hours_start_save) }
        tapWhenShown("the end") { sheet(R.id.bottom_sheet_decla_hours_end_container) }
        // Only the end picker's hour wheel, the first shown wheel, is turned.
        turn(wheels(sheet(R.id.bottom_sheet_decla_hours_end_picker))[0], 3)
        tapWhenShown("the end chosen") { sheet(R.id.bottom_sheet_decla_hours_end_save) }
        // A break of 25 minutes
        tapWhenShown("add a break") { sheet(R.id.bottom_sheet_decla_hours_breaktime_add_cta) }
        // Five plus taps give the 25-minute break, five minutes per tap.
        repeat(5) { tapWhenShown("more break") { sheet(R.id.bottom_sheet_decla_hours_breaktime_plus_button) } }
        TestKit.waitUntil("save enabled") { sheet(R.id.bottom_sheet_decla_hours_save)?.isEnabled == true }
        tapWhenShown("save") { sheet(R.id.bottom_sheet_decla_hours_save) }

        // The first day's status turning filled shows the save reached the backend; its fields are
        // then read once.
        TestKit.waitUntil("the day declared") {
            app.backend.read { job(703).getAsJsonArray("hour_picking")[0].asJsonObject["status"].asString == "filled" }
        }
        app.backend.read {
            val day = job(703).getAsJsonArray("hour_picking")[0].asJsonObject
            // 09:05 to 12:00 is 2 h 55; less the 25-minute break, that is the 2 h 30 the row must
            // show.
            assertEquals("2030-06-02T09:05:00+02:00", day["hour_begin"].asString)
            assertEquals("2030-06-02T12:00:00+02:00", day["hour_end"].asString)
            assertEquals(25, day["break_time"].asInt)
        }
        TestKit.waitUntil("the sheet closed") { fragment(detail, BottomSheetReportHoursFragment::class.java) == null }
        // The day's row shows its hours, 2 h 30 worked; the day reopened shows its start at 09:05
        val hours = R.string.hours_declaration_break_time_minutes_and_hour_text.getResourceWithGender(detail, "2", "30")
        TestKit.waitUntil("the day's hours") { (row()?.findViewById<TextView>(R.id.item_declaration_hour_time))?.text?.toString() == hours }
        tapWhenShown("the day declared") { row() }
        tapWhenShown("the start") { sheet(R.id.bottom_sheet_decla_hours_start_container) }
        val picker = sheet(R.id.bottom_sheet_decla_hours_start_picker) as TimePickerInterval
        // Called only to wait for layout and set the AM/PM input; the returned wheels are not
        // used.
        wheels(picker)
        assertEquals(9 to 5, picker.hour to picker.minute)
    }

    @Test
    fun customerAdjustedHours_approvedByTheStudent() {
        // The status and billing_infos put the mission where the student approves the customer's
        // 09:00 to 16:00 hours with a 30-minute break.
        start(703) {
            it.addProperty("status", "user_job_pending_student_approval")
            it.add("billing_infos", JsonParser.parseString(
                """{"date_begin":"2030-06-02T09:00:00+02:00","date_end":"2030-06-02T16:00:00+02:00","break_time_display":true,"break_time_minutes":30}"""))
        }
        val detail = openMission("Cabinet Roux")
        // The contest fragment's validate button is expected to move the job to
        // user_job_pending_payment with student_approval true.
        tapWhenShown("the approval") { viewIn(detail, MissionBillingContestFragment::class.java, R.id.mission_billing_contest_validate_cta) }

        TestKit.waitUntil("the hours approved") { app.backend.read { job(703)["status"].asString == "user_job_pending_payment" } }
        app.backend.read { assertTrue(job(703).getAsJsonObject("billing_infos")["student_approval"].asBoolean) }
        TestKit.waitUntil("back to the missions") { detail.isFinishing }
    }

    @Test
    fun declaredWeek_confirmedForBilling() {
        start(703) {
            // The first day is pre-filled 09:00 to 13:00 with no break, and one enabled
            // student_declaration_billing operation is given for the confirmation button.
            val day = it.getAsJsonArray("hour_picking")[0].asJsonObject
            day.addProperty("status", "filled")
            day.addProperty("hour_begin", "2030-06-02T09:00:00+02:00")
            day.addProperty("hour_end", "2030-06-02T13:00:00+02:00")
            day.addProperty("break_time", 0)
            it.add("operations", JsonParser.parseString(
                """[{"type":"student_declaration_billing","title":"job_details_bill","enabled":true,"requirements":[],"tasks_after":[]}]"""))
        }
        val detail = openMission("Cabinet Roux")
        tapWhenShown("the weekly bill button") { detail.findViewById(R.id.mission_detail_confirmation_button) }
        val confirm = { viewIn(detail, BottomSheetReportHoursBillingFragment::class.java, R.id.bottom_sheet_report_hour_billing_cta) }
        // Only checks that the amount text contains 48 somewhere, not its format.
        TestKit.waitUntil("the week's amount") {
            viewIn(detail, BottomSheetReportHoursBillingFragment::class.java, R.id.bottom_sheet_report_hour_billing_amount)
                ?.let { (it as TextView).text.contains("48") } == true
        }
        tapWhenShown("the confirmation") { confirm() }

        // done_operations is expected to gain a student_declaration_billing key; ?.has keeps the
        // poll false while the object is absent.
        TestKit.waitUntil("the week confirmed") { app.backend.read { job(703).getAsJsonObject("done_operations")?.has("student_declaration_billing") == true } }
        TestKit.waitUntil("the button gone") { detail.findViewById<View>(R.id.mission_detail_confirmation_button)?.isShown != true }
    }

    @Test
    fun bill_reviewedThenConfirmedBySliding() {
        start(701) {
            // Mission 701 gets a 09:00 to 17:00 day with no break and one enabled bill operation.
            it.add("billing_infos", JsonParser.parseString(
                """{"date_begin":"2030-06-05T09:00:00+02:00","date_end":"2030-06-05T17:00:00+02:00","break_time_display":false,"break_time_minutes":0}"""))
            it.add("operations", JsonParser.parseString(
                """[{"type":"bill","title":"job_details_bill","enabled":true,"requirements":[],"tasks_after":[]}]"""))
        }
        val detail = openMission("Épicerie Lemoine")
        tapWhenShown("the bill button") { detail.findViewById(R.id.mission_detail_confirmation_button) }
        val summary = { id: Int -> viewIn(detail, MissionBillingSummaryFragment::class.java, id) }
        // The slidable button being shown is taken as the recap having loaded.
        TestKit.waitUntil("the bill's recap") { summary(R.id.slidable_button_cta)?.isShown == true }
        TestKit.settle()
        slide(summary(R.id.slidable_button_cta)!!, summary(R.id.mission_billing_sliding_button)!!)

        TestKit.waitUntil("the bill sent") { app.backend.read { job(701)["status"].asString == "user_job_pending_payment" } }
        // Besides the status, the bill must leave the job finalized.
        app.backend.read { assertTrue(job(701)["finalized"].asBoolean) }
        TestKit.waitUntil("back to the mission") { fragment(detail, MissionBillingSummaryFragment::class.java) == null }
    }

    /** A thumb on the handle slides it to the end of its track. */
    private fun slide(handle: View, track: View) {
        val from = IntArray(2).also { handle.getLocationInWindow(it) }
        val to = IntArray(2).also { track.getLocationInWindow(it) }
        val y = from[1] + handle.height / 2f
        val x0 = from[0] + handle.width / 2f
        // The thumb starts at the handle's centre and ends one pixel inside the track's right
        // edge. With the handle at x 100, 60 wide, and the track at x 80, 400 wide, it goes from
        // 130 to 479.
        val x1 = to[0] + track.width - 1f
        val window = handle.rootView
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y, 0))
        // Ten moves, 20 ms apart: move i sits at x0 + (x1 - x0) * i / 10, so the tenth reaches x1
        // before the up at 250 ms.
        for (i in 1..10) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 250, MotionEvent.ACTION_UP, x1, y, 0))
        AppRunner.idle()
    }

    @Test
    fun quiz_answeredFromTheBanner() {
        start(701) {
            // One optional question whose first answer is correct; the quiz's @id is what the
            // stored answer must name.
            it.add("quiz", JsonParser.parseString("""{"@id":"/api/v3/quizzes/9","id":"9","mandatory":false,"name":"Welcome","quiz_questions":[
                {"question":"Where do you meet the manager?","quiz_responses":[{"correct":true,"response":"At the box office"},{"correct":false,"response":"On stage"}]}]}"""))
        }
        val detail = openMission("Épicerie Lemoine")
        tapWhenShown("the quiz banner") {
            detail.findViewById<View>(R.id.job_detail_quiz_banner)?.let { textOf(it, "Quiz banner button") }
        }
        // The banner's tap starts the quiz activity, which follow returns.
        val quiz = app.follow(detail)
        TestKit.waitUntil("the question") { TestKit.texts(quiz).contains("Where do you meet the manager?") }
        tapWhenShown("the right answer") { textOf(quiz.window.decorView, "At the box office") }

        TestKit.waitUntil("the answers sent") { app.backend.read { app.backend.array("quizAnswers").size() == 1 } }
        app.backend.read {
            val answer = app.backend.array("quizAnswers")[0].asJsonObject
            assertEquals("/api/v3/quizzes/9", answer["quiz"].asString)
            // count_loop must be 1 after the single right answer.
            assertEquals(1, answer["count_loop"].asInt)
        }
    }

    /** An additional-info item of the mission, as its row lists it. */
    private fun item(type: String, name: String, extra: String = ""): String =
        """{"id":"$type-1","type":"$type","name":"$name","enabled":true,"completed":false,"mandatory":false$extra}"""

    /**
     * Items are joined as raw JSON text under a null title, so each must be valid JSON; item's
     * extra must start with a comma, as the callers' strings do.
     */
    private fun items(vararg items: String) = JsonParser.parseString("""{"title":null,"items":[${items.joinToString(",")}]}""")

    // The sheet for extra hours
    @Test
    fun extraHours_explainedThenSent() {
        start(701) {
            it.add("billing_infos", JsonParser.parseString(
                """{"date_begin":"2030-06-05T09:00:00+02:00","date_end":"2030-06-05T17:00:00+02:00","break_time_display":false,"break_time_minutes":0}"""))
            // One hours_adjustment item, which opens the hours sheet for 701's 09:00 to 17:00
            // billing day.
            it.add("additional_job_infos", items(item("hours_adjustment", "Hours worked")))
        }
        val detail = openMission("Épicerie Lemoine")
        tapWhenShown("the hours row") { textOf(detail.window.decorView, "Hours worked") }
        val sheet = { id: Int -> viewIn(detail, BottomSheetReportHoursFragment::class.java, id) }
        tapWhenShown("the end") { sheet(R.id.bottom_sheet_decla_hours_end_container) }
        (sheet(R.id.bottom_sheet_decla_hours_end_picker) as TimePickerInterval).hour = 16
        // The end was set straight on the picker to hour 16, an hour before the billed 17:00; the
        // explanation screen is expected next.
        tapWhenShown("the end chosen") { sheet(R.id.bottom_sheet_decla_hours_end_save) }
        TestKit.waitUntil("save enabled") { sheet(R.id.bottom_sheet_decla_hours_save)?.isEnabled == true }
        tapWhenShown("save") { sheet(R.id.bottom_sheet_decla_hours_save) }

        val explanation = { id: Int -> viewIn(detail, MissionBillingExplanationFragment::class.java, id) }
        TestKit.waitUntil("the explanation") { explanation(R.id.mission_billing_explanation_comment)?.isShown == true }
        val reason = "The shop closed one hour earlier because of a power cut in the street."
        (explanation(R.id.mission_billing_explanation_comment) as EditText).setText(reason)
        tapWhenShown("send") { explanation(R.id.mission_billing_explanation_confirm_button) }

        // The has checks come first, so the poll reads false instead of throwing while
        // billing_infos or the explanation is missing.
        TestKit.waitUntil("the hours sent") { app.backend.read { job(701).has("billing_infos") && job(701).getAsJsonObject("billing_infos").has("explanation_from_student") } }
        app.backend.read {
            val infos = job(701).getAsJsonObject("billing_infos")
            assertEquals(reason, infos["explanation_from_student"].asString)
            // Only the date_end prefix is compared, leaving seconds and offset free.
            assertTrue(infos["date_end"].asString.startsWith("2030-06-05T16:00"))
            assertTrue(job(701).getAsJsonObject("additional_job_infos").getAsJsonArray("items")[0].asJsonObject["completed"].asBoolean)
        }
        TestKit.waitUntil("back to the detail") { fragment(detail, MissionBillingExplanationFragment::class.java) == null }
    }

    @Test
    fun reportingForm_filledInTheWebview() {
        start(701) {
            it.addProperty("status", "user_job_pending_finalization")
            it.add("operations", JsonParser.parseString("[]"))
            // A reporting item carrying a form link, on a mission pending finalization with no
            // operations.
            it.add("additional_job_infos", items(item("reporting", "Report", ""","link":"https://form.typeform.example/to/report"""")))
        }
        val detail = openMission("Épicerie Lemoine")
        tapWhenShown("the reporting banner") { textOf(detail.window.decorView, "Job details featured animation report button title") }
        val web = { viewIn(detail, MissionWebviewFragment::class.java, R.id.mission_webview_webview) as WebView? }
        TestKit.waitUntil("the form") { web()?.isShown == true }
        // The form's page, once sent, goes on to its confirmation page.
        shadowOf(web()!!).webViewClient.onPageStarted(web(), "https://form.typeform.example/confirmation-rapport-danimation", null)

        // The item must end completed with info_status filled.
        TestKit.waitUntil("the form filled") { app.backend.read { reportItem(701)["completed"].asBoolean } }
        app.backend.read { assertEquals("filled", reportItem(701)["info_status"].asString) }
        TestKit.waitUntil("back to the detail") { fragment(detail, MissionWebviewFragment::class.java) == null }
    }

    private fun reportItem(id: Int) = job(id).getAsJsonObject("additional_job_infos").getAsJsonArray("items")[0].asJsonObject

    @Test
    fun reportingSheet_readIsMarkedSeen() {
        // A reporting item whose link is a plain page, not a form: once it is marked seen,
        // BottomSheetReportingFragment must still be open.
        start(701) { it.add("additional_job_infos", items(item("reporting", "Instructions", ""","link":"https://docs.example/instructions.html""""))) }
        val detail = openMission("Épicerie Lemoine")
        tapWhenShown("the instructions row") { textOf(detail.window.decorView, "Instructions") }

        TestKit.waitUntil("the sheet read") { app.backend.read { reportItem(701)["completed"].asBoolean } }
        app.backend.read { assertEquals("seen", reportItem(701)["info_status"].asString) }
        assertTrue(fragment(detail, BottomSheetReportingFragment::class.java) != null)
    }

    @Test
    fun briefing_readIsMarkedSeen() {
        start(701) {
            // A requirements item with two entries; the modal must list them, and opening it marks
            // the item seen.
            it.add("additional_job_infos", items(item("requirements", "What to bring", ""","requirements":["Black shoes","A pen"]""")))
        }
        val detail = openMission("Épicerie Lemoine")
        tapWhenShown("the briefing row") { textOf(detail.window.decorView, "What to bring") }

        TestKit.waitUntil("the requirements") { fragment(detail, ModalAdditionalInfoFragment::class.java)?.view?.let { textOf(it, "Black shoes") } != null }
        TestKit.waitUntil("the briefing read") { app.backend.read { reportItem(701)["completed"].asBoolean } }
        app.backend.read { assertEquals("seen", reportItem(701)["info_status"].asString) }
    }

    @Test
    fun mission_ratedWithAComment() {
        start(701) {
            it.addProperty("status", "user_job_pending_finalization")
            it.add("operations", JsonParser.parseString("[]"))
            // One feedback item on a mission pending finalization, with no operations.
            it.add("additional_job_infos", items(item("feedback", "Rate the mission")))
        }
        val detail = openMission("Épicerie Lemoine")
        tapWhenShown("the stars") { detail.findViewById(R.id.block_job_rating) }
        // Next is found only once enabled, so this also waits for the star tap to enable it.
        tapWhenShown("next") { detail.findViewById<View>(R.id.block_job_rating_cta_next)?.takeIf { it.isEnabled } }
        val comment = { id: Int -> viewIn(detail, BottomSheetFeedbackCommentFragment::class.java, id) }
        TestKit.waitUntil("the comment") { comment(R.id.bottom_sheet_feedback_comment_edit_text)?.isShown == true }
        (comment(R.id.bottom_sheet_feedback_comment_edit_text) as EditText).setText("Nice team")
        tapWhenShown("send") { comment(R.id.bottom_sheet_feedback_comment_cta) }

        TestKit.waitUntil("the rating sent") { app.backend.read { job(701).has("student_feedback") } }
        app.backend.read {
            val feedback = job(701).getAsJsonObject("student_feedback")
            // The one tap on the stars block is expected to store a score of 3.
            assertEquals(3, feedback["score"].asInt)
            assertEquals("Nice team", feedback["feedback"].asString)
        }
    }

    /**
     * Mission 701's expense sheet, from the missions tab, filled up to its proof step: the camera tile,
     * then the receipt the phone's gallery holds.
     */
    private fun openExpenseProofs(): Pair<FragmentActivity, (Int) -> View?> {
        start(701) { it.add("additional_job_infos", items(item("refund", "Expenses"))) }
        // The phone's gallery holds the photo of a receipt; the app may read it.
        Gallery.photo = File.createTempFile("receipt", ".jpg").apply {
            // A 40 by 60 JPEG in a temp file; its path is the one row Gallery returns.
            outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Registers Gallery under the media store's authority, so the app's media queries reach
        // it.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // Grants storage, media and camera permissions up front, so no permission request
        // interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val detail = openMission("Épicerie Lemoine")
        tapWhenShown("the expenses row") { textOf(detail.window.decorView, "Expenses") }
        val sheet = { id: Int -> viewIn(detail, BottomSheetExpenseReportFragment::class.java, id) }

        TestKit.waitUntil("the amount") { sheet(R.id.expense_report_amount_edit)?.isShown == true }
        // Typed a key at a time, as the amount field takes it.
        "12,5".forEach { (sheet(R.id.expense_report_amount_edit) as EditText).append(it.toString()) }
        tapWhenShown("next") { sheet(R.id.block_ending_cta_next)?.takeIf { it.isEnabled } }
        tapWhenShown("transport") { sheet(R.id.expense_report_transport) }
        val photos = { sheet(R.id.bottom_sheet_expense_report_proof_recycler) as RecyclerView? }
        // Two children: the camera tile at index 0 and the gallery's one photo at 1, as the two
        // tests tap them.
        TestKit.waitUntil("the gallery") { photos()?.isShown == true && photos()!!.childCount == 2 }
        // Returns the detail activity with the sheet's view lookup, for the tests to go on from
        // the proof step.
        return detail to sheet
    }

    @Test
    fun expenseReport_sentWithAReceiptFromTheGallery() {
        val (detail, sheet) = openExpenseProofs()
        // Child 1 is the gallery receipt, not the camera tile.
        tapWhenShown("the receipt") { (sheet(R.id.bottom_sheet_expense_report_proof_recycler) as RecyclerView).getChildAt(1) }
        tapWhenShown("next") { sheet(R.id.block_ending_cta_next)?.takeIf { it.isEnabled } }
        tapWhenShown("send") { sheet(R.id.bottom_sheet_expense_report_proof_confirmation_button) }

        TestKit.waitUntil("the expenses sent") { app.backend.read { job(701).has("refunds") } }
        app.backend.read {
            val refund = job(701).getAsJsonArray("refunds")[0].asJsonObject
            // The typed 12,5 must be stored as 12.5 both in the refund and in the item's
            // associated_type_value, with a non-empty receipt content.
            assertEquals(12.5, refund["amount"].asDouble, 0.001)
            assertEquals("refund_transport", refund["type"].asString)
            assertTrue(refund.getAsJsonObject("receipt")["content"].asString.isNotEmpty())
            assertEquals(12.5, reportItem(701)["associated_type_value"].asDouble, 0.001)
        }
        TestKit.waitUntil("the sheet closed") { fragment(detail, BottomSheetExpenseReportFragment::class.java) == null }
    }

    // From the expense report sheet: its camera tile opens the camera screen; CameraX comes up, and the screen
    // stops at its first step that needs a camera (looking for a lens), as this host has none.
    @Test
    fun expenseReport_cameraTileOpensTheCamera() {
        val (detail, sheet) = openExpenseProofs()
        tapWhenShown("the camera tile") { (sheet(R.id.bottom_sheet_expense_report_proof_recycler) as RecyclerView).getChildAt(0) }
        // The wait on false can only end by an exception; runCatching keeps it so the next line
        // can check that it is the camera lookup's own failure.
        val stop = runCatching { app.follow(detail); TestKit.waitUntil("the camera provider") { false } }.exceptionOrNull()
        assertEquals("Back and front camera are unavailable", stop?.message)
        // The last activity started must be the camera screen.
        assertTrue(app.started.last().get() is CameraActivity)
    }

    /** The phone's photo gallery (MediaStore), holding one photo. */
    class Gallery : ContentProvider() {
        companion object {
            /**
             * Set by openExpenseProofs before the provider is registered; a query before that
             * throws lateinit's uninitialized-property error.
             */
            lateinit var photo: File
        }

        /**
         * Every query, whatever the uri, projection or arguments, returns one row: id 1 and the
         * photo's file path.
         */
        override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf<Any>(1L, photo.path)) }

        /**
         * The older query form delegates to the Bundle one, so both return the same row.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            query(uri, projection, null as Bundle?, null)

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Writes change nothing: insert gives null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
