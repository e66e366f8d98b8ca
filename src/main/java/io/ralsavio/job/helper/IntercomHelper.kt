/*
 * Wraps the Intercom SDK for the app: start-up with a computed bottom padding, identified login of
 * the current session user, logout, opening the home space or a conversation, unread-count
 * listeners, sending the push token, and parsing notification JSON into a type and a message.
 * installation has to run first, because the other SDK calls go through Intercom.client(). login
 * reads its user from StudentSession rather than taking one as a parameter.
 */
package io.ralsavio.job.helper

import android.app.Application

import com.google.gson.Gson

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.completeName
import io.ralsavio.job.utils.DeviceUtils

import timber.log.Timber

object IntercomHelper {

    /**
     * Subtracted from the device screen height in installation to set the messenger's bottom
     * padding; a screen height of 2000 gives 1770.
     */
    private const val BOTTOM_PADDING = 230

    /**
     * Result type of parseNotificationMessage; Gson fills both properties by matching the JSON
     * keys named type and message.
     */
    data class NotificationMessage(val type: String, val message: String)

    const val MESSAGE_DATA = "message_data"
    const val IMAGE_URL = "image_url"
    const val APP_NAME = "app_name"
    const val CONVERSATION_ID = "conversation_id"
    const val AUTHOR_NAME = "author_name"

    /**
     * Call this before the methods that use Intercom.client().
     */
    fun installation(application: Application) {
        Timber.d("installation")
        Intercom.initialize(
            application,
            "android_sdk-YOUR_INTERCOM_API_KEY",
            "YOUR_INTERCOM_APP_ID"
        )

        Intercom.client().setBottomPadding(DeviceUtils.getScreenHeight() - BOTTOM_PADDING)
    }

    /**
     * Does nothing when StudentSession has no current user. The user hash is set before
     * loginIdentifiedUser so that the identified login carries it. The callback only logs the
     * outcome, so callers are never told about a failure.
     */
    fun login() {
        Timber.d("login")
        StudentSession.getCurrentUser()?.let {
            Timber.d("login : id: ${it.id}")
            val registration = Registration.create().withUserId(it.id.toString())
                               .withUserAttributes(getUserAttributes(it))

            val intercom = Intercom.client()
            Timber.d("login - setting hmac")
            intercom.setUserHash(it.intercomHmac)

            intercom.loginIdentifiedUser(registration, object : IntercomStatusCallback {
                override fun onSuccess() {
                    Timber.d("login - onSuccess")
                }

                override fun onFailure(intercomError: IntercomError) {
                    Timber.d("login - onFailure: $intercomError")
                }
            })
        }
    }

    /**
     * Uses the same id as the Registration, plus the full name from completeName and the email.
     */
    private fun getUserAttributes(user: User) = UserAttributes.Builder()
        .withUserId(user.id.toString())
        .withName(user.completeName)
        .withEmail(user.email)
        .build()

    fun logout() {
        Intercom.client().logout()
    }

    fun openMainPage() {
        Timber.d("openMainPage")
        Intercom.client().present(IntercomSpace.Home)
    }

    fun openConversation(id: String) {
        Timber.d("openConversation - id: $id")
        Intercom.client().presentContent(IntercomContent.Conversation(id))
    }

    /**
     * Registers the listener with the client; pass the same instance to removeUnreadListener to
     * detach it.
     */
    fun getUnreadMessage(unreadConversationCountListener: UnreadConversationCountListener) {
        Intercom.client().addUnreadConversationCountListener(unreadConversationCountListener)
    }

    fun removeUnreadListener(unreadConversationCountListener: UnreadConversationCountListener) {
        Intercom.client().removeUnreadConversationCountListener(unreadConversationCountListener)
    }

    /**
     * Goes through a new IntercomPushClient rather than the client instance, passing the
     * application object taken from StudentApplication.
     */
    fun putPushToken(token: String) {
        Timber.d("putPushToken - token: $token")
        IntercomPushClient().sendTokenToIntercom(
            StudentApplication.instance as Application,
            token
        )
    }

    /**
     * Example: {"type":"t","message":"m"} yields NotificationMessage("t", "m"). Malformed JSON
     * makes Gson throw, and the exception reaches the caller.
     */
    fun parseNotificationMessage(message: String): NotificationMessage {
        return Gson().fromJson(message, NotificationMessage::class.java)
    }

}
