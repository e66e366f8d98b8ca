/*
 * Runs the app's missions screens end to end under Robolectric, against a backend built in memory
 * from a JSON seed. Each test may first edit the seeded mission under the backend's lock. It then
 * signs in, launches the app and opens the mission's detail from the list. Finally it taps through
 * one operation the way a person would. The assertions check two things: what the UI shows
 * (sheets, titles, texts, chips) and what the backend stored for the mission (its status and
 * done_operations). Responses and fragment transactions land asynchronously, so every check goes
 * through TestKit.waitUntil and settle. tearDown closes the screens each test started and stops
 * the backend before the next test.
 */
package io.ralsavio.job.ui.missions

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.ui.missions.bottomsheet.alarm.view.BottomSheetAlarmFragment
import io.ralsavio.job.ui.missions.bottomsheet.comment.view.BottomSheetCommentFragment
import io.ralsavio.job.ui.missions.bottomsheet.infos.view.BottomSheetInfosFragment
import io.ralsavio.job.ui.missions.bottomsheet.team.view.BottomSheetTeamFragment
import io.ralsavio.job.ui.missions.detail.view.MissionDetailNavActivity
import io.ralsavio.job.ui.missions.modal.finalization.view.FinalizationFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.splash.TestKit
import io.ralsavio.job.utils.extension.getResourceWithGender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The student's missions of seeds/jobs.json, each opened from the app's start: the missions tab,
 * then a tap on the mission's row; then its operations, as a person taps them.
 */
@RunWith(RobolectricTestRunner::class)
class MissionsTest {

    /**
     * Replaced in every setUp, so each test drives its own app instance and backend; lateinit is
     * fine because JUnit runs setUp before any test method.
     */
    private lateinit var runner: AppRunner
    /**
     * A getter rather than a stored value, so it always reads the backend of the current test's
     * runner instead of one captured earlier.
     */
    private val backend get() = runner.backend

    @Before
    fun setUp() {
        // The seed path is relative to the working directory; reading the file anew for each test
        // means edits made by one test never reach the next.
        runner = AppRunner(Backend(File("seeds/jobs.json").readText()))
    }

    /**
     * The app's event bus outlives a test: the screens the test opened are closed, so that none of
     * them answers the next test's events (a mission detail confirms operations it hears of).
     */
    @After
    fun tearDown() {
        // Reversed so the last screen started, such as the detail above the navigation shell, is
        // closed first, as a back stack would unwind. Each lifecycle step is wrapped on its own,
        // so a step that throws on a screen already in that state does not stop the later steps,
        // the other screens or the backend stop.
        runner.started.reversed().forEach {
            runCatching { it.pause() }
            runCatching { it.stop() }
            runCatching { it.destroy() }
        }
        // Runs only after every started screen has been taken through pause, stop and destroy.
        runner.backend.stop()
    }

    /** Mission 701 (Épicerie Lemoine) as the seed holds it. */
    private val mission: JsonObject get() = backend.array("userJobs")[0].asJsonObject

    /**
     * The extra text is spliced raw after tasks_after, so it must start with a comma and hold
     * valid JSON members, e.g. ,"alarm_range":[...]. The title is job_details_ plus the type, and
     * tests look for that literal text on screen, e.g. job_details_on_site.
     */
    private fun operation(type: String, extra: String = "") = JsonParser.parseString(
        """{"type":"$type","title":"job_details_$type","enabled":true,"requirements":[],"tasks_after":[]$extra}"""
    )

    /**
     * Builds one enabled operation per type, kept in the order given and with no requirements;
     * passing no types gives an empty array.
     */
    private fun operations(vararg types: String) = JsonArray().apply { types.forEach { add(operation(it)) } }

    /** What the stand-in holds of mission 701, read under its lock. */
    private fun <T> stored(read: (JsonObject) -> T): T = backend.read { read(mission) }

