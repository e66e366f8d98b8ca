package io.ralsavio.job.ui.proposal

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentConfirmationBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.SlotConfirmation
import org.robolectric.Shadows.shadowOf
import io.ralsavio.job.ui.proposal.modal.confirmation.view.ProposalConfirmationFragment
import io.ralsavio.job.ui.proposal.modal.congrats.view.CongratsFragment
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.splash.TestKit
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The offer deck of the proposal tab and applying to offers, for the student of seeds/jobs.json. */
@RunWith(RobolectricTestRunner::class)
class ProposalTest {

    private lateinit var runner: AppRunner
    private val interactor get() = StudentApplication.getInstance().mInteractor

    @Before
    fun setUp() {
        runner = AppRunner(Backend(File("seeds/jobs.json").readText()))
        runner.signIn("lea.martin@example.org")
    }

    @After
    fun tearDown() = runner.backend.stop()

    /** The offer as the deck holds it, opened in the apply flow as ProposalModalFlow.launchModal does. */
    private fun apply(offerId: Int, data: (JobOffer) -> android.os.Parcelable?): ProposalFlowActivity {
        val offer = interactor.jobOfferInteractor.getJobOffersInRemote().blockingGet().first { it.id == offerId }
        val detail = interactor.jobOfferInteractor.getJobOfferDetailFromNetwork(offerId).blockingGet()
        return runner.start(
            ProposalFlowActivity::class.java,
            ProposalFlowActivity.newIntent(ApplicationProvider.getApplicationContext(), data(offer), offer, detail)
        ) as ProposalFlowActivity
    }

    private fun ProposalFlowActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.proposal_flow_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    /** The recap the flow opens first for a single-slot offer without questions. */
    private fun recapOf(offer: JobOffer) = ProposalConfirmation(
        jobOfferId = offer.id, dateBegin = offer.dateBegin, dateEnd = offer.dateEnd,
        slotsConfirmation = arrayListOf(
            SlotConfirmation(
                jobId = offer.slot?.jobId ?: 0, dateBegin = offer.slot?.dateBegin,
                dateEnd = offer.slot?.dateEnd, place = offer.slot?.place
            )
        )
    )

    private fun ProposalFlowActivity.confirm() {
        TestKit.waitUntil("the recap") { screen() is ProposalConfirmationFragment }
        TestKit.settle()
        ((screen() as ProposalConfirmationFragment).getMBinding() as FragmentConfirmationBinding).confirmationCta.performClick()
    }

    // E6, E11, E12
    @Test
    fun applying_autoValidatedOfferEndsOnTheCongratsScreen() {
        val activity = apply(501, ::recapOf)
        activity.confirm()
        TestKit.waitUntil("the congrats") { activity.screen() is CongratsFragment }

        val mission = runner.backend.array("userJobs").last().asJsonObject
        assertEquals(601, mission.get("job_id").asInt)
        assertEquals("user_job_staffed", mission.get("status").asString)
        assertFalse(runner.backend.array("jobOffers").any { it.asJsonObject.get("id").asInt == 501 })
    }

    // E14, E1 (the deck reloads)
    @Test
    fun pauseView_toggleMakesTheStudentAvailableAgain() {
        val user = runner.backend.accountByEmail("lea.martin@example.org").getAsJsonObject("user")
        user.addProperty("available", false)
        val shell = runner.launch() as NavigationActivity
        val toggle = { shell.findViewById<android.widget.CompoundButton>(R.id.proposal_alternative_pause_toggle_button) }
        TestKit.waitUntil("the pause view") { toggle()?.isShown == true }
        assertFalse(TestKit.texts(shell).contains("Boulangerie Dupont"))

        toggle().isChecked = true
        TestKit.waitUntil("the student available again") { runner.backend.read { user.get("available").asBoolean } }
        TestKit.waitUntil("the deck") { TestKit.texts(shell).contains("Boulangerie Dupont") }
    }

    // E11 error path: the offer is gone when the student confirms (404).
    @Test
    fun confirmingAnOfferGoneMeanwhile_closesTheFlowAsDeclined() {
        val activity = apply(502, ::recapOf)
        runner.backend.array("jobOffers").remove(1)
        activity.confirm()

        TestKit.waitUntil("the flow closed") { activity.isFinishing }
        assertEquals(998, shadowOf(activity).resultCode)
        assertEquals(4, runner.backend.array("userJobs").size())
    }
}
