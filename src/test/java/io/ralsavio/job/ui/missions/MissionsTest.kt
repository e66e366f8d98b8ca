package io.ralsavio.job.ui.missions

import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import host.AppRunner
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.ui.splash.TestKit
import io.ralsavio.job.R
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.missions.detail.view.MissionDetailNavActivity
import io.ralsavio.job.ui.missions.bottomsheet.comment.view.BottomSheetCommentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The student's missions of seeds/jobs.json: detail, operations and backup answers. */
@RunWith(RobolectricTestRunner::class)
class MissionsTest {

    private lateinit var runner: AppRunner
    private val interactor get() = StudentApplication.getInstance().mInteractor

    @Before
    fun setUp() {
        runner = AppRunner(Backend(File("seeds/jobs.json").readText()))
        runner.signIn("lea.martin@example.org")
    }

    @After
    fun tearDown() = runner.backend.stop()

    // F1 (the tab stores the student's missions), F2, F5
    @Test
    fun missionDetail_onMyWayMovesTheMissionToTheNextOperation() {
        val shell = runner.launch() as NavigationActivity
        shell.bottomNavigationView.bottomNavigationView.selectedItemId = R.id.navigation_menu_my_mission
        TestKit.waitUntil("the missions tab") { TestKit.texts(shell).any { it.contains("Job list tab in progress") } }

        // As the list's row for mission 701 opens it.
        val detail = runner.start(
            MissionDetailNavActivity::class.java,
            MissionDetailNavActivity.newIntent(ApplicationProvider.getApplicationContext(), userJobId = 701)
        )
        val button = { detail.findViewById<View>(R.id.mission_detail_confirmation_button) }
        TestKit.waitUntil("the detail") { TestKit.texts(detail).contains("job_details_on_my_way") && button()?.isShown == true }
        settleDetail()
        button().performClick()
        TestKit.waitUntil("the operation") { runner.backend.read { runner.backend.array("userJobs")[0].asJsonObject.has("done_operations") } }
        assertEquals("user_job_on_my_way", runner.backend.array("userJobs")[0].asJsonObject.get("status").asString)
        TestKit.waitUntil("the next operation") { TestKit.texts(detail).contains("job_details_on_site") }
    }

    /** Lets the detail shown from the stored list be replaced by the one the API answers. */
    private fun settleDetail() {
        AppRunner.sleep(1000)
        AppRunner.idle()
        TestKit.settle()
    }

    /** Mission detail as a row of the missions tab opens it, the tab having stored the list. */
    private fun openStoredMission(userJobId: Int): android.app.Activity {
        interactor.userJobInteractor.getUserJobsInProgressInRemote(1, null).blockingGet()
        return runner.start(
            MissionDetailNavActivity::class.java,
            MissionDetailNavActivity.newIntent(ApplicationProvider.getApplicationContext(), userJobId = userJobId)
        )
    }

    // F2, F10
    @Test
    fun backupRequest_acceptingMakesTheStudentBackup() {
        val job = runner.backend.array("userJobs")[0].asJsonObject
        job.addProperty("status", "user_job_backup_pending_acceptation")
        val detail = openStoredMission(701)
        val accept = { detail.findViewById<View>(R.id.backup_acceptation_accept_button) }
        TestKit.waitUntil("the backup request") { accept()?.isShown == true }
        TestKit.settle()
        accept().performClick()

        TestKit.waitUntil("the backup mission") { job.get("status").asString == "user_job_backup" }
        TestKit.waitUntil("the detail again") { accept() == null && TestKit.texts(detail).contains("Épicerie Lemoine") }
    }

    // F2, F11
    @Test
    fun freedPlace_backupTakesItAndIsStaffed() {
        val job = runner.backend.array("userJobs")[0].asJsonObject
        job.addProperty("status", "user_job_backup_pending_autostaff")
        val detail = openStoredMission(701)
        val accept = { detail.findViewById<View>(R.id.autostaff_confirmation_available) }
        TestKit.waitUntil("the auto-staff offer") { accept()?.isShown == true }
        TestKit.settle()
        accept().performClick()

        TestKit.waitUntil("the staffed mission") { job.get("status").asString == "user_job_staffed" }
        TestKit.waitUntil("the detail again") { TestKit.texts(detail).contains("Épicerie Lemoine") }
    }

