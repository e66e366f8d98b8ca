/*
 * Checks where links lead. Links opened through DeepLinkActivity must end on their screen, and an
 * unknown link must leave DeepLinkActivity in place. Links delivered to the already running
 * navigation shell must switch its tab or open a screen from it. Each test signs a student in on
 * the approved seed, and the mission test swaps in the jobs seed before launching.
 */
package io.ralsavio.job.ui.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import host.AppRunner
import io.ralsavio.job.databinding.ActivityNavigationBinding
import io.ralsavio.job.ui.deeplink.view.DeepLinkActivity
import io.ralsavio.job.ui.missions.detail.view.MissionDetailNavActivity
import io.ralsavio.job.ui.missions.quiz.view.QuizActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.profile.balance.main.view.BalanceActivity
import io.ralsavio.job.ui.profile.modal.feedback.view.CustomerFeedbackActivity
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsActivity
import io.ralsavio.job.ui.profile.modal.insurance.main.InsuranceActivity
import io.ralsavio.job.ui.profile.modal.picture.main.view.ProfilePictureActivity
import io.ralsavio.job.ui.profile.modal.siret.main.view.SiretActivity
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths

/**
 * The ralsavio://interstitial/... links that DeepLinkActivity hands to their screens, and
 * the links of the main shell's tabs.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private lateinit var app: AppRunner

    @Before
    fun setUp() {
        TestKit.pauseFrames()
        app = AppRunner(Backend(Paths.get("seeds/approved.json")))
        app.signIn("lea.martin@example.org")
    }

    @After
    fun tearDown() = app.backend.stop()

    /**
     * Starts DeepLinkActivity directly with a VIEW intent for the link and returns the activity
     * that app.start gives back, which the tests compare with the screen they expect.
     */
    private fun open(link: String): Activity = app.start(
        DeepLinkActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ApplicationProvider.getApplicationContext(), DeepLinkActivity::class.java)
    )

    @Test
    fun siretLinkOpensTheSiretScreen() {
        assertEquals(SiretActivity::class.java, open("ralsavio://interstitial/siret").javaClass)
    }

    @Test
    fun lifeInsuranceLinkOpensTheInsuranceContract() {
        assertEquals(InsuranceActivity::class.java, open("ralsavio://interstitial/life_insurance").javaClass)
    }

    @Test
    fun profilePictureLinkOpensThePictureScreen() {
        assertEquals(ProfilePictureActivity::class.java, open("ralsavio://interstitial/profile_picture").javaClass)
    }

    @Test
    fun identityCardLinkOpensTheOnboardingIdentityStep() {
        val screen = open("ralsavio://interstitial/identity_card")
        assertEquals(OnboardingActivity::class.java, screen.javaClass)
        // In validation mode, opened from a link, on the identity-card step.
        val expected = OnboardingActivity.newIntent(screen, true, true, "identity_card").extras!!
        // Compares every extra that the onboarding's own newIntent would set with the started
        // intent's extras, so the check follows whatever keys newIntent uses.
        expected.keySet().forEach { assertEquals(it, expected.get(it), screen.intent.extras?.get(it)) }
    }

    @Test
    fun unknownLinkOpensNothing() {
        val screen = open("ralsavio://interstitial/unknown")
        // assertSame on the class: the unknown link is dropped and no other screen is started.
        assertSame(DeepLinkActivity::class.java, screen.javaClass)
    }

    /** Delivers the link as the system does to the running shell (singleTask), which the manifest names for it. */
    private fun deliver(shell: NavigationActivity, link: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Asserts that the manifest resolves the VIEW link to the shell first, so handing it to
        // the shell matches what the system would do.
        assertEquals(NavigationActivity::class.java.name, shell.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        (app.started.last { it.get() === shell } as ActivityController<*>).newIntent(intent)
        return app.follow(shell)
    }

    @Test
    fun profileLinksOpenTheProfileTabAndItsScreens() {
        val shell = app.launch() as NavigationActivity
        TestKit.settle()

        // The profile link must stay on the shell and move the pager to item 3, the profile tab.
        assertSame(shell, deliver(shell, "ralsavio://profile"))
        assertEquals(3, (shell.mBinding as ActivityNavigationBinding).navigationViewpager.currentItem)
        // Each of the other links must start its own screen from the shell.
        assertEquals(BalanceActivity::class.java, deliver(shell, "ralsavio://balance").javaClass)
        assertEquals(CustomerFeedbackActivity::class.java, deliver(shell, "ralsavio://customers_feedback").javaClass)
        assertEquals(HardSkillsActivity::class.java, deliver(shell, "ralsavio://hardskills").javaClass)
    }

    @Test
    fun userJobLinksOpenThatMissionAndItsQuiz() {
        // Stops the approved backend before building one on the jobs seed; tearDown then stops the
        // new one.
        app.backend.stop()
        app = AppRunner(Backend(Paths.get("seeds/jobs.json")))
        app.signIn("lea.martin@example.org")
        val shell = app.launch() as NavigationActivity

        val mission = deliver(shell, "ralsavio://user_job/701")
        assertEquals(MissionDetailNavActivity::class.java, mission.javaClass)
        // The path segment 701 must reach the mission screen as an Int extra, and 704/quiz must
        // give the quiz screen 704 under its own key.
        assertEquals(701, mission.intent.getIntExtra("extra_user_job_id", 0))
        val quiz = deliver(shell, "ralsavio://user_job/704/quiz")
        assertEquals(QuizActivity::class.java, quiz.javaClass)
        assertEquals(704, quiz.intent.getIntExtra("intent_user_job_id", 0))
    }
}
