/*
 * Runs the signed-in app against a local backend whose account holds one interstitial flow step,
 * then checks the navigation shell. Each test builds the seed from the step text, signs in and
 * launches the app. It then polls until the proposals tab's active fragment is the interstitial.
 * One test fills in the help fields and looks for the label on screen. The other taps the primary
 * button and reads the backend to find the interstitial recorded as seen and the step removed.
 */
package io.ralsavio.job.ui.interstitial

import backend.Backend
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.databinding.FragmentInterstitialBinding
import io.ralsavio.job.ui.interstitial.main.view.InterstitialFragment
import io.ralsavio.job.ui.navigation.view.BaseNavigationFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.proposal.main.view.ProposalFragment
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A server-driven interstitial: shown at start from the flow steps, marked as seen when acted on. */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {

    /**
     * An uncompleted step with id 7 and one action; its header, title, subtitle and action title
     * are the texts the second test expects, and 7 is the id it expects in interstitials_seen.
     */
    private val step = """
        {"type":"interstitial","completed":false,"interstitial_content":
          {"id":7,"type":"interstitial","level":"info","header":"News","title":"Missions near you",
           "subtitle":"Choose your areas","body":"Set the places where you like to work.","image":null,
           "help_label":null,"help_url":null,"tracking":{},
           "actions":[{"action":"ok","title":"Got it","target":null,"external_target":false}]}}"""

    /**
     * Assigned inside each test because each builds its own seed; tearDown stops that backend
     * after every test.
     */
    private lateinit var app: AppRunner

    @After
    fun tearDown() = app.backend.stop()

    // A help link labelled with a plain number, such as a phone number, is shown as it is.
    @Test
    fun helpLinkLabelledWithANumberIsShown() {
        TestKit.pauseFrames()
        // Plain text replacement of the exact null pair in the step, so it only takes effect while
        // the step keeps that spacing and field order.
        val withHelp = step.replace("\"help_label\":null,\"help_url\":null", "\"help_label\":\"3949\",\"help_url\":\"https://help.example/\"")
        app = AppRunner(Backend(TestKit.approvedSeed { _, user ->
            user.add("flow_steps", JsonParser.parseString("[$withHelp]"))
        }))
        app.signIn("lea.martin@example.org")
        val shell = app.launch() as NavigationActivity
        TestKit.settle()
        // The fragment under tag f0 is treated as the proposals tab; the waits below inspect its
        // active child fragment.
        val proposals = shell.supportFragmentManager.findFragmentByTag("f0") as BaseNavigationFragment

        TestKit.waitUntil("the interstitial") { proposals.getActiveFragment() is InterstitialFragment }
        TestKit.waitUntil("the help link") { TestKit.texts(shell).any { it.trim() == "3949" } }
    }

    @Test
    fun interstitialIsShownThenMarkedSeen() {
        TestKit.pauseFrames()
        app = AppRunner(Backend(TestKit.approvedSeed { _, user ->
            user.add("flow_steps", JsonParser.parseString("[$step]"))
        }))
        app.signIn("lea.martin@example.org")
        val shell = app.launch() as NavigationActivity
        TestKit.settle()
        val proposals = shell.supportFragmentManager.findFragmentByTag("f0") as BaseNavigationFragment

        TestKit.waitUntil("the interstitial") { proposals.getActiveFragment() is InterstitialFragment }
        val interstitial = proposals.getActiveFragment() as InterstitialFragment
        // Only these four strings must be among the shown texts; the body is not checked.
        assertTrue(TestKit.texts(shell).containsAll(listOf("News", "Missions near you", "Choose your areas", "Got it")))

        TestKit.settle()
        (interstitial.getMBinding() as FragmentInterstitialBinding).interstitialPrimaryButton.performClick()

        TestKit.waitUntil("the proposals") { proposals.getActiveFragment() is ProposalFragment }
        // Exactly one entry is expected, so a second mark would keep this wait polling until it
        // gives up.
        TestKit.waitUntil("the interstitial marked seen") { app.backend.read { app.backend.array("interstitials_seen").size() == 1 } }
        app.backend.read {
            assertEquals(7, app.backend.array("interstitials_seen")[0].asInt)
            // The first account's flow_steps must be empty once the step is seen.
            assertEquals(0, app.backend.state.getAsJsonArray("accounts")[0].asJsonObject
                .getAsJsonObject("user").getAsJsonArray("flow_steps").size())
        }
    }
}
