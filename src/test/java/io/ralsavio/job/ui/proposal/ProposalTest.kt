package io.ralsavio.job.ui.proposal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.ui.map.view.MapActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsActivity
import io.ralsavio.job.ui.proposal.bottomsheet.view.BottomSheetJobNoMoreOfferFragment
import io.ralsavio.job.ui.proposal.detail.presenter.ProposalDetailPresenter
import io.ralsavio.job.ui.proposal.detail.view.ProposalDetailFragment
import io.ralsavio.job.ui.proposal.modal.confirmation.view.ProposalConfirmationFragment
import io.ralsavio.job.ui.proposal.modal.congrats.view.CongratsFragment
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.splash.TestKit
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The offer deck of the proposal tab and applying to offers, for the student of seeds/jobs.json. */
@RunWith(RobolectricTestRunner::class)
class ProposalTest {

    private lateinit var runner: AppRunner
    private lateinit var shell: NavigationActivity

    /** The activities end with the test, so that their bus listeners don't act in the next one. */
    @After
    fun tearDown() {
        runner.started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        runner.backend.stop()
    }

    /** seeds/jobs.json after edit(seed, its student's users/me JSON). */
    private fun jobsSeed(edit: (seed: JsonObject, user: JsonObject) -> Unit = { _, _ -> }): String {
        val seed = JsonParser.parseString(File("seeds/jobs.json").readText()).asJsonObject
        edit(seed, seed.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonObject("user"))
        return seed.toString()
    }

    /** The app from its start: the main shell on its offers tab. */
    private fun open(seed: String = jobsSeed()): NavigationActivity {
        runner = AppRunner(Backend(seed))
        runner.signIn("lea.martin@example.org")
        shell = runner.launch() as NavigationActivity
        return shell
    }

