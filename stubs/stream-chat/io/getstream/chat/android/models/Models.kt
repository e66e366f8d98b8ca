// Stand-in for Stream Chat client models (not served here): only what the app calls.
package io.getstream.chat.android.models

import java.util.Date

data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
)

data class Member(val user: User)

data class Attachment(
    val type: String? = null,
    val mimeType: String? = null,
    val title: String? = null,
    val fallback: String? = null,
)

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val attachments: List<Attachment> = emptyList(),
    /** Set on thread replies: the id of the message that opened the thread. */
    val parentId: String? = null,
    val createdAt: Date? = null,
    /** When this client added the message, before the server stored it. */
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
)

/** A user's read state in a channel: messages from others after lastRead are unread. */
data class ChannelUserRead(
    val user: User,
    val lastRead: Date?,
    val unreadMessages: Int,
)

data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    /** The connected user's read state (filled by ChatClient). */
    val read: List<ChannelUserRead> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
    val createdAt: Date? = null,
) {
    /** "<type>:<id>", e.g. "messaging:42". */
    val cid: String get() = "$type:$id"

    val lastMessageAt: Date?
        get() = messages.mapNotNull { it.createdAt ?: it.createdLocallyAt }.maxOrNull()
}

enum class PushProvider { FIREBASE }

/** A push device registered for the connected user. */
data class Device(
    val token: String,
    val pushProvider: PushProvider,
    val providerName: String? = null,
)
