// Stand-in for the Intercom Android SDK (14.0.0 not served here): only what the app calls.
package io.intercom.android.sdk

fun interface UnreadConversationCountListener {
    fun onCountUpdate(unreadCount: Int)
}

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}

data class IntercomError(val errorCode: Int, val errorMessage: String)

enum class IntercomSpace { Home, HelpCenter, Messages, Tickets }

sealed class IntercomContent {
    data class Conversation(val conversationId: String) : IntercomContent()
    data class Article(val articleId: String) : IntercomContent()
}
