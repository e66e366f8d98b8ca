/*
 * Covers the chat flow against a fake backend seeded with one messaging channel between the
 * student and a customer, holding one message. setUp signs in, launches the navigation shell and
 * settles it. The test then goes from the chat tab's list to ChatActivity, sends a message through
 * the composer, checks it in the backend's stored channel and opens the mission from the header.
 * The channel's extra_data carries a city, a category and mission dates, and the list is expected
 * to show the city.
 */
package io.ralsavio.job.ui.chat

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonParser
import host.AppRunner
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityChatBinding
import io.ralsavio.job.ui.chat.chat.view.ChatActivity
import io.ralsavio.job.ui.missions.detail.view.MissionDetailNavActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat of a mission: the channel list of the chat tab, the messages, sending one. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val channel = """
        {"type":"messaging","id":"42","name":"Acme","image":"","created_at":"2024-05-01T09:00:00Z","last_read":null,
         "extra_data":{"city":"Paris","category":"Hostess","category_color":"#3F51B5",
                       "date_begin":"2030-05-02T09:00:00+02:00","date_end":"2030-05-02T17:00:00+02:00"},
         "members":[{"id":"101","name":"Léa Martin","image":""},{"id":"c1","name":"Acme","image":""}],
         "messages":[{"id":"m1","text":"Hello Léa","user":{"id":"c1","name":"Acme","image":""},
                      "created_at":"2024-05-01T09:30:00Z","parent_id":null,"deleted_at":null,"attachments":[]}]}"""

    private lateinit var app: AppRunner
    private lateinit var shell: NavigationActivity

    @Before
    fun setUp() {
        TestKit.pauseFrames()
        app = AppRunner(Backend(TestKit.approvedSeed { seed, user ->
            seed.add("channels", JsonParser.parseString("[$channel]"))
            // The chat token is set on the seeded user alongside the channel.
            user.addProperty("stream_chat_token", "chat-token-101")
        }))
        app.signIn("lea.martin@example.org")
        shell = app.launch() as NavigationActivity
        TestKit.settle()
    }

    @After
    fun tearDown() = app.backend.stop()

    // From the chat tab, the channel's messages with the composer below them; one sent
    @Test
    fun chatTabOpensTheMissionChannelWhereAMessageIsSent() {
        TestKit.tap(shell.findViewById(R.id.navigation_menu_chat))
        TestKit.waitUntil("the channel") { TestKit.texts(shell).contains("Acme") }
        assertTrue(TestKit.texts(shell).contains("Paris"))

        // Several RecyclerViews can be in the window, so the channel list is taken to be the last
        // one that holds a customer item.
        val list = TestKit.views(shell.window.decorView, RecyclerView::class.java)
            .last { it.findViewById<View>(R.id.item_chat_element_customer) != null }
        // Settles layout first, so the list has its first child laid out to tap.
        TestKit.settle()
        TestKit.tap(list.getChildAt(0))

        val chat = app.follow(shell) as ChatActivity
        val binding = chat.mBinding as ActivityChatBinding
        TestKit.waitUntil("the mission link") { binding.chatHeaderFlash.visibility == View.VISIBLE }
        TestKit.waitUntil("the first message") { TestKit.texts(chat).contains("Hello Léa") }
        // The composer sits under the messages, at the bottom of the screen
        val composer = binding.chatMessageInputView as MessageComposerView
        // The composer must start at or below the bottom of the message list, and its bottom edge
        // in window coordinates must equal the decor view's height; for example, with a height of
        // 1920, a composer at y 1780 must be 140 tall.
        assertTrue(composer.top >= binding.chatMessageListView.bottom)
        assertEquals(chat.window.decorView.height, IntArray(2).also { composer.getLocationInWindow(it) }[1] + composer.height)

        // Types into the composer's first EditText; the send button is the first ImageButton that
        // is shown, so hidden buttons are skipped.
        TestKit.views(composer, EditText::class.java).first().setText("On my way")
        TestKit.settle()
        TestKit.tap(TestKit.views(composer, ImageButton::class.java).first { it.isShown })

        TestKit.waitUntil("the sent message") { TestKit.texts(chat).contains("On my way") }
        // Copies the messages inside read, so later changes to the backend's state cannot alter
        // what is checked.
        val stored = app.backend.read { app.backend.array("channels")[0].asJsonObject.getAsJsonArray("messages").deepCopy() }
        // Two messages are expected, the seeded one and then the sent one, whose author must be
        // member 101, the student.
        assertEquals(2, stored.size())
        assertEquals("101", stored[1].asJsonObject.getAsJsonObject("user")["id"].asString)

        // The header links to the channel's mission
        TestKit.tap(binding.chatHeaderClickDetail)
        assertTrue(app.follow(chat) is MissionDetailNavActivity)
    }
}
