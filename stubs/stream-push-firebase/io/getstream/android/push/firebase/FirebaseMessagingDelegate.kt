// Stand-in for Stream push Firebase (stream-android-push-firebase, not served here): only what the app calls.
package io.getstream.android.push.firebase

import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.PushProvider

/** Hands Stream chat pushes (data "sender" = "stream.chat") to ChatClient, which shows them. */
object FirebaseMessagingDelegate {

    /** True when the push is a Stream chat push (handled here); false leaves it to the app. */
    @JvmStatic
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (data["sender"] != "stream.chat" || !ChatClient.isInitialized) return false
        return ChatClient.instance().handlePushMessage(data)
    }

    /** Registers the Firebase token as a push device of the connected chat user. */
    @JvmStatic
    fun registerFirebaseToken(token: String, providerName: String? = null) {
        if (ChatClient.isInitialized) ChatClient.instance().addDevice(Device(token, PushProvider.FIREBASE, providerName)).enqueue()
    }
}
