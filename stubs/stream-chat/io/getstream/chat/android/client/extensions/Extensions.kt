// Stand-in for Stream Chat client (not served here): only what the app calls.
package io.getstream.chat.android.client.extensions

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import java.util.Date

/** The server's creation date, else the local one; throws when the message has neither. */
fun Message.getCreatedAtOrThrow(): Date =
    createdAt ?: createdLocallyAt ?: throw IllegalStateException("Message $id has no creation date")

/** Unread messages of the connected user in this channel (0 with no connected user). */
fun Channel.getCurrentUserUnreadCount(): Int {
    val userId = if (ChatClient.isInitialized) ChatClient.instance().getCurrentUser()?.id else null
    return read.firstOrNull { it.user.id == userId }?.unreadMessages ?: 0
}
