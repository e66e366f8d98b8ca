// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import java.util.Date

/** A row of the message list. */
internal sealed class MessageListItem {
    data class DateSeparator(val date: Date) : MessageListItem()

    data class MessageItem(val message: Message, val isMine: Boolean, val replyCount: Int) : MessageListItem()
}