    private fun sheet(activity: android.app.Activity): BottomSheetCommentFragment? {
        fun find(fm: androidx.fragment.app.FragmentManager): BottomSheetCommentFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? BottomSheetCommentFragment ?: find(it.childFragmentManager) }
        return find((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
    }

    // F8 (with its character rule)
    @Test
    fun withdraw_needsAReasonLongEnoughThenSendsIt() {
        val job = runner.backend.array("userJobs")[0].asJsonObject
        job.getAsJsonArray("operations").add(com.google.gson.JsonParser.parseString(
            """{"type":"withdraw","title":"job_details_withdraw","enabled":true,"requirements":[],"tasks_after":[]}"""))
        val detail = openStoredMission(701)
        val withdraw = { detail.findViewById<View>(R.id.mission_detail_confirmation_secondary_button) }
        TestKit.waitUntil("the withdraw button") { withdraw()?.isShown == true }
        settleDetail()
        withdraw().performClick()
        TestKit.waitUntil("the comment sheet") { sheet(detail)?.view != null }
        val text = { sheet(detail)!!.requireView().findViewById<android.widget.EditText>(R.id.bottom_sheet_comment_edit_text) }
        val send = sheet(detail)!!.requireView().findViewById<View>(R.id.bottom_sheet_comment_cta)

        text().setText("Sick")
        TestKit.settle()
        send.performClick()
        AppRunner.idle()
        assertFalse(job.has("done_operations"))

        val reason = "I am sick and the doctor told me to stay at home this week"
        text().setText(reason)
        TestKit.settle()
        send.performClick()
        TestKit.waitUntil("the withdrawal") { job.has("done_operations") }
        assertEquals(reason, job.getAsJsonObject("done_operations").getAsJsonObject("withdraw").get("message").asString)
        assertEquals("user_job_withdraw", job.get("status").asString)
    }

    // F12
    @Test
    fun backupForTomorrow_confirmsAvailability() {
        val job = runner.backend.array("userJobs")[0].asJsonObject
        job.addProperty("status", "user_job_backup")
        job.add("operations", com.google.gson.JsonParser.parseString(
            """[{"type":"backup_ok_tomorrow","title":"job_details_backup_ok","enabled":true,"requirements":[],"tasks_after":[]}]"""))
        val detail = openStoredMission(701)
        val button = { detail.findViewById<View>(R.id.mission_detail_confirmation_button) }
        TestKit.waitUntil("the detail") { button()?.isShown == true }
        settleDetail()
        button().performClick()
        val confirm = { detail.findViewById<View>(R.id.modal_backup_confirmation_confirm_button) }
        TestKit.waitUntil("the backup confirmation") { confirm()?.isShown == true }
        TestKit.settle()
        confirm().performClick()

        TestKit.waitUntil("the confirmation sent") { job.get("status").asString == "user_job_backup_ok_tomorrow" }
        TestKit.waitUntil("the detail again") { confirm() == null }
    }

    // F5 error path: the server no longer expects the operation (400).
    @Test
    fun operationRefused_keepsTheMissionAndShowsTheError() {
        val job = runner.backend.array("userJobs")[0].asJsonObject
        val detail = openStoredMission(701)
        val button = { detail.findViewById<View>(R.id.mission_detail_confirmation_button) }
        TestKit.waitUntil("the detail") { button()?.isShown == true }
        settleDetail()
        job.add("operations", com.google.gson.JsonArray())
        button().performClick()
        TestKit.waitUntil("the error") { TestKit.texts(detail).contains("Request failed title") }
        assertTrue(TestKit.texts(detail).contains("job_details_on_my_way"))
        assertEquals("user_job_staffed", job.get("status").asString)
        assertFalse(job.has("done_operations"))
    }
}