    /**
     * Signs the student in, starts the app, taps the missions tab, then the row of the mission:
     * the mission's detail, once it shows the mission (or the view of the given id, for a
     * mission that opens on a modal screen).
     */
    private fun openMission(customer: String = "Épicerie Lemoine", shows: Int? = null): Activity {
        // The session must exist before launch, so the app starts signed in rather than on a login
        // screen.
        runner.signIn("lea.martin@example.org")
        val shell = runner.launch() as NavigationActivity
        TestKit.tap(shell.findViewById(R.id.navigation_menu_my_mission))
        // A lambda so every poll searches the view tree again: the list may rebind or replace its
        // row views between polls. The isShown check leaves out copies that are not visible.
        val name = {
            TestKit.views(shell.window.decorView, TextView::class.java)
                .firstOrNull { it.id == R.id.job_list_element_name && it.text == customer && it.isShown }
        }
        // Waits until the list's data has arrived and a visible row carries the customer's name.
        TestKit.waitUntil("the row of $customer") { name() != null }
        TestKit.settle()
        // Looked up again after settle, because settling may rebind the list; the wait above has
        // already seen a non-null result.
        var row: View = name()!!
        // Climbs from the name text to the item view whose direct parent is the RecyclerView, so
        // the tap lands on the whole row. If no ancestor is a RecyclerView, the climb reaches the
        // root, whose parent is not a View, and the cast throws.
        while (row.parent !is RecyclerView) row = row.parent as View
        TestKit.tap(row)
        // Returns the activity that the row tap started from the shell.
        val detail = runner.follow(shell)
        assertTrue(detail is MissionDetailNavActivity)
        TestKit.waitUntil("the detail") {
            // With no id given, the detail counts as ready once the customer's name appears among
            // its texts. Given an id, it waits for that view instead, for screens that open on a
            // modal rather than the usual body.
            if (shows == null) TestKit.texts(detail).contains(customer) else detail.findViewById<View>(shows)?.isShown == true
        }
        TestKit.settle()
        return detail
    }

    /**
     * Searches depth first and returns the first fragment of type F, or null if none is attached.
     */
    private inline fun <reified F : Fragment> fragment(activity: Activity): F? =
        fragments((activity as FragmentActivity).supportFragmentManager).firstNotNullOfOrNull { it as? F }

    /**
     * Recurses into each fragment's child manager, so sheets hosted inside other fragments are
     * found too; each parent comes before its descendants.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The view of the shown sheet or screen of type F, once laid out. */
    private inline fun <reified F : Fragment> shown(activity: Activity, what: String): View {
        // A view only counts as shown once it is attached and it and all its ancestors are
        // visible.
        TestKit.waitUntil(what) { fragment<F>(activity)?.view?.isShown == true }
        TestKit.settle()
        // Looked up again after settle, because the fragment found while waiting may have been
        // replaced since.
        return fragment<F>(activity)!!.requireView()
    }

    private fun tapButton(activity: Activity, id: Int) {
        // A lambda so each poll and the tap use the view as it is now, not one found before the
        // layout changed.
        val button = { activity.findViewById<View>(id) }
        TestKit.waitUntil("the button") { button()?.isShown == true }
        TestKit.settle()
        TestKit.tap(button())
    }

