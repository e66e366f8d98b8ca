// Stand-in for the Intercom Android SDK (14.0.0 not served here): only what the app calls.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

/**
 * A customer-support messaging client that accepts every call. It keeps the identified user, the
 * user hash and the unread count in memory; present calls open nothing. The unread count is 0
 * until [setUnreadConversationCount] changes it, and each listener hears the count when added and
 * on each change.
 */
class Intercom private constructor() {

    companion object {
        private var instance: Intercom? = null

        /**
         * Called once by each application start, as a new process would: a fresh client, so no
         * listener of an earlier application (and its views) is kept.
         */
        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            instance = Intercom()
        }

        @JvmStatic
        fun client(): Intercom = instance ?: Intercom().also { instance = it }
    }

    private val unreadListeners = mutableListOf<UnreadConversationCountListener>()

    var registration: Registration? = null
        private set
    var userHash: String? = null
        private set
    var bottomPadding: Int = 0
        private set
    var unreadConversationCount: Int = 0
        private set
    /** What was last presented (an IntercomSpace or an IntercomContent), or null. */
    var presented: Any? = null
        private set

    fun setBottomPadding(bottomPadding: Int) {
        this.bottomPadding = bottomPadding
    }

    fun setUserHash(userHash: String?) {
        this.userHash = userHash
    }

    fun loginIdentifiedUser(registration: Registration, intercomStatusCallback: IntercomStatusCallback? = null) {
        this.registration = registration
        intercomStatusCallback?.onSuccess()
    }

    fun logout() {
        registration = null
        userHash = null
        presented = null
        setUnreadConversationCount(0)
    }

    fun present(space: IntercomSpace) {
        presented = space
    }

    fun presentContent(content: IntercomContent) {
        presented = content
    }

    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners.add(listener)
        listener.onCountUpdate(unreadConversationCount)
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners.remove(listener)
    }

    /** Not in the SDK: sets the unread count as the server would, and tells the listeners. */
    fun setUnreadConversationCount(count: Int) {
        unreadConversationCount = count
        unreadListeners.toList().forEach { it.onCountUpdate(count) }
    }
}
