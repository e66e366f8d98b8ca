package io.ralsavio.job.manager

import android.content.Context
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.PushProvider
import io.getstream.chat.android.models.User
import io.ralsavio.job.data.session.StudentSession
import timber.log.Timber

/**
 * Drives the Stream chat client: builds it (chat pushes shown by SPNotificationManager), connects
 * the session's student with his chat token, registers the push token and disconnects at logout.
 */
class StreamChatManager(context: Context) {

    /**
     * The chat user last connected, kept for the notifications while the client has none.
     */
    var storedUser: User? = null
        private set

    init {
        ChatClient.Builder(STREAM_API_KEY, context)
            .notifications(SPNotificationManager(context))
            .build()
    }

    /**
     * Connects the session's student in the background. Without a session user nothing happens.
     */
    fun connectStreamClientAsync() {
        Timber.d("connectStreamClientAsync")
        val user = StudentSession.currentUser ?: return
        val chatUser = User(
            id = user.id.toString(),
            name = "${user.firstName} ${user.lastName}",
            image = user.pictureUrl
        )
        storedUser = chatUser
        ChatClient.instance().connectUser(chatUser, user.streamChatToken).enqueue { result ->
            result.onFailure { Timber.e("connectStreamClientAsync - error: ${it.message}") }
        }
    }

    fun setPushToken(token: String) {
        Timber.d("setPushToken")
        ChatClient.instance().addDevice(Device(token = token, pushProvider = PushProvider.FIREBASE)).enqueue()
    }

    fun disconnect() {
        Timber.d("disconnect")
        storedUser = null
        ChatClient.instance().disconnect().enqueue()
    }

    companion object {
        private const val STREAM_API_KEY = "YOUR_STREAM_API_KEY"
    }
}