    /** As a finger drags the detail's body until the view lies within the body's window. */
    private fun scrollBodyTo(activity: Activity, id: Int) {
        // Works in window coordinates: below is the view's top minus the body's top. The view fits
        // when 0 <= below and below plus its height is at most the body's height. It swipes a
        // third of the body's height per try and gives up after 20 tries.
        val body = activity.findViewById<View>(R.id.job_detail_body_scrollview)
        // getLocationInWindow fills an [x, y] pair; index 1 is the top edge.
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        repeat(20) {
            val view = activity.findViewById<View>(id)
            val below = top(view) - top(body)
            if (below >= 0 && below + view.height <= body.height) return
            val x = body.width / 2f
            val from = top(body) + body.height / 2f
            // Worked example with body top 200, body height 900 and view top 1300: below is 1100,
            // past the window, so the finger goes from 650 up to 350 and the content moves up.
            // When below is negative, the finger moves down by 300 instead.
            val to = from + (if (below < 0) body.height / 3f else -body.height / 3f)
            // Events go to the root view, so they pass through the normal touch dispatch on their
            // way to the scroll view.
            val window = body.rootView
            val time = SystemClock.uptimeMillis()
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
            for (step in 1..10) {
                // Ten moves, 50 ms apart, step the finger evenly from the start point to the end
                // point.
                window.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 50L, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0))
            }
            // The finger lifts at 1000 ms, half a second after the last move, at the end point.
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000L, MotionEvent.ACTION_UP, x, to, 0))
            TestKit.settle()
        }
        // Reached only after 20 swipes that each left the view outside the body's window.
        throw IllegalStateException("The body does not scroll to ${activity.resources.getResourceEntryName(id)}")
    }

    private fun infosTitle(sheet: View) = sheet.findViewById<TextView>(R.id.bottom_sheet_infos_title).text.toString()

    /**
     * Passes the signed-in user's first name, which may be null when no user is in the session, to
     * pick the string's gendered variant.
     */
    private fun gendered(activity: Activity, id: Int) =
        id.getResourceWithGender(activity, StudentSession.currentUser?.firstName)

    // On time: the on-time sheet
    @Test
    fun onMyWay_movesTheMissionToTheNextOperationAndShowsTheOnTimeSheet() {
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_button)

        // The confirmation is async: waiting for done_operations to appear means the backend has
        // handled the operation before its status is read.
        TestKit.waitUntil("the operation") { stored { it.has("done_operations") } }
        assertEquals("user_job_on_my_way", stored { it.get("status").asString })
        val sheet = shown<BottomSheetInfosFragment>(detail, "the on-time sheet")
        assertEquals(R.string.job_details_time_title.getResourceWithGender(detail), infosTitle(sheet))
        // The seed's next operation is expected to appear by its raw title, job_details_on_site.
        TestKit.waitUntil("the next operation") { TestKit.texts(detail).contains("job_details_on_site") }
    }

    // A place given to the mission after it was opened shows when the student comes back to it.
    @Test
    fun placeGivenLater_isShownWhenTheStudentComesBack() {
        // Removed before opening, so the detail first renders without a place.
        backend.read { mission.remove("place") }
        val detail = openMission()
        // Changed while the detail is shown. The only thing that can bring it on screen is the
        // return through stop, restart, start and resume on the next line.
        backend.read { mission.addProperty("place", "Paris 11e") }
        // The student leaves the app and comes back to the mission.
        runner.started.first { it.get() === detail }.pause().stop().restart().start().resume()

        // The lookup is scoped to the date-and-place block and repeated on every poll.
        val place = { detail.findViewById<View>(R.id.job_detail_block_job_date_place).findViewById<TextView>(R.id.detail_place_text) }
        TestKit.waitUntil("the place") { place().text.toString() == "Paris 11e" }
        TestKit.settle()
        assertTrue(place().isShown)
    }

    // The information blocks, changed on the server while the student was away, are shown
    // anew; a tap on a block without the contact banner leaves the detail as it is.
    @Test
    fun informationChangedMeanwhile_blockWithoutContactIsTappedSafely() {
        // The banners argument goes raw inside the JSON array: the quoted banner_contact string
        // gives one banner, and an empty string gives none.
        fun information(label: String, banners: String) = JsonParser.parseString(
            """[{"label":"$label","text":"About $label","read_more":false,"tags":null,"description_banners":[$banners]}]""")
        // The first version carries the contact banner. The loop then swaps the whole array twice,
        // so the final data is one Lunch block without a banner.
        backend.read { mission.add("information", information("Dress code", "\"banner_contact\"")) }
        val detail = openMission()
        for (label in listOf("Parking", "Lunch")) {
            // Each round replaces the information array, then makes the student return to the
            // screen, so the detail must reload and redraw the block.
            backend.read { mission.add("information", information(label, "")) }
            // The student leaves the app and comes back to the mission.
            runner.started.first { it.get() === detail }.pause().stop().restart().start().resume()
            TestKit.waitUntil("the block $label") { TestKit.texts(detail).contains(label) }
            TestKit.settle()
        }
        // Brings the list into the body's window before tapping, as a person must; its first
        // laid-out child is the Lunch block.
        scrollBodyTo(detail, R.id.job_detail_additional_description_rv)
        TestKit.tap(detail.findViewById<RecyclerView>(R.id.job_detail_additional_description_rv).getChildAt(0))
        TestKit.settle()
        // After the tap the detail still shows Lunch, so the tap neither left the screen nor lost
        // the block.
        assertTrue(TestKit.texts(detail).contains("Lunch"))
    }

    // Late: the on-the-road sheet
    @Test
    fun onMyWayLate_isSentAndShowsTheOnTheRoadSheet() {
        // Replaces the seeded operations with only on_my_way_late, so the primary button offers
        // it.
        backend.read { mission.add("operations", operations("on_my_way_late")) }
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_button)

        TestKit.waitUntil("the operation") { stored { it.has("done_operations") } }
        assertEquals("user_job_on_my_way", stored { it.get("status").asString })
        val sheet = shown<BottomSheetInfosFragment>(detail, "the on-the-road sheet")
        assertEquals(gendered(detail, R.string.job_details_on_the_road_title), infosTitle(sheet))
    }

    @Test
    fun readyForTomorrow_isConfirmedAndShowsSeeYouTomorrow() {
        // With ready_for_tomorrow as the only operation, the primary button sends that operation
        // without an alarm.
        backend.read { mission.add("operations", operations("ready_for_tomorrow")) }
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_button)

        TestKit.waitUntil("the confirmation") { stored { it.has("done_operations") } }
        assertEquals("user_job_ready_for_tomorrow", stored { it.get("status").asString })
        // Passes whether on_my_way_expected is absent or JSON null.
        assertTrue(stored { it.getAsJsonObject("done_operations").getAsJsonObject("ready_for_tomorrow").get("on_my_way_expected")?.isJsonNull ?: true })
        val sheet = shown<BottomSheetInfosFragment>(detail, "the see-you-tomorrow sheet")
        assertEquals(gendered(detail, R.string.job_details_see_you_tomorrow_title), infosTitle(sheet))
    }

    // Travel times from the student's address to the mission, then the departure sent
    @Test
    fun readyForTomorrowEarlyMorning_showsTravelTimesAndSendsTheDeparture() {
        // The first entry of alarm_range below; the test expects it to be the departure sent when
        // the sheet's button is tapped without another choice.
        val departure = "2030-06-05T07:00:00+02:00"
        backend.read {
            mission.add("operations", JsonArray().apply {
                add(operation("ready_for_tomorrow_early_morning", ""","alarm_range":["$departure","2030-06-05T07:30:00+02:00","2030-06-05T08:00:00+02:00","2030-06-05T08:30:00+02:00"]"""))
            })
            // Gives the signed-in account one active home address and adds a matching place, so
            // the alarm sheet has a starting point for its travel times.
            backend.accountByEmail("lea.martin@example.org").getAsJsonObject("user").add("addresses", JsonParser.parseString(
                """[{"@id":"/api/v3/addresses/1","@type":"Address","id":1,"street":"12 rue Oberkampf","city":"Paris","zip_code":"75011","country":"France","country_code":"FR","type":"home","active":true}]"""))
            backend.array("places").add(JsonParser.parseString(
                """{"id":"p1","name":"12 rue Oberkampf","address":"12 rue Oberkampf, 75011 Paris","lat":48.8645,"lng":2.3700,"address_components":[]}"""))
        }
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_button)

        val sheet = shown<BottomSheetAlarmFragment>(detail, "the alarm sheet")
        val times = listOf(R.id.block_travel_bicycling_textView, R.id.block_travel_driving_textView, R.id.block_travel_train_textView)
            .map { sheet.findViewById<TextView>(it) }
        // The pattern accepts both a singular and a plural unit, e.g. 1 min or 12 mins; all three
        // modes must be visible and filled.
        TestKit.waitUntil("the travel times") { times.all { it.isShown && it.text.matches(Regex("\\d+ mins?")) } }
        // 1.6 km at the stand-in's speeds: by bike longer than by car.
        assertTrue(times[0].text.split(" ")[0].toInt() > times[1].text.split(" ")[0].toInt())

        TestKit.tap(sheet.findViewById(R.id.bottom_sheet_alarm_cta))
        TestKit.waitUntil("the confirmation") { stored { it.has("done_operations") } }
        // The departure's instant, as a timestamp with the phone's offset
        assertEquals(
            org.joda.time.DateTime.parse(departure).withZone(org.joda.time.DateTimeZone.getDefault()).toString("yyyy-MM-dd'T'HH:mm:ssZZ"),
            stored { it.getAsJsonObject("done_operations").getAsJsonObject("ready_for_tomorrow").get("on_my_way_expected").asString }
        )
        assertEquals("user_job_ready_for_tomorrow", stored { it.get("status").asString })
        // Sending the departure also dismisses the alarm sheet.
        TestKit.waitUntil("the sheet closed") { fragment<BottomSheetAlarmFragment>(detail) == null }
    }

    /** Mission 701 worked from home: no place to be at (pin 0,0 not shown). */
    private fun homeOffice(status: String, vararg types: String) = backend.read {
        // All four edits run inside one lock, so the app never reads a half-edited mission.
        mission.add("pin", JsonParser.parseString("""{"latitude":0.0,"longitude":0.0,"label":null}"""))
        mission.addProperty("display_pin", false)
        mission.addProperty("status", status)
        mission.add("operations", operations(*types))
    }

    // Home office: checked in without a position
    @Test
    fun homeOfficeOnSite_checksInWithoutAPosition() {
        // Starts from on_my_way, so on_site is the operation the primary button sends.
        homeOffice("user_job_on_my_way", "on_site")
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_button)

        TestKit.waitUntil("the check-in") { stored { it.get("status").asString == "user_job_on_site" } }
        val proof = stored { it.getAsJsonObject("done_operations").getAsJsonObject("on_site") }
        // Passes when latitude is absent or null; any real number fails.
        assertFalse(proof.has("latitude") && !proof.get("latitude").isJsonNull)
        // After the check-in, finish becomes the next operation shown.
        TestKit.waitUntil("the finish operation") { TestKit.texts(detail).contains("job_details_finish") }
    }

    // Early finish (home office), then the finalization screen
    @Test
    fun homeOfficeFinishEarly_sendsTheReasonAndOpensTheFinalization() {
        // Starting already confirmed on site with finish as the operation, the secondary button
        // opens the early-end comment sheet.
        homeOffice("user_job_on_site_confirmed", "finish")
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_secondary_button)

        val sheet = shown<BottomSheetCommentFragment>(detail, "the early-end sheet")
        val reason = "The shop closed at noon today"
        // Settled after the text changes, so the sheet has reacted to the new text before the tap.
        sheet.findViewById<EditText>(R.id.bottom_sheet_comment_edit_text).setText(reason)
        TestKit.settle()
        TestKit.tap(sheet.findViewById(R.id.bottom_sheet_comment_cta))

        TestKit.waitUntil("the finish") { stored { it.get("status").asString == "user_job_finish" } }
        assertEquals(reason, stored { it.getAsJsonObject("done_operations").getAsJsonObject("finish").get("message").asString })
        shown<FinalizationFragment>(detail, "the finalization screen")
    }

    private fun commentSheet(activity: Activity) = fragment<BottomSheetCommentFragment>(activity)

    // Early withdraw, with its character rule
    @Test
    fun withdrawEarly_needsAReasonLongEnoughThenSendsIt() {
        // Appended to the seeded operations rather than replacing them, so the usual primary
        // operation stays and withdraw_early sits behind the secondary button.
        backend.read { mission.getAsJsonArray("operations").add(operation("withdraw_early")) }
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_secondary_button)
        val sheet = shown<BottomSheetCommentFragment>(detail, "the comment sheet")
        val text = sheet.findViewById<EditText>(R.id.bottom_sheet_comment_edit_text)
        val send = sheet.findViewById<View>(R.id.bottom_sheet_comment_cta)

        // A four-letter reason: the tap must send nothing, so no done_operations appears in the
        // store.
        text.setText("Sick")
        TestKit.settle()
        TestKit.tap(send)
        TestKit.settle()
        assertFalse(stored { it.has("done_operations") })

        // The longer reason is sent; it is stored under the key withdraw, not withdraw_early, and
        // the status becomes user_job_withdraw.
        val reason = "I am sick and the doctor told me to stay at home this week"
        text.setText(reason)
        TestKit.settle()
        TestKit.tap(send)
        TestKit.waitUntil("the withdrawal") { stored { it.has("done_operations") } }
        assertEquals(reason, stored { it.getAsJsonObject("done_operations").getAsJsonObject("withdraw").get("message").asString })
        assertEquals("user_job_withdraw", stored { it.get("status").asString })
        // Passes both when the sheet is detached and when no such fragment exists any more.
        TestKit.waitUntil("the sheet closed") { commentSheet(detail)?.isAdded != true }
    }

    // An application cancelled from the leave sheet
    @Test
    fun cancelApplication_cancelsTheMission() {
        backend.read {
            // An application still pending whose only operation is cancel_application, offered
            // through the secondary button.
            mission.addProperty("status", "user_job_pending")
            mission.add("operations", operations("cancel_application"))
        }
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_secondary_button)
        val sheet = shown<BottomSheetInfosFragment>(detail, "the leave sheet")
        assertEquals(R.string.job_details_leave_title.getResourceWithGender(detail), infosTitle(sheet))
        // Confirming in the leave sheet sends the cancellation.
        TestKit.tap(sheet.findViewById(R.id.bottom_sheet_infos_cta))

        TestKit.waitUntil("the cancellation") { stored { it.get("status").asString == "user_job_cancel" } }
        assertTrue(stored { it.getAsJsonObject("done_operations").has("cancel_application") })
        TestKit.waitUntil("the sheet closed") { fragment<BottomSheetInfosFragment>(detail)?.isAdded != true }
        // After the cancellation the detail must no longer offer the operation's title.
        TestKit.waitUntil("the operation gone") { !TestKit.texts(detail).contains("job_details_cancel_application") }
    }

    // A backup request accepted
    @Test
    fun backupRequest_acceptingMakesTheStudentBackup() {
        // This status makes the detail open on the backup modal, so openMission waits for the
        // accept button instead of the customer's name.
        backend.read { mission.addProperty("status", "user_job_backup_pending_acceptation") }
        val detail = openMission(shows = R.id.backup_acceptation_accept_button)
        tapButton(detail, R.id.backup_acceptation_accept_button)

        TestKit.waitUntil("the backup mission") { stored { it.get("status").asString == "user_job_backup" } }
        TestKit.waitUntil("the detail again") {
            // Accepted when the modal's button is gone and the normal detail with the customer's
            // name is back.
            detail.findViewById<View>(R.id.backup_acceptation_accept_button) == null && TestKit.texts(detail).contains("Épicerie Lemoine")
        }
    }

    // A backup request refused: the button shows its word; the student goes back to the list
    @Test
    fun backupRequest_refusingLeavesTheRequest() {
        backend.read { mission.addProperty("status", "user_job_backup_pending_acceptation") }
        val detail = openMission(shows = R.id.backup_acceptation_negative_button)
        val refuse = { detail.findViewById<TextView>(R.id.backup_acceptation_negative_button) }
        TestKit.waitUntil("the backup request") { refuse()?.isShown == true }
        // The refuse button shows the gendered variant of choice_refuse.
        assertEquals(R.string.choice_refuse.getResourceWithGender(detail), refuse().text.toString())
        TestKit.tap(refuse())

        TestKit.waitUntil("the refusal") { stored { it.get("status").asString == "user_job_backup_not_available" } }
        // Refusing closes the detail activity instead of returning to its body.
        TestKit.waitUntil("the request closed") { detail.isFinishing }
    }

    // The offer's title and buttons show their words; taking the place staffs the student
    @Test
    fun freedPlace_backupTakesItAndIsStaffed() {
        backend.read { mission.addProperty("status", "user_job_backup_pending_autostaff") }
        // The auto-staff offer opens as a modal, so openMission waits for its accept view.
        val detail = openMission(shows = R.id.autostaff_confirmation_available)
        val accept = { detail.findViewById<TextView>(R.id.autostaff_confirmation_available) }
        TestKit.waitUntil("the auto-staff offer") { accept()?.isShown == true }
        TestKit.settle()
        // The offer's title and both buttons must be visible as texts at once.
        assertTrue(TestKit.texts(detail).containsAll(listOf(
            detail.getString(R.string.autostaff_confirmation_title),
            detail.getString(R.string.autostaff_confirmation_available),
            detail.getString(R.string.autostaff_confirmation_decline),
        )))
        TestKit.tap(accept())

        TestKit.waitUntil("the staffed mission") { stored { it.get("status").asString == "user_job_staffed" } }
        // Accepted when the offer's view is gone and the normal detail is back.
        TestKit.waitUntil("the detail again") { accept() == null && TestKit.texts(detail).contains("Épicerie Lemoine") }
    }

    @Test
    fun backupForTomorrow_confirmsAvailability() {
        backend.read {
            mission.addProperty("status", "user_job_backup")
            mission.add("operations", operations("backup_ok_tomorrow"))
        }
        val detail = openMission()
        tapButton(detail, R.id.mission_detail_confirmation_button)
        // All three conditions are ticked, one by one, before the confirm button is tapped.
        for (toggle in listOf(R.id.modal_backup_confirmation_conditions_toggle1, R.id.modal_backup_confirmation_conditions_toggle2, R.id.modal_backup_confirmation_conditions_toggle3)) {
            tapButton(detail, toggle)
        }
        tapButton(detail, R.id.modal_backup_confirmation_confirm_button)

        TestKit.waitUntil("the confirmation sent") { stored { it.get("status").asString == "user_job_backup_ok_tomorrow" } }
        // The confirmation modal is gone once its confirm button can no longer be found.
        TestKit.waitUntil("the detail again") { detail.findViewById<View>(R.id.modal_backup_confirmation_confirm_button) == null }
    }

    // The mission's tags, shown as chips on its detail
    @Test
    fun missionDetail_showsTheMissionTags() {
        backend.read {
            // One tag, whose emoji comes first in its title; the chip's text must start with it.
            mission.add("tags", JsonParser.parseString("""[{"emoji":"\uD83D\uDEB2","picture":null,"title":"Bike friendly","params":[]}]"""))
        }
        val detail = openMission()

        val chips = detail.findViewById<ChipGroup>(R.id.job_detail_tags_chip_group)
        // Waits until the group is visible and holds exactly one chip.
        TestKit.waitUntil("the tag chip") { chips.isShown && chips.childCount == 1 }
        assertTrue((chips.getChildAt(0) as Chip).text.startsWith("\uD83D\uDEB2"))
    }

    // The team sheet lists the members
    @Test
    fun teamSheet_listsTheMembers() {
        backend.read {
            // Three members with differing fields: only the first has status fields, only the
            // second a phone.
            mission.add("team", JsonParser.parseString("""[
                {"name":"Léa M.","type":"student","gender":"female","status":"staffed","status_label":"Staffed","status_color":"#00A19A"},
                {"name":"Hugo R.","type":"student","gender":"male","phone":"+33600000001"},
                {"name":"Nora B.","type":"leader","gender":"female"}]"""))
        }
        val detail = openMission()
        // The body may open scrolled down, its team block under the fixed header: a person
        // scrolls the body back to it first.
        scrollBodyTo(detail, R.id.team_see_more)
        // Opens the team sheet from the team block's see-more button.
        tapButton(detail, R.id.team_see_more)

        val sheet = shown<BottomSheetTeamFragment>(detail, "the team sheet")
        // The rows a person sees: on the screen, in the sheet as it opens.
        val names = {
            TestKit.views(sheet, TextView::class.java).filter { it.id == R.id.block_team_name && it.isShown }
                .filter { IntArray(2).also(it::getLocationInWindow)[1] + it.height <= it.rootView.height }
                .map { it.text.toString() }
        }
        // containsAll ignores order, and the third member is not required to be visible.
        TestKit.waitUntil("the member rows") { names().containsAll(listOf("Nora B.", "Léa M.")) }
    }

    // The server no longer expects the operation (400).
    @Test
    fun operationRefused_keepsTheMissionAndShowsTheError() {
        // The operations are emptied after the detail rendered, so the screen still offers
        // on_my_way while the backend no longer expects it.
        val detail = openMission()
        backend.read { mission.add("operations", JsonArray()) }
        tapButton(detail, R.id.mission_detail_confirmation_button)

        // The failure shows as an error titled Request failed title on the detail.
        TestKit.waitUntil("the error") { TestKit.texts(detail).contains("Request failed title") }
        // The refused operation is still offered after the error, and the store keeps the staffed
        // status with no done_operations.
        assertTrue(TestKit.texts(detail).contains("job_details_on_my_way"))
        assertEquals("user_job_staffed", stored { it.get("status").asString })
        assertFalse(stored { it.has("done_operations") })
    }
}
