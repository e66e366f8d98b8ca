// Stand-in for the Intercom Android SDK (14.0.0 not served here): only what the app calls.
package io.intercom.android.sdk.identity

import io.intercom.android.sdk.UserAttributes

class Registration private constructor() {

    companion object {
        @JvmStatic
        fun create() = Registration()
    }

    var userId: String? = null
        private set
    var attributes: UserAttributes? = null
        private set

    fun withUserId(userId: String) = apply { this.userId = userId }
    fun withUserAttributes(attributes: UserAttributes) = apply { this.attributes = attributes }
}