    private fun offer(id: Int): JsonObject? =
        runner.backend.array("jobOffers").map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }

    private fun card(): View = shell.findViewById(R.id.proposal_card_view)
    private fun cardView(id: Int): View = card().findViewById(id)

    /** The texts the offers tab shows. */
    private fun deckTexts(): List<String> =
        ArrayList<String>().also { AppRunner.collectTexts(shell.findViewById(R.id.proposal_container), it) }

    /**
     * TestKit.waitUntil with the window drawn at each step, as a screen draws its frames: a
     * MotionLayout moves (and tells its listener) only as it is drawn, which Robolectric doesn't do.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val root = shell.window.decorView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        TestKit.waitUntil(what) { root.draw(frame); condition() }
        // The screen goes on drawing: what the last frame's listeners set takes effect.
        AppRunner.idle()
        root.draw(frame)
    }

    /** The deck shows this customer's offer on its card, settled. */
    private fun waitForOffer(customer: String) {
        waitUntil("the offer of $customer") {
            card().isShown && (cardView(R.id.compound_card_proposal_header_title) as TextView).text == customer
        }
        TestKit.settle()
    }

    /** Taps Yes on the shown offer, once its detail is loaded, and follows the app into the flow. */
    private fun applyToShownOffer(): ProposalFlowActivity {
        val detail = (cardView(R.id.compound_card_proposal_body_full_view) as FragmentContainerView)
            .getFragment<ProposalDetailFragment>()
        TestKit.waitUntil("the offer's detail") { (detail.mPresenter as ProposalDetailPresenter<*>).mJobOfferDetail != null }
        TestKit.tap(cardView(R.id.compound_card_proposal_yes_button))
        return runner.follow(shell) as ProposalFlowActivity
    }

    /** The slots (job, as leader) of each acceptance the backend stand-in recorded. */
    private fun acceptedSlots() = runner.backend.read {
        runner.backend.array("acceptances").map { a ->
            a.asJsonObject.getAsJsonArray("slot_answer").map { it.asJsonObject.get("job").asInt to it.asJsonObject.get("leader")?.asBoolean }
        }
    }

    /** Drags a finger up across the view, as a person scrolls a list. */
    private fun swipeUp(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val from = at[1] + view.height * 0.9f
        val to = at[1] + view.height * 0.1f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) {
            val y = from + (to - from) * i / 10
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, to, 0))
        AppRunner.idle()
    }

    private fun ProposalFlowActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.proposal_flow_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    private fun ProposalFlowActivity.tapOn(id: Int) {
        TestKit.settle()
        TestKit.tap(findViewById(id))
    }

    // Each No declines the shown offer; the next one, and only it, shows (the declined card
    // leaves and hides as its motion ends).
    @Test
    fun declining_twoOffersRecordsEachAndShowsOnlyTheNext() {
        open()
        waitForOffer("Boulangerie Dupont")
        val light = shell.findViewById<View>(R.id.proposal_card_view_light)
        val customers = listOf("Boulangerie Dupont", "Musée Rodin", "Salon du Livre")
        for ((declined, next) in listOf(501 to "Musée Rodin", 502 to "Salon du Livre")) {
            TestKit.tap(cardView(R.id.compound_card_proposal_no_button))
            TestKit.waitUntil("offer $declined declined") { runner.backend.read { offer(declined)!!.has("declined_at") } }
            waitForOffer(next)
            waitUntil("the declined card gone") { !light.isShown }
            assertEquals(listOf(next), deckTexts().filter { it in customers }.distinct())
        }
    }

    // A tap on the card opens the offer's detail.
    @Test
    fun tappingTheCard_showsTheOfferInDetail() {
        open()
        waitForOffer("Boulangerie Dupont")
        assertFalse(deckTexts().contains("Monday 3 June 2030"))
        TestKit.tap(cardView(R.id.compound_card_proposal_header_title))
        waitUntil("the detail") { deckTexts().containsAll(listOf("Monday 3 June 2030", "09:00 - 17:00", "Vente")) }
    }

    // Like then unlike the customer; the filter keeps the offers of liked customers.
    @Test
    fun likeUnlikeAndFilter_followTheStudentsChoices() {
        open(jobsSeed { seed, _ ->
            seed.addProperty("display_student_like_filter", true)
            val likes = seed.getAsJsonArray("like_customers") ?: JsonArray().also { seed.add("like_customers", it) }
            for ((id, liked) in listOf(501 to "unliked", 502 to "liked")) {
                val offer = seed.getAsJsonArray("jobOffers").map { it.asJsonObject }.first { it.get("id").asInt == id }
                offer.add("student_liked", JsonParser.parseString("""{"id": "like-$id", "status": "$liked"}"""))
                likes.add(JsonParser.parseString("""{"id": "like-$id", "type": "$liked", "count_job_done": 1, "customer":
                    {"@id": "/api/v3/customers/$id", "id": $id, "external_name": "${offer.get("customer_name").asString}", "logo": null}}"""))
            }
        })
        waitForOffer("Boulangerie Dupont")
        val like = { runner.backend.read { runner.backend.array("like_customers")[0].asJsonObject.get("type").asString } }
        TestKit.tap(cardView(R.id.compound_card_proposal_customer_like))
        TestKit.waitUntil("the customer liked") { like() == "liked" }
        TestKit.settle()
        val preview = { (cardView(R.id.compound_card_proposal_body_view) as FragmentContainerView).getFragment<Fragment>() }
        val before = preview()
        TestKit.tap(cardView(R.id.compound_card_proposal_customer_like))
        TestKit.waitUntil("the customer unliked") { like() == "unliked" }
        waitUntil("the deck reloaded") { preview() !== before }
        waitForOffer("Boulangerie Dupont")

        TestKit.tap(shell.findViewById<View>(R.id.proposal_header).findViewById(R.id.header_profile_like_switch))
        waitForOffer("Musée Rodin")
    }

    // With every offer declined earlier, the empty deck offers to review them again.
    @Test
    fun reviewingDeclinedOffers_showsThemAgain() {
        open(jobsSeed { seed, _ ->
            seed.getAsJsonArray("jobOffers").forEach { it.asJsonObject.addProperty("declined_at", "2030-05-01T10:00:00+02:00") }
        })
        val reload = { shell.findViewById<View>(R.id.proposal_alternative_decline_proposal) }
        waitUntil("the offer to review 3 declined offers") { reload().isShown && reload().alpha == 1f }
        TestKit.tap(reload())
        waitForOffer("Boulangerie Dupont")
    }

    // Yes on an auto-validated offer, then confirm: the congrats screen, the mission.
    @Test
    fun applying_autoValidatedOfferEndsOnTheCongratsScreen() {
        open()
        waitForOffer("Boulangerie Dupont")
        val flow = applyToShownOffer()
        waitUntil("the recap") { flow.screen() is ProposalConfirmationFragment }
        flow.tapOn(R.id.confirmation_cta)
        TestKit.waitUntil("the congrats") { flow.screen() is CongratsFragment }

        runner.backend.read {
            val mission = runner.backend.array("userJobs").last().asJsonObject
            assertEquals(601, mission.get("job_id").asInt)
            assertEquals("user_job_staffed", mission.get("status").asString)
            assertEquals(null, offer(501))
        }
    }

    // The offer is gone when the student confirms (404): the flow closes as declined.
    @Test
    fun confirmingAnOfferGoneMeanwhile_closesTheFlowAsDeclined() {
        open()
        waitForOffer("Boulangerie Dupont")
        val flow = applyToShownOffer()
        waitUntil("the recap") { flow.screen() is ProposalConfirmationFragment }
        runner.backend.read { runner.backend.array("jobOffers").remove(0) }
        flow.tapOn(R.id.confirmation_cta)

        TestKit.waitUntil("the flow closed") { flow.isFinishing }
        assertEquals(998, shadowOf(flow).resultCode)
        assertEquals(4, runner.backend.read { runner.backend.array("userJobs").size() })
    }

    // "I don't have it" on a mandatory skill question declines the skill and the offer.
    @Test
    fun missingSkill_declinesTheSkillAndTheOffer() {
        open(jobsSeed { seed, _ ->
            seed.getAsJsonArray("jobOffers")[0].asJsonObject.add("skill_questions", JsonParser.parseString(
                """[{"@type": "SkillQuestion", "@id": "/api/v3/skill_questions/1", "id": 1, "label": "English",
                   "type": "language", "mandatory": true, "property_iri": "/api/v3/properties/english", "validation_type": null}]"""))
        })
        waitForOffer("Boulangerie Dupont")
        val flow = applyToShownOffer()
        flow.tapOn(R.id.question_cancel)

        TestKit.waitUntil("the skill declined") {
            runner.backend.read { runner.backend.array("declined_skills").map { it.asString } == listOf("/api/v3/properties/english") }
        }
        TestKit.waitUntil("the flow closed") { flow.isFinishing }
        TestKit.waitUntil("the offer declined") { runner.backend.read { offer(501)!!.has("declined_at") } }
        waitForOffer("Musée Rodin")
    }

    // Confirming a mandatory skill question the student lacks opens the skill's sheet, which ticks it;
    // once saved, the question is answered and the flow moves on.
    @Test
    fun missingSkill_addedFromTheSheetMovesTheFlowOn() {
        open(jobsSeed { seed, _ ->
            seed.getAsJsonArray("jobOffers")[0].asJsonObject.add("skill_questions", JsonParser.parseString(
                """[{"@type": "SkillQuestion", "@id": "/api/v3/skill_questions/1", "id": 1, "label": "English",
                   "type": "language", "mandatory": true, "property_iri": "/api/v3/languages/1", "validation_type": null}]"""))
            seed.add("skills_choices", JsonParser.parseString("""{"language": [{"@id": "/api/v3/skills_choices/1",
                "@type": "SkillsChoice", "value": "/api/v3/languages/1", "title": "English", "sub_title": null, "validation_type": null,
                "possessed": false, "locked": false, "certificate": null, "children": null}]}"""))
        })
        waitForOffer("Boulangerie Dupont")
        val flow = applyToShownOffer()
        flow.tapOn(R.id.question_cta)
        var save: ProgressButtonView? = null
        TestKit.waitUntil("English ticked in the sheet") {
            save = AppRunner.windows(flow).firstNotNullOfOrNull { it.findViewById<ProgressButtonView>(R.id.bottom_sheet_hard_skills_field_cta) }
            save?.isStateEnabled == true
        }
        TestKit.settle()
        TestKit.tap(save!!)

        waitUntil("the recap") { flow.screen() is ProposalConfirmationFragment }
        assertEquals("/api/v3/languages/1", runner.backend.read {
            runner.backend.`object`("skills").getAsJsonArray("language")[0].asJsonObject.get("property_iri").asString
        })
    }

    // The pause view's toggle makes the student available again; the deck reloads.
    @Test
    fun pauseView_toggleMakesTheStudentAvailableAgain() {
        open(jobsSeed { _, user -> user.addProperty("available", false) })
        val toggle = { shell.findViewById<View>(R.id.proposal_alternative_pause_toggle_button) }
        waitUntil("the pause view") { toggle()?.isShown == true }
        assertFalse(deckTexts().contains("Boulangerie Dupont"))

        TestKit.tap(toggle())
        val user = runner.backend.accountByEmail("lea.martin@example.org").getAsJsonObject("user")
        TestKit.waitUntil("the student available again") { runner.backend.read { user.get("available").asBoolean } }
        waitForOffer("Boulangerie Dupont")
    }

    // A student whose pool is limited is invited to complete the hard skills instead of offers.
    @Test
    fun poolLimited_invitesToCompleteTheHardSkills() {
        open(jobsSeed { _, user -> user.addProperty("sub_status", "signup_pending_pool_limited") })
        val link = { shell.findViewById<View>(R.id.proposal_alternative_link) }
        waitUntil("the invitation") { link()?.isShown == true }
        assertFalse(deckTexts().contains("Boulangerie Dupont"))
        TestKit.settle()
        TestKit.tap(link())
        assertTrue(runner.follow(shell) is HardSkillsActivity)
    }

    // An offer with places for students and team leaders: the student applies as team leader.
    @Test
    fun choosingTheLeaderRole_acceptsAsLeader() {
        open(jobsSeed { seed, _ ->
            seed.getAsJsonArray("jobOffers")[0].asJsonObject.getAsJsonObject("job_slot").addProperty("referer_left", 1)
        })
        waitForOffer("Boulangerie Dupont")
        val flow = applyToShownOffer()
        flow.tapOn(R.id.choose_role_secondary_button)
        waitUntil("the recap") { flow.screen() is ProposalConfirmationFragment }
        flow.tapOn(R.id.confirmation_cta)
        TestKit.waitUntil("the acceptance") { acceptedSlots() == listOf(listOf(601 to true)) }
    }

    // Two slots of one day can't both be kept; one of each day is.
    @Test
    fun choosingSlots_keepsOnePerDay() {
        open(jobsSeed { seed, _ ->
            val offers = seed.getAsJsonArray("jobOffers")
            offers.add(offers.remove(0)); offers.add(offers.remove(0))
        })
        waitForOffer("Salon du Livre")
        val flow = applyToShownOffer()
        val rows = { TestKit.views(flow.findViewById(R.id.slots_rv), View::class.java).filter { it.id == R.id.item_slots_container } }
        waitUntil("the slots") { rows().size >= 2 }
        for (i in 0..1) { TestKit.tap(rows()[i]); TestKit.settle() }
        val list = flow.findViewById<RecyclerView>(R.id.slots_rv)
        swipeUp(list)
        waitUntil("the second day's slot") { list.getChildAdapterPosition(list.getChildAt(list.childCount - 1)) == list.adapter!!.itemCount - 1 }
        TestKit.tap(rows().last())
        flow.tapOn(R.id.slots_validation_button)
        waitUntil("the recap") { flow.screen() is ProposalConfirmationFragment }
        flow.tapOn(R.id.confirmation_cta)
        TestKit.waitUntil("the acceptance") { acceptedSlots().isNotEmpty() }
        assertEquals(listOf(612, 613), acceptedSlots().single().map { it.first })
    }

    // The student opens a new-offer notification when no offer is left: the no-more-offers sheet.
    @Test
    fun offerNotificationWithNoOfferLeft_showsTheNoMoreOffersSheet() {
        runner = AppRunner(Backend(jobsSeed { seed, _ -> seed.add("jobOffers", JsonArray()) }))
        runner.signIn("lea.martin@example.org")
        // The intent of the JOB_OFFER notification, built as SPNotificationManager builds it.
        val tap = NavDeepLinkBuilder(ApplicationProvider.getApplicationContext())
            .setComponentName(NavigationActivity::class.java)
            .setGraph(R.navigation.nav_graph_proposal).setDestination(R.id.proposalFragment)
            .setArguments(Bundle().apply { putBoolean("arg_from_notification", true) })
            .createTaskStackBuilder().editIntentAt(0)!!
        shell = runner.start(NavigationActivity::class.java, tap) as NavigationActivity
        val sheet = {
            shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<BottomSheetJobNoMoreOfferFragment>().firstOrNull()
        }
        waitUntil("the no-more-offers sheet") { sheet()?.isResumed == true }
    }

    // The student can come earlier and picks the second proposed shift.
    @Test
    fun pickingAShift_acceptsWithThatShift() {
        open(jobsSeed { seed, _ ->
            seed.getAsJsonArray("jobOffers")[0].asJsonObject.add("shift_data", JsonParser.parseString(
                """{"job_id": 601, "place": "Paris 11e", "choices": [
                   {"begin": "2030-06-03T08:00:00+02:00", "end": "2030-06-03T17:00:00+02:00", "amount": 108.0},
                   {"begin": "2030-06-03T07:00:00+02:00", "end": "2030-06-03T17:00:00+02:00", "amount": 120.0}]}"""))
        })
        waitForOffer("Boulangerie Dupont")
        val flow = applyToShownOffer()
        flow.tapOn(R.id.shift_switch_button)
        flow.tapOn(R.id.shift_cta)
        val hours = { flow.findViewById<RecyclerView>(R.id.shift_choice_hours) }
        waitUntil("the shifts") { hours()?.isShown == true && hours().childCount == 2 }
        TestKit.tap(hours().getChildAt(1))
        flow.tapOn(R.id.shift_choice_cta)
        waitUntil("the recap") { flow.screen() is ProposalConfirmationFragment }
        flow.tapOn(R.id.confirmation_cta)
        TestKit.waitUntil("the acceptance") { runner.backend.read { runner.backend.array("acceptances").size() == 1 } }
        val shift = runner.backend.read { runner.backend.array("acceptances")[0].asJsonObject.getAsJsonObject("shift_answer") }
        assertEquals(601, shift.get("job").asInt)
        assertEquals("2030-06-03T07:00:00.000+02:00", shift.get("begin").asString)
    }

    // The map screen of an offer with two places, opened with the intent the detail's map builds
    // for them, shows the Google map. The detail's map is tapped through the GoogleMap it gets from
    // Google Play services, which this host lacks, so the intent is started here.
    @Test
    fun offerWithTwoPlaces_opensTheMapOfBoth() {
        open(jobsSeed { seed, _ ->
            seed.getAsJsonArray("jobOffers")[0].asJsonObject.add("pins", JsonParser.parseString(
                """[{"latitude": 48.85, "longitude": 2.37, "label": "Paris 11e"}, {"latitude": 48.86, "longitude": 2.36, "label": "Paris 3e"}]"""))
        })
        waitForOffer("Boulangerie Dupont")
        TestKit.tap(cardView(R.id.compound_card_proposal_header_title))
        val detail = (cardView(R.id.compound_card_proposal_body_full_view) as FragmentContainerView)
            .getFragment<ProposalDetailFragment>().mPresenter as ProposalDetailPresenter<*>
        TestKit.waitUntil("the offer's detail") { detail.mJobOfferDetail != null }
        val places = detail.mJobOfferDetail!!.coordinates
        assertEquals(2, places.size)
        val map = runner.start(MapActivity::class.java, MapActivity.newIntent(shell, places)) as MapActivity
        val fragment = map.supportFragmentManager.findFragmentById(R.id.map_google)
        assertTrue(fragment is SupportMapFragment && fragment.view!!.isShown)
    }
}
