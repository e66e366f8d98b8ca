/*
 * Seeds the rate_app flow step so that the shell opens ModalSocialOpinionActivity at launch, and
 * setUp follows the app to that modal. Each test clicks an answer, then checks what the backend
 * stored under the first account's app_feedback and what the app did next. Backend state is read
 * inside backend.read, under the lock that each call holds, so a handler's writes are seen whole.
 */
package io.ralsavio.job.ui.storerating

import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.databinding.ActivityModalSocialOpinionBinding
import io.ralsavio.job.databinding.FragmentBottomSheetSocialTellYourFriendsBinding
import io.ralsavio.job.ui.splash.TestKit
import io.ralsavio.job.ui.storerating.bottomsheet.view.BottomSheetSocialTellYourFriendsFragment
import io.ralsavio.job.ui.storerating.modal.socialopinion.view.ModalSocialOpinionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store-rating modal, opened at start by the rate_app flow step. */
@RunWith(RobolectricTestRunner::class)
class StoreRatingTest {

    private lateinit var app: AppRunner
    private lateinit var modal: ModalSocialOpinionActivity

    @Before
    fun setUp() {
        // Frames are paused before launch, so they are drawn only as settle moves the clock.
        TestKit.pauseFrames()
        app = AppRunner(Backend(TestKit.approvedSeed { _, user ->
            user.add("flow_steps", JsonParser.parseString("""[{"type":"rate_app","completed":false}]"""))
        }))
        app.signIn("lea.martin@example.org")
        val shell = app.launch()
        TestKit.settle()
        // The cast fails the setup if the activity the shell leads to is not the modal.
        modal = app.follow(shell) as ModalSocialOpinionActivity
        TestKit.settle()
    }

    @After
    fun tearDown() = app.backend.stop()

    /**
     * accounts[0] is the account that approvedSeed edited; callers wrap the read in backend.read.
     */
    private fun account() = app.backend.state.getAsJsonArray("accounts")[0].asJsonObject

    /**
     * Null until the app has posted an answer, which is what the tests wait on.
     */
    private fun answer(): JsonObject? = account().getAsJsonObject("app_feedback")

    @Test
    fun notLikingTheAppRecordsTheDeclineAndCloses() {
        (modal.mBinding as ActivityModalSocialOpinionBinding).socialOpinionNoButton.performClick()

        // Polled through read because the server thread writes state while the main looper runs.
        TestKit.waitUntil("the decline recorded") { app.backend.read { answer() != null } }
        app.backend.read {
            // One decline is counted, and the rate_app step is removed from flow_steps.
            assertEquals(1, answer()!!["rated_declined"].asInt)
            assertEquals(0, account().getAsJsonObject("user").getAsJsonArray("flow_steps").size())
        }
        assertTrue(modal.isFinishing)
    }

    @Test
    fun likingTheAppLeadsToTheStoreAndRecordsIt() {
        (modal.mBinding as ActivityModalSocialOpinionBinding).socialOpinionYesButton.performClick()
        // The sheet appears after the yes click, found by the tag it is shown with.
        TestKit.waitUntil("the sheet") {
            modal.supportFragmentManager.findFragmentByTag("bottom_sheet_social_tell_your_friends_tag") != null
        }
        val sheet = modal.supportFragmentManager
            .findFragmentByTag("bottom_sheet_social_tell_your_friends_tag") as BottomSheetSocialTellYourFriendsFragment
        // Lets the sheet's one-second click guard pass, so the store click is not dropped.
        TestKit.settle()

        (sheet.getMBinding() as FragmentBottomSheetSocialTellYourFriendsBinding).bottomSheetSocialTellYourFriendsStoreCta.performClick()

        TestKit.waitUntil("the rating recorded") { app.backend.read { answer() != null } }
        assertEquals(1, app.backend.read { answer()!!["rated_playstore"].asInt })
        // No app here handles the link, so the app falls back to the browser selector.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // startsWith allows further query parameters after the app's id.
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id=io.ralsavio.job"))
    }
}
