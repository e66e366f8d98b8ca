// Stand-in for the Intercom Android SDK (14.0.0 not served here): only what the app calls.
package io.intercom.android.sdk

class UserAttributes private constructor(
    val userId: String?,
    val name: String?,
    val email: String?,
) {
    class Builder {
        private var userId: String? = null
        private var name: String? = null
        private var email: String? = null

        fun withUserId(userId: String?) = apply { this.userId = userId }
        fun withName(name: String?) = apply { this.name = name }
        fun withEmail(email: String?) = apply { this.email = email }
        fun build() = UserAttributes(userId, name, email)
    }
}
