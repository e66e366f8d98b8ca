// Stand-in for Stream Chat UI common (not served here): only what the app calls.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

/** Whether the message list and composer work on the channel or on one message's thread. */
sealed class MessageMode {
    object Normal : MessageMode()

    data class MessageThread(val parentMessage: Message) : MessageMode()
}

sealed class MessageAction {
    abstract val message: Message
}

/** Puts the message in the composer; the next send replaces its text. */
data class Edit(override val message: Message) : MessageAction()
