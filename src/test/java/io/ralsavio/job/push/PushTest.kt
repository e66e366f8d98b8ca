package io.ralsavio.job.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import backend.Backend
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.profile.balance.main.view.BalanceActivity
import io.ralsavio.job.ui.signup.notification.view.BottomSheetNotificationFragment
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/** Push: the consent sheet and the device's registration (A4), the notifications and their taps (O2). */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val email = "lea.martin@example.org"
    private lateinit var app: AppRunner

    @Before
    fun setUp() {
        TestKit.pauseFrames()
        app = AppRunner(Backend(Paths.get("seeds/approved.json")))
        app.signIn(email)
    }

    @After
    fun tearDown() = app.backend.stop()

    /** Hands an FCM intent to the service the manifest declares for messaging events, as FCM does. */
    @Suppress("UNCHECKED_CAST")
    private fun deliver(intent: Intent) {
        val context = StudentApplication.getInstance()
        val declared = context.packageManager
            .resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)!!
            .serviceInfo.name
        val service = Robolectric.buildService(Class.forName(declared) as Class<FirebaseMessagingService>).create().get()
        service.handleIntent(intent)
    }

    private fun push(category: String, message: String) = deliver(
        Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("title", category).putExtra("message", message).putExtra("category", category)
    )

    /** Opens the app, taps the consent sheet's button (its text shown), then FCM hands the device its token. */
    private fun answerConsent(button: Int, text: String) {
        val shell = app.launch() as NavigationActivity
        val sheet = shell.supportFragmentManager.findFragmentByTag("BottomSheetNotificationFragment") as BottomSheetNotificationFragment
        TestKit.settle()
        val view = sheet.requireView().findViewById<TextView>(button)
        assertEquals(text, view.text.toString())

        TestKit.tap(view)

        TestKit.waitUntil("the sheet to close") { !sheet.isAdded }
        // FCM (auto-init on, as on a new install) hands over the token; its server can't be had here.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
    }

    // A4
    @Test
    fun consentYesRegistersTheDeviceWithItsToken() {
        answerConsent(R.id.notification_yes, "Yes")

        assertTrue(SPSharedPrefManager.getNotificationPreferences())
        TestKit.waitUntil("the device registration") { app.backend.read { app.backend.accountByEmail(email).has("device") } }
        app.backend.read {
            assertEquals("fcm-token-1", app.backend.accountByEmail(email).getAsJsonObject("device").get("token").asString)
        }
    }

    // A4
    @Test
    fun consentNoKeepsTheDeviceUnregistered() {
        answerConsent(R.id.notification_no, "No")

        assertTrue(SPSharedPrefManager.isAlreadyAnsweredToNotificationPreferences())
        assertFalse(SPSharedPrefManager.getNotificationPreferences())
        AppRunner.idle()
        assertFalse(app.backend.read { app.backend.accountByEmail(email).has("device") })
    }

    // O2
    @Test
    fun balanceNotificationOpensTheBalanceAfterAFeedbackOne() {
        val shell = app.launch() as NavigationActivity
        val notifications = shadowOf(StudentApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        push("BALANCE", "Your balance moved")
        TestKit.waitUntil("the balance notification") { notifications.size() == 1 }
        push("CUSTOMER_FEEDBACK", "A customer reviewed you")
        TestKit.waitUntil("the feedback notification") { notifications.size() == 2 }

        val balance = notifications.allNotifications.single { it.extras.getString("android.title") == "BALANCE" }
        balance.contentIntent.send()

        assertEquals(BalanceActivity::class.java, app.follow(shell).javaClass)
    }
}
