package io.ralsavio.job.ui.proposal

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.proposal.detail.presenter.ProposalDetailPresenter
import io.ralsavio.job.ui.proposal.detail.view.ProposalDetailFragment
import io.ralsavio.job.ui.proposal.modal.confirmation.view.ProposalConfirmationFragment
import io.ralsavio.job.ui.proposal.modal.congrats.view.CongratsFragment
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.splash.TestKit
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

    @After
    fun tearDown() = runner.backend.stop()

    /** seeds/jobs.json after edit(seed, its student's users/me JSON). */
    private fun jobsSeed(edit: (seed: JsonObject, user: JsonObject) -> Unit = { _, _ -> }): String {
        val seed = JsonParser.parseString(File("seeds/jobs.json").readText()).asJsonObject
        edit(seed, seed.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonObject("user"))
        return seed.toString()
    }

    /** The app from its start: the main shell on its offers tab. */
    private fun open(seed: String = jobsSeed()): NavigationActivity {
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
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

    /** The deck shows this customer's offer on its card, settled. */
    private fun waitForOffer(customer: String) {
        TestKit.waitUntil("the offer of $customer") {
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

    private fun ProposalFlowActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.proposal_flow_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    private fun ProposalFlowActivity.tapOn(id: Int) {
        TestKit.settle()
        TestKit.tap(findViewById(id))
    }

    // E2: each No declines the shown offer; the next one, and only it, shows.
    @Test
    fun declining_twoOffersRecordsEachAndShowsOnlyTheNext() {
        open()
        waitForOffer("Boulangerie Dupont")
        val light = shell.findViewById<View>(R.id.proposal_card_view_light)
        for ((declined, next) in listOf(501 to "Musée Rodin", 502 to "Salon du Livre")) {
            val mm = shell.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.proposal_card_view_motion)
            println("DBG before state=${mm.currentState} progress=${mm.progress} attached=${mm.isAttachedToWindow} start=${mm.startState} end=${mm.endState}")
            TestKit.tap(cardView(R.id.compound_card_proposal_no_button))
            for (i in 0 until 40) {
                println("DBG step $i state=${mm.currentState} progress=${mm.progress} start=${mm.startState} end=${mm.endState} light=${light.visibility} x=${light.left}")
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                shell.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(411, 914, android.graphics.Bitmap.Config.ARGB_8888)))
                AppRunner.sleep(30)
            }
            TestKit.waitUntil("offer $declined declined") { runner.backend.read { offer(declined)!!.has("declined_at") } }
            waitForOffer(next)
            val m = shell.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.proposal_card_view_motion)
            for (i in 0 until 6) {
                val at = IntArray(2).also { light.getLocationInWindow(it) }
                println("DBG motion state=${m.currentState} left=${R.id.state_left} default=${R.id.state_default} progress=${m.progress} ${m.width}x${m.height} light vis=${light.visibility} @${at[0]},${at[1]} ${light.width}x${light.height} card ${card().width}x${card().height}")
                TestKit.settle()
            }
            TestKit.waitUntil("the declined card gone") { !light.isShown }
            val customers = listOf("Boulangerie Dupont", "Musée Rodin", "Salon du Livre")
            assertEquals(listOf(next), deckTexts().filter { it in customers }.distinct())
        }
    }
}
