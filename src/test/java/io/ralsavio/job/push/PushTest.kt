/*
 * Drives push handling end to end under Robolectric. Each test signs a student in against a seeded
 * fake backend, then feeds FCM intents straight to the messaging service that the manifest
 * declares. It then checks what follows: the device token stored in the backend's account, the
 * notifications posted to the shadow NotificationManager, or the screen that a notification's tap
 * opens. Consent is answered through the sheet shown on launch, and some tests restart on an
 * edited seed to get interviews or chat channels. The backend that is current at the end is
 * stopped after each test.
 */
package io.ralsavio.job.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.app.NotificationCompat
import backend.Backend
import com.google.gson.JsonParser
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import host.AppRunner
import io.getstream.chat.android.client.ChatClient
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.push.IntercomPushClient
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.chat.chat.view.ChatActivity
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

/**
 * Push: the consent sheet and the device's registration, the notifications and their taps.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val email = "lea.martin@example.org"
    /**
     * Replaced by restart, so tearDown always stops whichever backend is current.
     */
    private lateinit var app: AppRunner

    @Before
    fun setUp() {
        TestKit.pauseFrames()
        app = AppRunner(Backend(Paths.get("seeds/approved.json")))
        app.signIn(email)
    }

    @After
    fun tearDown() = app.backend.stop()

    /** Starts again on another seed, the student signed in. */
    private fun restart(seed: String) {
        // The old backend is stopped before the new one is built, so only one runs at a time and
        // tearDown has just the new one left to stop.
        app.backend.stop()
        app = AppRunner(Backend(seed))
        app.signIn(email)
    }

    /**
     * A getter rather than a stored value, so each read wraps the current system service in a
     * fresh shadow.
     */
    private val notifications
        get() = shadowOf(StudentApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Waits for the one notification posted, checks its text and taps it; returns the screen it opens. */
    private fun tapNotification(from: Activity, text: String): Activity {
        // Waits for exactly one notification, so a notification left over from earlier makes this
        // wait time out rather than tap the wrong one.
        TestKit.waitUntil("the notification") { notifications.size() == 1 }
        val posted = notifications.allNotifications.single()
        // Looks for the text both in the plain EXTRA_TEXT and in the messages of a MessagingStyle,
        // since a notification may carry its text in either place; listOfNotNull drops a missing
        // EXTRA_TEXT.
        val shown = listOfNotNull(posted.extras.getCharSequence(Notification.EXTRA_TEXT)) +
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(posted)?.messages.orEmpty().map { it.text }
        // The list of texts found serves as the failure message, to show what was posted instead.
        assertTrue(shown.toString(), shown.any { it.toString() == text })
        // Sending the content intent stands for the tap; follow then gives back the screen that
        // the intent started from the given activity.
        posted.contentIntent.send()
        return app.follow(from)
    }

    /** Hands an FCM intent to the service the manifest declares for messaging events, as FCM does. */
    @Suppress("UNCHECKED_CAST")
    private fun deliver(intent: Intent) {
        val context = StudentApplication.getInstance()
        // Finds the service class by its MESSAGING_EVENT intent filter inside this package, so the
        // test uses whatever class the manifest declares; the !! fails the test if no service is
        // declared.
        val declared = context.packageManager
            .resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)!!
            .serviceInfo.name
        // Builds and creates a fresh service for each delivery; the cast to a
        // FirebaseMessagingService class is unchecked, hence the suppression.
        val service = Robolectric.buildService(Class.forName(declared) as Class<FirebaseMessagingService>).create().get()
        // handleIntent dispatches on the intent's action, as on a real delivery, so RECEIVE and
        // NEW_TOKEN intents reach their own handlers.
        service.handleIntent(intent)
    }

    /**
     * Builds a data message whose title and category are the same string, so a test can find the
     * notification by its title, as the BALANCE test does below.
     */
    private fun push(category: String, message: String) = deliver(
        Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("title", category).putExtra("message", message).putExtra("category", category)
    )

    /** Opens the app, taps the consent sheet's button (its text shown), then FCM hands the device its token. */
    private fun answerConsent(button: Int, text: String) {
        val shell = app.launch() as NavigationActivity
        // The sheet must already be attached under this tag after launch; the cast fails the test
        // otherwise.
        val sheet = shell.supportFragmentManager.findFragmentByTag("BottomSheetNotificationFragment") as BottomSheetNotificationFragment
        TestKit.settle()
        val view = sheet.requireView().findViewById<TextView>(button)
        // Checks the label before tapping, so the button id and its text are known to agree.
        assertEquals(text, view.text.toString())

        TestKit.tap(view)

        // The token is delivered only after the sheet has closed, so the consent answer is already
        // saved when the token arrives.
        TestKit.waitUntil("the sheet to close") { !sheet.isAdded }
        // FCM (auto-init on, as on a new install) hands over the token; its server can't be had here.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
    }

    /**
     * Reads the token of the account's device object inside backend.read; it is null while the
     * account has no device, which keeps the waits below polling.
     */
    private fun deviceToken() = app.backend.read {
        app.backend.accountByEmail(email).getAsJsonObject("device")?.get("token")?.asString
    }

    // FCM's later token replaces the registered one; Intercom and Stream get it too
    @Test
    fun consentYesRegistersTheDeviceWithItsToken() {
        answerConsent(R.id.notification_yes, "Yes")

        // Yes saves the notification preference as true before any token arrives.
        assertTrue(SPSharedPrefManager.getNotificationPreferences())
        TestKit.waitUntil("the device registration") { deviceToken() == "fcm-token-1" }

        // A second token must replace the first on the backend, and must also reach the Intercom
        // push client and the chat client's device list.
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))
        TestKit.waitUntil("the new token registered") { deviceToken() == "fcm-token-2" }
        assertEquals("fcm-token-2", IntercomPushClient.token)
        TestKit.waitUntil("the chat's push device") { ChatClient.instance().getDevices().any { it.token == "fcm-token-2" } }
    }

    @Test
    fun consentNoKeepsTheDeviceUnregistered() {
        answerConsent(R.id.notification_no, "No")

        // No still counts as an answer, so the sheet is marked as answered while the preference
        // stays false.
        assertTrue(SPSharedPrefManager.isAlreadyAnsweredToNotificationPreferences())
        assertFalse(SPSharedPrefManager.getNotificationPreferences())
        // Idling runs any queued work before the account is checked, so a device registered late
        // would still be seen here.
        AppRunner.idle()
        assertFalse(app.backend.read { app.backend.accountByEmail(email).has("device") })
    }

    @Test
    fun balanceNotificationOpensTheBalanceAfterAFeedbackOne() {
        val shell = app.launch() as NavigationActivity

        push("BALANCE", "Your balance moved")
        // Each push is waited for before the next one, so a count of two proves they are posted as
        // separate notifications.
        TestKit.waitUntil("the balance notification") { notifications.size() == 1 }
        push("CUSTOMER_FEEDBACK", "A customer reviewed you")
        TestKit.waitUntil("the feedback notification") { notifications.size() == 2 }

        // The balance notification is picked by its title, not by its position, so the feedback
        // notification posted after it cannot change where the tap leads.
        val balance = notifications.allNotifications.single { it.extras.getString("android.title") == "BALANCE" }
        balance.contentIntent.send()

        assertEquals(BalanceActivity::class.java, app.follow(shell).javaClass)
    }

    @Test
    fun interviewPushGivesTheMeetingRoomToJoin() {
        // Edits the seed so the student is pending an interview that has a null room_url, so the
        // room can only come from the push.
        restart(TestKit.approvedSeed { seed, user ->
            user.addProperty("status", "pending")
            user.addProperty("sub_status", "pending_interview_ready")
            seed.add("interviews", JsonParser.parseString("""[{"id":"i1","date_interview":"2030-06-05T10:00:00+02:00",
                "room_url":null,"cancel_url":"http://127.0.0.1:9/c/i1","reschedule_url":"http://127.0.0.1:9/r/i1"}]"""))
        })
        val shell = app.launch() as NavigationActivity

        // room_url travels in the push's extras; the tap must store it in the signup data, and the
        // proposals screen's alternative link must then open it.
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("category", "SIGNUP_INTERVIEW")
            .putExtra("message", "Your interview starts").putExtra("room_url", "https://meet.example.org/i1"))
        val proposals = tapNotification(shell, "Your interview starts") as NavigationActivity

        assertEquals("https://meet.example.org/i1", StudentSession.signupData.calendlyInterview?.roomUrl)
        TestKit.settle()
        TestKit.tap(proposals.findViewById(R.id.proposal_alternative_link))
        // nextStartedActivity is the intent started by the link's tap, and its data must be the
        // room address.
        assertEquals("https://meet.example.org/i1", shadowOf(StudentApplication.getInstance()).nextStartedActivity.dataString)
    }

    @Test
    fun intercomPushOpensTheConversation() {
        val shell = app.launch() as NavigationActivity

        // Marked for the Intercom receiver, with the message as JSON in message_data; tapping the
        // notification must present conversation c77.
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("receiver", "intercom_sdk")
            .putExtra("conversation_id", "c77").putExtra("app_name", "Ralsavio").putExtra("author_name", "Support")
            .putExtra("message_data", """{"type":"comment","message":"How can we help?"}"""))
        tapNotification(shell, "How can we help?")

        TestKit.waitUntil("the conversation") { Intercom.client().presented == IntercomContent.Conversation("c77") }
    }

    @Test
    fun chatPushOpensTheChannel() {
        // Seeds one channel holding one message and gives the user a chat token, so the pushed ids
        // can be resolved to a channel and a message.
        restart(TestKit.approvedSeed { seed, user ->
            seed.add("channels", JsonParser.parseString("""[{"type":"messaging","id":"42","name":"Acme","image":"",
                "created_at":"2024-05-01T09:00:00Z","last_read":null,"extra_data":{},
                "members":[{"id":"101","name":"Léa Martin","image":""},{"id":"c1","name":"Acme","image":""}],
                "messages":[{"id":"m1","text":"Hello Léa","user":{"id":"c1","name":"Acme","image":""},
                    "created_at":"2024-05-01T09:30:00Z","parent_id":null,"deleted_at":null,"attachments":[]}]}]"""))
            user.addProperty("stream_chat_token", "chat-token-101")
        })
        val shell = app.launch() as NavigationActivity

        // Only ids are pushed, so the text shown must come from the channel's stored message m1.
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("sender", "stream.chat")
            .putExtra("channel_type", "messaging").putExtra("channel_id", "42").putExtra("message_id", "m1"))
        val chat = tapNotification(shell, "Hello Léa")

        assertEquals(ChatActivity::class.java, chat.javaClass)
        // The channel id, the string "42" in the push, reaches the chat screen as a Long extra.
        assertEquals(42L, chat.intent.getLongExtra("intent_extra_stream_chat_channel_id", 0))
    }
}
